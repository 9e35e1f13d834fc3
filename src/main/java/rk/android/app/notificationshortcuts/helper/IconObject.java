/*
 * Pairs a drawable resource name from an icon pack with its Icon.
 */
package rk.android.app.notificationshortcuts.helper;

import android.graphics.drawable.Icon;

public class IconObject {
    public String name;
    public Icon icon;
}
