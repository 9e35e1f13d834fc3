/*
 * Answers whether the POST_NOTIFICATIONS runtime permission is held, either as a boolean from
 * hasPermission or by invoking exactly one PermissionAskListener callback from checkPermission.
 * Both use ContextCompat.checkSelfPermission, so any result other than PERMISSION_GRANTED counts
 * as not held.
 */
package rk.android.app.notificationshortcuts.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionManager {


    public static final int POST_NOTIFICATIONS_CODE = 101;

    private static boolean shouldAskPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Calls the listener synchronously before returning and does not request the permission
     * itself.
     */
    public static void checkPermission(Context context, PermissionAskListener listener) {
        if (shouldAskPermission(context, Manifest.permission.POST_NOTIFICATIONS)) {
            listener.onNeedPermission();
        } else {
            listener.onPermissionGranted();
        }
    }

    public static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    public interface PermissionAskListener {
        void onNeedPermission();

        void onPermissionGranted();
    }

}
