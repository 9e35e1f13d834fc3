package rk.android.app.notificationshortcuts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rk.android.app.notificationshortcuts.R;

/**
 * Typed references for the dialog_theme layout: four radio buttons and a title. The buttons are
 * found by id alone, so this binding holds nothing about how they are grouped.
 */
public final class DialogThemeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RadioButton radioBattery;

    @NonNull
    public final RadioButton radioDark;

    @NonNull
    public final RadioButton radioLight;

    @NonNull
    public final RadioButton radioSystem;

    @NonNull
    public final TextView title;

    private DialogThemeBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton radioBattery,
            @NonNull RadioButton radioDark, @NonNull RadioButton radioLight, @NonNull RadioButton radioSystem,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.radioBattery = radioBattery;
        this.radioDark = radioDark;
        this.radioLight = radioLight;
        this.radioSystem = radioSystem;
        this.title = title;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the dialog_theme layout using the provided inflater.
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @return A new DialogThemeBinding instance
     */
    @NonNull
    public static DialogThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the dialog_theme layout using the provided inflater.
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @param parent   Optional parent ViewGroup to which the inflated view can be attached
     * @param attachToParent Whether the inflated view should be attached to the parent
     * @return A new DialogThemeBinding instance
     */
    @NonNull
    public static DialogThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the root take the parent's layout params without being
        // added. Attaching happens below only when asked, and then parent must not be null.
        View view = inflater.inflate(R.layout.dialog_theme, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided View to a new instance of DialogThemeBinding.
     *
     * @param rootView The root View to bind
     * @return A new DialogThemeBinding instance
     * @throws NullPointerException if any required views are not found in the layout
     */
    @NonNull
    public static DialogThemeBinding bind(@NonNull View rootView) {
        // Track the view ID being looked up in case we have to provide an error message
        int id = R.id.radio_battery;
        // Any missing view breaks out of this block to the error below
        missingId: {
            // findChildViewById looks below the root only, so none of these ids may be placed on
            // the root view itself.
            View radioBatteryView = ViewBindings.findChildViewById(rootView, id);
            if (radioBatteryView == null) {
                break missingId;
            }
            RadioButton radioBattery = (RadioButton) radioBatteryView;

            id = R.id.radio_dark;
            View radioDarkView = ViewBindings.findChildViewById(rootView, id);
            if (radioDarkView == null) {
                break missingId;
            }
            RadioButton radioDark = (RadioButton) radioDarkView;

            id = R.id.radio_light;
            View radioLightView = ViewBindings.findChildViewById(rootView, id);
            if (radioLightView == null) {
                break missingId;
            }
            RadioButton radioLight = (RadioButton) radioLightView;

            id = R.id.radio_system;
            View radioSystemView = ViewBindings.findChildViewById(rootView, id);
            if (radioSystemView == null) {
                break missingId;
            }
            RadioButton radioSystem = (RadioButton) radioSystemView;

            // The title id also appears in other bindings. Lookups are scoped to this root, so the
            // same id in another layout does not clash.
            id = R.id.title;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            TextView title = (TextView) titleView;

            // The root cast runs last, so a root of the wrong type is only detected after all five
            // children were found.
            return new DialogThemeBinding((RelativeLayout) rootView, radioBattery, radioDark, radioLight,
                radioSystem, title);
        }
        // Only reached through break missingId, with id left at the first lookup that returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
