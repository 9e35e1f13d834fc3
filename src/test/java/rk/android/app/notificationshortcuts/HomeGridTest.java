package rk.android.app.notificationshortcuts;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import rk.android.app.notificationshortcuts.activities.home.HomeActivity;
import rk.android.app.notificationshortcuts.constant.Constants;
import rk.android.app.notificationshortcuts.database.App;
import rk.android.app.notificationshortcuts.database.Shortcut;
import rk.android.app.notificationshortcuts.database.ShortcutRepository;
import rk.android.app.notificationshortcuts.manager.PreferenceManager;
import rk.android.app.notificationshortcuts.util.shortcut.ShortcutUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeGridTest {

    @Test
    public void probe() {
        Application app = TestSupport.device();
        ShortcutRepository repository = new ShortcutRepository(app);
        for (String pkg : new String[]{"standin.alpha", "standin.bravo", "standin.charlie"}) {
            repository.insert(ShortcutUtils.getShortcut(app, new App(pkg, pkg, android.os.Process.myUid(), 0), repository.getPosition()));
        }
        new PreferenceManager(app).setNotification(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idleUntil(() -> true);
        RecyclerView grid = home.findViewById(R.id.list);
        System.out.println("PROBE grid count " + grid.getAdapter().getItemCount() + " children " + grid.getChildCount());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestSupport.idleUntil(() -> true);
        View popup = null;
        for (View w : WindowManagerGlobal.getInstance().getWindowViews()) {
            System.out.println("PROBE window " + w + " " + w.getLayoutParams());
            if (w.findViewById(R.id.arrow_up) != null) popup = w;
        }
        RecyclerView items = popup.findViewById(R.id.list);
        System.out.println("PROBE popup items " + items.getChildCount());
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(15);
        System.out.println("PROBE notification " + n + " channel " + (n == null ? null : n.getChannelId()));
        View content = n.contentView.apply(app, new FrameLayout(app));
        ImageView i1 = content.findViewById(Constants.NOTIFICATION_ICONS[1]);
        System.out.println("PROBE icon1 " + i1.getVisibility() + " " + i1.getContentDescription() + " " + i1.getDrawable());
        i1.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        System.out.println("PROBE started " + started);
        items.findViewHolderForAdapterPosition(2).itemView.performClick();
        TestSupport.idleUntil(() -> true);
        for (Shortcut s : repository.getAll()) System.out.println("PROBE row " + s.position + " " + s.name + " " + s.packageName + " " + s.isShortcut);
    }
}
