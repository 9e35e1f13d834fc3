/*
 * Typed getters and setters over one private SharedPreferences file, covering the theme, the last
 * seen version code, and how the shortcut notification looks: column count, icon size, icon pack,
 * title, icon and background visibility, and background theme and color. Every setter writes one
 * key with apply(), and every getter supplies its own default, so a missing key never fails.
 */
package rk.android.app.notificationshortcuts.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatDelegate;

import rk.android.app.notificationshortcuts.constant.Constants;

public class PreferenceManager {

    SharedPreferences sharedPreferences;

    public PreferenceManager(Context context) {
        // MODE_PRIVATE limits the file to this app's uid. Every PreferenceManager built from any
        // Context opens the same file by name.
        sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public void clearPreferences() {
        // Removes every key, so every getter returns its default afterwards, including version 0.
        sharedPreferences.edit().clear().apply();
    }

    public void setNightMode(int mode) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(PREF_CONSTANTS.NIGHT_MODE, mode);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        editor.apply();
    }

    public int getNightMode() {
        // With no stored mode, this falls back to the mode AppCompatDelegate is currently using,
        // so it matches whatever is already applied.
        return sharedPreferences.getInt(PREF_CONSTANTS.NIGHT_MODE, AppCompatDelegate.getDefaultNightMode());
    }

    public void setVersionNumber(int versionCode) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(PREF_CONSTANTS.VERSION_NUMBER, versionCode);
        editor.apply();
    }

    public int getVersionNumber() {
        // Default 0 is below any real version code, so a fresh install counts as upgraded in
        // Dialogs.showWhatsNewDialog.
        return sharedPreferences.getInt(PREF_CONSTANTS.VERSION_NUMBER, 0);
    }

    public void setIconPack(String packName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREF_CONSTANTS.NOTIFICATION_ICON_PACK, packName);
        editor.apply();
    }

    public String getIconPack() {
        // Constants.ICON_PACK_DEFAULT is the value AppIconUtils.getIcon checks to skip icon-pack
        // lookup.
        return sharedPreferences.getString(PREF_CONSTANTS.NOTIFICATION_ICON_PACK, Constants.ICON_PACK_DEFAULT);
    }

    public void setNotification(boolean notification) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREF_CONSTANTS.SHORTCUT_NOTIFICATION, notification);
        editor.apply();
    }

    public boolean isNotification() {
        return sharedPreferences.getBoolean(PREF_CONSTANTS.SHORTCUT_NOTIFICATION, false);
    }

    public void setNotificationColumn(int count) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(PREF_CONSTANTS.NOTIFICATION_APP_COLUMNS, count);
        editor.apply();
    }

    public int getNotificationColumn() {
        // Default of 5 columns applies until the user picks another count.
        return sharedPreferences.getInt(PREF_CONSTANTS.NOTIFICATION_APP_COLUMNS, 5);
    }

    public void setIconSize(int size) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(PREF_CONSTANTS.NOTIFICATION_ICON_SIZE, size);
        editor.apply();
    }

    public int getIconSize() {
        // The default size value is 2. Its meaning in pixels is set by the code that reads it.
        return sharedPreferences.getInt(PREF_CONSTANTS.NOTIFICATION_ICON_SIZE, 2);
    }

    /**
     * Shares its name with the getter below and differs only by the boolean parameter.
     */
    public void showTitle(boolean should) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREF_CONSTANTS.NOTIFICATION_TITLE_VISIBILITY, should);
        editor.apply();
    }

    public boolean showTitle() {
        return sharedPreferences.getBoolean(PREF_CONSTANTS.NOTIFICATION_TITLE_VISIBILITY, false);
    }

    public void setHideIcon(boolean should) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREF_CONSTANTS.NOTIFICATION_ICON_VISIBILITY, should);
        editor.apply();
    }

    /**
     * True means the icon is hidden, even though the key constant is named for visibility.
     */
    public boolean isHideIcon() {
        return sharedPreferences.getBoolean(PREF_CONSTANTS.NOTIFICATION_ICON_VISIBILITY, false);
    }

    public void showBackground(boolean should) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREF_CONSTANTS.NOTIFICATION_BACKGROUND_VISIBILITY, should);
        editor.apply();
    }

    public boolean isBackground() {
        return sharedPreferences.getBoolean(PREF_CONSTANTS.NOTIFICATION_BACKGROUND_VISIBILITY, false);
    }

    public void setBackgroundTheme(String theme) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREF_CONSTANTS.NOTIFICATION_BACKGROUND_THEME, theme);
        editor.apply();
    }

    public String getBackgroundTheme() {
        return sharedPreferences.getString(PREF_CONSTANTS.NOTIFICATION_BACKGROUND_THEME, Constants.BACKGROUND_THEME_SYSTEM);
    }

    public void setBackgroundColor(int color) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(PREF_CONSTANTS.NOTIFICATION_BACKGROUND_COLOR, color);
        editor.apply();
    }

    public int getBackgroundColor() {
        // Default color is opaque white (0xFFFFFFFF).
        return sharedPreferences.getInt(PREF_CONSTANTS.NOTIFICATION_BACKGROUND_COLOR, Color.WHITE);
    }

    /**
     * These strings are the stored key names. Renaming one leaves values saved under the old name
     * unread, and the getter falls back to its default.
     */
    public static class PREF_CONSTANTS {
        public static final String VERSION_NUMBER = "version.number";
        public static final String NIGHT_MODE = "night.mode";
        public static final String SHORTCUT_NOTIFICATION = "shortcut.notification";
        public static final String NOTIFICATION_APP_COLUMNS = "notification.column";
        public static final String NOTIFICATION_ICON_SIZE = "icon.size";
        public static final String NOTIFICATION_TITLE_VISIBILITY = "show.title";
        public static final String NOTIFICATION_ICON_VISIBILITY = "hide.icon";
        public static final String NOTIFICATION_BACKGROUND_VISIBILITY = "show.background";
        public static final String NOTIFICATION_BACKGROUND_THEME = "background.theme";
        public static final String NOTIFICATION_BACKGROUND_COLOR = "background.color";
        public static final String NOTIFICATION_ICON_PACK = "icon.pack";
    }
}
