/*
 * Room data access for Shortcut rows, where position is both the primary key and the display
 * order. Lookups by package or id are substring LIKE matches on the stored intent and extras text,
 * while name and intent checks use exact equality.
 */
package rk.android.app.notificationshortcuts.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ShortcutDao {
    /**
     * With REPLACE, inserting at a position that is already taken overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Shortcut sc);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Shortcut> sc);

    @Query("SELECT * FROM Shortcut ORDER BY position ASC")
    List<Shortcut> getAll();

    @Query("SELECT * FROM Shortcut ORDER BY position ASC LIMIT :limit")
    List<Shortcut> get(int limit);

    @Delete
    void delete(Shortcut sc);

    @Query("DELETE FROM Shortcut")
    void clear();

    /**
     * Removes only rows strictly after the given position: with 3, positions 0 to 3 stay.
     */
    @Query("DELETE FROM Shortcut WHERE position > :valueOfPosition")
    void clear(int valueOfPosition);

    @Query("SELECT COUNT(*) FROM Shortcut")
    int getCount();

    @Query("DELETE FROM Shortcut WHERE intent LIKE '%' || :name || '%'")
    void deletePackageByName(String name);

    @Query("SELECT EXISTS(SELECT * FROM Shortcut WHERE intent LIKE '%' || :name || '%')")
    boolean isPackagePresent(String name);

    @Query("SELECT * FROM Shortcut WHERE intent LIKE '%' || :packageName || '%'")
    List<Shortcut> getShortcutsForApp(String packageName);

    /**
     * Both conditions are substring matches, so an id also matches any longer id that contains it.
     */
    @Query("SELECT EXISTS(SELECT * FROM Shortcut WHERE extras LIKE '%' || :id || '%' AND intent LIKE '%' || :packageName || '%')")
    boolean isShortcutPresent(String packageName, String id);

    @Query("DELETE FROM Shortcut WHERE extras LIKE '%' || :id || '%' AND intent LIKE '%' || :packageName || '%'")
    void deleteShortcut(String packageName, String id);

    /**
     * Exact match on the name and the intent URI the shortcut was saved with.
     */
    @Query("SELECT EXISTS(SELECT * FROM Shortcut WHERE name = :name AND intent = :intent)")
    boolean isNameAndIntentPresent(String name, String intent);

    @Query("DELETE FROM Shortcut WHERE name = :name AND intent = :intent")
    void deleteByNameAndIntent(String name, String intent);

    @Query("SELECT * FROM Shortcut WHERE extras IS NOT NULL")
    List<Shortcut> getShortcuts();

    @Update
    void update(Shortcut shortcut);

    @Query("SELECT * FROM Shortcut ORDER BY position ASC")
    List<Shortcut> getAllAsc();

    /**
     * Closes gaps in positions. Rows are read in ascending order, the table is cleared, and each
     * row is reinserted at its index, so positions 0, 2, 5 become 0, 1, 2. Clearing first keeps
     * old keys such as 5 from surviving beside the new ones.
     */
    default void reSequencePositions() {
        List<Shortcut> shortcuts = getAllAsc();
        clear();
        for (int i = 0; i < shortcuts.size(); i++) {
            Shortcut shortcut = shortcuts.get(i);
            shortcut.position = i;
            insert(shortcut);
        }
    }

}
