/*
 * Turns an App into an Icon for notifications. It tries the chosen icon pack first, then the app's
 * first launcher activity, then the package manager's application icon, and uses a placeholder
 * resource if none is found. Every result, including the placeholder, is stored in a static LRU
 * cache keyed by package, uid and icon pack. A later call with the same key returns the cached
 * Icon without touching the system services.
 */
package rk.android.app.notificationshortcuts.util;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.UserHandle;

import androidx.collection.LruCache;

import java.util.List;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.constant.Constants;
import rk.android.app.notificationshortcuts.database.App;
import rk.android.app.notificationshortcuts.helper.icon.IconPackHelper;
import rk.android.app.notificationshortcuts.manager.PreferenceManager;

public class AppIconUtils {
    /**
     * Static, so one cache is shared by every caller in the process and lasts as long as the class
     * stays loaded.
     */
    private static final LruCache<String, Icon> sIconCache;

    static {
        // Usar 1/8 de la memoria máxima disponible
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // Example: a 256 MB heap gives 262144 KB / 8 = 32768 KB. Since sizeOf charges 150 per
        // entry, about 218 icons fit before the least recently used entry is evicted.
        final int cacheSize = maxMemory / 8; // kilobytes

        sIconCache = new LruCache<String, Icon>(cacheSize) {
            // Estimamos un tamaño promedio de 150KB por icono
            @Override
            protected int sizeOf(String key, Icon icon) {
                return 150;
            }
        };
    }

    // Clave única para caché basada en packageName, uid y iconPack
    private static String getCacheKey(App app, String iconPack) {
        // Including the icon pack means a pack change misses the old entries, so icons from the
        // previous pack are not returned. The uid keeps the same package in different user
        // profiles apart.
        return app.packageName + ":" + app.uid + ":" + iconPack;
    }

    public static Icon getIcon(Context context, PreferenceManager preferenceManager, App app) {
        String iconPack = preferenceManager.getIconPack();
        String cacheKey = getCacheKey(app, iconPack);

        // Intentar obtener del caché
        Icon cachedIcon = sIconCache.get(cacheKey);
        if (cachedIcon != null) {
            return cachedIcon;
        }

        // Si no está en caché, cargar normalmente
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        Drawable icon = null;

        // Pack lookup runs only for a non-default pack. A null result leaves icon null, so the
        // system icon is used.
        if (!Constants.ICON_PACK_DEFAULT.equals(iconPack)) {
            Icon loadedIcon = IconPackHelper.loadIcon(context, iconPack, app);
            if (loadedIcon != null) {
                icon = loadedIcon.loadDrawable(context);
            }
        }

        if (icon == null && launcherApps != null) {
            UserHandle userHandle = UserHandle.getUserHandleForUid(app.uid);
            List<LauncherActivityInfo> launcherActivityInfoList = launcherApps.getActivityList(app.packageName, userHandle);
            if (launcherActivityInfoList != null && !launcherActivityInfoList.isEmpty()) {
                // Takes the first launcher activity's icon. Density 0 requests the default
                // density.
                icon = launcherActivityInfoList.get(0).getIcon(0);
            } else {
                try {
                    // Reached when the package has no launcher activity for that user, or when the
                    // list is null.
                    icon = context.getPackageManager().getApplicationIcon(app.packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    // A package that is not installed leaves icon null, so the placeholder is used.
                }
            }
        }

        if (icon != null) {
            UserHandle userHandle = UserHandle.getUserHandleForUid(app.uid);
            // Adds the profile badge for the uid's user, so the same app in another profile looks
            // different.
            icon = context.getPackageManager().getUserBadgedIcon(icon, userHandle);
        }

        if (icon != null) {
            Icon iconObj;
            // AdaptiveIconDrawable and any non-bitmap drawable are rasterised by ImageUtils. A
            // BitmapDrawable reuses its existing bitmap.
            if (icon instanceof AdaptiveIconDrawable) {
                Bitmap bitmap = ImageUtils.drawableToBitmap(icon);
                iconObj = Icon.createWithBitmap(bitmap);
            } else if (icon instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
                iconObj = Icon.createWithBitmap(bitmap);
            } else {
                Bitmap bitmap = ImageUtils.drawableToBitmap(icon);
                iconObj = Icon.createWithBitmap(bitmap);
            }

            // Guardar en caché
            sIconCache.put(cacheKey, iconObj);
            return iconObj;
        } else {
            // Usar icono placeholder
            Icon placeholder = Icon.createWithResource(Constants.APP_PACKAGE, R.drawable._placeholder);
            // The placeholder is cached too, so a missing package is not looked up again until its
            // entry is evicted.
            sIconCache.put(cacheKey, placeholder);
            return placeholder;
        }
    }
}
