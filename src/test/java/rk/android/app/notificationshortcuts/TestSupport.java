package rk.android.app.notificationshortcuts;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import rk.android.app.notificationshortcuts.database.ShortcutDatabase;

import standin.StandIns;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the tests: the stand-in device, the notification permission, a fresh database,
 * and waiting for work that TaskRunner hands to a background thread.
 */
public final class TestSupport {
    private TestSupport() {}

    /** Drops the last test's database, installs the stand-in apps (stubs/) and grants POST_NOTIFICATIONS, as a user would. */
    public static Application device() {
        freshDatabase();
        Application app = RuntimeEnvironment.getApplication();
        StandIns.install(app);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return app;
    }

    /**
     * Drops the previous test's database: the app keeps one per process, and each test has a new
     * application and data dir.
     */
    public static void freshDatabase() {
        ShortcutDatabase database = ReflectionHelpers.getStaticField(ShortcutDatabase.class, "instance");
        if (database != null) {
            database.close();
            ReflectionHelpers.setStaticField(ShortcutDatabase.class, "instance", null);
        }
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
