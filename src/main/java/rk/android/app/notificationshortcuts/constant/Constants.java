/*
 * Fixed keys, identifiers, limits and lookup arrays shared across the app; the class has no state
 * or methods. Several int arrays are read by a chosen index, so arrays meant to be used together
 * must keep the same length and order.
 */
package rk.android.app.notificationshortcuts.constant;

import rk.android.app.notificationshortcuts.R;

public class Constants {

    // extensions
    public static final String EXTENSION_EDIT_ICON = "shortcutmaker.intent.action.EDIT_ICON";

    /**
     * Four theme choice values; each string is distinct, so a stored choice matches exactly one of
     * them with equals.
     */
    public static final String BACKGROUND_THEME_SYSTEM = "background.theme.system";
    public static final String BACKGROUND_THEME_LIGHT = "background.theme.light";
    public static final String BACKGROUND_THEME_DARK = "background.theme.dark";
    public static final String BACKGROUND_THEME_CUSTOM = "background.theme.custom";

    public static final String NOTIFICATION_CHANNEL = "notification.shortcut";
    public static final int NOTIFICATION_ID = 15;
    /**
     * A cap of ten, the same count as the entries in each padding table below.
     */
    public static final int MAX_LINE_SHORTCUTS = 10;


    public static final String APP_PACKAGE = "rk.android.app.notificationshortcuts";
    public static final String PLAY_STORE_PACKAGE = "com.android.vending";
    public static final String SHORTCUT_MAKER_PACKAGE = "rk.android.app.shortcutmaker";

    public static final String EXTRA_ADD_APPS = "add.apps";
    public static final String SHORTCUT_NAME = "shortcut.name";
    public static final String SHORTCUT_ICON = "shortcut.icon";
    public static final String SHORTCUT_URI = "shortcut.uri";
    public static final String SHORTCUT_ID = "shortcut.id";

    public static final String EXTRA_ICON = "extra.icon";
    public static final String EXTRA_ICON_STRING = "icon.string";
    public static final String EXTRA_ICON_PACKAGE = "icon.package";

    public static final String SELECTED_APPS = "selected.packages";

    public static final String SHARED_PREFERENCE_NAME = "PREFERENCES_CUSTOMISATIONS";

    public static final String ICON_SHAPE = "icon.shape";

    /**
     * Marker for "no valid string". It is an ordinary string, so checks must compare its content
     * with equals.
     */
    public static final String INVALID_STRING = "invalid.string";

    /**
     * Marker for "no colour set", detected by equality with this exact number.
     */
    public static final int INVALID_COLOR = -999;


    public static final String DEV_MAIL = "developer@mail.example";
    public static final String LINK_TELEGRAM = "https://telegram.example/channel";
    public static final String LINK_TWITTER = "https://social.example/developer";

    public static final String ICON_PACK = "icon.pack";
    public static final String ICON_PACK_DEFAULT = "icon.pack.default";
    public static final String ICON_PACK_STORE = "icon.pack.store";
    public static final String ICON_PACK_LINK = "https://play.google.com/store/search?q=icon%20packs";
    public static final String ICON_PACK_TEXT = "Icon Pack";

    /**
     * Negative, the sign that Android's View.canScrollVertically takes for the upward direction.
     */
    public static final int SCROLL_DIRECTION_UP = -1;

    /**
     * Two elevation levels: flat at zero and raised at eight.
     */
    public static final int TOOLBAR_DEFAULT_ELEVATION = 0;
    public static final int TOOLBAR_SCROLL_ELEVATION = 8;

    /**
     * Forty view ids, icon00 to icon39, in order. Index i picks the i-th slot, so any index must
     * stay below 40.
     */
    public static final int[] NOTIFICATION_ICONS = {
            R.id.icon00, R.id.icon01, R.id.icon02, R.id.icon03, R.id.icon04, R.id.icon05,
            R.id.icon06, R.id.icon07, R.id.icon08, R.id.icon09, R.id.icon10, R.id.icon11,
            R.id.icon12, R.id.icon13, R.id.icon14, R.id.icon15, R.id.icon16, R.id.icon17,
            R.id.icon18, R.id.icon19, R.id.icon20, R.id.icon21, R.id.icon22, R.id.icon23,
            R.id.icon24, R.id.icon25, R.id.icon26, R.id.icon27, R.id.icon28, R.id.icon29,
            R.id.icon30, R.id.icon31, R.id.icon32, R.id.icon33, R.id.icon34, R.id.icon35,
            R.id.icon36, R.id.icon37, R.id.icon38, R.id.icon39
    };

    public static final int ICON_SIZE_LIMIT = 150;
    /**
     * Labels for the five size choices, xs to xl, matched by index with ICON_SIZE.
     */
    public static final int[] ICON_SIZE_STR = {
            R.string.notification_size_xs, R.string.notification_size_s, R.string.notification_size_m, R.string.notification_size_l, R.string.notification_size_xl
    };
    /**
     * Paired by index with ICON_SIZE_STR: xs gives 20 and xl gives 0, dropping by 5 each step, so
     * larger labels map to smaller numbers.
     */
    public static final int[] ICON_SIZE = {
            20, 15, 10, 5, 0
    };
    /**
     * Ten horizontal values for indices 0 to 9, read together with PADDING_V at the same index.
     */
    public static final int[] PADDING_H = {
            0, 0, 0, 0, 0, 0, 4, 7, 10, 10
    };
    public static final int[] PADDING_V = {
            0, 0, 20, 12, 4, 1, 0, 0, 0, 0
    };
    /**
     * Row zero has its own horizontal values, and indices 2 and 3 hold negative numbers (-20 and
     * -10).
     */
    public static final int[] PADDING_ROW0_H = {
            0, 0, -20, -10, 0, 6, 8, 8, 8, 10
    };
    /**
     * All ten entries are zero, so row zero gets no vertical padding at any index.
     */
    public static final int[] PADDING_ROW0_V = {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };
}
