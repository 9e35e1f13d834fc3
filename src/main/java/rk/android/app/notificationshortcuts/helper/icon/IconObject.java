/*
 * Pairs an Icon with a name in public, mutable fields; the one-argument constructor leaves name
 * null.
 */
package rk.android.app.notificationshortcuts.helper.icon;

import android.graphics.drawable.Icon;

public class IconObject {

    public Icon icon;
    public String name;

    public IconObject() {

    }

    public IconObject(Icon icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public IconObject(Icon icon) {
        this.icon = icon;
    }

}
