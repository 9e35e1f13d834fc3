/*
 * Robolectric tests that build the shortcut notification from the repository and read it back by
 * inflating its content view. Shortcuts are added with Posted.addApps and the view is rebuilt
 * either by calling Notifications.setupNotification directly or by tapping home-screen controls.
 * Each check then applies the posted notification's content view and reads slot visibility,
 * content descriptions, padding and the background tint. Notification slots are numbered ten per
 * row, so rows() reads slot row*10+column and prints 1, 0 or - for visible, placeholder or gone.
 * The click helpers idle the main looper after every tap, so work posted by a tap has finished
 * before the next assertion.
 */
package rk.android.app.notificationshortcuts;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rk.android.app.notificationshortcuts.activities.apps.AppsActivity;
import rk.android.app.notificationshortcuts.activities.home.HomeActivity;
import rk.android.app.notificationshortcuts.activities.home.adapter.ShortcutViewHolder;
import rk.android.app.notificationshortcuts.database.ShortcutRepository;
import rk.android.app.notificationshortcuts.manager.PreferenceManager;
import rk.android.app.notificationshortcuts.util.Dialogs;
import rk.android.app.notificationshortcuts.util.Notifications;
import rk.android.app.notificationshortcuts.views.SettingsView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The posted notification's grid and taps, and the home screen's look
 * settings as they reach it.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * Seven packages, added in this order; their labels read back in the same order, and the last
     * one is labelled "Squares icon pack". With five columns they fill row 0 and the first two
     * slots of row 1.
     */
    private static final String[] SEVEN = {"standin.alpha", "standin.bravo", "standin.charlie",
            "standin.contacts", "standin.delta", "standin.echo", "standin.iconpack"};

    /**
     * The empty notification offers the app picker, a filled one launches each shortcut, and
     * dismissing it brings it back.
     */
    @Test
    public void notificationShowsTheGridAndEachIconStartsItsShortcut() throws Exception {
        Application app = TestSupport.device();
        new PreferenceManager(app).setNotification(true);
        ShortcutRepository repository = new ShortcutRepository(app);
        Notifications.setupNotification(app, repository);
        // With the notification preference on and the repository still empty, the built view shows
        // only the empty_text prompt, and tapping it starts AppsActivity.
        View prompt = Posted.content().findViewById(R.id.empty_text);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        prompt.performClick();
        assertEquals(AppsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Posted.addApps(SEVEN);
        // Inserting rows does not redraw the posted view in this test, so setupNotification runs
        // again to rebuild it from the seven shortcuts.
        Notifications.setupNotification(app, repository);
        View content = Posted.content();
        assertEquals(View.GONE, content.findViewById(R.id.empty_text).getVisibility());
        assertEquals("Alpha Bravo Charlie Contacts Delta Echo Squares icon pack", Posted.shown(content));
        // Seven shortcuts in five columns: slots 0-4 are shown, slots 10 and 11 are shown, 12-14
        // are placeholders that keep row 1 aligned, and rows 2 and 3 are gone.
        assertEquals("11111 11000 ----- -----", rows(content, 5));
        // Slot 10 is row 1, column 0, which holds the sixth shortcut.
        assertEquals(0xFF8E24AA, Posted.centre(Posted.slot(content, 10).getDrawable())); // Echo's icon
        Posted.slot(content, 10).performClick();
        assertEquals("standin.echo", shadowOf(app).getNextStartedActivity().getPackage());
        // Slot 1 is row 0, column 1, which holds the second shortcut added.
        Posted.slot(content, 1).performClick();
        assertEquals("standin.bravo", shadowOf(app).getNextStartedActivity().getPackage());

        // dismissed by the user: its delete intent posts it again
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The notification object is kept before cancel so its delete intent can still be fired
        // after the shade has dropped it.
        Notification dismissed = Posted.notification();
        // Cancelling first means the later read can only succeed if the delete intent posts the
        // notification again.
        manager.cancel(15);
        dismissed.deleteIntent.send();
        // The delete intent's work is posted to the main looper, so it has to run before the
        // notification is read.
        idle();
        assertEquals("Alpha Bravo Charlie Contacts Delta Echo Squares icon pack", Posted.shown(Posted.content()));
    }

    @Test
    public void lookSettingsOnTheHomeScreenReachTheNotification() throws Exception {
        Application app = TestSupport.device();
        // Four shortcuts make the row patterns below easy to follow for any column count.
        Posted.addApps("standin.alpha", "standin.bravo", "standin.charlie", "standin.delta");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Setting up home shows a dialog that would otherwise stay the latest one and hide the
        // colour dialog opened later.
        ShadowDialog.getLatestDialog().dismiss(); // what's new
        // Opening home alone posts nothing while the notification switch is off.
        assertNull(Posted.notification());

        click(home, R.id.enable_notification);
        Notification posted = Posted.notification();
        assertEquals("notification.shortcut", posted.getChannelId());
        assertEquals(app.getString(R.string.notification_channel_name), app.getSystemService(NotificationManager.class)
                .getNotificationChannel("notification.shortcut").getName());
        // The ongoing flag is set on the posted notification.
        assertTrue((posted.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        Slider columns = ((SettingsView) home.findViewById(R.id.custom_columns)).slider;
        // The column slider covers 1 to 10, which matches the ten slot ids per notification row.
        assertEquals("1-10", (int) columns.getValueFrom() + "-" + (int) columns.getValueTo());
        click(home.findViewById(R.id.custom_columns), R.id.slider_remove); // 5 -> 4 -> 3
        click(home.findViewById(R.id.custom_columns), R.id.slider_remove);
        // Four shortcuts in three columns: row 0 is full, and row 1 shows one slot followed by two
        // placeholders.
        assertEquals("111 100 --- ---", rows(Posted.content(), 3));
        RecyclerView grid = home.findViewById(R.id.list);
        // The home grid's span follows the same column setting as the notification.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        click(home.findViewById(R.id.custom_size), R.id.slider_add); // M -> L
        assertEquals(app.getString(R.string.notification_size_l), ((TextView) home.findViewById(R.id.custom_size).findViewById(R.id.info)).getText().toString());
        // The larger size shows up as a top padding of 5 both on the notification slot and on the
        // home grid icon.
        assertEquals(5, Posted.slot(Posted.content(), 0).getPaddingTop());
        assertEquals(5, ((ShortcutViewHolder) grid.findViewHolderForAdapterPosition(0)).icon.getPaddingTop());

        assertEquals(View.GONE, home.findViewById(R.id.custom_expand).getVisibility()); // Android 12+
        // With the transparent option on, the small icon becomes the _null_image drawable.
        click(home, R.id.custom_transparent);
        assertEquals(R.drawable._null_image, Posted.notification().getSmallIcon().getResId());

        // The background image starts hidden, so it is switched on before any theme tint can be
        // read.
        assertEquals(View.GONE, Posted.content().findViewById(R.id.notification_back).getVisibility());
        click(home, R.id.show_background);
        click(home, R.id.theme_dark);
        assertEquals(Color.DKGRAY, tint(Posted.content()));
        click(home, R.id.theme_custom);
        // The custom theme opens the colour dialog; the hex typed here is applied when Yes is
        // tapped.
        Dialog colour = ShadowDialog.getLatestDialog();
        ((EditText) colour.findViewById(R.id.edit)).setText("FF1000AB");
        colour.findViewById(R.id.button_Yes).performClick();
        // Idling lets the dialog's callback rebuild the notification before the tint is read.
        idle();
        assertEquals(0xFF1000AB, tint(Posted.content()));

        click(home, R.id.custom_settings);
        Intent settings = shadowOf(app).getNextStartedActivity();
        // The settings row opens the system channel settings for this notification's own channel
        // id.
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals("notification.shortcut", settings.getStringExtra(Settings.EXTRA_CHANNEL_ID));

        // A second tap on the same switch turns the notification off and removes it.
        click(home, R.id.enable_notification);
        assertNull(Posted.notification());
    }

    @Test
    public void slotsFillFourRowsOfTheColumnCountAndKeepTheLastRowAligned() throws Exception {
        // With 11 shortcuts, positions 0 to 10 hold a shortcut and report 1.
        assertEquals(1, Notifications.getVisibility(5, 11));   // a slot up to the last shortcut
        assertEquals(1, Notifications.getVisibility(10, 11));
        assertEquals(0, Notifications.getVisibility(12, 11));  // rest of the last row: placeholder
        assertEquals(-1, Notifications.getVisibility(20, 11)); // rows below: gone

        // This part builds the content view directly with getContentView, not through a posted
        // notification.
        Application app = TestSupport.device();
        new PreferenceManager(app).setNotificationColumn(2);
        Posted.addApps(SEVEN);
        // Nine shortcuts against a capacity of 4 rows of 2, which is 8 slots.
        Posted.addApps("standin.alpha", "standin.bravo"); // nine: one more than 4 rows of 2
        View content = Notifications.getContentView(app, new ShortcutRepository(app), true).apply(app, null);
        // All eight slots are visible and no placeholder remains, so the ninth shortcut is left
        // out.
        assertEquals("11 11 11 11", rows(content, 2));
        // The eight names are the seven packages followed by the first repeat; the second repeat
        // does not appear.
        assertEquals("Alpha Bravo Charlie Contacts Delta Echo Squares icon pack Alpha", Posted.shown(content));
    }

    @Test
    public void colourDialogHexFieldAndSlidersGiveTheColour() {
        TestSupport.device();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] chosen = {0};
        // The dialog opens on 0xFF1000AB, and the callback stores whatever colour is confirmed.
        Dialogs.selectColor(home, "", home.getLayoutInflater(), 0xFF1000AB, c -> chosen[0] = c);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText hex = dialog.findViewById(R.id.edit);
        assertEquals("FF1000AB", hex.getText().toString());
        ((Slider) dialog.findViewById(R.id.color_red).findViewById(R.id.slider)).setValue(255);
        // Moving the red slider to 255 rewrites only the red byte of the hex text: FF1000AB
        // becomes FFFF00AB.
        assertEquals("FFFF00AB", hex.getText().toString());
        hex.setText("not a colour"); // the sliders' colour is used
        // Because the typed hex does not parse, the callback receives the colour the sliders are
        // showing.
        dialog.findViewById(R.id.button_Yes).performClick();
        assertEquals(0xFFFF00AB, chosen[0]);

        Dialogs.selectColor(home, "", home.getLayoutInflater(), 0xFF1000AB, c -> chosen[0] = c);
        // Tapping No does not call the callback, so the colour from the first dialog remains.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_no).performClick();
        assertEquals(0xFFFF00AB, chosen[0]);
    }

    /** Rows 0-3 of the first columns slots: 1 visible, 0 placeholder, - gone. */
    private static String rows(View content, int columns) {
        // For example, columns 3 reads slots 0-2, 10-12, 20-22 and 30-32, giving "111 100 --- ---"
        // for four shortcuts.
        StringBuilder rows = new StringBuilder();
        for (int row = 0; row < 4; row++) {
            if (row > 0) rows.append(' ');
            for (int column = 0; column < columns; column++) {
                // Slot ids are laid out ten per row whatever the column setting, so row r begins
                // at slot r*10.
                int visibility = Posted.slot(content, row * 10 + column).getVisibility();
                rows.append(visibility == View.VISIBLE ? '1' : visibility == View.INVISIBLE ? '0' : '-');
            }
        }
        return rows.toString();
    }

    /**
     * Fails unless the background is visible, then returns the colour of its
     * PorterDuffColorFilter; the cast fails if any other filter is set.
     */
    private static int tint(View content) {
        ImageView back = content.findViewById(R.id.notification_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        return ((PorterDuffColorFilter) back.getColorFilter()).getColor();
    }

    /**
     * Each tap is followed by an idle so that notification updates posted by click handlers have
     * run.
     */
    private static void click(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        idle();
    }

    private static void click(View row, int id) {
        row.findViewById(id).performClick();
        idle();
    }

    /**
     * Runs every task queued on the main looper, which is the thread where the app posts its
     * notification rebuilds and dialog callbacks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
