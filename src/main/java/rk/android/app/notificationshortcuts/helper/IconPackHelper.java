/*
 * Finds installed icon packs and reads their XML mappings to turn drawable names into Icons.
 * getIconPacks lists candidate pack packages; loadIcons collects every drawable that a pack's
 * appfilter or drawable file names; loadIcon finds the icon a pack maps to one app's launch
 * activity. Both loaders read each mapping from an XML resource when the pack has one and from a
 * same-named asset file otherwise, and pass their parsers to the statically imported close when
 * done.
 */
package rk.android.app.notificationshortcuts.helper;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Icon;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import static rk.android.app.notificationshortcuts.helper.icon.IconPackHelper.close;

public class IconPackHelper {
    public static List<String> getIconPacks(PackageManager packageManager) {

        List<String> iconPacks = new ArrayList<>();

        // Packs are found by the activities they declare for the two launcher theme intents;
        // GET_META_DATA asks the package manager to fill in each activity's meta-data.
        List<ResolveInfo> adwLauncherThemes = packageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), PackageManager.GET_META_DATA);
        List<ResolveInfo> goLauncherThemes = packageManager.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), PackageManager.GET_META_DATA);
        List<ResolveInfo> supportedPackages = new ArrayList<>(adwLauncherThemes);
        supportedPackages.addAll(goLauncherThemes);
        // Sorting the merged list by display label before deduplicating keeps the result in label
        // order.
        supportedPackages.sort(new ResolveInfo.DisplayNameComparator(packageManager));

        // A pack that answers both intents, or has several matching activities, appears once, at
        // the position of its first entry in sorted order.
        for (ResolveInfo r : supportedPackages)
            if (!iconPacks.contains(r.activityInfo.packageName))
                iconPacks.add(r.activityInfo.packageName);

        return iconPacks;
    }

    /**
     * Returns every drawable named by an item in the pack's appfilter and drawable files, resolved
     * to Icons and sorted by name. Any lookup or parse failure is printed and the icons gathered
     * before it are still returned; an unknown pack gives an empty list.
     */
    public static List<IconObject> loadIcons(PackageManager packageManager, String iconPack) {
        // Keyed by drawable name, so a drawable listed many times, or in both files, yields one
        // IconObject, the one put last.
        Map<String, IconObject> drawableMap = new HashMap<>();
        XmlPullParser parser = null, drawableParser = null;
        try {
            Resources res = packageManager.getResourcesForApplication(iconPack);
            // getIdentifier returns 0 when the pack has no such resource, which selects the
            // asset-file fallback below.
            int appFilterId = res.getIdentifier("appfilter", "xml", iconPack);
            int drawableId = res.getIdentifier("drawable", "xml", iconPack);
            if (appFilterId > 0)
                parser = res.getXml(appFilterId);
            else {
                try {
                    // A missing asset throws IOException, which is swallowed and leaves the parser
                    // null, so that file is simply skipped.
                    InputStream in = res.getAssets().open("appfilter.xml");
                    XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
                    xmlFactoryObject.setNamespaceAware(true);
                    parser = xmlFactoryObject.newPullParser();
                    parser.setInput(in, "utf-8");
                } catch (IOException ignored) {
                }
            }
            if (drawableId > 0)
                drawableParser = res.getXml(drawableId);
            else {
                try {
                    InputStream in = res.getAssets().open("drawable.xml");
                    XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
                    xmlFactoryObject.setNamespaceAware(true);
                    drawableParser = xmlFactoryObject.newPullParser();
                    drawableParser.setInput(in, "utf-8");
                } catch (IOException ignored) {
                }
            }

            if (parser != null) {

                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        if ("item".equals(parser.getName())) {
                            String drawableName = null;
                            // Only the drawable attribute is read here; if it occurs more than
                            // once on an item the last value wins.
                            for (int j = 0; j < parser.getAttributeCount(); j++) {
                                if (parser.getAttributeName(j).equals("drawable"))
                                    drawableName = parser.getAttributeValue(j);
                            }

                            if (drawableName != null) {
                                int id = res.getIdentifier(drawableName, "drawable", iconPack);
                                // Names that do not resolve to a drawable in the pack give 0 and
                                // are left out, so the list holds only resolvable icons.
                                if (id > 0) {
                                    drawableMap.put(drawableName, getIconObject(drawableName, id, iconPack));
                                }
                            }
                        }
                    }
                    // next() must run on every event, including non-tag ones, or the loop would
                    // never reach END_DOCUMENT.
                    eventType = parser.next();
                }
            }

            // Same scan over the drawable file; its entries join the same map.
            if (drawableParser != null) {
                for (int eventType = drawableParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = drawableParser.next()) {
                    if (eventType == XmlPullParser.START_TAG && drawableParser.getName().equals("item")) {
                        String drawableName = null;
                        for (int j = 0; j < drawableParser.getAttributeCount(); j++) {
                            if (drawableParser.getAttributeName(j).equals("drawable"))
                                drawableName = drawableParser.getAttributeValue(j);
                        }

                        if (drawableName != null) {
                            int id = res.getIdentifier(drawableName, "drawable", iconPack);
                            if (id > 0) {
                                drawableMap.put(drawableName, getIconObject(drawableName, id, iconPack));
                            }
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            close(parser);
            close(drawableParser);
        }

        List<IconObject> drawables = new ArrayList<>(drawableMap.values());
        // Lower-casing makes the order ignore case, e.g. "apple" sorts before "Zoom" though "Z"
        // precedes "a" in plain comparison.
        drawables.sort((o1, o2) -> o1.name.toLowerCase().compareTo(o2.name.toLowerCase()));
        return drawables;
    }

    public static IconObject getIconObject(String name, int id, String iconPack) {
        IconObject iconObject = new IconObject();
        iconObject.name = name;
        // The Icon records the pack's package name and resource ID rather than a loaded drawable.
        iconObject.icon = Icon.createWithResource(iconPack, id);
        return iconObject;
    }

    /**
     * Looks up the icon that iconPackPackageName maps to packName's launch activity. Returns null
     * when packName has no launch intent, when no item matches, when the matched drawable is not
     * in the pack, or when the pack cannot be read or parsed.
     */
    public static Icon loadIcon(PackageManager packageManager, String iconPackPackageName, String packName) {
        Intent launchIntent = packageManager.getLaunchIntentForPackage(packName);
        if (launchIntent != null) {
            // ComponentName.toString gives the form ComponentInfo{package/class}, so a component
            // attribute must match that text exactly to be found.
            String launchComponent = launchIntent.getComponent().toString();
            XmlPullParser parser = null, drawableParser = null;
            try {
                Resources res = packageManager.getResourcesForApplication(iconPackPackageName);
                int appFilterId = res.getIdentifier("appfilter", "xml", iconPackPackageName);
                int drawableId = res.getIdentifier("drawable", "xml", iconPackPackageName);
                if (appFilterId > 0)
                    parser = res.getXml(appFilterId);
                else {
                    try {
                        InputStream inputStream = res.getAssets().open("appfilter.xml");
                        XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
                        xmlFactoryObject.setNamespaceAware(true);
                        parser = xmlFactoryObject.newPullParser();
                        parser.setInput(inputStream, "utf-8");
                    } catch (IOException ignored) {
                    }
                }
                if (drawableId > 0)
                    drawableParser = res.getXml(drawableId);
                else {
                    try {
                        InputStream inputStream = res.getAssets().open("drawable.xml");
                        XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
                        xmlFactoryObject.setNamespaceAware(true);
                        drawableParser = xmlFactoryObject.newPullParser();
                        drawableParser.setInput(inputStream, "utf-8");
                    } catch (IOException ignored) {
                    }
                }
                if (parser != null) {
                    for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                        if (eventType == XmlPullParser.START_TAG) {
                            if ("item".equals(parser.getName())) {
                                String drawableName = null;
                                String entryName = null;
                                // Both component and drawable are collected for each item since
                                // the match is decided on one and the result comes from the other.
                                for (int j = 0; j < parser.getAttributeCount(); j++) {
                                    if (parser.getAttributeName(j).equals("component"))
                                        entryName = parser.getAttributeValue(j);
                                    else if (parser.getAttributeName(j).equals("drawable"))
                                        drawableName = parser.getAttributeValue(j);
                                }

                                // The first item with this component decides the outcome: its
                                // icon, or null if its drawable is not in the pack; later items
                                // and the drawable file are not consulted.
                                if (launchComponent.equals(entryName)) {
                                    int id = res.getIdentifier(drawableName, "drawable", iconPackPackageName);
                                    if (id > 0) {
                                        return Icon.createWithResource(iconPackPackageName, id);
                                    }
                                    return null;
                                }
                            }
                        }
                    }
                }
                // Reached only when the appfilter file is absent or has no item for this
                // component; the drawable file is then searched the same way.
                if (drawableParser != null) {
                    for (int eventType = drawableParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = drawableParser.next()) {
                        if (eventType == XmlPullParser.START_TAG) {
                            if ("item".equals(drawableParser.getName())) {
                                String drawableName = null;
                                String entryName = null;
                                for (int j = 0; j < drawableParser.getAttributeCount(); j++) {
                                    if (drawableParser.getAttributeName(j).equals("component"))
                                        entryName = drawableParser.getAttributeValue(j);
                                    else if (drawableParser.getAttributeName(j).equals("drawable"))
                                        drawableName = drawableParser.getAttributeValue(j);
                                }

                                if (launchComponent.equals(entryName)) {
                                    int id = res.getIdentifier(drawableName, "drawable", iconPackPackageName);
                                    if (id > 0) {
                                        return Icon.createWithResource(iconPackPackageName, id);
                                    }
                                    return null;
                                }
                            }
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException | XmlPullParserException | IOException e) {
                // Parse errors are printed and the method falls through to return null.
                e.printStackTrace();
            } finally {
                // Runs on every exit, including the early returns from inside the loops.
                close(parser);
                close(drawableParser);
            }
        }
        return null;
    }
}
