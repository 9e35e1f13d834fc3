/*
 * Static helpers that build the app's Material dialogs and popup: a release-notes dialog shown
 * once per version, a theme picker, an edit/remove popup, an ARGB color picker with hex text, and
 * a prompt for another app. Each dialog inflates a layout, shows it through
 * MaterialAlertDialogBuilder, and then makes the window background transparent. Results go back
 * through small callback interfaces or through Utils.setTheme. PreferenceManager holds the last
 * version shown and the theme choice.
 */
package rk.android.app.notificationshortcuts.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.constant.Constants;
import rk.android.app.notificationshortcuts.database.Shortcut;
import rk.android.app.notificationshortcuts.manager.PreferenceManager;
import rk.android.app.notificationshortcuts.views.ColorView;

public class Dialogs {

    /**
     * Example: the stored version is 0 on a fresh install and the installed code is 12, so the
     * dialog shows and 12 is stored. The next call compares 12 > 12, which is false, so nothing
     * shows unless force is true.
     */
    public static void showWhatsNewDialog(Context context, LayoutInflater inflater, PreferenceManager preferenceManager, boolean force) {
        int versionCode;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception error) {
            System.out.println(error.toString());
            // If the package info lookup throws, version 1 is used, so the dialog still shows
            // whenever the stored version is 0.
            versionCode = 1;
        }

        if (versionCode > preferenceManager.getVersionNumber() || force) {
            // The version is saved before the dialog appears, so closing it by cancel, back or OK
            // all count as seen.
            preferenceManager.setVersionNumber(versionCode);

            View view = inflater.inflate(R.layout.dialog_release, null);
            final AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setView(view)
                    .setCancelable(true)
                    .show();

            MaterialButton okButton = view.findViewById(R.id.button_ok);
            okButton.setOnClickListener(v -> {
                dialog.dismiss();
            });

            // Called after show(), because the dialog's window is in use only then. Only the
            // inflated layout draws a background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static void showThemeDialog(Context context, LayoutInflater inflater, PreferenceManager preferenceManager, Class<?> cls) {
        View view = inflater.inflate(R.layout.dialog_theme, null);
        final AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setView(view)
                .setCancelable(true)
                .show();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RadioButton lightButton = view.findViewById(R.id.radio_light);
        RadioButton darkButton = view.findViewById(R.id.radio_dark);
        RadioButton systemButton = view.findViewById(R.id.radio_system);
        RadioButton batteryButton = view.findViewById(R.id.radio_battery);
        // MODE_NIGHT_FOLLOW_SYSTEM, MODE_NIGHT_UNSPECIFIED and any other value check the system
        // button.
        switch (AppCompatDelegate.getDefaultNightMode()) {
            case AppCompatDelegate.MODE_NIGHT_NO:
                lightButton.setChecked(true);
                break;
            case AppCompatDelegate.MODE_NIGHT_YES:
                darkButton.setChecked(true);
                break;
            case AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY:
                batteryButton.setChecked(true);
                break;
            default:
                systemButton.setChecked(true);
                break;
        }
        // The listeners are attached after the initial check, so marking the current mode does not
        // call Utils.setTheme. Each listener ignores the checked flag and fires on any change to
        // its button.
        lightButton.setOnCheckedChangeListener((l, c) -> {
            Utils.setTheme(context, preferenceManager, AppCompatDelegate.MODE_NIGHT_NO, cls);
            dialog.dismiss();
        });
        darkButton.setOnCheckedChangeListener((l, c) -> {
            Utils.setTheme(context, preferenceManager, AppCompatDelegate.MODE_NIGHT_YES, cls);
            dialog.dismiss();
        });
        batteryButton.setOnCheckedChangeListener((l, c) -> {
            Utils.setTheme(context, preferenceManager, AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY, cls);
            dialog.dismiss();
        });
        systemButton.setOnCheckedChangeListener((l, c) -> {
            Utils.setTheme(context, preferenceManager, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, cls);
            dialog.dismiss();
        });
    }

    public static void listIconPopup(Context context, View view, Shortcut shortcut, OnPopup onPopup) {
        final PopupMenu popup = new PopupMenu(context, view);
        popup.getMenuInflater().inflate(R.menu.shortcut_popup, popup.getMenu());
        // Only the edit and remove item ids reach the callbacks. Other items are ignored, and
        // every click returns false.
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_edit) {
                onPopup.onEdit();
            } else if (item.getItemId() == R.id.action_remove) {
                onPopup.onRemove();
            }
            return false;
        });
        popup.show();
    }

    public interface OnPopup {
        void onEdit();

        void onRemove();
    }

    public static void selectColor(Context context, String title, LayoutInflater inflater, int originalColor, onColor onColor) {
        View view = inflater.inflate(R.layout.dialog_color, null);
        final AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setView(view)
                .setCancelable(true)
                .show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView titleText = view.findViewById(R.id.title);
        TextInputEditText editText = view.findViewById(R.id.edit);
        ImageView colorView = view.findViewById(R.id.color_icon);
        ImageView oldcolorView = view.findViewById(R.id.old_color_icon);
        ColorView seekBarAlpha = view.findViewById(R.id.color_alpha);
        ColorView seekBarRed = view.findViewById(R.id.color_red);
        ColorView seekBarGreen = view.findViewById(R.id.color_green);
        ColorView seekBarBlue = view.findViewById(R.id.color_blue);
        MaterialButton cancel = view.findViewById(R.id.button_no);
        MaterialButton ok = view.findViewById(R.id.button_Yes);
        titleText.setText(title);
        // INVALID_COLOR means there is no previous color, so the theme's colorPrimary is used as the
        // starting color.
        if (originalColor == Constants.INVALID_COLOR) {
            originalColor = Utils.getAttrColor(context, R.attr.colorPrimary);
        }
        // One-element arrays let the slider lambdas change the channels, because lambdas can
        // capture only effectively final locals. Example: 0xFF3366CC gives alpha 255, red 51,
        // green 102, blue 204, and hex "FF3366CC".
        int[] alpha = new int[]{Color.alpha(originalColor)};
        int[] red = new int[]{Color.red(originalColor)};
        int[] green = new int[]{Color.green(originalColor)};
        int[] blue = new int[]{Color.blue(originalColor)};
        // The old swatch keeps the starting color for comparison and is never updated by the
        // sliders.
        oldcolorView.setImageTintList(ColorStateList.valueOf(originalColor));

        colorView.setImageTintList(ColorStateList.valueOf(originalColor));
        seekBarAlpha.setProgress(alpha[0]);
        seekBarRed.setProgress(red[0]);
        seekBarGreen.setProgress(green[0]);
        seekBarBlue.setProgress(blue[0]);
        editText.setText(getHexString(alpha[0], red[0], green[0], blue[0]));
        // Each slider sets its own channel from the float value cut to an int. It then rebuilds
        // the preview tint and the hex text from all four channels, so the text always matches the
        // sliders after a slide.
        seekBarAlpha.setOnSliderListener((l, v, c) -> {
            alpha[0] = (int) v;
            seekBarAlpha.setValueText((int) v);
            colorView.setImageTintList(ColorStateList.valueOf(Color.argb(alpha[0], red[0], green[0], blue[0])));
            editText.setText(getHexString(alpha[0], red[0], green[0], blue[0]));
        });
        seekBarRed.setOnSliderListener((l, v, c) -> {
            red[0] = (int) v;
            seekBarRed.setValueText((int) v);
            colorView.setImageTintList(ColorStateList.valueOf(Color.argb(alpha[0], red[0], green[0], blue[0])));
            editText.setText(getHexString(alpha[0], red[0], green[0], blue[0]));
        });
        seekBarGreen.setOnSliderListener((l, v, c) -> {
            green[0] = (int) v;
            seekBarGreen.setValueText((int) v);
            colorView.setImageTintList(ColorStateList.valueOf(Color.argb(alpha[0], red[0], green[0], blue[0])));
            editText.setText(getHexString(alpha[0], red[0], green[0], blue[0]));
        });
        seekBarBlue.setOnSliderListener((l, v, c) -> {
            blue[0] = (int) v;
            seekBarBlue.setValueText((int) v);
            colorView.setImageTintList(ColorStateList.valueOf(Color.argb(alpha[0], red[0], green[0], blue[0])));
            editText.setText(getHexString(alpha[0], red[0], green[0], blue[0]));
        });
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        ok.setOnClickListener(v -> {
            try {
                // The typed text takes precedence. "#" is added, so it must be 6 (opaque RRGGBB)
                // or 8 (AARRGGBB) hex digits. Example: "3366CC" gives opaque 0xFF3366CC.
                if (editText.getText() != null) {
                    String hex = editText.getText().toString();
                    onColor.OnColorSelected(Color.parseColor("#" + hex));
                }
            } catch (Exception ignored) {
                // If parsing fails, for example on "12Z", the color is rebuilt from the current
                // slider channels. If the text is null, no color is reported, but the dialog still
                // closes.
                String hex = getHexString(alpha[0], red[0], green[0], blue[0]);
                onColor.OnColorSelected(Color.parseColor("#" + hex));
            }
            dialog.dismiss();
        });
    }

    public interface onColor {
        void OnColorSelected(int selectedColor);
    }

    /**
     * "%02x" pads each channel to two hex digits, with no "#". Example: 255, 0, 128, 10 gives
     * "FF00800A". A channel above 255 gives three digits, and a negative one gives eight, which
     * shifts the string.
     */
    public static String getHexString(int alpha, int red, int green, int blue) {
        return String.format("%02x", alpha).toUpperCase() + String.format("%02x", red).toUpperCase() + String.format("%02x", green).toUpperCase() + String.format("%02x", blue).toUpperCase();
    }

    /**
     * The channels are taken from the packed int, so each is always two digits, and "#" is added.
     * Example: Color.WHITE gives "#FFFFFFFF".
     */
    public static String getHexString(int color) {
        return "#" + String.format("%02x", Color.alpha(color)).toUpperCase() +
                String.format("%02x", Color.red(color)).toUpperCase() +
                String.format("%02x", Color.green(color)).toUpperCase() +
                String.format("%02x", Color.blue(color)).toUpperCase();
    }

    public static void showShortcutDialog(Context context, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_shortcut_maker, null);
        final AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setView(view)
                .setCancelable(true)
                .show();

        MaterialButton okButton = view.findViewById(R.id.button_ok);
        okButton.setOnClickListener(v -> {
            // OK opens the Play Store details page for Constants.SHORTCUT_MAKER_PACKAGE through
            // Utils.openLink and then closes the dialog. Cancelling closes it without opening
            // anything.
            Utils.openLink(context, "https://play.google.com/store/apps/details?id=" + Constants.SHORTCUT_MAKER_PACKAGE);
            dialog.dismiss();
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
