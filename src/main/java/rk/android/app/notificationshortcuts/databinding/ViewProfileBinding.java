/*
 * Wraps the view_profile layout, whose root is a LinearLayout, and exposes two material buttons
 * and three text views as public final fields. A binding is made by inflate, which inflates the
 * layout and passes it to bind, or by bind on its own. bind resolves the five children one by one
 * and builds the object only when all of them are present. When one is missing, it throws a
 * NullPointerException whose message holds that child's resource name.
 */
package rk.android.app.notificationshortcuts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import rk.android.app.notificationshortcuts.R;

public final class ViewProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton donate;

  @NonNull
  public final MaterialButton review;

  @NonNull
  public final TextView textAppDev;

  @NonNull
  public final TextView textAppName;

  @NonNull
  public final TextView textAppVersion;

  /**
   * Reached only from bind, after every view has been found.
   */
  private ViewProfileBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton donate,
      @NonNull MaterialButton review, @NonNull TextView textAppDev,
      @NonNull TextView textAppName, @NonNull TextView textAppVersion) {
    this.rootView = rootView;
    this.donate = donate;
    this.review = review;
    this.textAppDev = textAppDev;
    this.textAppName = textAppName;
    this.textAppVersion = textAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout attributes that need a parent
    // are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in the next step, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in the order donate, review, text_app_dev, text_app_name,
    // text_app_version. For example, if review and text_app_version are both missing, the
    // exception names only review, because the block is left at the first failure.
    missingId: {
      id = R.id.donate;
      MaterialButton donate = ViewBindings.findChildViewById(rootView, id);
      if (donate == null) {
        break missingId;
      }

      id = R.id.review;
      MaterialButton review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.text_app_dev;
      TextView textAppDev = ViewBindings.findChildViewById(rootView, id);
      if (textAppDev == null) {
        break missingId;
      }

      id = R.id.text_app_name;
      TextView textAppName = ViewBindings.findChildViewById(rootView, id);
      if (textAppName == null) {
        break missingId;
      }

      id = R.id.text_app_version;
      TextView textAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textAppVersion == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException.
      return new ViewProfileBinding((LinearLayout) rootView, donate, review, textAppDev,
          textAppName, textAppVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
