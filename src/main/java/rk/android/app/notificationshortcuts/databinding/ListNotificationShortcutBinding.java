/*
 * Binds the list_notification_shortcut layout, whose root is a single ImageView, so the binding
 * holds that one view both as its root and as icon. bind looks up no children; it only rejects
 * null and casts the root, so a root of another type throws ClassCastException.
 */
package rk.android.app.notificationshortcuts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rk.android.app.notificationshortcuts.R;

public final class ListNotificationShortcutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView icon;

  private ListNotificationShortcutBinding(@NonNull ImageView rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNotificationShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNotificationShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_notification_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNotificationShortcutBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check bind would return a binding whose root
    // and icon are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView icon = (ImageView) rootView;

    return new ListNotificationShortcutBinding((ImageView) rootView, icon);
  }
}
