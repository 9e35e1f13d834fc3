package rk.android.app.notificationshortcuts.database;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The one door to the saved shortcuts. Positions are kept contiguous (0..n-1): every delete
 * renumbers the rows left, so position, list index and notification slot stay the same number.
 */
public class ShortcutRepository {

    private final ShortcutDao dao;

    public ShortcutRepository(Context context) {
        dao = ShortcutDatabase.getInstance(context).shortcutDao();
    }

    /**
     * Every row, in position order.
     */
    public List<Shortcut> getAll() {
        return dao.getAll();
    }

    /**
     * The i-th shortcut in position order, or null when there are not that many.
     */
    public Shortcut getShortcut(int index) {
        if (index < 0) {
            return null;
        }
        List<Shortcut> list = dao.get(index + 1);
        return index < list.size() ? list.get(index) : null;
    }

    public int getCount() {
        return dao.getCount();
    }

    /**
     * The next free position: one past the last row, so a new shortcut goes to the end.
     */
    public int getPosition() {
        List<Shortcut> list = dao.getAll();
        return list.isEmpty() ? 0 : list.get(list.size() - 1).position + 1;
    }

    /**
     * Adds a shortcut, or rewrites the row that already holds its position.
     */
    public void insert(Shortcut shortcut) {
        dao.insert(shortcut);
    }

    public void insertAll(List<Shortcut> shortcuts) {
        dao.insertAll(shortcuts);
    }

    public void update(Shortcut shortcut) {
        dao.update(shortcut);
    }

    public void clear() {
        dao.clear();
    }

    /**
     * Removes the shortcut at this position alone, then closes the gap it leaves.
     */
    public void clear(int position) {
        for (Shortcut shortcut : dao.getAll()) {
            if (shortcut.position == position) {
                dao.delete(shortcut);
                dao.reSequencePositions();
                return;
            }
        }
    }

    /**
     * True when a saved row's intent names this package.
     */
    public boolean isPackagePresent(String packageName) {
        return dao.isPackagePresent(packageName);
    }

    public void deleteByName(String packageName) {
        dao.deletePackageByName(packageName);
        dao.reSequencePositions();
    }

    /**
     * True when a shortcut with this name and intent URI is saved.
     */
    public boolean isShortcutPresent(String name, String intentUri) {
        return dao.isNameAndIntentPresent(name, intentUri);
    }

    public void deleteShortcut(String name, String intentUri) {
        dao.deleteByNameAndIntent(name, intentUri);
        dao.reSequencePositions();
    }

    /**
     * The saved shortcuts (not apps), in position order.
     */
    public List<Shortcut> getShortcuts() {
        List<Shortcut> shortcuts = new ArrayList<>();
        for (Shortcut shortcut : dao.getAll()) {
            if (shortcut.isShortcut) {
                shortcuts.add(shortcut);
            }
        }
        return shortcuts;
    }

    /**
     * The saved shortcuts (not apps) of this package: saved with it as their package, or with an
     * intent that names it. A contact shortcut's intent names only the contact, not the app.
     */
    public List<Shortcut> getShortcutsForApp(String packageName) {
        List<Shortcut> shortcuts = new ArrayList<>();
        for (Shortcut shortcut : dao.getAll()) {
            if (shortcut.isShortcut && (packageName.equals(shortcut.packageName)
                    || (shortcut.intent != null && shortcut.intent.contains(packageName)))) {
                shortcuts.add(shortcut);
            }
        }
        return shortcuts;
    }
}
