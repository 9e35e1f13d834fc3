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

import com.google.android.material.materialswitch.MaterialSwitch;

import rk.android.app.notificationshortcuts.R;

/**
 * Typed references for the list_app layout. Unlike ListAppShortcutBinding, background here is the
 * root view itself, not a child.
 */
public final class ListAppBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout background;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView info;

    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialSwitch toggle;

    private ListAppBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout background,
            @NonNull ImageView icon, @NonNull TextView info, @NonNull TextView title,
            @NonNull MaterialSwitch toggle) {
        this.rootView = rootView;
        this.background = background;
        this.icon = icon;
        this.info = info;
        this.title = title;
        this.toggle = toggle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the list_app layout using the provided inflater.
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @return A new ListAppBinding instance
     */
    @NonNull
    public static ListAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the list_app layout using the provided inflater.
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @param parent   Optional parent ViewGroup to which the inflated view can be attached
     * @param attachToParent Whether the inflated view should be attached to the parent
     * @return A new ListAppBinding instance
     */
    @NonNull
    public static ListAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false keeps the inflater from attaching, so the view is added to parent at most
        // once. A true attachToParent needs a non-null parent.
        View view = inflater.inflate(R.layout.list_app, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided View to a new instance of ListAppBinding.
     *
     * @param rootView The root View to bind
     * @return A new ListAppBinding instance
     * @throws NullPointerException if any required views are not found in the layout
     */
    @NonNull
    public static ListAppBinding bind(@NonNull View rootView) {
        // The root view itself is the background
        RelativeLayout background = (RelativeLayout) rootView;

        // Track the view ID being looked up in case we have to provide an error message
        int id = R.id.icon;
        // Any missing view breaks out of this block to the error below
        missingId: {
            // background comes from the root cast above, because findChildViewById skips the root
            // and would never find it. That cast also throws ClassCastException before any lookup
            // if the root is not a RelativeLayout.
            View iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            ImageView icon = (ImageView) iconView;

            id = R.id.info;
            View infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }
            TextView info = (TextView) infoView;

            id = R.id.title;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            TextView title = (TextView) titleView;

            id = R.id.toggle;
            View toggleView = ViewBindings.findChildViewById(rootView, id);
            if (toggleView == null) {
                break missingId;
            }
            // Assumes the toggle view is a MaterialSwitch. Any other switch type fails here with
            // ClassCastException.
            MaterialSwitch toggle = (MaterialSwitch) toggleView;

            // The same root is passed twice, as rootView and as background, so getRoot() and
            // background always refer to one view.
            return new ListAppBinding((RelativeLayout) rootView, background, icon, info, title,
                toggle);
        }
        // id names the first of icon, info, title and toggle, in that order, that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
