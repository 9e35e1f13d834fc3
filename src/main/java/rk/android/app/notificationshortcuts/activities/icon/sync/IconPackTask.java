/*
 * Loads all icons of one icon pack with IconPackHelper.loadIcons in call(). It relays BaseTask's
 * hooks to an onDataFetched listener: setUiForLoading shows progress, and setDataAfterLoading
 * hands the result over and then hides progress.
 */
package rk.android.app.notificationshortcuts.activities.icon.sync;

import android.content.pm.PackageManager;

import rk.android.app.notificationshortcuts.helper.BaseTask;
import rk.android.app.notificationshortcuts.helper.icon.IconPackHelper;

public class IconPackTask extends BaseTask {

    PackageManager packageManager;
    String packageName;
    onDataFetched listener;

    public IconPackTask(PackageManager packageManager, String packageName, onDataFetched listener){
        this.packageManager = packageManager;
        this.packageName = packageName;
        this.listener = listener;
    }

    @Override
    public Object call() {
        return IconPackHelper.loadIcons(packageManager, packageName);
    }

    @Override
    public void setUiForLoading() {
        listener.showProgressBar();
    }

    @Override
    public void setDataAfterLoading(Object object) {
        // The data is set before progress is hidden, so when the listener restores its controls
        // the result is already in place.
        listener.setDataInPageWithResult(object);
        listener.hideProgressBar();
    }

    public interface onDataFetched{
        void showProgressBar();
        void hideProgressBar();
        void setDataInPageWithResult(Object object);
    }

}
