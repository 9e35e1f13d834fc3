/*
 * The stand-in device: installs into Robolectric's package manager the apps a phone would hold and
 * Robolectric lacks (stubs/packages/: plain launcher apps, one with static shortcuts, one with a
 * create-shortcut activity, an info-only app, a contacts app with its provider, an icon pack).
 * res.sh compiles each stubs/packages/PKG into standin-apks/PKG.apk on the test class path; this
 * class parses each apk's manifest as Android's package parser does, installs the package with its
 * activities, intent filters, meta-data and provider, gives the package manager the package's own
 * resources (labels, icons, XML), and lists its launcher activities in LauncherApps.
 * Call once per test, before the app is started: StandIns.install(context).
 */
package standin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.PackageParser;
import android.content.res.Resources;
import android.os.Process;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Arrays;

import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPackageParser;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.robolectric.Shadows.shadowOf;

public final class StandIns {
    private StandIns() {}

    public static void install(Context context) {
        PackageManager pm = context.getPackageManager();
        ShadowPackageManager shadowPm = shadowOf(pm);
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        for (File apk : apks()) {
            PackageParser.Package pkg = ShadowPackageParser.callParsePackage(apk.toPath());
            pkg.applicationInfo.sourceDir = pkg.applicationInfo.publicSourceDir = apk.getPath();
            // Robolectric's package manager answers getResourcesForApplication for an installed
            // package from its static resources map (an empty Resources when absent); for a package
            // it does not know yet, Android's own code loads the apk at sourceDir. So: load, install,
            // then put the loaded Resources in the map.
            Resources resources = resources(pm, pkg.applicationInfo);
            shadowPm.addPackageInternal(pkg);
            ShadowPackageManager.resources.put(pkg.packageName, resources);
            // Robolectric answers getApplicationIcon only with icons set on it, and LauncherApps only
            // with the activities added to it
            ApplicationInfo app = applicationInfo(pm, pkg.packageName);
            shadowPm.setApplicationIcon(pkg.packageName, resources.getDrawable(app.icon, null));
            for (PackageParser.Activity activity : pkg.activities) {
                for (PackageParser.ActivityIntentInfo filter : activity.intents) {
                    if (filter.hasAction(Intent.ACTION_MAIN) && filter.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                        shadowOf(launcherApps).addActivity(Process.myUserHandle(),
                                launcherActivityInfo(context, activity.getComponentName()));
                    }
                }
            }
        }
    }

    private static File[] apks() {
        URL dir = StandIns.class.getResource("/standin-apks/");
        if (dir == null) throw new IllegalStateException("standin-apks/ is not on the test class path (res.sh builds it)");
        try {
            File[] apks = new File(dir.toURI()).listFiles((d, name) -> name.endsWith(".apk"));
            Arrays.sort(apks);
            return apks;
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Resources resources(PackageManager pm, ApplicationInfo app) {
        try {
            return pm.getResourcesForApplication(app);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ApplicationInfo applicationInfo(PackageManager pm, String packageName) {
        try {
            return pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static LauncherActivityInfo launcherActivityInfo(Context context, ComponentName component) {
        try {
            ActivityInfo info = context.getPackageManager().getActivityInfo(component, 0);
            LauncherActivityInfoInternal internal = new LauncherActivityInfoInternal(
                    info, new IncrementalStatesInfo(false, 1f, 0), Process.myUserHandle());
            return ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                    ClassParameter.from(Context.class, context),
                    ClassParameter.from(LauncherActivityInfoInternal.class, internal));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
