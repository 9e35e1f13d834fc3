/*
 * Turns installed apps and shortcut-creation extras into Shortcut records, storing each icon as a
 * string from ImageUtils and each intent as a URI string. For extras, icons are taken in a fixed
 * order: a bitmap extra, then a drawable resource named in another package, then this app's
 * launcher icon. For apps, the chosen icon pack is tried before the app's own icon.
 */
package rk.android.app.notificationshortcuts.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.constant.Constants;
import rk.android.app.notificationshortcuts.database.Shortcut;
import rk.android.app.notificationshortcuts.helper.icon.IconPackHelper;
import rk.android.app.notificationshortcuts.manager.PreferenceManager;

public class Shortcuts {

    /**
     * Returns five null entries; callers get a sized list with no real shortcuts in it.
     */
    public static List<Shortcut> getDummyShortcuts() {
        List<Shortcut> list = new ArrayList<>();

        for (int i = 0 ; i < 5 ; i++) {
            list.add(null);
        }

        return list;
    }

    public static Shortcut getAppShortcut(Context context, String packageName, int position) {
        // The icon comes from the saved icon pack through getIcon. The launch intent is serialised
        // with toUri(0), and the last field is left as an empty string.
        return new Shortcut(position, Utils.getNameFromPackageName(context, packageName), getIcon(context, new PreferenceManager(context).getIconPack(), packageName), Utils.getIntentFromPackageName(context, packageName).toUri(0), "");
    }

    public static Shortcut getShortcut(Context context, Bundle bundle, int position) {
        // Expects the bundle to carry EXTRA_SHORTCUT_INTENT, because toUri is called on it
        // directly.
        return new Shortcut(position, bundle.getString(Intent.EXTRA_SHORTCUT_NAME), shortcutIconString(context, bundle), ((Intent) bundle.getParcelable(Intent.EXTRA_SHORTCUT_INTENT)).toUri(0), "");
    }

    public static String shortcutIconString(Context context, Bundle extras) {

        // When both a bitmap and a resource are present, the bitmap wins and the resource is
        // ignored.
        Bitmap bitmap = extras.getParcelable(Intent.EXTRA_SHORTCUT_ICON);
        Intent.ShortcutIconResource iconResource = extras.getParcelable(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);

        String imageUri = null;

        if (bitmap != null) {
            imageUri = ImageUtils.convertBitmapToString(bitmap);
        } else if (iconResource != null) {
            try {
                Resources resources = context.getPackageManager().getResourcesForApplication(iconResource.packageName);
                // getIdentifier returns 0 for an unknown name, and getDrawable then throws
                // Resources.NotFoundException, which the catch below handles.
                int id = resources.getIdentifier(iconResource.resourceName, "drawable", iconResource.packageName);
                Drawable drawable = ResourcesCompat.getDrawable(resources, id, context.getTheme());
                if (drawable != null) {
                    imageUri = ImageUtils.convertBitmapToString(ImageUtils.drawableToBitmap(drawable));
                }
            } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
                // Any lookup failure leaves imageUri null, so the launcher-icon fallback below
                // applies.
                e.printStackTrace();
            }
        }

        if (imageUri == null) {
            // Fallback for when there is no icon extra, the lookup fails or the drawable is null,
            // so the result is never null from this branch.
            imageUri = ImageUtils.convertBitmapToString(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        }
        return imageUri;
    }

    /**
     * Same order as shortcutIconString, but returns an Icon. The fallback is this app's launcher
     * icon, named by Constants.APP_PACKAGE.
     */
    public static Icon shortcutIcon(Context context, Bundle extras) {

        Bitmap bitmap = extras.getParcelable(Intent.EXTRA_SHORTCUT_ICON);
        Intent.ShortcutIconResource iconResource = extras.getParcelable(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);

        Icon icon = null;

        if (bitmap != null) {
            icon = Icon.createWithBitmap(bitmap);
        } else if (iconResource != null) {
            try {
                Resources resources = context.getPackageManager().getResourcesForApplication(iconResource.packageName);
                int id = resources.getIdentifier(iconResource.resourceName, "drawable", iconResource.packageName);
                Drawable drawable = ResourcesCompat.getDrawable(resources, id, context.getTheme());
                if (drawable != null) {
                    // The drawable is copied into a bitmap, so the Icon does not refer to the
                    // other package's resources.
                    icon = Icon.createWithBitmap(ImageUtils.drawableToBitmap(drawable));
                }
            } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        if (icon == null) {
            icon = Icon.createWithResource(Constants.APP_PACKAGE, R.mipmap.ic_launcher);
        }
        return icon;
    }

    /**
     * With the default pack, the app's own icon is used. Otherwise the pack's icon is tried, and
     * the app icon is used when the pack has none or its drawable fails to load.
     */
    public static String getIcon(Context context, String iconPackName, String packageName) {
        if (Constants.ICON_PACK_DEFAULT.equals(iconPackName)) {
            return ImageUtils.convertBitmapToString(ImageUtils.drawableToBitmap(Utils.getIconFromPackageName(context, packageName)));
        } else {
            Icon iconPackIcon = IconPackHelper.loadIcon(context.getPackageManager(), iconPackName, packageName);

            if (iconPackIcon != null) {
                Drawable iconDrawable = iconPackIcon.loadDrawable(context);
                if (iconDrawable != null) {
                    return ImageUtils.convertBitmapToString(ImageUtils.drawableToBitmap(iconDrawable));
                } else {
                    return ImageUtils.convertBitmapToString(ImageUtils.drawableToBitmap(Utils.getIconFromPackageName(context, packageName)));
                }
            } else {
                return ImageUtils.convertBitmapToString(ImageUtils.drawableToBitmap(Utils.getIconFromPackageName(context, packageName)));
            }
        }
    }
}
