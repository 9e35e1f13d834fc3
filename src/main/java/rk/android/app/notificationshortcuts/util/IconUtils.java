/*
 * Builds the icons that shortcuts and app entries display, choosing between a stored Base64
 * bitmap, the user's icon pack, launcher activity icons, the target app's own icon resource and
 * bundled fallbacks. Each public method tries its sources in a fixed order and returns an Icon,
 * IconCompat, Drawable or Base64 string. ImageUtils does the decoding, rasterising and PNG
 * encoding. The icon-pack choice is read from PreferenceManager on each call, and the class keeps
 * no fields, so calls can come in any order. Non-adaptive images are wrapped into
 * AdaptiveIconDrawable over a themed surface colour so they take the adaptive shape.
 */
package rk.android.app.notificationshortcuts.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.os.UserHandle;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.List;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.constant.Constants;
import rk.android.app.notificationshortcuts.database.App;
import rk.android.app.notificationshortcuts.database.Shortcut;
import rk.android.app.notificationshortcuts.helper.icon.IconPackHelper;
import rk.android.app.notificationshortcuts.manager.PreferenceManager;

public class IconUtils {
    /**
     * A stored icon string takes priority and is decoded from Base64 into a bitmap. Without one,
     * the shortcut's package icon is resolved through the icon-pack-aware overload below.
     */
    public static Icon getIcon(Context context, Shortcut shortcut) {
        PreferenceManager preferenceManager = new PreferenceManager(context);
        if (shortcut.icon == null)
            return getIcon(context.getPackageManager(), preferenceManager, shortcut.getPackageName(context));
        else
            return Icon.createWithBitmap(ImageUtils.convertStringToBitmap(shortcut.icon));
    }
    /**
     * Same resolution as getIcon, but it reads the shortcut's backupIcon string, so a second
     * stored image can be used independently of the primary one.
     */
    public static Icon getBackupIcon(Context context, Shortcut shortcut) {
        PreferenceManager preferenceManager = new PreferenceManager(context);
        if (shortcut.backupIcon == null)
            return getIcon(context.getPackageManager(), preferenceManager, shortcut.getPackageName(context));
        else
            return Icon.createWithBitmap(ImageUtils.convertStringToBitmap(shortcut.backupIcon));
    }

    /**
     * Resolution order: with the default pack, the manifest icon resource of the package;
     * otherwise IconPackHelper's icon, then the manifest icon. The Icon refers to the resource by
     * package and id, so it is loaded lazily when drawn.
     */
    public static Icon getIcon(PackageManager pm, PreferenceManager preferenceManager, String packageName) {
        String iconPack = preferenceManager.getIconPack();
        if (Constants.ICON_PACK_DEFAULT.equals(iconPack)) {
            try {
                return Icon.createWithResource(packageName, pm.getApplicationInfo(packageName, 0).icon);
            } catch (PackageManager.NameNotFoundException ignored) { }
        } else {
            Icon iconPackIcon = IconPackHelper.loadIcon(pm, iconPack, packageName);
            if (iconPackIcon != null)
                return iconPackIcon;
        }
        // Reached when the pack has no icon, or in the default case after the first lookup threw.
        // In that second case the repeated lookup throws again for the same name and the
        // placeholder is returned.
        try {
            return Icon.createWithResource(packageName, pm.getApplicationInfo(packageName, 0).icon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Addressed by Constants.APP_PACKAGE so the resource resolves against this app rather
            // than the package that could not be found.
            return Icon.createWithResource(Constants.APP_PACKAGE, R.drawable._placeholder);
        }
    }

    /**
     * Tries four sources in turn, each only if the previous one left drawable null: icon pack,
     * first launcher activity for the app's user, the app.icon resource id, and the placeholder.
     * The result is rasterised so any user badge is baked into the bitmap.
     */
    public static Icon getIcon(Context context, PreferenceManager preferenceManager, App app) {
        String iconPack = preferenceManager.getIconPack();
        Drawable drawable = null;
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);


        if (!Constants.ICON_PACK_DEFAULT.equals(iconPack)) {
            Icon iconPackIcon = IconPackHelper.loadIcon(context, iconPack, app);
            if (iconPackIcon != null) {
                drawable = iconPackIcon.loadDrawable(context);
            }
        }

        if (drawable == null) {
            if (launcherApps != null) {
                // The handle is derived from the uid so apps in another user or profile are
                // queried in their own user instead of the caller's.
                UserHandle userHandle = UserHandle.getUserHandleForUid(app.uid);
                List<LauncherActivityInfo> launcherActivities = launcherApps.getActivityList(app.packageName, userHandle);
                if (launcherActivities != null && !launcherActivities.isEmpty()) {
                    // Density 0 requests the default-density icon. Only the first launcher
                    // activity is used when an app exposes several.
                    drawable = launcherActivities.get(0).getIcon(0);
                }
            }
        }

        if (drawable == null) {
            try {
                // A package context is needed because app.icon is a resource id inside that other
                // package. A missing package or id is swallowed, leaving drawable null.
                Context packageContext = context.createPackageContext(app.packageName, 0);
                drawable = ContextCompat.getDrawable(packageContext, app.icon);
            } catch (PackageManager.NameNotFoundException | Resources.NotFoundException ignored) {

            }
        }

        if (drawable != null) {
            // Applied to whichever source won, pack icons included, so profile apps keep their
            // badge.
            drawable = context.getPackageManager().getUserBadgedIcon(drawable, UserHandle.getUserHandleForUid(app.uid));
        }

        if (drawable != null) {
            // drawableToBitmap reuses a BitmapDrawable's own bitmap and otherwise draws at the
            // intrinsic size, with a minimum of 1x1.
            Bitmap bitmap = ImageUtils.drawableToBitmap(drawable);
            return Icon.createWithBitmap(bitmap);
        } else {
            return Icon.createWithResource(Constants.APP_PACKAGE, R.drawable._placeholder);
        }
    }

    /**
     * Unlike the PackageManager overload, the package is looked up before the pack is consulted.
     * An unknown package yields the Play Store's icon if that is installed, else this app's
     * launcher icon.
     */
    public static Icon getIcon(Context context, String packageName) {
        PreferenceManager preferenceManager = new PreferenceManager(context);
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            String iconPack = preferenceManager.getIconPack();
            if (Constants.ICON_PACK_DEFAULT.equals(iconPack)) {
                return Icon.createWithResource(packageName, applicationInfo.icon);
            } else {
                Icon iconPackIcon = IconPackHelper.loadIcon(context.getPackageManager(), iconPack, packageName);
                return iconPackIcon != null ? iconPackIcon : Icon.createWithResource(packageName, applicationInfo.icon);
            }
        } catch (PackageManager.NameNotFoundException e) {
            if (Utils.isPackageInstalled(context, Constants.PLAY_STORE_PACKAGE))
                return getIcon(context, Constants.PLAY_STORE_PACKAGE);
            else return Icon.createWithResource(context, R.mipmap.ic_launcher);
        }
    }
    /**
     * Always returns the manifest icon and ignores the icon pack. Only the not-found fallback goes
     * through getIcon, which may apply the pack to the Play Store icon.
     */
    public static Icon getSystemIcon(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            return Icon.createWithResource(packageName, applicationInfo.icon);
        } catch (PackageManager.NameNotFoundException e) {
            if (Utils.isPackageInstalled(context, Constants.PLAY_STORE_PACKAGE))
                return getIcon(context, Constants.PLAY_STORE_PACKAGE);
            else return Icon.createWithResource(context, R.mipmap.ic_launcher);
        }
    }

    /**
     * Converts the resolved Icon into an IconCompat. Adaptive icons are flattened into one bitmap
     * marked adaptive, so the system applies its mask. Other icons become a plain bitmap, with
     * this app's launcher icon as a second try. Null is returned only if neither bitmap is
     * produced.
     */
    public static IconCompat getIconCompact(Context context, String packageName) {
        PreferenceManager preferenceManager = new PreferenceManager(context);
        PackageManager pm = context.getPackageManager();
        Icon compatIcon = getIcon(pm, preferenceManager, packageName);
        Drawable icon = compatIcon.loadDrawable(context);
        if (icon instanceof AdaptiveIconDrawable) {
            AdaptiveIconDrawable adaptiveIconDrawable = (AdaptiveIconDrawable) icon;
            // Each layer is rasterised separately, then getAdaptiveSquareIcon stacks the
            // background under the foreground at the combined intrinsic size, or 100x100 when that
            // size is not positive.
            Bitmap foreground = ImageUtils.drawableToBitmap(adaptiveIconDrawable.getForeground());
            Bitmap background = ImageUtils.drawableToBitmap(adaptiveIconDrawable.getBackground());
            BitmapDrawable foregroundDrawable = new BitmapDrawable(context.getResources(), foreground);
            BitmapDrawable backgroundDrawable = new BitmapDrawable(context.getResources(), background);
            return IconCompat.createWithAdaptiveBitmap(ImageUtils.getAdaptiveSquareIcon(foregroundDrawable, backgroundDrawable));

        } else {
            Bitmap bitmap = ImageUtils.drawableToBitmap(icon);
            if (bitmap != null) {
                return IconCompat.createWithBitmap(bitmap);
            } else {
                Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.mipmap.ic_launcher, context.getTheme());
                bitmap = ImageUtils.drawableToBitmap(drawable);
                if (bitmap != null) {
                    return IconCompat.createWithBitmap(bitmap);
                }
            }
        }
        return null;
    }

    /**
     * Loads a custom icon.
     *
     * @param context application context
     * @param icon    the icon intent extra
     * @return the custom icon as a Base64 string
     */
    public static String customIcon(final Context context, final Bitmap icon, final Intent.ShortcutIconResource iconResource) {
        // Priority is the supplied bitmap, then the named resource, then this app's round launcher
        // icon. A missing resource package only logs, so the method returns null in that case
        // rather than a default.
        String final_icon = null;
        if (icon != null)
            return ImageUtils.convertBitmapToString(icon);
        else if (iconResource != null) {
            try {
                Resources resources = context.getPackageManager().getResourcesForApplication(iconResource.packageName);
                Drawable drawable = ResourcesCompat.getDrawable(resources, resources.getIdentifier(iconResource.resourceName, "id", iconResource.packageName), context.getTheme());
                final_icon = ImageUtils.convertDrawableToString(context, drawable);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.mipmap.ic_launcher_round, context.getTheme());
            final_icon = ImageUtils.convertDrawableToString(context, drawable);
        }
        return final_icon;
    }

    /**
     * Returns null for a null icon or one that cannot be loaded. Otherwise the drawable is drawn
     * at its intrinsic size and encoded as PNG Base64.
     */
    public static String getIconString(Context context, Icon icon) {
        Drawable iconDrawable;
        if (icon != null) {
            iconDrawable = icon.loadDrawable(context);
            if (iconDrawable != null) {
                return ImageUtils.convertDrawableToString(context, iconDrawable);
            }
        }
        return null;
    }
    /**
     * Get the icon string
     *
     * @param context application context
     * @param icon    the icon intent extra
     * @return the icon as a Base64 string
     */
    public static String getIconString(Context context, Bitmap icon, Intent.ShortcutIconResource iconResource) {
        String finalIcon = null;

        if (icon != null) {
            finalIcon = ImageUtils.convertBitmapToString(icon);
        } else if (iconResource != null) {
            try {
                Resources resources = context.getPackageManager().getResourcesForApplication(iconResource.packageName);
                // With null type and package, getIdentifier expects the fully qualified
                // "package:type/entry" form. It returns 0 when nothing matches, which is why the
                // id is checked before loading.
                int resourceId = resources.getIdentifier(iconResource.resourceName, null, null);
                if (resourceId != 0) {
                    Drawable drawable = ResourcesCompat.getDrawable(resources, resourceId, null);
                    if (drawable != null) {
                        finalIcon = ImageUtils.convertDrawableToString(context, drawable);
                    }
                }
            } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        // Every failed path ends here: no bitmap and no resource, a zero id, a null drawable, or a
        // caught exception. This method therefore falls back to this app's round launcher icon
        // where customIcon would return null.
        if (finalIcon == null) {
            Drawable defaultDrawable = ResourcesCompat.getDrawable(context.getResources(), R.mipmap.ic_launcher_round, context.getTheme());
            finalIcon = ImageUtils.convertDrawableToString(context, defaultDrawable);
        }

        return finalIcon;
    }


    /**
     * Tints a background and a foreground resource with the theme's colorSurfaceVariant and
     * colorPrimary, then composites them into one adaptive bitmap.
     */
    public static IconCompat createAdaptiveIcon(Context context, int foreground, int background){
        Drawable backgroundDrawable= ContextCompat.getDrawable(context, background);
        Drawable foregroundDrawable= ContextCompat.getDrawable(context, foreground);

        //noinspection UnusedReturnValue
        DrawableCompat.wrap(backgroundDrawable);
        DrawableCompat.setTint(backgroundDrawable, Utils.getAttrColor(context, R.attr.colorSurfaceVariant));

        //noinspection UnusedReturnValue
        DrawableCompat.wrap(foregroundDrawable);
        DrawableCompat.setTint(foregroundDrawable, Utils.getAttrColor(context, R.attr.colorPrimary));

        // Define the size of the adaptive icon (Recommended size is 108x108 dp)
        int size = (int) (108 * context.getResources().getDisplayMetrics().density); // 108dp in pixels
        // ARGB_8888 keeps an alpha channel, so areas the background leaves uncovered stay
        // transparent.
        Bitmap adaptiveBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(adaptiveBitmap);

        // Draw the background
        backgroundDrawable.setBounds(0, 0, size, size);
        backgroundDrawable.draw(canvas);

        // Draw the foreground with padding
        int padding = (int) (size/3f);  // Adding padding to fit the content properly
        // With a padding of one third per side, the foreground fills the middle third. For
        // example, at density 2.625 the size is 283px, the padding 94px, and the bounds 94..189,
        // which gives 95px of content.
        foregroundDrawable.setBounds(padding, padding, size - padding, size - padding);
        foregroundDrawable.draw(canvas);

        // Return the adaptive icon
        return IconCompat.createWithAdaptiveBitmap(adaptiveBitmap);
    }

    /**
     * Returns adaptive drawables unchanged. Any other drawable is inset 18dp per side (36px at
     * density 2.0) inside a LayerDrawable used as the foreground, over a flat colorSurface
     * background.
     */
    public static Drawable getAdaptiveDrawable(Context context, Icon icon) {
        Drawable drawable = icon.loadDrawable(context);
        if (drawable instanceof AdaptiveIconDrawable){
            return drawable;
        } else {
            int background = Utils.getAttrColor(context, R.attr.colorSurface);
            int inset = (int) (18f * context.getResources().getDisplayMetrics().density);

            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawable});
            layerDrawable.setLayerInset(0, inset, inset, inset, inset);

            return new AdaptiveIconDrawable(new ColorDrawable(background), layerDrawable);
        }
    }

    /**
     * Same wrapping as the Icon overload for a drawable resource id, but with a 12dp inset, so the
     * image fills more of the foreground layer.
     */
    public static Drawable getAdaptiveDrawable(Context context, int id) {
        Drawable drawable = context.getDrawable(id);
        if (drawable instanceof AdaptiveIconDrawable) {
            return drawable;
        } else {

            int background = Utils.getAttrColor(context, R.attr.colorSurface);
            int inset = (int) (12f * context.getResources().getDisplayMetrics().density);

            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawable});
            layerDrawable.setLayerInset(0, inset, inset, inset, inset);

            return new AdaptiveIconDrawable(new ColorDrawable(background), layerDrawable);
        }
    }
    /**
     * The bitmap is first fitted into a 204px box (40% of 512) centred on a 512px transparent
     * square. For example, a 100x50 bitmap scales by min(2.04, 4.08) to 204x102 and is drawn at
     * (154, 205). The result is then placed over colorSurface as the foreground layer.
     */
    public static Drawable getAdaptiveIconDrawable(Context context, Bitmap image) {
        Bitmap adaptiveBitmap = ImageUtils.createScaledBitmapWithSafeZone(image);

        // Create a BitmapDrawable from the android adaptive bitmap
        BitmapDrawable iconDrawable = new BitmapDrawable(context.getResources(), adaptiveBitmap);

        // Define the background color (or use a drawable/bitmap for the background)
        int backgroundColor = Utils.getAttrColor(context, R.attr.colorSurface);

        // Create ColorDrawable for background and attach it to AdaptiveIconDrawable
        ColorDrawable backgroundDrawable = new ColorDrawable(backgroundColor);
        return new AdaptiveIconDrawable(backgroundDrawable, iconDrawable);
    }
}
