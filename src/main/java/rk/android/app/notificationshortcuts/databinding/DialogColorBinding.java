/*
 * Builds the view binding for the colour dialog layout, giving typed fields for its buttons, four
 * ColorView controls, icons, text input and title. Callers get an instance either through inflate,
 * which creates the layout and then hands it to bind, or by calling bind directly on a view that
 * is already inflated. bind looks up each required child by ID in a fixed order, casts it to its
 * declared type and passes them all to the private constructor. After that the fields never
 * change, and getRoot returns the layout's top-level view.
 */
package rk.android.app.notificationshortcuts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.views.ColorView;

/**
 * Each field is final and set only once, so a binding stays tied to the view tree it was built
 * from; to get a new layout, inflate or bind again.
 */
public final class DialogColorBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so binding any other root type throws
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton buttonNo;

    @NonNull
    public final MaterialButton buttonYes;

    @NonNull
    public final ColorView colorAlpha;

    @NonNull
    public final ColorView colorBlue;

    @NonNull
    public final ColorView colorGreen;

    @NonNull
    public final ImageView colorIcon;

    @NonNull
    public final MaterialCardView colorIconBackground;

    @NonNull
    public final TextInputLayout colorInput;

    @NonNull
    public final ColorView colorRed;

    @NonNull
    public final TextInputEditText edit;

    @NonNull
    public final ImageView oldColorIcon;

    @NonNull
    public final TextView title;

    /**
     * The constructor is private so that instances come only from bind, after every required child
     * has been found.
     */
    private DialogColorBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton buttonNo,
            @NonNull MaterialButton buttonYes, @NonNull ColorView colorAlpha, @NonNull ColorView colorBlue,
            @NonNull ColorView colorGreen, @NonNull ImageView colorIcon,
            @NonNull MaterialCardView colorIconBackground, @NonNull TextInputLayout colorInput,
            @NonNull ColorView colorRed, @NonNull TextInputEditText edit, @NonNull ImageView oldColorIcon,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.buttonNo = buttonNo;
        this.buttonYes = buttonYes;
        this.colorAlpha = colorAlpha;
        this.colorBlue = colorBlue;
        this.colorGreen = colorGreen;
        this.colorIcon = colorIcon;
        this.colorIconBackground = colorIconBackground;
        this.colorInput = colorInput;
        this.colorRed = colorRed;
        this.edit = edit;
        this.oldColorIcon = oldColorIcon;
        this.title = title;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the dialog_color layout using the provided inflater.
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @return A new DialogColorBinding instance
     */
    @NonNull
    public static DialogColorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means no parent is used to create layout params for the root, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the dialog_color layout using the provided inflater.
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @param parent   Optional parent ViewGroup to which the inflated view can be attached
     * @param attachToParent Whether the inflated view should be attached to the parent
     * @return A new DialogColorBinding instance
     */
    @NonNull
    public static DialogColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false. With true, inflate would return
        // the parent rather than the inflated root, and bind would then search the wrong tree.
        View view = inflater.inflate(R.layout.dialog_color, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(view);
        }
        // Binding happens after attaching, so if a view is missing the exception is thrown with
        // the view already added to the parent.
        return bind(view);
    }

    /**
     * Binds the provided View to a new instance of DialogColorBinding.
     *
     * @param rootView The root View to bind
     * @return A new DialogColorBinding instance
     * @throws NullPointerException if any required views are not found in the layout
     */
    @NonNull
    public static DialogColorBinding bind(@NonNull View rootView) {
        // Track the view ID being looked up in case we have to provide an error message
        int id = R.id.button_no;
        // Any missing view breaks out of this block to the error below
        missingId: {
            // findChildViewById searches this view's descendants for the ID and returns null if
            // none matches. A null result ends the whole block early.
            View buttonNoView = ViewBindings.findChildViewById(rootView, id);
            if (buttonNoView == null) {
                break missingId;
            }
            // Only a missing view is sent to the error path. A view with this ID but a different
            // class throws ClassCastException here instead.
            MaterialButton buttonNo = (MaterialButton) buttonNoView;

            // id is updated before every lookup so that, when the block is left early, it holds
            // the ID that failed.
            id = R.id.button_Yes;
            View buttonYesView = ViewBindings.findChildViewById(rootView, id);
            if (buttonYesView == null) {
                break missingId;
            }
            MaterialButton buttonYes = (MaterialButton) buttonYesView;

            id = R.id.color_alpha;
            View colorAlphaView = ViewBindings.findChildViewById(rootView, id);
            if (colorAlphaView == null) {
                break missingId;
            }
            ColorView colorAlpha = (ColorView) colorAlphaView;

            id = R.id.color_blue;
            View colorBlueView = ViewBindings.findChildViewById(rootView, id);
            if (colorBlueView == null) {
                break missingId;
            }
            ColorView colorBlue = (ColorView) colorBlueView;

            id = R.id.color_green;
            View colorGreenView = ViewBindings.findChildViewById(rootView, id);
            if (colorGreenView == null) {
                break missingId;
            }
            ColorView colorGreen = (ColorView) colorGreenView;

            id = R.id.color_icon;
            View colorIconView = ViewBindings.findChildViewById(rootView, id);
            if (colorIconView == null) {
                break missingId;
            }
            ImageView colorIcon = (ImageView) colorIconView;

            id = R.id.color_icon_background;
            View colorIconBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (colorIconBackgroundView == null) {
                break missingId;
            }
            MaterialCardView colorIconBackground = (MaterialCardView) colorIconBackgroundView;

            id = R.id.color_input;
            View colorInputView = ViewBindings.findChildViewById(rootView, id);
            if (colorInputView == null) {
                break missingId;
            }
            TextInputLayout colorInput = (TextInputLayout) colorInputView;

            id = R.id.color_red;
            View colorRedView = ViewBindings.findChildViewById(rootView, id);
            if (colorRedView == null) {
                break missingId;
            }
            ColorView colorRed = (ColorView) colorRedView;

            id = R.id.edit;
            View editView = ViewBindings.findChildViewById(rootView, id);
            if (editView == null) {
                break missingId;
            }
            TextInputEditText edit = (TextInputEditText) editView;

            id = R.id.old_color_icon;
            View oldColorIconView = ViewBindings.findChildViewById(rootView, id);
            if (oldColorIconView == null) {
                break missingId;
            }
            ImageView oldColorIcon = (ImageView) oldColorIconView;

            id = R.id.title;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            TextView title = (TextView) titleView;

            // The arguments must follow the constructor's parameter order. Several share a type
            // (four ColorView, two MaterialButton, two ImageView), so swapping two of them would
            // still compile.
            return new DialogColorBinding((RelativeLayout) rootView, buttonNo, buttonYes, colorAlpha,
                colorBlue, colorGreen, colorIcon, colorIconBackground, colorInput, colorRed, edit,
                oldColorIcon, title);
        }
        // This line runs only after a break out of missingId. Lookups stop at the first absent
        // view, so only that one is reported. For example, if button_no through
        // color_icon_background are found but color_input is not, id still holds color_input, and
        // getResourceName turns it into the resource's full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
