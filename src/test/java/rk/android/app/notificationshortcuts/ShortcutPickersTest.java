/*
 * Robolectric tests that drive ShortcutsActivity and ContactActivity through their RecyclerView
 * rows the way a user does. Tapping a row either toggles a shortcut directly or starts another
 * activity for a result; answer() resolves that request, runs the matching activity and hands its
 * result back. After each step the test checks the repository's names, the names in the posted
 * notification and each row's rendered state, as summarised by rows(). setUp turns the
 * notification preference on so that saved shortcuts reach the notification. The tall screen
 * qualifier and the fixed measure in rows() give every adapter position a laid-out view holder,
 * which row() and rows() depend on.
 */
package rk.android.app.notificationshortcuts;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import rk.android.app.notificationshortcuts.activities.contact.ContactActivity;
import rk.android.app.notificationshortcuts.activities.shortcuts.ShortcutsActivity;
import rk.android.app.notificationshortcuts.constant.Constants;
import rk.android.app.notificationshortcuts.database.AppShortcut;
import rk.android.app.notificationshortcuts.database.Shortcut;
import rk.android.app.notificationshortcuts.database.ShortcutRepository;
import rk.android.app.notificationshortcuts.manager.PreferenceManager;
import rk.android.app.notificationshortcuts.util.shortcut.ShortcutUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static rk.android.app.notificationshortcuts.AppsActivityTest.names;
import static rk.android.app.notificationshortcuts.AppsActivityTest.notificationNames;

/** The app-shortcut and contact pickers as a user drives them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ShortcutPickersTest {
    /** The intent the stand-in Echo's create-shortcut activity returns, as stored. */
    private static final String ECHO_INBOX = "echo://inbox#Intent;component=standin.echo/.MainActivity;end";
    /**
     * Set up fresh in setUp for each test; the repository reads and writes the same store the
     * activities use.
     */
    private Application app;
    private ShortcutRepository repository;

    @Before
    public void setUp() {
        app = TestSupport.device();
        new PreferenceManager(app).setNotification(true); // the user has turned it on at home
        // The repository is created after the preference is set, and it checks what the activities
        // saved.
        repository = new ShortcutRepository(app);
    }

    @Test
    public void shortcutPickerTogglesStaticShortcutAndAddsCreateShortcutResult() throws Exception {
        ShortcutsActivity activity = Robolectric.buildActivity(ShortcutsActivity.class).setup().get();
        // The list loads asynchronously, so the test waits for rows before it taps anything.
        RecyclerView list = loaded(activity);

        // A static manifest shortcut has a toggle, so one tap saves it and adds it to the
        // notification.
        row(list, "New note").performClick();
        assertEquals(List.of("New note"), names(repository));
        assertEquals(List.of("New note"), notificationNames(app));
        // A second tap on the same row deletes it again.
        row(list, "New note").performClick();
        assertEquals(List.of(), names(repository));
        // Rows are grouped by app, with the header only on a group's first row; rows with a toggle
        // show [on] or [off], while create-shortcut rows show [open].
        assertEquals(List.of("Contacts > Contact shortcut [open]", "Delta > New note [off]", "Search notes [off]", "Echo > Echo bookmark [open]"), rows(list));

        row(list, "Echo bookmark").performClick();
        // A create-shortcut row does not save anything itself; it starts the app's create-shortcut
        // activity and waits for the result.
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(new ComponentName("standin.echo", "standin.echo.CreateShortcutActivity"), request.intent.getComponent());
        // The result is the intent built by Echo's CreateShortcutActivity, delivered as if the
        // user had finished there.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer(request.intent));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Echo inbox"), names(repository));
        // The stored intent is the one from the result, in the URI form held in ECHO_INBOX.
        assertEquals(ECHO_INBOX, repository.getAll().get(0).intent);
        assertEquals(List.of("Echo inbox"), notificationNames(app));
        // The saved result becomes an [on] row that heads the Echo group, so "Echo bookmark" loses
        // its header.
        assertEquals(List.of("Contacts > Contact shortcut [open]", "Delta > New note [off]", "Search notes [off]", "Echo > Echo inbox [on]",
                "Echo bookmark [open]"), rows(list));
    }

    @Test
    public void contactPickerAddsPickedContactWithLetterIconAndSavedRowTogglesOff() throws Exception {
        // The contact list appears without waiting, unlike the shortcut list, which this test
        // reads straight away.
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(List.of("Contacts > Contact shortcut [open]", "Select a contact [open]"), rows(list));

        // Selecting a contact sends an ACTION_PICK request, which the contacts activity answers
        // with the first contact.
        row(list, "Select a contact").performClick();
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer(request.intent));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Ada Lovelace"), names(repository));
        // The contact is saved with an icon drawn for it.
        assertNotNull(repository.getAll().get(0).icon);
        assertEquals(List.of("Ada Lovelace"), notificationNames(app));
        assertEquals(List.of("Contacts > Contact shortcut [open]", "Select a contact [open]", "Ada Lovelace [on]"), rows(list));

        // tapping it in the notification opens that contact in the contacts app
        View notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(15)
                .contentView.apply(app, new FrameLayout(app));
        // Slot 0 holds the only saved shortcut, so this tap launches the saved contact.
        notification.findViewById(Constants.NOTIFICATION_ICONS[0]).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("content://com.android.contacts/contacts/1", opened.getDataString());
        // The launch intent is the contact's content URI, and it resolves to the contacts app.
        assertEquals("standin.contacts", app.getPackageManager().resolveActivity(opened, 0).activityInfo.packageName);

        // opened again it lists the saved contact; toggled off it is removed and its row dropped
        activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        // A new ContactActivity lists the saved contact between the two action rows, as an [on]
        // toggle.
        assertEquals(List.of("Contacts > Contact shortcut [open]", "Ada Lovelace [on]", "Select a contact [open]"), rows(list));
        // Tapping the toggle deletes the contact, and its row is dropped from the list, not just
        // switched off.
        row(list, "Ada Lovelace").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), names(repository));
        assertEquals(List.of("Contacts > Contact shortcut [open]", "Select a contact [open]"), rows(list));

        // the contacts app's create-shortcut activity returns the tapped contact; the same one again is refused
        for (int i = 0; i < 2; i++) {
            // The same contact comes back on both passes, because answer always taps the first
            // contact.
            row(list, "Contact shortcut").performClick();
            request = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_CREATE_SHORTCUT, request.intent.getAction());
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer(request.intent));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On the second pass the name and intent match the saved one, so the contact is refused
        // with a toast naming it.
        assertEquals(app.getString(R.string.shortcut_already_exists, "Ada Lovelace"), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Ada Lovelace"), names(repository));
        // The contact saved through create-shortcut holds the same content URI as the one picked
        // before.
        assertEquals("content://com.android.contacts/contacts/1", Intent.parseUri(repository.getAll().get(0).intent, 0).getDataString());
        assertEquals(List.of("Ada Lovelace"), notificationNames(app));
        assertEquals(List.of("Contacts > Contact shortcut [open]", "Select a contact [open]", "Ada Lovelace [on]"), rows(list));
    }

    /**
     * A result delivered to a recreated activity is still saved, so the handler cannot rely on
     * state that lived only in the old instance.
     */
    @Test
    public void aPickersResultIsSavedWhenThePickingScreenWasRecreatedMeanwhile() throws Exception {
        ActivityController<ContactActivity> contacts = Robolectric.buildActivity(ContactActivity.class).setup();
        row(contacts.get().findViewById(R.id.recyclerView), "Select a contact").performClick();
        IntentForResult request = shadowOf(contacts.get()).getNextStartedActivityForResult();
        // The answer is built before recreation, just as the other app finishes while the old
        // screen still exists.
        Intent picked = answer(request.intent);
        contacts.recreate(); // the screen turned while the contacts app was open
        // The new instance receives the result for the request the old instance sent.
        shadowOf(contacts.get()).receiveResult(request.intent, Activity.RESULT_OK, picked);
        assertEquals(List.of("Ada Lovelace"), names(repository));

        ActivityController<ShortcutsActivity> shortcuts = Robolectric.buildActivity(ShortcutsActivity.class).setup();
        row(loaded(shortcuts.get()), "Echo bookmark").performClick();
        request = shadowOf(shortcuts.get()).getNextStartedActivityForResult();
        Intent created = answer(request.intent);
        shortcuts.recreate();
        shadowOf(shortcuts.get()).receiveResult(request.intent, Activity.RESULT_OK, created);
        // Both pickers saved their results, in the order they were delivered.
        assertEquals(List.of("Ada Lovelace", "Echo inbox"), names(repository));
    }

    /**
     * getAppShortcuts reads the shortcuts declared in an app's manifest resources, as a package
     * manager query returns them.
     */
    @Test
    public void manifestShortcutsAreReadFromTheAppsShortcutsXml() throws Exception {
        List<String> read = new ArrayList<>();
        // Each shortcut is printed with its id, app label, name, the entry name of its icon in
        // standin.delta's resources, its intent action and its target.
        for (AppShortcut shortcut : ShortcutUtils.getAppShortcuts(app.getPackageManager())) {
            Intent intent = shortcut.getIntent();
            // Ids are the package name joined to the shortcut's own id with an underscore, e.g.
            // standin.delta_search.
            read.add(shortcut.id + " " + shortcut.appName + " " + shortcut.name + " "
                    + app.getPackageManager().getResourcesForApplication("standin.delta").getResourceEntryName(shortcut.icon)
                    + " " + intent.getAction() + " " + intent.getComponent().flattenToShortString());
        }
        // the short label wins over the long one; each keeps its own icon, action and target
        assertEquals(List.of(
                "standin.delta_new_note Delta New note shortcut_new_note android.intent.action.VIEW standin.delta/.NoteActivity",
                "standin.delta_search Delta Search notes shortcut_search android.intent.action.SEARCH standin.delta/.MainActivity"),
                read);
    }

    @Test
    public void sameCreateShortcutResultIsRefusedAndOneWithoutNameIsAnError() throws Exception {
        ShortcutsActivity activity = Robolectric.buildActivity(ShortcutsActivity.class).setup().get();
        RecyclerView list = loaded(activity);
        // The same result is delivered twice; the second is a duplicate and is refused.
        for (int i = 0; i < 2; i++) {
            row(list, "Echo bookmark").performClick();
            IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer(request.intent));
        }
        // The refusal toast names the shortcut that already exists.
        assertEquals(app.getString(R.string.shortcut_already_exists, "Echo inbox"), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Echo inbox"), names(repository));

        row(list, "Echo bookmark").performClick();
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Intent unnamed = answer(request.intent);
        // A create-shortcut result without EXTRA_SHORTCUT_NAME is rejected with the error toast
        // and saves nothing.
        unnamed.removeExtra(Intent.EXTRA_SHORTCUT_NAME);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, unnamed);
        assertEquals(app.getString(R.string.error_shortcut), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Echo inbox"), names(repository));

        // a duplicate is the same name and the same intent, nothing less
        String saved = repository.getAll().get(0).intent;
        // isShortcutPresent matches only when both name and intent are equal: a changed intent or
        // a changed name returns false.
        assertEquals(true, repository.isShortcutPresent("Echo inbox", saved));
        assertEquals(false, repository.isShortcutPresent("Echo inbox", ECHO_INBOX.replace("inbox", "outbox")));
        assertEquals(false, repository.isShortcutPresent("Echo", saved));
    }

    @Test
    public void rowsAreGroupedUnderAppLabelAndSearchFiltersByNameAndAppName() {
        // A shortcut is seeded in the repository, so the list must show it as saved when the
        // screen opens.
        Shortcut saved = new Shortcut(0, "Echo inbox", null, ECHO_INBOX, "");
        // Both the isShortcut flag and packageName are set, so the saved row is grouped under
        // Echo's header and not listed alone.
        saved.isShortcut = true;
        saved.packageName = "standin.echo";
        repository.insert(saved);
        ShortcutsActivity activity = Robolectric.buildActivity(ShortcutsActivity.class).setup().get();
        RecyclerView list = loaded(activity);
        assertEquals(List.of("Contacts > Contact shortcut [open]", "Delta > New note [off]", "Search notes [off]", "Echo > Echo inbox [on]",
                "Echo bookmark [open]"), rows(list));

        // Search ignores case and also matches on the app name: "DELTA" keeps both Delta rows, and
        // the first keeps its header.
        assertEquals(List.of("Delta > New note [off]", "Search notes [off]"), search(activity, "DELTA")); // app name
        assertEquals(List.of("Echo > Echo inbox [on]"), search(activity, "inbox")); // name
        // The empty view stays hidden while any row matches.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_empty).getVisibility());
        // When nothing matches, the list is empty and the rl_empty view is shown.
        assertEquals(List.of(), search(activity, "zulu"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_empty).getVisibility());

        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class).setup().get();
        assertEquals(List.of(), search(contacts, "zulu"));
        assertEquals(View.VISIBLE, contacts.findViewById(R.id.rl_empty).getVisibility());
        // The contact picker filters the same way, and a surviving row regains its group header.
        assertEquals(List.of("Contacts > Select a contact [open]"), search(contacts, "SEL"));
    }

    private static RecyclerView loaded(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for the adapter to have rows, because the shortcut list fills in from a background
        // load.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Runs the stand-in activity that answers the request and returns its result, as Android would. */
    private Intent answer(Intent request) throws Exception {
        // Resolves the request the way the system would, to find the one activity that answers it.
        ResolveInfo target = app.getPackageManager().resolveActivity(request, 0);
        // The class is made explicit on a copy of the request, so that activity receives the
        // original action, data and extras.
        Intent intent = new Intent(request).setClassName(target.activityInfo.packageName, target.activityInfo.name);
        // The answering activity is loaded by its resolved class name and run through its full
        // setup.
        Activity standIn = Robolectric.buildActivity(
                Class.forName(target.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        // Only the contacts activity waits for a tap; the others set their result during setup.
        if (standIn instanceof standin.contacts.ContactsActivity) { // the user taps the first contact
            ListView contacts = (ListView) ((ViewGroup) standIn.findViewById(android.R.id.content)).getChildAt(0);
            // Clicks position 0 with its item id, which is how the first contact gets picked.
            contacts.performItemClick(null, 0, contacts.getAdapter().getItemId(0));
        }
        // Returns the result that activity set before finishing, which is then delivered to the
        // requesting activity.
        return shadowOf(standIn).getResultIntent();
    }

    /**
     * Opens the search action, types the query, waits for the filter and returns the rows that
     * remain.
     */
    private static List<String> search(Activity activity, String query) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        ((TextView) activity.findViewById(R.id.search_edit)).setText(query);
        try {
            Thread.sleep(300); // the filter runs on its own thread and posts its result
        } catch (InterruptedException e) {
            // An interrupted wait fails the test, since reading the rows then could give a stale
            // result.
            throw new AssertionError(e);
        }
        // The filter's result reaches the main looper as a posted task, so it is applied only
        // after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        return rows(list);
    }

    /** Each row as shown: "Header > title [on|off|open]", the header only on the first of a group. */
    private static List<String> rows(RecyclerView list) {
        // An exact 720 by 3200 measure and layout give every adapter position a view holder, so
        // findViewHolderForAdapterPosition does not return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 3200);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView header = row.findViewById(R.id.first_row);
            CompoundButton toggle = row.findViewById(R.id.toggle);
            // A row shows [open] when its toggle is hidden; otherwise it shows [on] or [off] from
            // the toggle's checked state.
            rows.add((header.getVisibility() == View.VISIBLE ? header.getText() + " > " : "")
                    + ((TextView) row.findViewById(R.id.title)).getText()
                    + (toggle.getVisibility() != View.VISIBLE ? " [open]" : toggle.isChecked() ? " [on]" : " [off]"));
        }
        return rows;
    }

    /**
     * Finds a row by its exact title and returns its background view, which is the part that takes
     * the tap.
     */
    private static View row(RecyclerView list, String title) {
        // The rows are laid out first, so that every position has a view holder to search.
        rows(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (title.equals(((TextView) row.findViewById(R.id.title)).getText().toString())) {
                return row.findViewById(R.id.background);
            }
        }
        // Fails loudly if the title is missing, so a wrong list state cannot end with a click on a
        // null view.
        throw new AssertionError("no row " + title);
    }
}
