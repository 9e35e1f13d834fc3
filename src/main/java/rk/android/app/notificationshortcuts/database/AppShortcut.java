package rk.android.app.notificationshortcuts.database;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import java.io.Serializable;
import java.net.URISyntaxException;

/**
 * Rows are keyed by id and packageName together. Because id is already prefixed with the package,
 * the same raw id from two apps never collides. Serializable, so an activity can keep the row
 * that started a picker across its recreation.
 */
@Entity(primaryKeys = {"id", "packageName"})
public class AppShortcut implements Serializable {

    public static int ADD_NEW_SHORTCUTS = 2;
    public static int MANIFEST_SHORTCUT = 0, USER_DEFINED_SHORTCUT = 1;

    @ColumnInfo
    @NonNull
    public String id, uid, packageName,
            appName, name, uri, iconStr;
    @ColumnInfo
    public int icon = -1;

    @ColumnInfo
    public boolean isEnabled = true;
    @ColumnInfo
    public int type = MANIFEST_SHORTCUT;

    @ColumnInfo
    public long last_launched = 0;

    public AppShortcut() {
    }


    public AppShortcut(String id, String uid, String packageName, String appName,
                       String name, int icon, String uri) {
        // The stored id becomes "<package>_<id>"; for example, "com.x" and "open" give
        // "com.x_open".
        this.id = packageName + "_" + id;
        this.uid = uid;
        this.packageName = packageName;
        this.appName = appName;
        this.name = name;
        this.icon = icon;
        this.uri = uri;
    }

    // A string icon marks the shortcut as USER_DEFINED_SHORTCUT. The int-icon constructor keeps
    // the MANIFEST_SHORTCUT default.
    public AppShortcut(String id, String uid, String packageName, String appName,
                       String name, String icon, String uri) {
        this.id = packageName + "_" + id;
        this.uid = uid;
        this.packageName = packageName;
        this.appName = appName;
        this.name = name;
        this.iconStr = icon;
        this.uri = uri;
        this.type = USER_DEFINED_SHORTCUT;
    }

    @Ignore
    public Intent getIntent() throws URISyntaxException {
        // setFlags replaces any flags parsed from the URI with FLAG_ACTIVITY_NEW_TASK, which
        // Android needs when starting an activity from outside an activity. A malformed uri
        // throws.
        return (Intent.parseUri(uri, 0).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
