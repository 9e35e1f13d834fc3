package rk.android.app.notificationshortcuts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rk.android.app.notificationshortcuts.R;

/**
 * Typed references for the list_edit_shortcut layout, whose root is a LinearLayout.
 */
public final class ListEditShortcutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final ImageView edit;

    @NonNull
    public final View header;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout notificationBack;

    @NonNull
    public final ImageView reorder;

    @NonNull
    public final TextView title;

    private ListEditShortcutBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
            @NonNull ImageView edit, @NonNull View header, @NonNull ImageView icon,
            @NonNull RelativeLayout notificationBack, @NonNull ImageView reorder, @NonNull TextView title) {
        this.rootView = rootView;
        this.delete = delete;
        this.edit = edit;
        this.header = header;
        this.icon = icon;
        this.notificationBack = notificationBack;
        this.reorder = reorder;
        this.title = title;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the list_edit_shortcut layout using the provided inflater.
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @return A new ListEditShortcutBinding instance
     */
    @NonNull
    public static ListEditShortcutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the list_edit_shortcut layout using the provided inflater.
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @param parent   Optional parent ViewGroup to which the inflated view can be attached
     * @param attachToParent Whether the inflated view should be attached to the parent
     * @return A new ListEditShortcutBinding instance
     */
    @NonNull
    public static ListEditShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. attachToParent alone decides the addView below, which needs
        // a non-null parent.
        View view = inflater.inflate(R.layout.list_edit_shortcut, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided View to a new instance of ListEditShortcutBinding.
     *
     * @param rootView The root View to bind
     * @return A new ListEditShortcutBinding instance
     * @throws NullPointerException if any required views are not found in the layout
     */
    @NonNull
    public static ListEditShortcutBinding bind(@NonNull View rootView) {
        // Track the view ID being looked up in case we have to provide an error message
        int id = R.id.delete;
        // Any missing view breaks out of this block to the error below
        missingId: {
            // Lookups run in this order and stop at the first null, which fixes the id named in
            // the error.
            View deleteView = ViewBindings.findChildViewById(rootView, id);
            if (deleteView == null) {
                break missingId;
            }
            ImageView delete = (ImageView) deleteView;

            id = R.id.edit;
            View editView = ViewBindings.findChildViewById(rootView, id);
            if (editView == null) {
                break missingId;
            }
            ImageView edit = (ImageView) editView;

            id = R.id.header;
            // header is kept as a plain View with no cast, so the layout may give this id to any
            // view type without breaking bind.
            View header = ViewBindings.findChildViewById(rootView, id);
            // It is still required: a layout without a header id fails here like any other missing
            // view.
            if (header == null) {
                break missingId;
            }

            id = R.id.icon;
            View iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            ImageView icon = (ImageView) iconView;

            id = R.id.notification_back;
            View notificationBackView = ViewBindings.findChildViewById(rootView, id);
            if (notificationBackView == null) {
                break missingId;
            }
            RelativeLayout notificationBack = (RelativeLayout) notificationBackView;

            id = R.id.reorder;
            View reorderView = ViewBindings.findChildViewById(rootView, id);
            if (reorderView == null) {
                break missingId;
            }
            ImageView reorder = (ImageView) reorderView;

            id = R.id.title;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            TextView title = (TextView) titleView;

            // The root must be a LinearLayout, or this cast throws after every child was found.
            return new ListEditShortcutBinding((LinearLayout) rootView, delete, edit, header, icon,
                notificationBack, reorder, title);
        }
        // id still holds the id whose lookup returned null, for example header if only that view
        // is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
