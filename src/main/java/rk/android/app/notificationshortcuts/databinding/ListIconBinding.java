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

import rk.android.app.notificationshortcuts.R;

/**
 * Typed references for the list_icon layout. As in ListAppBinding, background is the root view
 * itself rather than a looked-up child.
 */
public final class ListIconBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout background;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    private ListIconBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout background,
            @NonNull ImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.background = background;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the list_icon layout using the provided inflater.
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @return A new ListIconBinding instance
     */
    @NonNull
    public static ListIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the list_icon layout using the provided inflater.
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @param parent   Optional parent ViewGroup to which the inflated view can be attached
     * @param attachToParent Whether the inflated view should be attached to the parent
     * @return A new ListIconBinding instance
     */
    @NonNull
    public static ListIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the view is added to parent at most once, by the addView below. That
        // call throws if attachToParent is true and parent is null.
        View view = inflater.inflate(R.layout.list_icon, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided View to a new instance of ListIconBinding.
     *
     * @param rootView The root View to bind
     * @return A new ListIconBinding instance
     * @throws NullPointerException if any required views are not found in the layout
     */
    @NonNull
    public static ListIconBinding bind(@NonNull View rootView) {
        // The root view itself is the background
        RelativeLayout background = (RelativeLayout) rootView;

        // Track the view ID being looked up in case we have to provide an error message
        int id = R.id.icon;
        // Any missing view breaks out of this block to the error below
        missingId: {
            // background was taken from the root cast above, because findChildViewById never
            // matches the root. That cast throws ClassCastException before these lookups if the
            // root is not a RelativeLayout.
            View iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            ImageView icon = (ImageView) iconView;

            id = R.id.title;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            TextView title = (TextView) titleView;

            // rootView and background are the same object, so getRoot() and background always
            // agree.
            return new ListIconBinding((RelativeLayout) rootView, background, icon, title);
        }
        // id names whichever of icon or title was not found first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
