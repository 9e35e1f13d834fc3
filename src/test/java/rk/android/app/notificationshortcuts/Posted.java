package rk.android.app.notificationshortcuts;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import rk.android.app.notificationshortcuts.constant.Constants;
import rk.android.app.notificationshortcuts.database.App;
import rk.android.app.notificationshortcuts.database.ShortcutRepository;
import rk.android.app.notificationshortcuts.util.shortcut.ShortcutUtils;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers for HomeGridTest and NotificationTest: adding apps, reading the posted notification. */
final class Posted {
    private Posted() {}

    /** Adds the stand-in apps at the end, as the app picker does. */
    static void addApps(String... packages) throws PackageManager.NameNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        ShortcutRepository repository = new ShortcutRepository(context);
        for (String pkg : packages) {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkg, 0);
            App app = new App(info.loadLabel(context.getPackageManager()).toString(), pkg, Process.myUid(), info.icon);
            repository.insert(ShortcutUtils.getShortcut(context, app, repository.getPosition()));
        }
    }

    /** The posted shortcut notification (id 15), or null. */
    static Notification notification() {
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf(context.getSystemService(NotificationManager.class)).getNotification(Constants.NOTIFICATION_ID);
    }

    /** The posted notification's collapsed custom view, applied as the shade would. */
    static View content() {
        Context context = RuntimeEnvironment.getApplication();
        return notification().contentView.apply(context, new FrameLayout(context));
    }

    static ImageView slot(View content, int slot) {
        return content.findViewById(Constants.NOTIFICATION_ICONS[slot]);
    }

    /** The names in the visible slots, in slot order, e.g. "Alpha Bravo". */
    static String shown(View content) {
        StringBuilder names = new StringBuilder();
        for (int slot = 0; slot < Constants.NOTIFICATION_ICONS.length; slot++) {
            ImageView icon = slot(content, slot);
            if (icon.getVisibility() == View.VISIBLE) {
                names.append(names.length() == 0 ? "" : " ").append(icon.getContentDescription());
            }
        }
        return names.toString();
    }

    /** The colour at the centre of a drawable (the stand-in icons are plain colours). */
    static int centre(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 48, 48);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(24, 24);
    }
}
