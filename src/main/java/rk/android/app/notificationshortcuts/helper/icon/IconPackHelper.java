/*
 * Finds installed launcher icon packs and reads each pack's appfilter.xml and drawable.xml, either
 * to list the pack's drawables or to find the icon the pack maps to one app's launch component.
 * Each file is read from the pack's compiled res/xml resource if present, otherwise from its
 * assets folder. getIconPacks merges two theme intent queries into a list of package names.
 * loadIcons fills a map keyed by drawable name from both files. Both loadIcon overloads turn an
 * app into a component string and scan appfilter and then drawable for a matching item. All
 * methods are static, and each parser is released through close in a finally block.
 */
package rk.android.app.notificationshortcuts.helper.icon;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Icon;
import android.os.UserHandle;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import rk.android.app.notificationshortcuts.database.App;

public class IconPackHelper {

    /**
     * Merges the activities answering either theme intent and sorts them by display label before
     * dropping repeated package names, so a package with both an ADW and a GO theme activity
     * appears once, placed by the label of its first activity in sorted order; with no matches the
     * list is empty.
     */
    public static List<String> getIconPacks(PackageManager manager) {
        List<ResolveInfo> adwLauncherThemes = manager
                .queryIntentActivities(new Intent("org.adw.launcher.THEMES"),
                        PackageManager.GET_META_DATA);
        List<ResolveInfo> goLauncherThemes = manager
                .queryIntentActivities(
                        new Intent("com.gau.go.launcherex.theme"),
                        PackageManager.GET_META_DATA);

        List<ResolveInfo> supportedPackages = new ArrayList<>(adwLauncherThemes);
        supportedPackages.addAll(goLauncherThemes);
        supportedPackages.sort(new ResolveInfo.DisplayNameComparator(manager));
        List<String> iconPacks = new ArrayList<>();

        for (ResolveInfo ri : supportedPackages) {
            if (!iconPacks.contains(ri.activityInfo.applicationInfo.packageName))
                iconPacks.add(ri.activityInfo.applicationInfo.packageName);
        }
        return iconPacks;
    }

    /**
     * Returns one IconObject per distinct drawable name found in either file, sorted
     * case-insensitively by name; if the pack is not installed the error is logged and the list is
     * empty.
     */
    public static List<IconObject> loadIcons(PackageManager packageManager, String iconPack) {

        // Keyed by drawable name, so a name listed in both files, or repeated within one, yields a
        // single entry; parseDrawableItems skips keys already present, so the first sighting wins.
        HashMap<String, IconObject> mIcons = new HashMap<>();

        Resources resources;
        try {
            resources = packageManager.getResourcesForApplication(iconPack);

            XmlPullParser parser = getParserForIconPackFile(resources, iconPack, "appfilter.xml");
            if (parser != null)
                parseDrawableItems(parser, resources, iconPack, mIcons);
            parser = getParserForIconPackFile(resources, iconPack, "drawable.xml");
            if (parser != null)
                parseDrawableItems(parser, resources, iconPack, mIcons);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        List<IconObject> icons = new ArrayList<>(mIcons.values());
        // Lowercasing makes the order case-insensitive, e.g. "browser" sorts before "Camera"
        // although 'C' precedes 'b' in plain string order.
        icons.sort(Comparator.comparing(icon -> icon.name.toLowerCase()));
        return icons;
    }

    /**
     * Returns a parser over the compiled XML resource when one exists, otherwise a namespace-aware
     * UTF-8 parser over the asset file of the same name, or null when the asset cannot be opened
     * or no parser can be built.
     */
    private static XmlPullParser getParserForIconPackFile(Resources iconPackResources, String packageName, String name) {
        XmlPullParser parser = null;
        try {
            // Strips the extension, e.g. "drawable.xml" becomes "drawable", because resource names
            // carry none; name must contain a dot, as both callers' names do, and getIdentifier
            // yields 0 when no such resource exists.
            int xmlId = iconPackResources.getIdentifier(name.substring(0, name.lastIndexOf('.')), "xml", packageName);
            if (xmlId > 0) {
                parser = iconPackResources.getXml(xmlId);
            } else {
                InputStream appfilterstream = iconPackResources.getAssets().open(name);
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);
                parser = factory.newPullParser();
                parser.setInput(appfilterstream, "utf-8");
            }
        } catch (IOException | XmlPullParserException e) {
            return null;
        }
        return parser;
    }

    /**
     * Walks the document and looks only at start tags named item. Each new drawable name is
     * resolved against the pack's drawables, and only names that resolve are stored, so entries
     * pointing at missing drawables are dropped. A parse or read error ends the walk but keeps the
     * entries found so far. The parser is closed here, so callers must not use it afterwards.
     */
    private static void parseDrawableItems(XmlPullParser parser, Resources resources, String packageName, HashMap<String, IconObject> map) {

        String name;
        try {
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType != XmlPullParser.START_TAG || !"item".equals(parser.getName())) {
                    eventType = parser.next();
                    continue;
                }
                name = parser.getAttributeValue(null, "drawable");
                if (name != null) {
                    if (!map.containsKey(name)) {
                        // getIdentifier returns 0 for an unknown name, hence the check against 0.
                        int drawableId = resources.getIdentifier(name, "drawable", packageName);
                        if (drawableId > 0) {
                            map.put(name, getIconObject(name, drawableId, packageName));
                        }
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            close(parser);
        }
    }

    /**
     * The Icon only records the pack's package name and the resource id; the drawable itself is
     * read from that package when the Icon is loaded.
     */
    public static IconObject getIconObject(String name, int id, String packageName) {
        IconObject iconObject = new IconObject();
        iconObject.name = name;
        iconObject.icon = Icon.createWithResource(packageName, id);
        return iconObject;
    }

    /**
     * Looks up the pack's icon for the app's launch activity, or returns null when the app has no
     * launch intent, when no item matches, or on any error.
     */
    public static Icon loadIcon(PackageManager packageManager, String iconPack, String packageName) {
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent == null) return null;
        ComponentName componentName = intent.getComponent();

        // ComponentName.toString gives the form "ComponentInfo{package/class}", and an item
        // matches only when its component attribute holds exactly this string.
        String componentString = componentName.toString();

        XmlPullParser parser = null;
        XmlPullParser drawableParser = null;
        Resources res;

        try {
            res = packageManager.getResourcesForApplication(iconPack);

            // Both ids are looked up first, and each file falls back to its asset on its own, so a
            // pack may supply one file as a resource and the other as an asset.
            int itemAppFilterId = res.getIdentifier("appfilter", "xml", iconPack);
            int drawableId = res.getIdentifier("drawable", "xml", iconPack);
            if (itemAppFilterId > 0) {
                parser = res.getXml(itemAppFilterId);
            } else {
                // A missing asset only leaves that parser null so that file is skipped, but an
                // XmlPullParserException from building the parser reaches the outer catch and the
                // method returns null.
                try {
                    InputStream stream = res.getAssets().open("appfilter.xml");
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    factory.setNamespaceAware(true);
                    parser = factory.newPullParser();
                    parser.setInput(stream, "utf-8");
                } catch (IOException ignored) {
                }

            }

            if (drawableId > 0) {
                drawableParser = res.getXml(drawableId);
            } else {
                try {
                    InputStream stream = res.getAssets().open("drawable.xml");
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    factory.setNamespaceAware(true);
                    drawableParser = factory.newPullParser();
                    drawableParser.setInput(stream, "utf-8");
                } catch (IOException ignored) {
                }
            }


            // The first matching item decides the result, and appfilter is searched in full before
            // drawable. A match whose drawable is not in the pack returns null at once, so later
            // items and the drawable file are not consulted even if they hold a usable entry for
            // the same component.
            if (parser != null) {
                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType != XmlPullParser.START_TAG) {
                        eventType = parser.next();
                        continue;
                    }
                    if ("item".equals(parser.getName())) {
                        String com = null;//component
                        String drawable = null;
                        // Attributes are matched by name; if one repeats, the last value is kept,
                        // and a missing one stays null.
                        for (int count = 0; count < parser.getAttributeCount(); count++) {
                            if (parser.getAttributeName(count).equals("component")) {
                                com = parser.getAttributeValue(count);
                            } else if (parser.getAttributeName(count).equals("drawable")) {
                                drawable = parser.getAttributeValue(count);
                            }
                        }

                        if (componentString.equals(com)) {
                            int id = res.getIdentifier(drawable, "drawable", iconPack);
                            if (id > 0) {
                                return Icon.createWithResource(iconPack, id);
                            } else return null;
                        }
                    }
                    eventType = parser.next();
                }
            }
            // Reached only when appfilter is absent or has no item for this component.
            if (drawableParser != null) {
                int eventType = drawableParser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType != XmlPullParser.START_TAG) {
                        eventType = drawableParser.next();
                        continue;
                    }
                    if ("item".equals(drawableParser.getName())) {
                        String com = null;//component
                        String drawable = null;
                        for (int count = 0; count < drawableParser.getAttributeCount(); count++) {
                            if (drawableParser.getAttributeName(count).equals("component")) {
                                com = drawableParser.getAttributeValue(count);
                            } else if (drawableParser.getAttributeName(count).equals("drawable")) {
                                drawable = drawableParser.getAttributeValue(count);
                            }
                        }
                        if (componentString.equals(com)) {
                            int id = res.getIdentifier(drawable, "drawable", iconPack);
                            if (id > 0) {
                                return Icon.createWithResource(iconPack, id);
                            } else return null;
                        }
                    }
                    eventType = drawableParser.next();
                }
            }
            return null;
        } catch (PackageManager.NameNotFoundException | XmlPullParserException | IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(parser);
            close(drawableParser);
        }
    }

    /**
     * Same lookup as the PackageManager overload, but the component is taken first from
     * LauncherApps for the app's package and user, and only then from the package's launch intent;
     * if neither yields one, null is returned before the pack is opened.
     */
    public static Icon loadIcon(Context context, String iconPack, App app) {
        PackageManager packageManager = context.getPackageManager();

        String componentName = null;

        // Try to get the main activity component name from LauncherApps API
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        if (launcherApps != null) {
            // Derives the user from the app's uid, so the activity list comes from the profile
            // that uid belongs to.
            UserHandle userHandle = UserHandle.getUserHandleForUid(app.getUid());

            List<LauncherActivityInfo> activities = launcherApps.getActivityList(app.getPackageName(), userHandle);
            if (activities != null && !activities.isEmpty()) {
                // When an app has several launcher activities, only the first one in the returned
                // list is matched.
                ComponentName cn = activities.get(0).getComponentName();
                componentName = cn.toString();
            }
        }

        // Fallback to PackageManager API if LauncherApps API failed
        if (componentName == null) {
            // Used only when LauncherApps is unavailable or lists no activity; a launch intent
            // without an explicit component is treated like no intent.
            Intent intent = packageManager.getLaunchIntentForPackage(app.getPackageName());
            if (intent != null && intent.getComponent() != null) {
                componentName = intent.getComponent().toString();
            }
        }

        if (componentName == null) {
            return null;
        }

        XmlPullParser parser = null;
        XmlPullParser drawableParser = null;
        Resources res;

        try {
            res = packageManager.getResourcesForApplication(iconPack);

            int itemAppFilterId = res.getIdentifier("appfilter", "xml", iconPack);
            int drawableId = res.getIdentifier("drawable", "xml", iconPack);
            if (itemAppFilterId > 0) {
                parser = res.getXml(itemAppFilterId);
            } else {
                try {
                    InputStream stream = res.getAssets().open("appfilter.xml");
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    factory.setNamespaceAware(true);
                    parser = factory.newPullParser();
                    parser.setInput(stream, "utf-8");
                } catch (IOException ignored) {
                }

            }

            if (drawableId > 0) {
                drawableParser = res.getXml(drawableId);
            } else {
                try {
                    InputStream stream = res.getAssets().open("drawable.xml");
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    factory.setNamespaceAware(true);
                    drawableParser = factory.newPullParser();
                    drawableParser.setInput(stream, "utf-8");
                } catch (IOException ignored) {
                }
            }

            // The two scans below follow the same rules as in the other overload: appfilter first,
            // and the first item whose component equals componentName decides the result.
            if (parser != null) {
                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType != XmlPullParser.START_TAG) {
                        eventType = parser.next();
                        continue;
                    }
                    if ("item".equals(parser.getName())) {
                        String com = null;//component
                        String drawable = null;
                        for (int count = 0; count < parser.getAttributeCount(); count++) {
                            if (parser.getAttributeName(count).equals("component")) {
                                com = parser.getAttributeValue(count);
                            } else if (parser.getAttributeName(count).equals("drawable")) {
                                drawable = parser.getAttributeValue(count);
                            }
                        }

                        if (componentName.equals(com)) {
                            int id = res.getIdentifier(drawable, "drawable", iconPack);
                            if (id > 0) {
                                return Icon.createWithResource(iconPack, id);
                            } else return null;
                        }
                    }
                    eventType = parser.next();
                }
            }
            if (drawableParser != null) {
                int eventType = drawableParser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType != XmlPullParser.START_TAG) {
                        eventType = drawableParser.next();
                        continue;
                    }
                    if ("item".equals(drawableParser.getName())) {
                        String com = null;//component
                        String drawable = null;
                        for (int count = 0; count < drawableParser.getAttributeCount(); count++) {
                            if (drawableParser.getAttributeName(count).equals("component")) {
                                com = drawableParser.getAttributeValue(count);
                            } else if (drawableParser.getAttributeName(count).equals("drawable")) {
                                drawable = drawableParser.getAttributeValue(count);
                            }
                        }
                        if (componentName.equals(com)) {
                            int id = res.getIdentifier(drawable, "drawable", iconPack);
                            if (id > 0) {
                                return Icon.createWithResource(iconPack, id);
                            } else return null;
                        }
                    }
                    eventType = drawableParser.next();
                }
            }
            return null;
        } catch (PackageManager.NameNotFoundException | XmlPullParserException | IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(parser);
            close(drawableParser);
        }
    }

    /**
     * Releases what a parser holds: a compiled XML block, or the asset stream under a parser made
     * by XmlPullParserFactory (Android's is Closeable and closes its input). null is skipped.
     */
    public static void close(XmlPullParser parser) {
        // Errors from close are swallowed, so releasing a parser in a finally block never replaces
        // the method's result or its logged exception.
        if (parser instanceof AutoCloseable) {
            try {
                ((AutoCloseable) parser).close();
            } catch (Exception ignored) {
            }
        }
    }
}
