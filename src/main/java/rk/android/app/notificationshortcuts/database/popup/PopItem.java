package rk.android.app.notificationshortcuts.database.popup;

import android.graphics.drawable.Icon;

/**
 * One row of the shortcut popup. type is the key the click handler compares (PopupUtils.POP_ITEM1
 * and so on); an icon of DEFAULT_ICON shows appIcon instead of a resource.
 */
public class PopItem {
    public static final int DEFAULT_ICON = -1;

    public String title, type;
    public int icon;
    public Icon appIcon;

    public PopItem(String title, int icon, String type) {
        this.title = title;
        this.icon = icon;
        this.type = type;
    }
}
