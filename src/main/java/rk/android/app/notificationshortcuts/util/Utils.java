package rk.android.app.notificationshortcuts.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Process;
import android.os.UserHandle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import java.net.URISyntaxException;
import java.util.List;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.activities.apps.AppsActivity;
import rk.android.app.notificationshortcuts.constant.Constants;
import rk.android.app.notificationshortcuts.database.Shortcut;
import rk.android.app.notificationshortcuts.database.ShortcutRepository;
import rk.android.app.notificationshortcuts.manager.PreferenceManager;

/**
 * Small helpers used across the app: package lookups, pending intents, theme, units and colours.
 */
public class Utils {

    /**
     * Request code of the notification's "add apps" prompt; shortcut slots use their positions.
     */
    private static final int ADD_APPS_REQUEST_CODE = 1000;

    /**
     * The app's label, or "" when the package is not installed.
     */
    public static String getNameFromPackageName(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The app's icon, or the system's default icon when the package is not installed.
     */
    public static Drawable getIconFromPackageName(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return packageManager.getDefaultActivityIcon();
        }
    }

    /**
     * The app's launch intent. Never null: without one, a MAIN/LAUNCHER intent limited to the
     * package is returned, so the stored intent still names it.
     */
    public static Intent getIntentFromPackageName(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when the uid belongs to another user (a work profile) than this process.
     */
    public static boolean isWorkProfileApp(Context context, int uid) {
        return !UserHandle.getUserHandleForUid(uid).equals(Process.myUserHandle());
    }

    /**
     * One PendingIntent per shortcut: the request code (its position) keeps them apart, and
     * FLAG_UPDATE_CURRENT makes the slot follow the shortcut now stored there. A malformed URI
     * falls back to launching the package.
     */
    public static PendingIntent getPackageIntent(Context context, int requestCode, String intentUri, String packageName) {
        Intent intent;
        try {
            intent = Intent.parseUri(intentUri, 0);
        } catch (URISyntaxException | NullPointerException e) {
            intent = getIntentFromPackageName(context, packageName);
        }
        // Started from the notification, outside any activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Opens the app picker (AppsActivity).
     */
    public static PendingIntent getAddAppsIntent(Context context) {
        Intent intent = new Intent(context, AppsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, ADD_APPS_REQUEST_CODE, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Writes the list's order to the database: the shortcut at index i gets position i.
     */
    public static void swapIcons(ShortcutRepository repository, List<Shortcut> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).position = i;
        }
        repository.insertAll(list);
    }

    /**
     * Stores and applies the night mode, then starts cls again in place of the current screen.
     */
    public static void setTheme(Context context, PreferenceManager preferenceManager, int mode, Class<?> cls) {
        preferenceManager.setNightMode(mode);
        AppCompatDelegate.setDefaultNightMode(mode);

        Intent intent = new Intent(context, cls);
        if (context instanceof Activity) {
            context.startActivity(intent);
            ((Activity) context).finish();
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Display name of the stored theme; any mode other than light, dark or battery shows as
     * system.
     */
    public static String getTheme(Context context) {
        switch (new PreferenceManager(context).getNightMode()) {
            case AppCompatDelegate.MODE_NIGHT_NO:
                return context.getString(R.string.dialog_theme_light);
            case AppCompatDelegate.MODE_NIGHT_YES:
                return context.getString(R.string.dialog_theme_dark);
            case AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY:
                return context.getString(R.string.dialog_theme_battery);
            default:
                return context.getString(R.string.dialog_theme_system);
        }
    }

    public static void openLink(Context context, String url) {
        LaunchUtils.launchIntent(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens a mail app addressed to the developer, with the app's name as subject.
     */
    public static void sendEmail(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Constants.DEV_MAIL))
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        LaunchUtils.launchIntent(context, intent);
    }

    /**
     * The colour a theme attribute points at, whether a plain colour or a colour resource. A
     * context without the app's theme (the application's own, as in the dismiss receiver) is
     * resolved against AppTheme.
     */
    public static int getAttrColor(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, typedValue, true)) {
            context = new ContextThemeWrapper(context, R.style.AppTheme);
            context.getTheme().resolveAttribute(attr, typedValue, true);
        }
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColor(context, typedValue.resourceId);
        }
        return typedValue.data;
    }

    /**
     * dp to whole pixels.
     */
    public static int getDP(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
