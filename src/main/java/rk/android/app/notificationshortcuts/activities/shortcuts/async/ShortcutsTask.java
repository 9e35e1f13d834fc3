/*
 * Runs ShortcutUtils.getAppShortcuts in call and returns its result as an Object. Around that,
 * setUiForLoading shows the listener's progress bar and setDataAfterLoading passes the result on
 * before hiding the bar.
 */
package rk.android.app.notificationshortcuts.activities.shortcuts.async;

import android.content.pm.PackageManager;

import rk.android.app.notificationshortcuts.helper.BaseTask;
import rk.android.app.notificationshortcuts.util.shortcut.ShortcutUtils;

/**
 * Reads the static (manifest) shortcuts of the launcher apps for ShortcutsActivity. The result is
 * a List of AppShortcut.
 */
public class ShortcutsTask extends BaseTask {

    onDataFetched listener;
    PackageManager packageManager;

    public ShortcutsTask(onDataFetched listener, PackageManager packageManager) {
        this.listener = listener;
        this.packageManager = packageManager;
    }

    @Override
    public Object call() {
        // No state is kept between runs, and each call asks ShortcutUtils again.
        return ShortcutUtils.getAppShortcuts(packageManager);
    }

    @Override
    public void setUiForLoading() {
        listener.showProgressBar();
    }

    @Override
    public void setDataAfterLoading(Object result) {
        // The list is filled before the loading indicator goes away.
        listener.setDataInPageWithResult(result);
        listener.hideProgressBar();
    }

    public interface onDataFetched {
        void showProgressBar();

        void hideProgressBar();

        void setDataInPageWithResult(Object result);
    }
}
