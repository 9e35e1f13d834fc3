package rk.android.app.notificationshortcuts.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Starts the Play in-app review and in-app update flows.
 */
public class PlayStoreUtils {

    /**
     * startUpdateFlowForResult returns the outcome to the activity's onActivityResult with this
     * code, so the handler must compare against this constant.
     */
    public static final int IN_APP_UPDATE_REQUEST_CODE = 123;

    // Configuration for updates
    private static final int IMMEDIATE_UPDATE_STALENESS_DAYS = 30; // If update is this old or older, try immediate.
    private static final int FLEXIBLE_UPDATE_STALENESS_DAYS = 7;  // If update is at least this old, try flexible.

    // --- IN-APP REVIEW ---
    public static void showInAppReview(Context context) {
        ReviewManager manager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // Runs asynchronously. If the request fails, the Play Store listing opens instead.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();

                // launchReviewFlow needs an Activity, so any other context falls back to the store
                // page.
                if (context instanceof Activity) {
                    Task<Void> flow = manager.launchReviewFlow((Activity) context, reviewInfo);
                    flow.addOnCompleteListener(task1 -> {
                        // The flow has finished. The API does not indicate whether the user
                        // reviewed or not, or even whether the review dialog was shown. Thus, no
                        // matter the result, we continue our app flow.
                    });
                } else {
                    // Context is not an Activity (e.g., Application context).
                    // Cannot launch an in-app review directly, fallback to Play Store.
                    openPlayStore(context);
                }
            } else {
                // There was some problem, fallback to Play Store.
                openPlayStore(context);
            }
        });
    }

    private static void openPlayStore(Context context) {
        final String appPackageName = context.getPackageName(); // Get current app's package name
        try {
            // Tries the market: scheme first. If nothing handles it, the web URL is opened. The
            // second startActivity is not caught, so a device with no browser still throws.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // Needed when starting from a non-Activity context
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Play Store app is not installed on the device
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // Also here for browser case
            context.startActivity(intent);
        }
    }

    // --- IN-APP UPDATE ---
    public static void showInAppUpdate(Activity activity) {
        showInAppUpdate(activity, AppUpdateManagerFactory.create(activity));
    }

    /** The same with a given manager (Play Core's FakeAppUpdateManager in the tests). */
    public static void showInAppUpdate(Activity activity, AppUpdateManager appUpdateManager) {
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Only success is handled. A failed info request or an unknown (null) staleness leaves the
        // app untouched.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                Integer stalenessDays = appUpdateInfo.clientVersionStalenessDays();
                if (stalenessDays != null) {
                    // Prefer immediate for very stale updates
                    if (stalenessDays >= IMMEDIATE_UPDATE_STALENESS_DAYS && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        requestUpdate(appUpdateManager, appUpdateInfo, activity, AppUpdateType.IMMEDIATE);
                    }
                    // Otherwise, try flexible if it's at least as stale
                    else if (stalenessDays >= FLEXIBLE_UPDATE_STALENESS_DAYS && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        requestUpdate(appUpdateManager, appUpdateInfo, activity, AppUpdateType.FLEXIBLE);
                    }
                }
            }
        });
    }

    /**
     * Any exception is only printed, so callers never learn the flow failed to start.
     */
    private static void requestUpdate(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo, Activity activity, int appUpdateType) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    appUpdateType,
                    activity,        // Activity context to start the flow
                    IN_APP_UPDATE_REQUEST_CODE // An arbitrary request code for onActivityResult
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
