/*
 * Drives the app picker as a user would: tapping rows to add and remove shortcuts, searching,
 * swiping to refresh, and tapping a work-profile app that is refused. Each test builds
 * AppsActivity on the device that TestSupport.device() prepares, then waits in loaded() until the
 * adapter has rows. Most tests check the same state three ways: the ShortcutRepository rows, the
 * row's toggle and the shortcut names in the posted notification. The helpers labels, row and
 * iconsLoaded first force a layout tall enough for every app row to become a child of the
 * RecyclerView, so they can walk the children in screen order.
 */
package rk.android.app.notificationshortcuts;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.UserHandle;
import android.os.UserManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import rk.android.app.notificationshortcuts.activities.apps.AppsActivity;
import rk.android.app.notificationshortcuts.activities.apps.adapter.AppAdapter;
import rk.android.app.notificationshortcuts.constant.Constants;
import rk.android.app.notificationshortcuts.database.App;
import rk.android.app.notificationshortcuts.database.Shortcut;
import rk.android.app.notificationshortcuts.database.ShortcutRepository;
import rk.android.app.notificationshortcuts.manager.PreferenceManager;
import rk.android.app.notificationshortcuts.util.AppIconUtils;
import rk.android.app.notificationshortcuts.views.SearchView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app picker as a user drives it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AppsActivityTest {
    /**
     * The test application returned by TestSupport.device(), set again before each test so no test
     * sees another's repository or preferences.
     */
    private Application app;

    @Before
    public void setUp() {
        app = TestSupport.device();
        // This is set before any activity is built, because the tests that read the notification
        // through notificationNames need one to have been posted.
        new PreferenceManager(app).setNotification(true); // the user has turned it on at home
    }

    @Test
    public void tapAddsAppAtTheEndAndTapAgainRemovesIt() {
        // The app list fills only once the main looper runs, so loaded() waits until the adapter
        // holds at least one row before any row is looked up.
        RecyclerView list = loaded(Robolectric.buildActivity(AppsActivity.class).setup().get());
        ShortcutRepository repository = new ShortcutRepository(app);

        // "Squares icon pack" is standin.iconpack: its label is nowhere in its stored intent
        row(list, "Squares icon pack").performClick();
        // Tap order becomes storage order: the first tap gets position 0 and Delta is appended
        // after it, in both the repository and the notification slots.
        row(list, "Delta").performClick();
        assertEquals(List.of("Squares icon pack", "Delta"), names(repository));
        assertEquals(List.of("Squares icon pack", "Delta"), notificationNames(app));
        // The row's toggle mirrors whether the app is stored, so after the add it reads checked.
        assertEquals(true, toggle(row(list, "Squares icon pack")));

        // A second tap on a stored app removes it rather than adding a duplicate.
        row(list, "Squares icon pack").performClick();
        assertEquals(List.of("Delta"), names(repository));
        // Removing the entry at position 0 shifts Delta down from 1 to 0, so positions stay
        // contiguous from zero.
        assertEquals(0, repository.getAll().get(0).position);
        assertEquals(List.of("Delta"), notificationNames(app));
        // The toggle clears along with the stored row.
        assertEquals(false, toggle(row(list, "Squares icon pack")));
    }

    @Test
    public void listHoldsEveryAppOnceAndSearchFiltersWithEmptyView() {
        AppsActivity activity = Robolectric.buildActivity(AppsActivity.class).setup().get();
        RecyclerView list = loaded(activity);
        // Eight rows in alphabetical order of label, each app once; the Contacts app is listed
        // like any other.
        assertEquals(List.of("Alpha", "Bravo", "Charlie", "Contacts", "Delta", "Echo", "Foxtrot",
                "Squares icon pack"), labels(list));
        // iconsLoaded is true only when every laid-out row's ImageView holds a BitmapDrawable, so
        // a row still showing the placeholder keeps the wait going.
        TestSupport.idleUntil(() -> iconsLoaded(list)); // each row's own icon, not the placeholder

        // swipe to refresh: the list is built again, each app still once
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(
                activity.findViewById(R.id.swipeToRefresh), "mListener")).onRefresh();
        // The refresh listener is read by reflection from SwipeRefreshLayout's private mListener
        // field and called directly, standing in for a swipe; the wait ends when the layout stops
        // showing the refresh spinner.
        TestSupport.idleUntil(() -> !((SwipeRefreshLayout) activity.findViewById(R.id.swipeToRefresh)).isRefreshing());
        // Still eight after the rebuild: refreshing replaces the list instead of appending a
        // second copy of every app.
        assertEquals(8, list.getAdapter().getItemCount());

        SearchView search = activity.findViewById(R.id.search_view);
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        // The toolbar's search menu action opens the SearchView.
        assertEquals(true, search.isSearchOpen());
        TextView field = search.findViewById(R.id.search_edit);
        // Matching ignores case: "SQU" finds "Squares icon pack" by its label alone.
        field.setText("SQU"); // in the label only ("standin.iconpack")
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Squares icon pack"), labels(list));
        // The empty view stays hidden while at least one row matches.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_empty).getVisibility());

        // A query no app matches leaves zero rows and shows the empty view.
        field.setText("zulu");
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_empty).getVisibility());

        // The first back press closes the open search instead of leaving the screen; only the
        // second one finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(false, search.isSearchOpen());
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 8); // closing clears the query
        assertEquals(View.GONE, activity.findViewById(R.id.rl_empty).getVisibility());
        assertEquals(false, activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void workProfileAppIsListedButShowsToastInsteadOfBeingAdded() throws Exception {
        // A second profile, user 10, is registered with the UserManager shadow so LauncherApps can
        // report activities for it.
        UserHandle work = UserHandle.of(10);
        shadowOf(app.getSystemService(UserManager.class)).addUserProfile(work);
        // The ActivityInfo and its ApplicationInfo are copied before the uid is changed, so the
        // personal-profile Alpha entry in the package manager keeps its own uid.
        ActivityInfo info = new ActivityInfo(app.getPackageManager().getActivityInfo(
                new ComponentName("standin.alpha", "standin.alpha.MainActivity"), 0));
        info.applicationInfo = new ApplicationInfo(info.applicationInfo);
        // UserHandle.getUid combines user and app id as user times 100000 plus app id, so an app
        // id of 10050 becomes 1010050 for user 10.
        info.applicationInfo.uid = UserHandle.getUid(10, UserHandle.getAppId(info.applicationInfo.uid));
        // LauncherActivityInfo has no public constructor, so one is built through reflection
        // around a LauncherActivityInfoInternal for the work copy of Alpha and added to the
        // LauncherApps shadow under the work profile.
        shadowOf(app.getSystemService(LauncherApps.class)).addActivity(work, ReflectionHelpers.callConstructor(
                LauncherActivityInfo.class, ClassParameter.from(Context.class, app),
                ClassParameter.from(LauncherActivityInfoInternal.class,
                        new LauncherActivityInfoInternal(info, new IncrementalStatesInfo(false, 1f, 0), work))));

        RecyclerView list = loaded(Robolectric.buildActivity(AppsActivity.class).setup().get());
        AppAdapter adapter = (AppAdapter) list.getAdapter();
        // Nine rows: the eight personal apps plus the work copy of Alpha.
        assertEquals(9, adapter.getItemCount());
        // The work row shares Alpha's label, so it is found by its uid instead; workRow stays -1
        // if no row has that uid.
        int workRow = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getApp(i).uid == info.applicationInfo.uid) workRow = i;
        }
        list.findViewHolderForAdapterPosition(workRow).itemView.performClick();

        // Runs the main looper so the toast queued by the click is shown before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.work_profile_app), ShadowToast.getTextOfLatestToast());
        // Nothing was stored for the refused app.
        assertEquals(List.of(), names(new ShortcutRepository(app)));
        assertEquals(false, toggle(list.findViewHolderForAdapterPosition(workRow).itemView));
    }

    @Test
    public void anAppThatIsNoLongerInstalledGetsThePlaceholderIcon() {
        // An App for a package that the package manager does not know, so no icon can be loaded
        // for it.
        App gone = new App("Gone", "standin.gone", 10999, 0);
        // getIcon falls back to an Icon made from the placeholder drawable resource, which
        // getResId exposes.
        assertEquals(R.drawable._placeholder, AppIconUtils.getIcon(app, new PreferenceManager(app), gone).getResId());
    }

    private static RecyclerView loaded(AppsActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for the asynchronous load; a list that never fills keeps idleUntil waiting.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static List<String> labels(RecyclerView list) {
        // Measuring and laying out at a fixed 720 by 3200 pixels makes every row a child of the
        // RecyclerView, so the loop below sees all rows in screen order rather than only those
        // already attached.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 3200);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return labels;
    }

    private static boolean iconsLoaded(RecyclerView list) {
        labels(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Any icon that is not a BitmapDrawable, such as the placeholder, means loading is not
            // finished.
            if (!(((ImageView) list.getChildAt(i).findViewById(R.id.icon)).getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Lays the list out first, then returns the first child whose title equals the label exactly;
     * a missing row fails the test with its label in the message.
     */
    private static View row(RecyclerView list, String label) {
        labels(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (label.equals(((TextView) child.findViewById(R.id.title)).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no row " + label);
    }

    private static boolean toggle(View row) {
        return ((CompoundButton) row.findViewById(R.id.toggle)).isChecked();
    }

    /** The names of the shortcuts the posted notification shows, slot by slot. */
    static List<String> notificationNames(Context context) {
        // Fetches the notification posted under id 15 from the NotificationManager shadow and
        // inflates its RemoteViews content into a throwaway FrameLayout so its views can be read.
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(15);
        View view = notification.contentView.apply(context, new FrameLayout(context));
        List<String> names = new ArrayList<>();
        // Walks the slot ids in Constants.NOTIFICATION_ICONS order and keeps only visible slots
        // that carry a content description, so unused slots drop out of the list.
        for (int id : Constants.NOTIFICATION_ICONS) {
            View icon = view.findViewById(id);
            if (icon != null && icon.getVisibility() == View.VISIBLE && icon.getContentDescription() != null) {
                names.add(icon.getContentDescription().toString());
            }
        }
        return names;
    }

    /**
     * Names in the order repository.getAll() returns them, which the tests compare against tap
     * order.
     */
    static List<String> names(ShortcutRepository repository) {
        List<String> names = new ArrayList<>();
        for (Shortcut shortcut : repository.getAll()) {
            names.add(shortcut.name);
        }
        return names;
    }
}
