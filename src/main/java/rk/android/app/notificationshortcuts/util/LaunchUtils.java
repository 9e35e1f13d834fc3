package rk.android.app.notificationshortcuts.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import rk.android.app.notificationshortcuts.R;

/**
 * Actions for launch an application or a target.
 */
public class LaunchUtils {

    /**
     * Launch an application according to the package name.
     *
     * @param context      application context
     * @param packageName  the package name of the application
     */
    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A null intent means the package has no launchable activity or is not installed.
        if (intent != null)
            launchIntent(context, intent);
        else
            Toast.makeText(context, context.getString(R.string.error_no_app), Toast.LENGTH_SHORT).show();
    }

    public static void launchIntent(Context context, Intent intent) {
        //noinspection CatchMayIgnoreException
        try {
            // Any failure to start, including a missing handler or a denied start, ends in a
            // toast; nothing propagates.
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.error_no_app_intent), Toast.LENGTH_SHORT).show();
        }
    }

    public static void launchUri(Context context, String intentUri) {
        //noinspection CatchMayIgnoreException
        try {
            // A malformed URI throws from parseUri, and that case shows the same toast.
            launchIntent(context, Intent.parseUri(intentUri, 0));
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.error_no_app_intent), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Search for an application in the Play Store.
     *
     * @param context     application context
     * @param searchQuery the query to search
     */
    public static void searchOnPlayStore(Context context, String searchQuery) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.encode escapes the query: "a b" becomes "a%20b".
        intent.setData(Uri.parse("market://search?q=" + Uri.encode(searchQuery)));
        // A null result means no app handles market: links, so the web search URL is used.
        if (intent.resolveActivity(context.getPackageManager()) != null)
            launchIntent(context, intent);
        else
            // if Play Store App is not installed open with a web browser
            launchIntent(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=" + Uri.encode(searchQuery))));
    }
}
