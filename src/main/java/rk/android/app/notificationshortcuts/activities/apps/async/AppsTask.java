/*
 * Builds the picker's app list from two activity lists, keeping one entry per package and uid,
 * with launcher entries taking precedence over the resolve entries for the same app. call returns
 * the sorted List of App as an Object. setUiForLoading shows the listener's progress bar, and
 * setDataAfterLoading hands over the result before hiding that bar.
 */
package rk.android.app.notificationshortcuts.activities.apps.async;

import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rk.android.app.notificationshortcuts.database.App;
import rk.android.app.notificationshortcuts.helper.BaseTask;

/**
 * Turns the launcher activities (of every profile) and the info-only activities that AppsActivity
 * found into a List of App, sorted by name.
 */
public class AppsTask extends BaseTask {

    onDataFetched listener;
    PackageManager packageManager;
    List<LauncherActivityInfo> launcherActivityInfoList;
    List<ResolveInfo> resolveInfoList;

    public AppsTask(onDataFetched listener, PackageManager packageManager,
                    List<LauncherActivityInfo> launcherActivityInfoList, List<ResolveInfo> resolveInfoList) {
        this.listener = listener;
        this.packageManager = packageManager;
        this.launcherActivityInfoList = launcherActivityInfoList;
        this.resolveInfoList = resolveInfoList;
    }

    @Override
    public Object call() {
        List<App> apps = new ArrayList<>();
        // One row per app and profile, even when an app has several launcher activities.
        Set<String> added = new HashSet<>();

        for (LauncherActivityInfo info : launcherActivityInfoList) {
            ApplicationInfo applicationInfo = info.getApplicationInfo();
            // Set.add returns false for a key already seen, so a second launcher activity of the
            // same app in the same profile is skipped.
            if (added.add(applicationInfo.packageName + ":" + applicationInfo.uid)) {
                apps.add(new App(info.getLabel().toString(), applicationInfo.packageName,
                        applicationInfo.uid, applicationInfo.icon));
            }
        }

        // Only apps not found in the first loop are added, so for an app in both lists the
        // launcher label is kept.
        for (ResolveInfo info : resolveInfoList) {
            ApplicationInfo applicationInfo = info.activityInfo.applicationInfo;
            if (added.add(applicationInfo.packageName + ":" + applicationInfo.uid)) {
                apps.add(new App(info.loadLabel(packageManager).toString(), applicationInfo.packageName,
                        applicationInfo.uid, applicationInfo.icon));
            }
        }

        // The comparison ignores case, so "maps" and "Maps" compare equal. List.sort is stable, so
        // equal names keep their insertion order.
        apps.sort((a1, a2) -> a1.name.compareToIgnoreCase(a2.name));
        return apps;
    }

    @Override
    public void setUiForLoading() {
        listener.showProgressBar();
    }

    @Override
    public void setDataAfterLoading(Object result) {
        // The page gets its data before the progress bar goes away.
        listener.setDataInPageWithResult(result);
        listener.hideProgressBar();
    }

    public interface onDataFetched {
        void showProgressBar();

        void hideProgressBar();

        void setDataInPageWithResult(Object result);
    }
}
