package rk.android.app.notificationshortcuts.database;

/**
 * One row of the app picker: an app of some user profile. uid tells the profile, icon is the
 * app's icon resource in its own package.
 */
public class App {
    public String name, packageName;
    public int uid, icon;

    public App(String name, String packageName, int uid, int icon) {
        this.name = name;
        this.packageName = packageName;
        this.uid = uid;
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getUid() {
        return uid;
    }
}
