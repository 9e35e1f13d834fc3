/*
 * Wraps a ShortcutRepository so UI code can read, add, count and clear shortcuts through a
 * ViewModel; each method forwards straight to the repository that init builds.
 */
package rk.android.app.notificationshortcuts.database;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import java.util.List;

public class ShortcutViewModel extends ViewModel {
    ShortcutRepository repository;

    public ShortcutViewModel() {
    }

    /**
     * Must run before any other method: until then repository is null and every call throws a
     * NullPointerException.
     */
    public void init(Application app) {
        repository = new ShortcutRepository(app);
    }

    public List<Shortcut> getAll() {
        return repository.getAll();
    }

    public void insert(List<Shortcut> shortcuts) {
        for (Shortcut shortcut : shortcuts) {
            repository.insert(shortcut);
        }
    }

    public void insert(Shortcut shortcut) {
        repository.insert(shortcut);
    }

    public Shortcut getShortcut(int index) {
        return repository.getShortcut(index);
    }

    public int getCount() {
        return repository.getCount();
    }

    public void clear(int position) {
        repository.clear(position);
    }

    public void clear() {
        repository.clear();
    }
}
