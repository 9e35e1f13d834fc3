/*
 * Robolectric tests of the night-mode choice made from Settings and from the home menu, of the
 * Settings review and feedback intents, and of which in-app update flow
 * PlayStoreUtils.showInAppUpdate asks for. The theme tests follow the restart chain the app sets
 * off: a tap opens a dialog, chooseIn checks its radio state and taps a choice, the current
 * activity finishes, and start() builds the next activity from the intent it recorded. newProcess
 * resets AppCompat's static default night mode and the device qualifiers after each test. One test
 * also calls it partway through, so the next activity starts the way a cold launch would. Update
 * rules are checked against a FakeAppUpdateManager, one fresh fake per call.
 */
package rk.android.app.notificationshortcuts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import rk.android.app.notificationshortcuts.activities.home.HomeActivity;
import rk.android.app.notificationshortcuts.activities.settings.SettingsActivity;
import rk.android.app.notificationshortcuts.constant.Constants;
import rk.android.app.notificationshortcuts.manager.PreferenceManager;
import rk.android.app.notificationshortcuts.util.PlayStoreUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app theme chosen from Settings and from the home menu, Settings' review and feedback links,
 * and the staleness rules of the in-app update.
 */
@RunWith(RobolectricTestRunner.class)
// Robolectric's native graphics trips over the window of an activity that recreates itself.
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class SettingsTest {

    @Before
    public void device() {
        TestSupport.device();
    }

    /** A new process: AppCompat's applied mode (a static) unset, the device in day mode. */
    @After
    public void newProcess() {
        // sDefaultNightMode is static and lives for the whole JVM, so a dark mode applied by one
        // test would leak into the next test and into the simulated restart.
        ReflectionHelpers.setStaticField(AppCompatDelegate.class, "sDefaultNightMode", AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        // Resetting the qualifiers clears the night configuration a recreated activity left in
        // place, so isNight reports day again.
        RuntimeEnvironment.setQualifiers("notnight");
    }

    // ---- job: the app theme ---------------------------------------------------------------------

    @Test
    public void darkChosenInSettingsIsAppliedStoredShownAndKept() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Settings is reached the way a user reaches it: home records the start intent, and
        // start() turns it into a real activity.
        home.findViewById(R.id.app_settings).performClick();
        SettingsActivity settings = start(home, SettingsActivity.class);
        // With nothing stored, the theme row reports the system option.
        assertEquals(settings.getString(R.string.dialog_theme_system), info(settings.findViewById(R.id.theme)));

        settings.findViewById(R.id.theme).performClick();
        // The system option must be the only checked radio; dark is then chosen.
        Dialog dialog = chooseIn(R.id.radio_system, R.id.radio_dark);
        assertFalse(dialog.isShowing());
        // Choosing a theme dismisses the dialog and finishes Settings, and the fresh Settings
        // started in its place opens in night mode.
        assertTrue(settings.isFinishing());
        settings = start(settings, SettingsActivity.class);
        assertTrue(isNight(settings));
        assertEquals(settings.getString(R.string.dialog_theme_dark), info(settings.findViewById(R.id.theme)));
        // The choice is stored so that it survives a restart of the app.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, new PreferenceManager(settings).getNightMode());

        // the next start of the app
        newProcess();
        // After the reset only the stored preference can bring dark back, so this proves home
        // applies it at start.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(isNight(home));
    }

    /**
     * The home menu's theme dialog reflects the stored choice, and picking another option restarts
     * home in it.
     */
    @Test
    public void theHomeMenuDialogShowsTheCurrentThemeAndRestartsHomeInTheNewOne() {
        // The stored dark mode is set before home starts, so the dialog must open with dark
        // checked.
        new PreferenceManager(RuntimeEnvironment.getApplication()).setNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_theme);
        Dialog dialog = chooseIn(R.id.radio_dark, R.id.radio_light);
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
        // The new home is built from the intent the finishing one started, and it must come up in
        // day mode with light stored.
        home = start(home, HomeActivity.class);
        assertFalse(isNight(home));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, new PreferenceManager(home).getNightMode());
    }

    // ---- job: review, feedback ------------------------------------------------------------------

    @Test
    public void reviewAndFeedbackLinks() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Review opens a view intent whose data string is the store listing for this package.
        settings.findViewById(R.id.review).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=rk.android.app.notificationshortcuts",
                shadowOf(settings).getNextStartedActivity().getDataString());

        settings.findViewById(R.id.feedback).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Feedback opens a SENDTO mail intent addressed to Constants.DEV_MAIL, with the app name
        // as the subject.
        assertEquals("mailto:" + Constants.DEV_MAIL, mail.getDataString());
        assertEquals(settings.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    // ---- rules: which update is asked for -------------------------------------------------------

    @Test
    public void immediateFromThirtyDaysFlexibleFromSevenNothingBelowOrUnknown() {
        Activity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Staleness of 30 days or more asks for the immediate flow.
        assertEquals("immediate", update(activity, 30, null));
        assertEquals("flexible", update(activity, 29, null));
        assertEquals("flexible", update(activity, 7, null));
        // Below 7 days, or with no staleness reported, nothing is asked for.
        assertEquals("none", update(activity, 6, null));
        assertEquals("none", update(activity, null, null));
        // a type Play does not allow is not asked for
        assertEquals("flexible", update(activity, 30, AppUpdateType.FLEXIBLE));
        // At 10 days only the flexible flow would apply, and Play allows just immediate, so
        // nothing is asked for; at 30 days the same logic falls back to flexible when only
        // flexible is allowed.
        assertEquals("none", update(activity, 10, AppUpdateType.IMMEDIATE));
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** One check of the update: the days since the update came out, the one type Play allows. */
    static String update(Activity activity, Integer stalenessDays, Integer onlyType) {
        // A new fake for each call, so flows left visible by an earlier call cannot leak into this
        // result.
        FakeAppUpdateManager play = new FakeAppUpdateManager(activity);
        // With no onlyType the update is offered with both flows allowed; otherwise only the given
        // type is allowed.
        if (onlyType == null) play.setUpdateAvailable(2); else play.setUpdateAvailable(2, onlyType);
        play.setClientVersionStalenessDays(stalenessDays);
        PlayStoreUtils.showInAppUpdate(activity, play);
        // The update info is delivered through a task, so the looper has to run before the fake's
        // flow flags can be read.
        shadowOf(Looper.getMainLooper()).idle();
        // Immediate is checked first, so "flexible" means the confirmation dialog is showing and
        // the immediate flow is not.
        return play.isImmediateFlowVisible() ? "immediate" : play.isConfirmationDialogVisible() ? "flexible" : "none";
    }

    /** In the open theme dialog: the checked choice must be `checked`; then the user taps `choice`. */
    static Dialog chooseIn(int checked, int choice) {
        // Idling first lets a dialog that was posted from the tap actually show.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Exactly one of the four radios must be checked, and it must be `checked`; any other
        // checked state fails here.
        for (int id : new int[]{R.id.radio_light, R.id.radio_dark, R.id.radio_system, R.id.radio_battery}) {
            assertEquals(id == checked, ((RadioButton) dialog.findViewById(id)).isChecked());
        }
        dialog.findViewById(choice).performClick();
        // Idling after the tap runs the dismiss and the restart that the choice posted.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Starts the activity the given one started, as the system would. */
    static <T extends Activity> T start(Activity from, Class<T> type) {
        // Throws if `from` started nothing, and the assert fails if the started activity is of a
        // different class.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The new activity receives the same intent, with extras, that the old one sent.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static boolean isNight(Activity activity) {
        // Only the night bits of uiMode are compared, so other UI mode flags do not affect the
        // result.
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    static String info(View settingsRow) {
        // Reads the row's info text, which is where a settings row shows its current value.
        return ((TextView) settingsRow.findViewById(R.id.info)).getText().toString();
    }
}
