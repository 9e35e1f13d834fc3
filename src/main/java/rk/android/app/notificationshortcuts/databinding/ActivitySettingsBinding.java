/*
 * Gives the settings screen typed access to the views of the activity_settings layout. inflate
 * builds the layout and passes it to bind. bind finds each required child by id and returns a
 * binding that holds them all, or throws naming the first one that is absent. The screen then sets
 * getRoot as its content and wires the theme, review, update and feedback rows through the public
 * fields.
 */
package rk.android.app.notificationshortcuts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.views.SettingsView;

/**
 * Holds typed references to the activity_settings layout: the toolbar and the theme, review, update
 * and feedback rows. All are required.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingsView feedback;

  @NonNull
  public final SettingsView review;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SettingsView theme;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SettingsView update;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull SettingsView feedback,
      @NonNull SettingsView review, @NonNull ScrollView scrollView, @NonNull SettingsView theme,
      @NonNull Toolbar toolbar, @NonNull SettingsView update) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.review = review;
    this.scrollView = scrollView;
    this.theme = theme;
    this.toolbar = toolbar;
    this.update = update;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given: the root is neither attached nor given layout params by a parent.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent together with attachToParent true fails at addView.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so that bind runs on the root alone. The parent only shapes the layout
    // params here.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the fixed order below. The first null breaks out with id naming that
    // view, so later missing views go unreported until the first is restored.
    missingId: {
      id = R.id.feedback;
      SettingsView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.review;
      SettingsView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.theme;
      SettingsView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      // The same R.id.toolbar id is used by the apps layout. Lookups are limited to this root, so
      // the two do not clash.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update;
      SettingsView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, feedback, review, scrollView,
          theme, toolbar, update);
    }
    // Reports the resource name of the id that failed, for example the first absent row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
