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
 * Typed view references for the dialog_release layout, filled in once by bind. Its three ids and
 * their types are the same as those in DialogShortcutMakerBinding.
 */
public final class DialogReleaseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView alertInfo;

    @NonNull
    public final TextView alertTitle;

    @NonNull
    public final MaterialButton buttonOk;

    private DialogReleaseBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertInfo,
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
     * Inflates the dialog_release layout using the provided inflater.
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @return A new DialogReleaseBinding instance
     */
    @NonNull
    public static DialogReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the dialog_release layout using the provided inflater.
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @param parent   Optional parent ViewGroup to which the inflated view can be attached
     * @param attachToParent Whether the inflated view should be attached to the parent
     * @return A new DialogReleaseBinding instance
     */
    @NonNull
    public static DialogReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, and the parent only supplies layout params.
        // attachToParent alone decides the addView below, which throws if parent is null.
        View view = inflater.inflate(R.layout.dialog_release, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided View to a new instance of DialogReleaseBinding.
     *
     * @param rootView The root View to bind
     * @return A new DialogReleaseBinding instance
     * @throws NullPointerException if any required views are not found in the layout
     */
    @NonNull
    public static DialogReleaseBinding bind(@NonNull View rootView) {
        // Track the view ID being looked up in case we have to provide an error message
        int id = R.id.alertInfo;
        // Any missing view breaks out of this block to the error below
        missingId: {
            // Each lookup runs only if all earlier ones succeeded, so this order fixes which id
            // the error names when several are missing.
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
            MaterialButton buttonOk = (MaterialButton) buttonOkView;

            // Throws ClassCastException if the dialog_release root is not a RelativeLayout.
            return new DialogReleaseBinding((RelativeLayout) rootView, alertInfo, alertTitle, buttonOk);
        }
        // id still holds the last id tried, which is the one that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
