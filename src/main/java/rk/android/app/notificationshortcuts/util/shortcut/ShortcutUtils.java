/*
 * Builds shortcut records from installed launcher apps, from saved app shortcuts, from the extras
 * bundle a legacy create-shortcut activity returns, and from the static shortcuts declared in
 * other apps' manifests. Manifest shortcuts are found by querying launcher activities with their
 * meta-data and reading each android.app.shortcuts XML resource with a pull parser. The parser
 * collects one JSONObject per complete shortcut element, and getAppShortcuts turns these into
 * AppShortcut entries. Each produced Shortcut stores its target as an intent URI string from
 * toUri(0), and isShortcut tells a shortcut apart from a plain app launch.
 */
package rk.android.app.notificationshortcuts.util.shortcut;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import rk.android.app.notificationshortcuts.constant.Constants;
import rk.android.app.notificationshortcuts.database.App;
import rk.android.app.notificationshortcuts.database.AppShortcut;
import rk.android.app.notificationshortcuts.database.Shortcut;
import rk.android.app.notificationshortcuts.manager.PreferenceManager;
import rk.android.app.notificationshortcuts.util.IconUtils;
import rk.android.app.notificationshortcuts.util.ImageUtils;
import rk.android.app.notificationshortcuts.util.Shortcuts;
import rk.android.app.notificationshortcuts.util.Utils;

public class ShortcutUtils {
    /**
     * Android resource namespace used for manifest-style attributes; getAttr and the resource
     * lookups read attributes under it.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * Plain app launch entry: the icon comes from the icon pack chosen in preferences and the
     * intent from the package's launch intent, so isShortcut is false.
     */
    public static Shortcut getShortcut(Context context, App app, int position) {
        String iconStr = Shortcuts.getIcon(context, new PreferenceManager(context).getIconPack(), app.packageName);

        Intent intent = Utils.getIntentFromPackageName(context, app.packageName);
        Shortcut shortcut = new Shortcut(position, app.name, iconStr, intent.toUri(0), "");
        shortcut.packageName = app.packageName;
        shortcut.isShortcut = false;
        return shortcut;
    }

    /**
     * An icon id other than -1 is a resource id inside the target package, as stored for manifest
     * shortcuts, and is loaded and rendered as an adaptive drawable; otherwise the stored icon
     * string is reused, and with neither the icon stays null.
     */
    public static Shortcut getShortcut(Context context, AppShortcut appShortcut, int position) {
        String iconStr = null;
        if (appShortcut.icon != -1) {
            Icon icon = Icon.createWithResource(appShortcut.packageName, appShortcut.icon);
            iconStr = ImageUtils.convertDrawableToString(context,
                IconUtils.getAdaptiveDrawable(context, icon));
        } else if (appShortcut.iconStr != null) {
            iconStr = appShortcut.iconStr;
        }
        Shortcut shortcut = new Shortcut(position, appShortcut.name, iconStr, appShortcut.uri, "");
        shortcut.packageName = appShortcut.packageName;
        shortcut.isShortcut = true;
        return shortcut;
    }

    /**
     * Parses the extras a legacy create-shortcut activity returns; a null bundle, a missing
     * EXTRA_SHORTCUT_INTENT or any exception while reading yields null, so callers must check the
     * result.
     */
    public static Shortcut getShortcut(Context context, Bundle shortcutExtras,
                                        int position, AppShortcut addShortcut) {
        if (shortcutExtras == null) {
            return null;
        }

        try {
            String name = shortcutExtras.getString(Intent.EXTRA_SHORTCUT_NAME);

            Intent intent;
            Bitmap iconBitmap;
            Intent.ShortcutIconResource iconResource;

            // From API 33 the typed getParcelable overload is used; earlier releases only have the
            // untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent = shortcutExtras.getParcelable(Intent.EXTRA_SHORTCUT_INTENT, Intent.class);
                iconBitmap = shortcutExtras.getParcelable(Intent.EXTRA_SHORTCUT_ICON, Bitmap.class);
                iconResource = shortcutExtras.getParcelable(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                    Intent.ShortcutIconResource.class);
            } else {
                intent = shortcutExtras.getParcelable(Intent.EXTRA_SHORTCUT_INTENT);
                iconBitmap = shortcutExtras.getParcelable(Intent.EXTRA_SHORTCUT_ICON);
                iconResource = shortcutExtras.getParcelable(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
            }

            if (intent == null) {
                return null;
            }

            // Both the bitmap and the icon resource, either of which may be null, are handed to
            // IconUtils to produce the icon string.
            String iconStr = IconUtils.getIconString(context, iconBitmap, iconResource);

            Shortcut shortcut = new Shortcut(position, name, iconStr, intent.toUri(0), "");
            shortcut.packageName = addShortcut.packageName;
            shortcut.isShortcut = true;
            return shortcut;
        } catch (Exception e) {
            Log.e("Shortcuts", "Error parsing shortcut bundle", e);
            return null;
        }
    }

    /**
     * Same bundle parsing as the getShortcut overload above, but the result is an AppShortcut with
     * a new random id carrying the template's uid, package and app name; keep both copies of the
     * parsing in step when changing either.
     */
    public static AppShortcut getAppShortcut(Context context, Bundle shortcutExtras, AppShortcut addShortcut) {
        if (shortcutExtras == null) {
            return null;
        }

        try {
            String name = shortcutExtras.getString(Intent.EXTRA_SHORTCUT_NAME);

            Intent intent;
            Bitmap iconBitmap;
            Intent.ShortcutIconResource iconResource;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent = shortcutExtras.getParcelable(Intent.EXTRA_SHORTCUT_INTENT, Intent.class);
                iconBitmap = shortcutExtras.getParcelable(Intent.EXTRA_SHORTCUT_ICON, Bitmap.class);
                iconResource = shortcutExtras.getParcelable(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                    Intent.ShortcutIconResource.class);
            } else {
                intent = shortcutExtras.getParcelable(Intent.EXTRA_SHORTCUT_INTENT);
                iconBitmap = shortcutExtras.getParcelable(Intent.EXTRA_SHORTCUT_ICON);
                iconResource = shortcutExtras.getParcelable(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
            }

            if (intent == null) {
                return null;
            }

            String iconStr = IconUtils.getIconString(context, iconBitmap, iconResource);

            String id = UUID.randomUUID().toString();
            return new AppShortcut(id, addShortcut.uid, addShortcut.packageName, addShortcut.appName,
                name, iconStr, intent.toUri(0));
        } catch (Exception e) {
            Log.e("Shortcuts", "Error parsing shortcut bundle", e);
            return null;
        }
    }

    public static List<AppShortcut> getAppShortcuts(PackageManager packageManager) {
        // GET_META_DATA is required, otherwise activityInfo.metaData is null and no shortcuts
        // resource would be found.
        List<ResolveInfo> shortcutApps = packageManager.queryIntentActivities(
            new Intent(Intent.ACTION_MAIN, null)
                .addCategory(Intent.CATEGORY_LAUNCHER),
            PackageManager.GET_META_DATA);

        List<AppShortcut> shortcuts = new ArrayList<>();
        // An app with several launcher activities that each point at a shortcuts resource
        // contributes its entries once per activity.
        for (ResolveInfo info : shortcutApps) {
            Bundle meta = info.activityInfo.metaData;
            if (meta == null || !meta.containsKey("android.app.shortcuts")) {
                continue;
            }
            int resourceId = meta.getInt("android.app.shortcuts");
            // A value of 0 is not a valid resource id, so the entry is skipped.
            if (resourceId == 0) {
                continue;
            }

            ApplicationInfo app = info.activityInfo.applicationInfo;
            for (JSONObject shortcut : getManifestShortcuts(packageManager, app, resourceId)) {
                try {
                    // The uid is stored as a decimal string and the app name is the activity's
                    // label; a shortcut whose JSON lacks a key, such as one with no shortcutId
                    // (putting null removes the key), makes getString throw and is skipped.
                    shortcuts.add(new AppShortcut(
                        shortcut.getString(Constants.SHORTCUT_ID),
                        String.valueOf(app.uid),
                        app.packageName,
                        info.loadLabel(packageManager).toString(),
                        shortcut.getString(Constants.SHORTCUT_NAME),
                        shortcut.getInt(Constants.SHORTCUT_ICON),
                        shortcut.getString(Constants.SHORTCUT_URI)
                    ));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return shortcuts;
    }

    /**
     * Walks the shortcuts XML event by event, keeping the shortcut being built and its intent as
     * state between START_TAG and END_TAG events.
     */
    public static List<JSONObject> getManifestShortcuts(PackageManager packageManager, ApplicationInfo appInfo,
                                                          int shortcutsId) {
        List<JSONObject> shortcuts = new ArrayList<>();

        try {
            Resources resources = packageManager.getResourcesForApplication(appInfo.packageName);
            try (XmlResourceParser xml = resources.getXml(shortcutsId)) {

                int eventType = xml.getEventType();
                JSONObject currentShortcut = null;
                Intent currentIntent = null;

                while (eventType != XmlResourceParser.END_DOCUMENT) {
                    if (eventType == XmlResourceParser.START_TAG) {
                        String name = xml.getName();
                        if ("shortcut".equals(name)) {
                            currentShortcut = new JSONObject();
                            currentShortcut.put(Constants.SHORTCUT_ID, getAttr(xml, "shortcutId"));

                            // Prefer the resolved label resource, then fall back to the raw attribute
                            String label = null;
                            // A resource id of 0 means the attribute is absent or is not a
                            // reference, so the long label is tried next.
                            int shortLabelRes = xml.getAttributeResourceValue(ANDROID_NS, "shortcutShortLabel", 0);
                            if (shortLabelRes == 0) {
                                shortLabelRes = xml.getAttributeResourceValue(ANDROID_NS, "shortcutLongLabel", 0);
                            }

                            if (shortLabelRes != 0) {
                                try {
                                    label = resources.getString(shortLabelRes);
                                } catch (Exception ignored) {}
                            }

                            // The raw attribute can be unresolved reference text starting with @;
                            // such labels are dropped at the closing shortcut tag.
                            if (label == null || label.isEmpty()) {
                                label = getAttr(xml, "shortcutShortLabel");
                            }
                            currentShortcut.put(Constants.SHORTCUT_NAME, label != null ? label : "");

                            int icon = xml.getAttributeResourceValue(ANDROID_NS, "icon", 0);
                            // Without its own icon a shortcut falls back to the application's
                            // icon.
                            if (icon == 0) icon = appInfo.icon;
                            currentShortcut.put(Constants.SHORTCUT_ICON, icon);

                        } else if ("intent".equals(name) && currentShortcut != null) {
                            // Intent tags outside a shortcut are ignored; if a shortcut has
                            // several intent tags, each replaces the previous one, so the last is
                            // kept.
                            String action = getAttr(xml, "action");
                            if (action == null) action = Intent.ACTION_VIEW;

                            currentIntent = new Intent(action);

                            String pkg = getAttr(xml, "targetPackage");
                            String clazz = getAttr(xml, "targetClass");
                            // An explicit component needs both package and class; otherwise the
                            // intent is only limited to the owning app's package.
                            if (pkg != null && clazz != null) {
                                currentIntent.setComponent(new ComponentName(pkg, clazz));
                            } else {
                                currentIntent.setPackage(appInfo.packageName);
                            }

                            String data = getAttr(xml, "data");
                            if (data != null) {
                                currentIntent.setData(Uri.parse(data));
                            }

                            currentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        }
                    } else if (eventType == XmlResourceParser.END_TAG) {
                        if ("shortcut".equals(xml.getName())) {
                            // A shortcut is emitted only if an intent was seen and its label is
                            // non-empty and not an @ reference; for example a label still reading
                            // "@string/x" is dropped.
                            if (currentShortcut != null && currentIntent != null) {
                                String name = currentShortcut.optString(Constants.SHORTCUT_NAME, "");
                                if (!name.isEmpty() && !name.startsWith("@")) {
                                    currentShortcut.put(Constants.SHORTCUT_URI,
                                        currentIntent.toUri(0));
                                    shortcuts.add(currentShortcut);
                                }
                            }
                            // State is cleared after every closing shortcut tag so an intent
                            // cannot carry over into the next shortcut.
                            currentShortcut = null;
                            currentIntent = null;
                        }
                    }
                    eventType = xml.next();
                }
            }

        } catch (Exception e) {
            // Any failure, such as a missing package or malformed XML, ends parsing and returns
            // the shortcuts collected so far.
            e.printStackTrace();
        }

        return shortcuts;
    }

    /**
     * Reads the attribute in the Android namespace first, then without a namespace; returns null
     * when neither is present.
     */
    private static String getAttr(XmlResourceParser parser, String attrName) {
        String value = parser.getAttributeValue(ANDROID_NS, attrName);
        if (value == null) value = parser.getAttributeValue(null, attrName);
        return value;
    }
}
