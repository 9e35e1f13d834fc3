/*
 * Checks choosing an icon pack on the home screen and searching a pack's icons, then the
 * IconPackHelper parsing and the rules that decide which entries take a pack icon. Before each
 * test addEntries stores three shortcuts, Alpha, Delta and a contact, at positions 0 to 2 with the
 * notification on, and records the contact's stored icon colour. Tests read icons back as colours:
 * gridColours, notificationColours and storedColour each draw a drawable into a 48 by 48 bitmap
 * through colour(Drawable) and take the centre pixel, which works because each test image is a
 * single solid colour. Sheets and lists are driven through openSheet, click and layout, which idle
 * the main looper and force a layout so view holders exist before they are read.
 */
package rk.android.app.notificationshortcuts;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rk.android.app.notificationshortcuts.activities.home.HomeActivity;
import rk.android.app.notificationshortcuts.activities.icon.IconPackActivity;
import rk.android.app.notificationshortcuts.constant.Constants;
import rk.android.app.notificationshortcuts.database.App;
import rk.android.app.notificationshortcuts.database.AppShortcut;
import rk.android.app.notificationshortcuts.database.ShortcutRepository;
import rk.android.app.notificationshortcuts.helper.icon.IconObject;
import rk.android.app.notificationshortcuts.helper.icon.IconPackHelper;
import rk.android.app.notificationshortcuts.manager.PreferenceManager;
import rk.android.app.notificationshortcuts.util.ImageUtils;
import rk.android.app.notificationshortcuts.util.shortcut.ContactUtils;
import rk.android.app.notificationshortcuts.util.shortcut.ShortcutUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing an icon pack on the home screen and searching a pack's icons, on the
 * stand-in pack "standin.iconpack" (appfilter maps Alpha and Contacts, not Delta), then the rules
 * they rest on: IconPackHelper's parsing and which entries keep their icon.
 */
@RunWith(RobolectricTestRunner.class)
public class IconPackTest {
    /**
     * The icon pack package whose appfilter maps Alpha and Contacts but not Delta.
     */
    static final String PACK = "standin.iconpack";
    // solid colours of the stand-in art (stubs/packages)
    static final int ALPHA = 0xFFE53935, PACK_ALPHA = 0xFFB71C1C, DELTA = 0xFFFB8C00,
            CONTACTS = 0xFF3949AB, PACK_CONTACTS = 0xFF1A237E;

    /**
     * Fields are set in addEntries and shared by the test and its instance helpers.
     */
    Application app;
    ShortcutRepository repository;
    /**
     * Colour of the contact's stored icon, read back rather than fixed because ContactUtils
     * produces it.
     */
    int contactColour;

    /** As a user who added Alpha, Delta and a contact, with the notification on. */
    @Before
    public void addEntries() throws Exception {
        app = TestSupport.device();
        new PreferenceManager(app).setNotification(true);
        repository = new ShortcutRepository(app);
        // Each insert gives its position explicitly, so the three entries fill positions 0, 1 and
        // 2 in that order.
        repository.insert(ShortcutUtils.getShortcut(app, app("standin.alpha"), 0));
        repository.insert(ShortcutUtils.getShortcut(app, app("standin.delta"), 1));
        // The contact shortcut is tied to the Contacts app's package, which the appfilter maps to
        // a pack icon.
        AppShortcut contacts = new AppShortcut();
        contacts.packageName = "standin.contacts";
        // The shortcut targets the contact with id 1 and takes position 2.
        repository.insert(ContactUtils.getShortcut(app, Uri.parse("content://com.android.contacts/contacts/1"), 2, contacts));
        contactColour = storedColour(2);
    }

    // ---- job: choose a pack -------------------------------------------------------------------

    @Test
    public void choosingAPackReachesAppEntriesOnly() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View row = home.findViewById(R.id.custom_icon_pack);
        // Before any choice the settings row names the default pack.
        assertEquals(home.getString(R.string.icon_pack_default), info(row));

        // the sheet: default, the stand-in pack, the store; the store entry opens the store search
        RecyclerView rows = openSheet(home, row);
        assertEquals(List.of(home.getString(R.string.icon_pack_default), "Squares icon pack",
                home.getString(R.string.icon_pack_store)), titles(rows));
        // The store entry, index 2, only starts an activity; the stored pack stays
        // "icon.pack.default".
        click(rows, 2);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("https://play.google.com/store/search?q=Icon%20Pack", store.getDataString());
        assertEquals("icon.pack.default", new PreferenceManager(app).getIconPack());

        // A new sheet is opened and index 1, the installed pack, is chosen.
        click(openSheet(home, row), 1);
        assertEquals("Squares icon pack", info(row));
        // Alpha takes the pack's icon; Delta has no appfilter entry and keeps its own; the contact
        // keeps its stored icon. The notification matches the grid slot by slot.
        assertEquals(List.of(PACK_ALPHA, DELTA, contactColour), gridColours(home));
        assertEquals(List.of(PACK_ALPHA, DELTA, contactColour), notificationColours());
    }

    // ---- job: pick an icon from a pack ----------------------------------------------------------

    @Test
    public void searchingThePacksIconsFiltersThemAndShowsTheEmptyView() {
        // The picker reads the pack's package from the "icon.package" extra.
        Intent pick = new Intent(app, IconPackActivity.class).putExtra("icon.package", PACK);
        IconPackActivity picker = Robolectric.buildActivity(IconPackActivity.class, pick).setup().get();
        RecyclerView icons = picker.findViewById(R.id.recyclerView);
        // All five pack icons are listed before any query.
        TestSupport.idleUntil(() -> icons.getAdapter().getItemCount() == 5);
        TextView search = picker.findViewById(R.id.search_edit);
        // No icon name contains the query, so the list empties and the empty view appears.
        search.setText("no match");
        TestSupport.idleUntil(() -> icons.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.rl_empty).getVisibility());
        // Matching ignores case: "STAR" leaves only pack_star.
        search.setText("STAR");
        TestSupport.idleUntil(() -> icons.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, picker.findViewById(R.id.rl_empty).getVisibility());
    }

    // ---- rules: the pack's files ----------------------------------------------------------------

    @Test
    public void packsAreFoundAndTheirDrawablesListedOnceByName() {
        PackageManager pm = app.getPackageManager();
        // Of the installed packages only PACK is reported as an icon pack.
        assertEquals(List.of(PACK), IconPackHelper.getIconPacks(pm));
        // appfilter.xml then drawable.xml, each drawable once, sorted by name
        List<String> names = new ArrayList<>();
        // Names come from appfilter.xml and drawable.xml together, each drawable once, sorted by
        // name.
        for (IconObject icon : IconPackHelper.loadIcons(pm, PACK)) names.add(icon.name);
        assertEquals(List.of("pack_alpha", "pack_bravo", "pack_charlie", "pack_contacts", "pack_star"), names);
        // A package that is not an icon pack yields an empty list.
        assertEquals(List.of(), IconPackHelper.loadIcons(pm, "standin.alpha"));
    }

    @Test
    public void appfilterMapsAnAppsLaunchActivityToItsDrawable() throws Exception {
        PackageManager pm = app.getPackageManager();
        // The lookup by package name resolves the app's launch activity through the appfilter to
        // pack_alpha.
        assertEquals(PACK_ALPHA, colour(IconPackHelper.loadIcon(pm, PACK, "standin.alpha")));
        // An app the appfilter does not map, or a package that is no icon pack, gives null.
        assertNull(IconPackHelper.loadIcon(pm, PACK, "standin.delta"));
        assertNull(IconPackHelper.loadIcon(pm, "standin.alpha", "standin.alpha"));
        // the app picker's lookup goes through LauncherApps for the app's profile
        assertEquals(PACK_ALPHA, colour(IconPackHelper.loadIcon(app, PACK, app("standin.alpha"))));
        assertNull(IconPackHelper.loadIcon(app, PACK, app("standin.delta")));
    }

    // ---- rules: which entries keep their icon ---------------------------------------------------

    @Test
    public void shortcutEntriesKeepTheirIconAndDefaultGivesAppsTheirOwnBack() {
        // a manifest shortcut of Delta joins the grid
        AppShortcut manifest = ShortcutUtils.getAppShortcuts(app.getPackageManager()).get(0);
        // The manifest shortcut is stored at position 3, after the three entries from addEntries.
        repository.insert(ShortcutUtils.getShortcut(app, manifest, 3));
        int manifestColour = storedColour(3);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View row = home.findViewById(R.id.custom_icon_pack);
        // Chooses the pack, index 1, before the activity is rebuilt.
        click(openSheet(home, row), 1);
        // after a restart, as stored
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A rebuilt activity shows the icons as stored: only Alpha changed, and the manifest
        // shortcut kept its own icon.
        assertEquals(List.of(PACK_ALPHA, DELTA, contactColour, manifestColour), gridColours(home));

        // Choosing index 0 returns to the default pack.
        click(openSheet(home, home.findViewById(R.id.custom_icon_pack)), 0);
        assertEquals(home.getString(R.string.icon_pack_default), info(home.findViewById(R.id.custom_icon_pack)));
        // Alpha gets its own icon back; the other entries, which never took a pack icon, are
        // unchanged in grid and notification.
        assertEquals(List.of(ALPHA, DELTA, contactColour, manifestColour), gridColours(home));
        assertEquals(List.of(ALPHA, DELTA, contactColour, manifestColour), notificationColours());

        // the edit sheet offers the contact its own (backup) icon first, then the app's and the pack's
        RecyclerView icons = editIcon(home, 2).findViewById(R.id.icon_list);
        // Lays the list out so every offered icon has a view holder.
        layout(icons);
        List<Integer> offered = new ArrayList<>();
        for (int i = 0; i < icons.getAdapter().getItemCount(); i++) {
            // The offered icon is drawn as the background of each row's icon view, not as its
            // image.
            offered.add(colour(icons.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.icon).getBackground()));
        }
        // Three icons for the contact, in order: its stored icon, the Contacts app's icon and the
        // pack's icon.
        assertEquals(List.of(contactColour, CONTACTS, PACK_CONTACTS), offered);
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** The picker's row for a package (AppsTask's App). */
    App app(String packageName) throws PackageManager.NameNotFoundException {
        // Builds an App from the installed ApplicationInfo: loaded label, package, uid and icon
        // resource id; an unknown package throws NameNotFoundException.
        ApplicationInfo info = app.getPackageManager().getApplicationInfo(packageName, 0);
        return new App(info.loadLabel(app.getPackageManager()).toString(), packageName, info.uid, info.icon);
    }

    static String info(View settingsRow) {
        // The settings row's info text, which names the chosen pack.
        TextView info = settingsRow.findViewById(R.id.info);
        return info.getText().toString();
    }

    /** Taps the row and returns the list of the icon-pack sheet it opens. */
    static RecyclerView openSheet(HomeActivity home, View row) {
        // Idling after the tap lets the sheet's fragment be added before it is looked up by its
        // "icon.pack" tag.
        row.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("icon.pack");
        RecyclerView rows = sheet.requireView().findViewById(R.id.list);
        layout(rows);
        return rows;
    }

    /** Popup on the grid entry -> edit icon: the sheet's view. */
    View editIcon(HomeActivity home, int position) {
        // Lays the grid out so the view holder at that position exists before it is clicked.
        RecyclerView grid = home.findViewById(R.id.list);
        layout(grid);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Index 1 of the latest popup's action list is the edit-icon action; clicking it opens the
        // icon sheet.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list), 1);
        return ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("icon.pack")).requireView();
    }

    static List<String> titles(RecyclerView rows) {
        List<String> titles = new ArrayList<>();
        // Relies on layout having given every adapter position a view holder; a missing one throws
        // a NullPointerException here.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    static void layout(RecyclerView list) {
        // Idles first so pending adapter changes are applied, then measures 1080 pixels wide and
        // up to 4000 tall so the list wraps its rows and lays all of them out.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    static void click(RecyclerView list, int position) {
        layout(list);
        // Clicks after layout and idles afterwards so the click's effects, such as a dismissed
        // sheet or a refreshed grid, are visible to the next check.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    List<Integer> gridColours(HomeActivity home) {
        RecyclerView grid = home.findViewById(R.id.list);
        layout(grid);
        List<Integer> colours = new ArrayList<>();
        // One colour per adapter position, in grid order.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            ImageView icon = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.icon);
            colours.add(colour(icon.getDrawable()));
        }
        return colours;
    }

    /** The icons the posted notification shows, slot by slot. */
    List<Integer> notificationColours() {
        // Fetches the notification posted under id 15 and inflates its content view into a
        // throwaway FrameLayout.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(15);
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        List<Integer> colours = new ArrayList<>();
        // Reads one slot per stored shortcut by index into NOTIFICATION_ICONS, so slot i is
        // compared with the entry at position i; hidden slots are not skipped.
        for (int i = 0; i < repository.getCount(); i++) {
            colours.add(colour(((ImageView) shown.findViewById(Constants.NOTIFICATION_ICONS[i])).getDrawable()));
        }
        return colours;
    }

    /** The colour of the icon stored with the entry at this position. */
    int storedColour(int position) {
        // The stored icon is a string that ImageUtils turns back into a Bitmap, wrapped in an Icon
        // so it can be drawn like the others.
        return colour(Icon.createWithBitmap(ImageUtils.convertStringToBitmap(repository.getShortcut(position).icon)));
    }

    int colour(Icon icon) {
        // Loads the Icon as a drawable in the test application's context before sampling it.
        return colour(icon.loadDrawable(app));
    }

    /** The colour at the centre of the drawable: the stand-in art is one solid colour each. */
    static int colour(Drawable drawable) {
        // Draws into a fresh 48 by 48 ARGB_8888 bitmap and reads pixel (24, 24), so only the
        // colour at the centre matters.
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 48, 48);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(24, 24);
    }
}
