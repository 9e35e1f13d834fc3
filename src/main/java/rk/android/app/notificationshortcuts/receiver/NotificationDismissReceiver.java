/*
 * Handles any broadcast by building a new ShortcutRepository for the given context and passing it
 * to Notifications.setupNotification. The intent's action and extras are never read.
 */
package rk.android.app.notificationshortcuts.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import rk.android.app.notificationshortcuts.database.ShortcutRepository;
import rk.android.app.notificationshortcuts.util.Notifications;

public class NotificationDismissReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ShortcutRepository shortcutRepository = new ShortcutRepository(context);
        Notifications.setupNotification(context, shortcutRepository);
    }
}
