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

    public abstract ShortcutDao shortcutDao();

    /** One instance per process, on the application context. */
    public static synchronized ShortcutDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), ShortcutDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
