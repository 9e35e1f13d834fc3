package rk.android.app.notificationshortcuts.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's one Room database, holding the Shortcut table. The main thread reads and writes it
 * directly, so main-thread queries are allowed.
 */
@Database(entities = {Shortcut.class}, version = 1, exportSchema = false)
public abstract class ShortcutDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "shortcut_database";

    private static ShortcutDatabase instance;
    private static Context instanceContext;

    public abstract ShortcutDao shortcutDao();

    /**
     * One instance per application. A new application (as when the process starts again) opens
     * its own.
     */
    public static synchronized ShortcutDatabase getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instanceContext != appContext) {
            if (instance != null) {
                instance.close();
            }
            instance = Room.databaseBuilder(appContext, ShortcutDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
            instanceContext = appContext;
        }
        return instance;
    }
}
