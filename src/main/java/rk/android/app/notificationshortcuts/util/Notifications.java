/*
 * Builds the persistent shortcut notification from the repository and the saved preferences, then
 * posts or cancels it. setupNotification asks for the post permission on Android 13 and later when
 * it is missing; otherwise it either builds and posts the notification or cancels it.
 * getNotification sets the ongoing behaviour and fills both the collapsed and the expanded layouts
 * through getContentView. That method lays shortcuts into a grid of slots numbered by tens per
 * row, and getVisibility decides whether each slot shows, keeps its space or collapses. Every
 * method makes its own PreferenceManager, so each call reads the current settings.
 */
package rk.android.app.notificationshortcuts.util;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.constant.Constants;
import rk.android.app.notificationshortcuts.database.Shortcut;
import rk.android.app.notificationshortcuts.database.ShortcutRepository;
import rk.android.app.notificationshortcuts.manager.PermissionManager;
import rk.android.app.notificationshortcuts.manager.PreferenceManager;
import rk.android.app.notificationshortcuts.receiver.NotificationDismissReceiver;

/**
 * Builds and posts the persistent shortcut notification. Posting and cancelling both use NOTIFICATION_ID, so
 * a new post replaces the shown one and turning the preference off removes it.
 */
public class Notifications {

    /**
     * When the permission is missing on Android 13 or later, context is cast to Activity for the
     * request, and this call posts nothing.
     */
    public static void setupNotification(Context context, ShortcutRepository shortcutRepository) {
        // Below Android 13 the permission check alone never stops the method, so it goes on to
        // post or cancel.
        if (!PermissionManager.hasPermission(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.POST_NOTIFICATIONS}, PermissionManager.POST_NOTIFICATIONS_CODE);
            return;
        }

        PreferenceManager preferenceManager = new PreferenceManager(context);

        // The manager is taken from the application context, so it does not depend on the lifetime
        // of the calling component.
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context.getApplicationContext());

        if (preferenceManager.isNotification()) {
            // getNotification returns null only for a null repository, so a null repository
            // neither posts nor cancels anything.
            Notification notification = getNotification(context, context.getApplicationContext(), shortcutRepository);

            if (notification != null) {
                // The channel must exist before the first post; creating it again changes nothing.
                notificationManagerCompat.createNotificationChannel(new NotificationChannelCompat.Builder(
                        Constants.NOTIFICATION_CHANNEL, NotificationManagerCompat.IMPORTANCE_LOW)
                        .setName(context.getString(R.string.notification_channel_name))
                        .setDescription(context.getString(R.string.notification_channel_desc))
                        .build());
                // Show this notification
                notificationManagerCompat.notify(Constants.NOTIFICATION_ID, notification);
            }
        } else {
            // Disable Notification
            notificationManagerCompat.cancel(Constants.NOTIFICATION_ID);
        }
    }

    /**
     * context is used for the delete intent, the preferences and both layouts, while appContext
     * only creates the builder. Returns null only when shortcutRepository is null.
     */
    public static Notification getNotification(Context context, Context appContext, ShortcutRepository shortcutRepository) {

        if (shortcutRepository == null) {
            return null;
        }

        // Request code 0 with the same explicit intent gives the same PendingIntent on every call.
        // A mutability flag is required on Android 12 and later.
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationDismissReceiver.class), PendingIntent.FLAG_IMMUTABLE);

        PreferenceManager preferenceManager = new PreferenceManager(context);

        // Ongoing with auto-cancel off keeps the notification in place when an icon is tapped. The
        // collapsed and expanded views are built separately, with isBig false and then true.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(appContext, Constants.NOTIFICATION_CHANNEL)
                .setOngoing(true)
                .setAutoCancel(false)
                .setDeleteIntent(pending)
                .setCustomContentView(getContentView(context, shortcutRepository, false))
                .setCustomBigContentView(getContentView(context, shortcutRepository, true));

        if (!preferenceManager.isHideIcon()) {
            notificationBuilder.setSmallIcon(R.drawable.ic_notification_icon);
        } else {
            // A small icon must be set for a notification to post, so the hidden-icon setting
            // swaps in the _null_image drawable instead of leaving the icon unset.
            notificationBuilder.setSmallIcon(R.drawable._null_image);
        }

        // With the title shown, DecoratedCustomViewStyle wraps the custom views in the system
        // header at low priority. Without the title, the bare custom view is posted at maximum
        // priority.
        if (preferenceManager.showTitle()) {
            notificationBuilder
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        } else {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        }

        return notificationBuilder.build();

    }

    /**
     * Returns one filled layout. Shortcuts go into the first slots in row order, and unused slots
     * in the last used row stay invisible while later rows collapse. With no shortcuts, only the
     * empty text is shown.
     */
    public static RemoteViews getContentView(Context context, ShortcutRepository shortcutRepository, boolean isBig) {

        PreferenceManager preferenceManager = new PreferenceManager(context);

        // columnCount is later used as index columnCount - 1 into the padding tables, so it must
        // be at least 1 and no larger than those tables.
        int columnCount = preferenceManager.getNotificationColumn();

        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_shortcut);

        // Get list
        List<Integer> positionList = new ArrayList<>();

        // Each column i below columnCount adds one slot per row: i, i+10, i+20 and i+30. So the
        // list holds four slots per column.
        for (int i = 0; i < Constants.MAX_LINE_SHORTCUTS; i++) {
            if (i < columnCount) {
                positionList.add(i);
                positionList.add(i + 10);
                positionList.add(i + 20);
                positionList.add(i + 30);
            }
        }

        // Sorting turns the slots into row-major order. For 3 columns that gives
        // 0,1,2,10,11,12,20,21,22,30,31,32, so list index i is the slot for the i-th shortcut.
        Collections.sort(positionList);

        // Count shortcuts
        int shortcutCount = shortcutRepository != null ? shortcutRepository.getCount() : 0;

        if (shortcutCount > 0) {

            // Filter shortcuts
            contentView.setViewVisibility(R.id.empty_text, View.GONE);
            // Shortcuts beyond the number of slots are not shown.
            if (shortcutCount > positionList.size()) {
                shortcutCount = positionList.size();
            }

            // maxPosition is the slot of the last shortcut shown. With 3 columns and 5 shortcuts
            // it is positionList.get(4), which is 11.
            int maxPosition = positionList.get(shortcutCount - 1);

            for (int i = 0; i < positionList.size(); i++) {

                int position = positionList.get(i);

                // Continuing the example: slots 0,1,2,10,11 are visible, 12 shares row 1 and
                // becomes invisible, and 20 through 32 are gone.
                int visibility = getVisibility(position, maxPosition);

                switch (visibility) {
                    case -1: // Gone
                        // NOTIFICATION_ICONS is indexed by slot number, not list index, so it must
                        // reach index 30 + columnCount - 1.
                        contentView.setViewVisibility(Constants.NOTIFICATION_ICONS[position], View.GONE);
                        break;

                    case 0: // Placeholder
                        // INVISIBLE keeps the slot's space, so icons in a partly filled last row
                        // stay aligned with the columns above them.
                        contentView.setViewVisibility(Constants.NOTIFICATION_ICONS[position], View.INVISIBLE);
                        break;

                    case 1: // Visible
                        // Set padding
                        int iconPadding = Constants.ICON_SIZE[preferenceManager.getIconSize()];
                        contentView.setViewPadding(Constants.NOTIFICATION_ICONS[position], iconPadding, iconPadding, iconPadding, iconPadding);

                        // Set Visibility
                        contentView.setViewVisibility(Constants.NOTIFICATION_ICONS[position], View.VISIBLE);

                        // The lookup uses list index i rather than the slot number; the row-major
                        // sort is what makes them match. A null shortcut leaves the slot visible
                        // with the layout's own content and no click action.
                        Shortcut shortcut = shortcutRepository.getShortcut(i);

                        if (shortcut != null) {
                            // Set Icon
                            contentView.setImageViewIcon(Constants.NOTIFICATION_ICONS[position], IconUtils.getIcon(context, shortcut));

                            // Set Title
                            contentView.setContentDescription(Constants.NOTIFICATION_ICONS[position], shortcut.name);

                            // Set Pending Intent
                            PendingIntent pendingIntent = Utils.getPackageIntent(context, shortcut.position, shortcut.intent, shortcut.getPackageName(context));
                            contentView.setOnClickPendingIntent(Constants.NOTIFICATION_ICONS[position], pendingIntent);
                        }

                }
            }

        } else {

            // This branch leaves the icon slots as the layout defines them; only the empty text is
            // shown, and tapping it opens the add-apps intent.
            contentView.setViewVisibility(R.id.empty_text, View.VISIBLE);

            contentView.setOnClickPendingIntent(R.id.empty_text, Utils.getAddAppsIntent(context));
        }

        // shortcutCount may have been clamped by now but is still above zero whenever any shortcut
        // exists, so the background appears only with at least one shortcut.
        if (preferenceManager.isBackground() && shortcutCount > 0) {

            // Visible Background
            contentView.setViewVisibility(R.id.notification_back, View.VISIBLE);

            // Set Background
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // Below Android 12 the drawable follows the title setting and is the same for the
                // collapsed and expanded views.
                if (preferenceManager.showTitle()) {
                    contentView.setImageViewResource(R.id.notification_back, R.drawable.background_notification);
                } else {
                    contentView.setImageViewResource(R.id.notification_back, R.drawable.background_notification2);
                }
            } else {
                // From Android 12 on, the choice depends only on which view is being built, not on
                // the title setting.
                if (isBig) {
                    contentView.setImageViewResource(R.id.notification_back, R.drawable.background_notification);
                } else {
                    contentView.setImageViewResource(R.id.notification_back, R.drawable.background_notification_row0);
                }
            }

            // Set Background tint
            int tintColor;

            // Any theme value other than the three named ones falls to the default, which uses the
            // theme's colorSurface attribute.
            switch (preferenceManager.getBackgroundTheme()) {
                case Constants.BACKGROUND_THEME_DARK:
                    tintColor = Color.DKGRAY;
                    break;
                case Constants.BACKGROUND_THEME_LIGHT:
                    tintColor = Color.WHITE;
                    break;
                case Constants.BACKGROUND_THEME_CUSTOM:
                    tintColor = preferenceManager.getBackgroundColor();
                    break;
                default:
                    tintColor = Utils.getAttrColor(context, R.attr.colorSurface);
                    break;
            }

            // The tint is skipped whenever getBackgroundColor() returns INVALID_COLOR, whatever theme is
            // selected.
            if (preferenceManager.getBackgroundColor() != Constants.INVALID_COLOR) {
                // RemoteViews calls ImageView.setColorFilter(int) by name, tinting the background
                // image with tintColor.
                contentView.setInt(R.id.notification_back, "setColorFilter", tintColor);
            }

        } else {
            // Disable Background
            contentView.setViewVisibility(R.id.notification_back, View.GONE);
        }

        // Padding values come from per-column dp tables and are scaled by density, then truncated;
        // for example 8 dp at density 2.75 becomes 22 px. Row0 gets the top padding, and rows 2
        // and 3 get the bottom padding.
        if (isBig) {

            // Set padding
            contentView.setViewPadding(R.id.row0,
                    (int) (Constants.PADDING_H[columnCount - 1] * Utils.getDensity(context)),
                    (int) (Constants.PADDING_V[columnCount - 1] * Utils.getDensity(context)),
                    (int) (Constants.PADDING_H[columnCount - 1] * Utils.getDensity(context)),
                    0);

            contentView.setViewPadding(R.id.row1,
                    (int) (Constants.PADDING_H[columnCount - 1] * Utils.getDensity(context)),
                    0,
                    (int) (Constants.PADDING_H[columnCount - 1] * Utils.getDensity(context)),
                    0);

            contentView.setViewPadding(R.id.row2,
                    (int) (Constants.PADDING_H[columnCount - 1] * Utils.getDensity(context)),
                    0,
                    (int) (Constants.PADDING_H[columnCount - 1] * Utils.getDensity(context)),
                    (int) (Constants.PADDING_V[columnCount - 1] * Utils.getDensity(context)));

            contentView.setViewPadding(R.id.row3,
                    (int) (Constants.PADDING_H[columnCount - 1] * Utils.getDensity(context)),
                    0,
                    (int) (Constants.PADDING_H[columnCount - 1] * Utils.getDensity(context)),
                    (int) (Constants.PADDING_V[columnCount - 1] * Utils.getDensity(context)));

        } else {
            // The collapsed view pads only row0, on all four sides, using its own ROW0 tables.
            contentView.setViewPadding(R.id.row0,
                    (int) (Constants.PADDING_ROW0_H[columnCount - 1] * Utils.getDensity(context)),
                    (int) (Constants.PADDING_ROW0_V[columnCount - 1] * Utils.getDensity(context)),
                    (int) (Constants.PADDING_ROW0_H[columnCount - 1] * Utils.getDensity(context)),
                    (int) (Constants.PADDING_ROW0_V[columnCount - 1] * Utils.getDensity(context)));
        }

        return contentView;
    }


    // 1 : visible
    // 0 : invisible
    // -1 : gone
    public static int getVisibility(int position, int maxShortcutId) {
        // The row is the tens digit of a slot. With maxShortcutId 11, slot 10 returns 1, slot 12
        // returns 0 because 12/10 equals 11/10, and slot 20 returns -1.
        if (position <= maxShortcutId)
            return 1;
        // Same row as a visible shortcut
        else if (position / 10 <= maxShortcutId / 10)
            return 0;
        // Gone
        else
            return -1;
    }
}
