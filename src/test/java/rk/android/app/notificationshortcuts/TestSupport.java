package rk.android.app.notificationshortcuts;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import standin.StandIns;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the tests: the stand-in device, the notification permission, and waiting for
 * work that TaskRunner hands to a background thread.
 */
public final class TestSupport {
    private TestSupport() {}

    /** Installs the stand-in apps (stubs/) and grants POST_NOTIFICATIONS, as a user would. */
    public static Application device() {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.install(app);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return app;
    }

    /** Runs the main looper until the condition holds (background tasks post their results). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for background work");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
