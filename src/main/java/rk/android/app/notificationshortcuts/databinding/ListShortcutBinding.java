/*
 * Binds the list_shortcut layout, whose root is a single ImageView, so that one view is exposed
 * both as the root and as icon.
 */
package rk.android.app.notificationshortcuts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import rk.android.app.notificationshortcuts.R;

public final class ListShortcutBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView icon;

    private ListShortcutBinding(@NonNull ImageView rootView, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListShortcutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListShortcutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Attached manually below rather than by the inflater; attachToParent true with a null
        // parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.list_shortcut, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListShortcutBinding bind(@NonNull View rootView) {
        // Null input fails here with a NullPointerException whose message is "rootView", before
        // the cast.
        Objects.requireNonNull(rootView, "rootView");

        ImageView view = (ImageView) rootView;

        // No child lookup happens: root and icon are the same ImageView, and a root of any other
        // view type makes the cast above throw ClassCastException.
        return new ListShortcutBinding(view, view);
    }
}
