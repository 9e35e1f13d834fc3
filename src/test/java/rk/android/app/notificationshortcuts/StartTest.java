package rk.android.app.notificationshortcuts;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import rk.android.app.notificationshortcuts.activities.home.HomeActivity;
import rk.android.app.notificationshortcuts.manager.PreferenceManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher's intent starts the home screen with its settings rows and, while no
 * shortcut is saved, the empty text; without POST_NOTIFICATIONS it asks for it first.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherIntentOpensHomeWithItsRowsAndTheEmptyText() throws Exception {
        // device() clears the database before the activity is built, so no shortcut from an
        // earlier test is saved and the empty text should show.
        Application app = TestSupport.device();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest must point MAIN/LAUNCHER at HomeActivity; the activity is then started by
        // the name the intent carries, as a launcher would.
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

        // setup() runs the activity through create, start, resume and visible, so the layout is
        // attached before its texts are collected.
        Activity home = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        List<String> texts = new ArrayList<>();
        collectTexts(home.getWindow().getDecorView(), texts);
        for (int label : new int[]{R.string.notification_enable, R.string.notification_apps_columns,
                R.string.notification_icon_size, R.string.icon_pack_title, R.string.notification_background_title,
                R.string.notification_add_apps, R.string.settings_title}) {
            // The expected label is also the failure message, so a failure names the missing row.
            assertTrue(home.getString(label), texts.contains(home.getString(label)));
        }
        // With no shortcut saved, the empty text shows and the list stays GONE.
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty_text).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.list).getVisibility());
    }

    @Test
    public void withoutThePermissionHomeAsksForItADenialOpensTheAppDetailsAGrantPosts() {
        // Only the database is reset, and POST_NOTIFICATIONS is left ungranted, unlike in
        // TestSupport.device().
        TestSupport.freshDatabase();
        Application app = RuntimeEnvironment.getApplication();
        // The notification setting is on before HomeActivity is created, and the permission
        // request below is expected under that setting.
        new PreferenceManager(app).setNotification(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // The callbacks below must pass back this same request code.
        assertEquals(101, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);

        // Robolectric does not answer the request itself, so the result is delivered directly; a
        // denial should show a toast and open this package's details screen.
        home.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(home.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + home.getPackageName(), details.getDataString());

        // The permission is granted on the shadow first, so a permission check in the grant path
        // agrees with the result passed in.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        home.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Exactly one notification is expected once the grant arrives.
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }

    /**
     * Walks the tree depth-first, keeping text only from TextViews where isShown() is true; that
     * needs every ancestor visible too, so labels inside a GONE container are left out.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
