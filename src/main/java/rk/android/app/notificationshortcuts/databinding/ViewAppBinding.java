/*
 * Gives typed access to the views of the view_app layout: a card, an icon, a title and the root
 * RelativeLayout. Inflating goes through inflate, which hands the new tree to bind. bind finds
 * each child by id and either builds the binding or throws, naming the first id it could not find.
 * The root appears twice, once as the private root returned by getRoot and once as the public
 * notificationBack field.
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

import com.google.android.material.card.MaterialCardView;

import rk.android.app.notificationshortcuts.R;

public final class ViewAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout notificationBack;

  @NonNull
  public final TextView title;

  private ViewAppBinding(@NonNull RelativeLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull ImageView icon, @NonNull RelativeLayout notificationBack,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icon = icon;
    this.notificationBack = notificationBack;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order card_view, icon, title. The id set just before a failed lookup is
    // the one reported, so only the first missing child appears in the exception.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root itself is used here, so this field needs no lookup and can never cause the
      // missing-id path. The cast throws a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout notificationBack = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and notificationBack refer to the same object.
      return new ViewAppBinding((RelativeLayout) rootView, cardView, icon, notificationBack, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
