/*
 * Turns a picked contact URI into a launchable shortcut record and lists the apps that can show
 * contacts. getShortcut reads the contact's display name through the content resolver, draws a
 * letter icon from its first character and wraps a view intent for the URI. getAppShortcut reuses
 * that result under a new random id, taking uid, package and app name from the passed template.
 */
package rk.android.app.notificationshortcuts.util.shortcut;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import java.util.List;
import java.util.UUID;

import rk.android.app.notificationshortcuts.database.AppShortcut;
import rk.android.app.notificationshortcuts.database.Shortcut;
import rk.android.app.notificationshortcuts.util.ImageUtils;

public class ContactUtils {

    /**
     * Flags of 0 leave out MATCH_DEFAULT_ONLY, so activities without the default category are also
     * listed.
     */
    public static List<ResolveInfo> getContactsAppPackageName(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
            ContactsContract.Contacts.CONTENT_URI);
        PackageManager pm = context.getPackageManager();
        return pm.queryIntentActivities(intent, 0);
    }

    public static Shortcut getShortcut(Context context, Uri contactUri,
                                          int position, AppShortcut appShortcut) {
        String name = "Unknown Contact";
        String iconStr = null;
        // The cursor is closed by try-with-resources; any failure while reading, such as taking
        // the first character of a missing or empty name, is logged and the shortcut is still
        // built with whatever name and icon were set so far.
        try (Cursor cursor = context.getContentResolver().query(contactUri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                if (nameIndex != -1) {
                    name = cursor.getString(nameIndex);
                }
                iconStr = ImageUtils.convertBitmapToString(ImageUtils.createTextIcon(context, String.valueOf(name.charAt(0))));
            }
        } catch (Exception e) {
            Log.e("ShortcutUtils", "Error parsing contact URI", e);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, contactUri);
        // NEW_TASK is needed when the intent is later started from a context that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Shortcut shortcut = new Shortcut(position, name, iconStr, intent.toUri(0), "");
        shortcut.packageName = appShortcut.packageName;
        shortcut.isShortcut = true;
        return shortcut;
    }

    public static AppShortcut getAppShortcut(Context context, Uri contactUri, AppShortcut addShortcut) {
        Shortcut shortcut = getShortcut(context, contactUri, 0, addShortcut);
        String id = UUID.randomUUID().toString();
        return new AppShortcut(id, addShortcut.uid, addShortcut.packageName, addShortcut.appName,
                shortcut.name, shortcut.icon, shortcut.intent);
    }
}
