/*
 * Room entity for one saved shortcut slot, keyed by its position, whose target is stored as an
 * intent URI string. getPackageName resolves that URI through the package manager once and caches
 * the result.
 */
package rk.android.app.notificationshortcuts.database;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.net.URISyntaxException;

import rk.android.app.notificationshortcuts.constant.Constants;

@Entity
public class Shortcut {
    @PrimaryKey
    public int position;

    @ColumnInfo
    public String name;

    @ColumnInfo
    public String icon, backupIcon;

    @ColumnInfo
    public String intent, extras;

    public boolean isShortcut = false;
    public String packageName = null;

    public Shortcut(int position, String name, String icon, String intent, String extras) {
        this.position = position;
        this.name = name;
        this.icon = icon;
        // backupIcon starts as a copy of icon, so the original icon is still kept if icon is later
        // changed.
        this.backupIcon = icon;
        this.intent = intent;
        this.extras = extras;
    }

    /**
     * A URI that fails to parse, or that resolves to no activity, yields APP_PACKAGE. Either way
     * the value is cached in the field, so later calls skip the lookup.
     */
    public String getPackageName(Context context) {
        if (packageName == null) {
            try {
                ResolveInfo info = context.getPackageManager().resolveActivity(Intent.parseUri(intent, 0), 0);
                if (info != null) { // if it is app, info will not be null.
                    packageName = info.activityInfo.applicationInfo.packageName;
                }
            } catch (URISyntaxException e) {
                packageName = Constants.APP_PACKAGE;
            }
            if (packageName == null) {
                packageName = Constants.APP_PACKAGE;
            }
        }
        return packageName;
    }
}
