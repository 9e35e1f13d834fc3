/*
 * Holds typed references to the checkbox, app icon and app name views of the item_app layout,
 * whose root is a RelativeLayout row. Callers inflate or bind once, then use the public fields
 * instead of repeated lookups, and bind checks that each of the three views exists.
 */
package rk.android.app.notificationshortcuts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rk.android.app.notificationshortcuts.R;

public final class ItemAppBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox checkboxSelect;

    @NonNull
    public final ImageView imageApp;

    @NonNull
    public final TextView textAppName;

    private ItemAppBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkboxSelect,
                           @NonNull ImageView imageApp, @NonNull TextView textAppName) {
        this.rootView = rootView;
        this.checkboxSelect = checkboxSelect;
        this.imageApp = imageApp;
        this.textAppName = textAppName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any container; the caller adds the root to one later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false so the parent only supplies layout parameters and the view is added
        // by hand below; that needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up ID, so when a lookup fails the exception below names
        // exactly that view, e.g. text_app_name if only the label is absent.
        int id;
        missingId: {
            id = R.id.checkbox_select;
            CheckBox checkboxSelect = ViewBindings.findChildViewById(rootView, id);
            if (checkboxSelect == null) {
                break missingId;
            }

            id = R.id.image_app;
            ImageView imageApp = ViewBindings.findChildViewById(rootView, id);
            if (imageApp == null) {
                break missingId;
            }

            id = R.id.text_app_name;
            TextView textAppName = ViewBindings.findChildViewById(rootView, id);
            if (textAppName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a RelativeLayout.
            return new ItemAppBinding((RelativeLayout) rootView, checkboxSelect, imageApp,
                    textAppName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
