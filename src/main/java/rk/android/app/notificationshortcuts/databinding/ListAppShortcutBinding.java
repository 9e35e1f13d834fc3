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

import com.google.android.material.materialswitch.MaterialSwitch;

import rk.android.app.notificationshortcuts.R;

/**
 * Typed references for the list_app_shortcut layout, whose root is a LinearLayout. getRoot() is
 * typed to match that root.
 */
public final class ListAppShortcutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout background;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final TextView firstRow;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout lyOptions;

    @NonNull
    public final ImageView open;

    @NonNull
    public final RelativeLayout rlIcon;

    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialSwitch toggle;

    @NonNull
    public final ImageView undo;

    private ListAppShortcutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout background,
            @NonNull ImageView delete, @NonNull TextView firstRow, @NonNull ImageView icon,
            @NonNull LinearLayout lyOptions, @NonNull ImageView open, @NonNull RelativeLayout rlIcon,
            @NonNull TextView title, @NonNull MaterialSwitch toggle, @NonNull ImageView undo) {
        this.rootView = rootView;
        this.background = background;
        this.delete = delete;
        this.firstRow = firstRow;
        this.icon = icon;
        this.lyOptions = lyOptions;
        this.open = open;
        this.rlIcon = rlIcon;
        this.title = title;
        this.toggle = toggle;
        this.undo = undo;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the list_app_shortcut layout using the provided inflater.
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @return A new ListAppShortcutBinding instance
     */
    @NonNull
    public static ListAppShortcutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the list_app_shortcut layout using the provided inflater.
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @param parent   Optional parent ViewGroup to which the inflated view can be attached
     * @param attachToParent Whether the inflated view should be attached to the parent
     * @return A new ListAppShortcutBinding instance
     */
    @NonNull
    public static ListAppShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The view is added below only when attachToParent is true,
        // and then parent must not be null.
        View view = inflater.inflate(R.layout.list_app_shortcut, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided View to a new instance of ListAppShortcutBinding.
     *
     * @param rootView The root View to bind
     * @return A new ListAppShortcutBinding instance
     * @throws NullPointerException if any required views are not found in the layout
     */
    @NonNull
    public static ListAppShortcutBinding bind(@NonNull View rootView) {
        // Track the view ID being looked up in case we have to provide an error message
        int id = R.id.background;
        // Any missing view breaks out of this block to the error below
        missingId: {
            // Here background is a child looked up by id, not the root as in ListAppBinding. A
            // layout that put the background id on its root would therefore fail with the
            // missing-view error, since the root is never searched.
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }
            RelativeLayout background = (RelativeLayout) backgroundView;

            id = R.id.delete;
            View deleteView = ViewBindings.findChildViewById(rootView, id);
            if (deleteView == null) {
                break missingId;
            }
            ImageView delete = (ImageView) deleteView;

            id = R.id.first_row;
            View firstRowView = ViewBindings.findChildViewById(rootView, id);
            if (firstRowView == null) {
                break missingId;
            }
            TextView firstRow = (TextView) firstRowView;

            id = R.id.icon;
            View iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            ImageView icon = (ImageView) iconView;

            // ly_options must be a LinearLayout and rl_icon a RelativeLayout. A layout change to
            // either container type breaks the casts below.
            id = R.id.ly_options;
            View lyOptionsView = ViewBindings.findChildViewById(rootView, id);
            if (lyOptionsView == null) {
                break missingId;
            }
            LinearLayout lyOptions = (LinearLayout) lyOptionsView;

            id = R.id.open;
            View openView = ViewBindings.findChildViewById(rootView, id);
            if (openView == null) {
                break missingId;
            }
            ImageView open = (ImageView) openView;

            id = R.id.rl_icon;
            View rlIconView = ViewBindings.findChildViewById(rootView, id);
            if (rlIconView == null) {
                break missingId;
            }
            RelativeLayout rlIcon = (RelativeLayout) rlIconView;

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
            // Assumes the toggle view is a MaterialSwitch, the same as in ListAppBinding.
            MaterialSwitch toggle = (MaterialSwitch) toggleView;

            id = R.id.undo;
            View undoView = ViewBindings.findChildViewById(rootView, id);
            if (undoView == null) {
                break missingId;
            }
            ImageView undo = (ImageView) undoView;

            // The root must be a LinearLayout. This cast runs only after all ten children were
            // found.
            return new ListAppShortcutBinding((LinearLayout) rootView, background, delete, firstRow,
                icon, lyOptions, open, rlIcon, title, toggle, undo);
        }
        // Only reached through a break, so id is the first of the ten lookups that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
