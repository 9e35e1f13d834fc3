/*
 * Wraps an icon lookup as a BaseTask. call() asks AppIconUtils.getIcon for the app's icon, and
 * setDataAfterLoading passes whatever result it receives to the onDataFetched listener given at
 * construction. setUiForLoading does nothing, so this task shows no loading state.
 */
package rk.android.app.notificationshortcuts.helper.sync;

import android.content.Context;

import rk.android.app.notificationshortcuts.database.App;
import rk.android.app.notificationshortcuts.helper.BaseTask;
import rk.android.app.notificationshortcuts.manager.PreferenceManager;
import rk.android.app.notificationshortcuts.util.AppIconUtils;

public class LoadAppIconTask extends BaseTask {

    Context context;
    PreferenceManager preferenceManager;
    App app;
    onDataFetched listener;

    public LoadAppIconTask(Context context, PreferenceManager preferenceManager, App app, onDataFetched listener) {
        this.context = context;
        this.preferenceManager = preferenceManager;
        this.app = app;
        this.listener = listener;
    }

    @Override
    public Object call() {
        return AppIconUtils.getIcon(context, preferenceManager, app);
    }

    @Override
    public void setDataAfterLoading(Object result) {
        // The result arrives untyped, but call() returns an Icon, so listeners cast it back to
        // Icon.
        listener.setDataInPageWithResult(result);
    }

    @Override
    public void setUiForLoading() {

    }

    public interface onDataFetched {
        public void setDataInPageWithResult(Object result);
    }
}
