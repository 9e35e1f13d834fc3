/*
 * Checks the home grid's shortcut popup and drag-to-reorder, then the adapter and repository rules
 * beneath them. Each scenario starts from home(), which prepares the device, inserts the given
 * apps in order and turns the notification on; this must happen before HomeActivity is built.
 * Every change is then compared in three places: the ShortcutAdapter's list, the
 * ShortcutRepository rows with their positions, and the posted notification read through Posted.
 * tap() finds the popup window by its arrow view and clicks one of its three actions, idling the
 * main looper after each click so the results land before the next step.
 */
package rk.android.app.notificationshortcuts;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import rk.android.app.notificationshortcuts.activities.home.HomeActivity;
import rk.android.app.notificationshortcuts.activities.home.adapter.ShortcutAdapter;
import rk.android.app.notificationshortcuts.activities.home.adapter.ShortcutViewHolder;
import rk.android.app.notificationshortcuts.activities.icon.IconPackActivity;
import rk.android.app.notificationshortcuts.database.Shortcut;
import rk.android.app.notificationshortcuts.database.ShortcutRepository;
import rk.android.app.notificationshortcuts.manager.PreferenceManager;
import rk.android.app.notificationshortcuts.util.LaunchUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home grid's popup (launch, edit icon, remove) and drag-to-reorder act on
 * the tapped shortcut, in the database, the grid and the posted notification alike.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeGridTest {
    /**
     * Solid colours of the test icon art, compared against the centre pixel that Posted.centre
     * reads from a drawable.
     */
    private static final int ALPHA = 0xFFE53935, CHARLIE = 0xFF43A047, PACK_CHARLIE = 0xFF1B5E20, PACK_STAR = 0xFFF06292;

    @Test
    public void popupLaunchesEditsAndRemovesTheTappedShortcut() throws Exception {
        Application app = home("standin.alpha", "standin.bravo", "standin.charlie");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        RecyclerView grid = home.findViewById(R.id.list);
        // The grid lists the shortcuts in the order home() inserted the packages.
        assertEquals("Alpha Bravo Charlie", names(grid));
        assertEquals("Alpha Bravo Charlie", Posted.shown(Posted.content()));

        tap(grid, 2, 0); // Charlie: launch
        // The launch action starts an activity whose intent targets Charlie's package.
        assertEquals("standin.charlie", shadowOf(app).getNextStartedActivity().getPackage());

        tap(grid, 2, 1); // Charlie: edit icon, the icon pack's one
        // Before editing, Charlie shows its own icon.
        assertEquals(CHARLIE, iconOf(grid, 2));
        // Row 1 of the edit sheet's icon_list is the icon pack's icon for Charlie.
        sheetList(home, R.id.icon_list).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(PACK_CHARLIE, iconOf(grid, 2));
        // Alpha keeps its icon, in the grid and in the notification, so the edit touched only the
        // tapped entry.
        assertEquals(ALPHA, iconOf(grid, 0));
        assertEquals(PACK_CHARLIE, Posted.centre(Posted.slot(Posted.content(), 2).getDrawable()));
        assertEquals(ALPHA, Posted.centre(Posted.slot(Posted.content(), 0).getDrawable()));

        tap(grid, 1, 2); // Bravo: remove
        // Removing Bravo renumbers the rest: Charlie moves from position 2 to 1 in the database,
        // grid and notification.
        assertEquals("Alpha Charlie", names(grid));
        assertEquals("Alpha Charlie", Posted.shown(Posted.content()));
        assertEquals("0 Alpha, 1 Charlie", rows(app));

        // Charlie now sits at index 1, so the popup is opened there.
        tap(grid, 1, 1); // Charlie, now second: edit icon, picked from the pack's own list
        sheetList(home, R.id.icon_pack_list).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // The captured request carries the intent used both to start the picker and to match the
        // result delivered back to the home screen.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(IconPackActivity.class, pick.intent).setup().get();
        RecyclerView icons = picker.findViewById(R.id.recyclerView);
        // The pack offers five icons, listed by name, so index 4 is pack_star.
        TestSupport.idleUntil(() -> icons.getAdapter().getItemCount() == 5);
        icons.findViewHolderForAdapterPosition(4).itemView.performClick(); // pack_star
        // Recreating the home screen before the result arrives checks that the new instance still
        // applies the picked icon to Charlie; the grid reference must be fetched again from the
        // new activity.
        home = controller.recreate().get(); // the screen turned while the pack's icons were shown
        grid = home.findViewById(R.id.list);
        // Delivers the picker's result intent to the recreated activity as a successful result for
        // the original request.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        assertEquals(PACK_STAR, iconOf(grid, 1));
        assertEquals(PACK_STAR, Posted.centre(Posted.slot(Posted.content(), 1).getDrawable()));
        // Changing an icon leaves the stored order unchanged.
        assertEquals("0 Alpha, 1 Charlie", rows(app));
    }

    @Test
    public void draggingAShortcutReordersGridDatabaseAndNotification() throws Exception {
        Application app = home("standin.alpha", "standin.bravo", "standin.charlie");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.list);

        // Charlie at index 2 is dragged; Alpha at index 0 is the target.
        View from = grid.findViewHolderForAdapterPosition(2).itemView, to = grid.findViewHolderForAdapterPosition(0).itemView;
        float y = from.getTop() + from.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The press starts at the centre of Charlie's cell.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from.getLeft() + from.getWidth() / 2f, y, 0));
        // Idling one second lets the long-press timeout pass, which starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // long press picks Charlie up
        // y stays on the same row, so the move is purely horizontal toward Alpha.
        float x = to.getLeft() + to.getWidth() / 4f; // Charlie's left edge just past Alpha's: Alpha is the target
        // Several moves, each followed by idling, give the drag handling time to detect the target
        // and swap the items.
        for (int i = 0; i < 3; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            idle();
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // The release is followed by another second of idling so the drop, and the save it
        // triggers, finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("Charlie Alpha Bravo", names(grid));
        assertEquals("0 Charlie, 1 Alpha, 2 Bravo", rows(app));
        assertEquals("Charlie Alpha Bravo", Posted.shown(Posted.content()));
        // A freshly built activity reads the saved order back from the database.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("Charlie Alpha Bravo", names(again.findViewById(R.id.list)));
    }

    @Test
    public void adapterMovesStepwiseAndADropSavesTheListOrderAsPositions() throws Exception {
        Application app = TestSupport.device();
        Posted.addApps("standin.alpha", "standin.bravo", "standin.charlie", "standin.delta");
        ShortcutRepository repository = new ShortcutRepository(app);
        // A listener that ignores every callback, so only the adapter and repository act.
        ShortcutAdapter adapter = new ShortcutAdapter(app, repository, new ShortcutAdapter.CustomItemClickListener() {
            public void onItemClick(View v, int position) {}
            public void onListChange(int size) {}
            public void onShortcutUpdate() {}
        });
        adapter.setList(repository.getAll());
        // onRowMoved(0, 2) takes Alpha Bravo Charlie Delta to Bravo Charlie Alpha Delta, then
        // onRowMoved(3, 0) brings Delta to the front: Delta Bravo Charlie Alpha.
        adapter.onRowMoved(0, 2); // a grid drag may jump several cells: the ones between shift by one
        adapter.onRowMoved(3, 0);
        // Moves only reorder the adapter's list; the database still has the original positions.
        assertEquals("0 Alpha, 1 Bravo, 2 Charlie, 3 Delta", rows(app)); // saved only on the drop
        // The drop writes each entry's list index as its position, giving the order traced above.
        adapter.onRowClear(null);
        assertEquals("0 Delta, 1 Bravo, 2 Charlie, 3 Alpha", rows(app));
    }

    @Test
    public void repositoryRemovesOneShortcutAndKeepsPositionsContiguous() throws Exception {
        Application app = TestSupport.device();
        Posted.addApps("standin.alpha", "standin.bravo", "standin.charlie", "standin.delta", "standin.echo");
        ShortcutRepository repository = new ShortcutRepository(app);
        // clear(1) removes the entry at position 1, Bravo, and shifts the later ones down by one.
        repository.clear(1); // the popup's remove
        assertEquals("0 Alpha, 1 Charlie, 2 Delta, 3 Echo", rows(app));
        // deleteByName matches on the package name, removing Delta and closing the gap behind
        // Charlie.
        repository.deleteByName("standin.delta"); // the app picker's second tap
        assertEquals("0 Alpha, 1 Charlie, 2 Echo", rows(app));
        // Three rows remain at positions 0 to 2, and getPosition returns 3, one past the last.
        assertEquals(3, repository.getPosition());
        // Position 2 now holds Echo, which started at 4.
        assertEquals("Echo", repository.getShortcut(2).name);
    }

    @Test
    public void launchingAShortcutNoAppHandlesShowsTheErrorToast() {
        Application app = TestSupport.device();
        // With activity checking on, the Robolectric shadow makes startActivity throw when no
        // activity resolves the intent, as a device would.
        shadowOf(app).checkActivities(true); // as a device: no activity, no start
        // The intent names a class in a package that is not installed and is passed as its URI
        // string, the form launchUri takes.
        LaunchUtils.launchUri(app, new Intent().setClassName("standin.gone", "standin.gone.Main").toUri(0));
        assertEquals(app.getString(R.string.error_no_app_intent), ShadowToast.getTextOfLatestToast());
    }

    /** Starts the home screen's world: the stand-in apps added in this order, the notification on. */
    private static Application home(String... packages) throws Exception {
        // The device is prepared first so the apps and the preference land in this test's fresh
        // application.
        Application app = TestSupport.device();
        Posted.addApps(packages);
        new PreferenceManager(app).setNotification(true);
        return app;
    }

    /** Taps grid item, then the popup's action (0 launch, 1 edit icon, 2 remove). */
    private static void tap(RecyclerView grid, int item, int action) {
        grid.findViewHolderForAdapterPosition(item).itemView.performClick();
        idle();
        View popup = null;
        // Scans every window's root view; the popup is the one holding an arrow_up view, and if
        // several match the last one wins.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.findViewById(R.id.arrow_up) != null) popup = window;
        }
        // The popup's actions are a RecyclerView whose rows are indexed as the Javadoc lists.
        RecyclerView actions = popup.findViewById(R.id.list);
        actions.findViewHolderForAdapterPosition(action).itemView.performClick();
        idle();
    }

    private static RecyclerView sheetList(HomeActivity home, int id) {
        // The icon sheet is a fragment added under the tag "icon.pack"; requireView throws if the
        // sheet has no view.
        Fragment sheet = home.getSupportFragmentManager().findFragmentByTag("icon.pack");
        return sheet.requireView().findViewById(id);
    }

    private static int iconOf(RecyclerView grid, int item) {
        // The centre pixel of the icon shown by the grid's view holder at that index.
        return Posted.centre(((ShortcutViewHolder) grid.findViewHolderForAdapterPosition(item)).icon.getDrawable());
    }

    private static String names(RecyclerView grid) {
        ShortcutAdapter adapter = (ShortcutAdapter) grid.getAdapter();
        List<String> names = new ArrayList<>();
        // Reads names from the adapter's list rather than from views, so no layout is needed.
        for (int i = 0; i < adapter.getItemCount(); i++) names.add(adapter.get(i).name);
        return String.join(" ", names);
    }

    private static String rows(Application app) {
        List<String> rows = new ArrayList<>();
        // Each row as "position name", in getAll order, so both order and numbering show in one
        // string.
        for (Shortcut s : new ShortcutRepository(app).getAll()) rows.add(s.position + " " + s.name);
        return String.join(", ", rows);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
