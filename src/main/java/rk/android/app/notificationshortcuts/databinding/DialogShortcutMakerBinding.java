package rk.android.app.notificationshortcuts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import rk.android.app.notificationshortcuts.R;

/**
 * Typed view references for the dialog_shortcut_maker layout. It expects the same ids and types as
 * DialogReleaseBinding, so that layout must provide alertInfo, alertTitle and button_ok with these
 * view types.
 */
public final class DialogShortcutMakerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView alertInfo;

    @NonNull
    public final TextView alertTitle;

    @NonNull
    public final MaterialButton buttonOk;

    private DialogShortcutMakerBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertInfo,
            @NonNull TextView alertTitle, @NonNull MaterialButton buttonOk) {
        this.rootView = rootView;
        this.alertInfo = alertInfo;
        this.alertTitle = alertTitle;
        this.buttonOk = buttonOk;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the dialog_shortcut_maker layout using the provided inflater.
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @return A new DialogShortcutMakerBinding instance
     */
    @NonNull
    public static DialogShortcutMakerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the dialog_shortcut_maker layout using the provided inflater.
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @param parent   Optional parent ViewGroup to which the inflated view can be attached
     * @param attachToParent Whether the inflated view should be attached to the parent
     * @return A new DialogShortcutMakerBinding instance
     */
    @NonNull
    public static DialogShortcutMakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here means the view is added to parent at most once, by the addView below.
        // A true attachToParent with a null parent throws there.
        View view = inflater.inflate(R.layout.dialog_shortcut_maker, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided View to a new instance of DialogShortcutMakerBinding.
     *
     * @param rootView The root View to bind
     * @return A new DialogShortcutMakerBinding instance
     * @throws NullPointerException if any required views are not found in the layout
     */
    @NonNull
    public static DialogShortcutMakerBinding bind(@NonNull View rootView) {
        // Track the view ID being looked up in case we have to provide an error message
        int id = R.id.alertInfo;
        // Any missing view breaks out of this block to the error below
        missingId: {
            // A null result breaks straight to the throw below, so the later ids are never looked
            // up.
            View alertInfoView = ViewBindings.findChildViewById(rootView, id);
            if (alertInfoView == null) {
                break missingId;
            }
            TextView alertInfo = (TextView) alertInfoView;

            id = R.id.alertTitle;
            View alertTitleView = ViewBindings.findChildViewById(rootView, id);
            if (alertTitleView == null) {
                break missingId;
            }
            TextView alertTitle = (TextView) alertTitleView;

            id = R.id.button_ok;
            View buttonOkView = ViewBindings.findChildViewById(rootView, id);
            if (buttonOkView == null) {
                break missingId;
            }
            // Assumes the button_ok view is a MaterialButton. Any other type throws
            // ClassCastException instead of the missing-view error.
            MaterialButton buttonOk = (MaterialButton) buttonOkView;

            return new DialogShortcutMakerBinding((RelativeLayout) rootView, alertInfo, alertTitle, buttonOk);
        }
        // getResourceName gives the package-qualified name, so a missing alertTitle is reported as
        // the message followed by a name of the form package:id/alertTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
