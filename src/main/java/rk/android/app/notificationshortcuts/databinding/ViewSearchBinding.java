/*
 * Maps the view_search layout to typed fields: an app bar, two image buttons, an edit text, a
 * plain view and the root FrameLayout. inflate creates the tree and passes it to bind, and bind
 * can also be called on a tree built elsewhere. bind finds five children by id and reuses the root
 * for the sixth field. A missing child stops construction with a NullPointerException that names
 * its resource.
 */
package rk.android.app.notificationshortcuts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rk.android.app.notificationshortcuts.R;

public final class ViewSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final ImageButton back;

  /**
   * Declared as a plain View, so any widget type with the back_view id is accepted.
   */
  @NonNull
  public final View backView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final FrameLayout searchLayout;

  private ViewSearchBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout appBar,
      @NonNull ImageButton back, @NonNull View backView, @NonNull ImageButton close,
      @NonNull EditText searchEdit, @NonNull FrameLayout searchLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.back = back;
    this.backView = backView;
    this.close = close;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A caller that asks for attachToParent with a null
    // parent gets a NullPointerException from addView.
    View root = inflater.inflate(R.layout.view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order app_bar, back, back_view, close, search_edit. id keeps the last one
    // tried, so a failure reports the first absent child and skips the rest.
    missingId: {
      id = R.id.app_bar;
      RelativeLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_view;
      // Since the type is View, this lookup fails only when no view with that id exists, not
      // because of its widget type.
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // The root itself is used here, so searchLayout is not looked up and cannot trigger the
      // missing-id path. It throws a ClassCastException if the root is not a FrameLayout.
      FrameLayout searchLayout = (FrameLayout) rootView;

      // rootView and searchLayout are the same object, cast twice.
      return new ViewSearchBinding((FrameLayout) rootView, appBar, back, backView, close,
          searchEdit, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
