/*
 * Inflates the list_icon_pack layout and binds its views, a RelativeLayout root with two image
 * views and two text views under it. Both inflate overloads create the view tree and pass its root
 * to bind. bind looks up each required child by id and either returns a binding with every field
 * filled or throws, naming the first id it could not find.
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

import rk.android.app.notificationshortcuts.R;

/**
 * Instances come only from bind through the private constructor, so every field of an existing
 * binding is non-null and fixed.
 */
public final class ListIconPackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView option;

  @NonNull
  public final TextView title;

  private ListIconPackBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout background,
      @NonNull ImageView icon, @NonNull TextView info, @NonNull ImageView option,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.icon = icon;
    this.info = info;
    this.option = option;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListIconPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListIconPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that inflate returns the layout root rather than the
    // parent. The parent still supplies layout parameters, and attaching happens by hand below, so
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.list_icon_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListIconPackBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this label past the return, and id still holds the id of the
    // view that was missing.
    missingId: {
      // CHECKSTYLE:OFF
      RelativeLayout background = (RelativeLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.option;
      ImageView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // background and rootView are the same object, because the root itself serves as the
      // background.
      return new ListIconPackBinding((RelativeLayout) rootView, background, icon, info, option,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
