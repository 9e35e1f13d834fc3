/*
 * Binds the view_settings layout, a LinearLayout root holding a checkbox, a switch, a slider with
 * add and remove images, several text and image views, three relative layouts and three plain
 * views. Each of these fifteen children is a public final field, and the root is returned by
 * getRoot. inflate builds the tree and calls bind, and bind can also be used on a tree the caller
 * already has. bind searches for every child by id in a fixed order. It builds the binding only
 * when all fifteen are found, and otherwise throws, naming the first id that was missing.
 */
package rk.android.app.notificationshortcuts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;

import rk.android.app.notificationshortcuts.R;

public final class ViewSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field below is set once in the constructor and is never null on a returned binding,
   * since bind refuses to build one with a missing child.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView option;

  @NonNull
  public final RelativeLayout rlOption;

  @NonNull
  public final RelativeLayout rlStart;

  @NonNull
  public final Slider slider;

  @NonNull
  public final ImageView sliderAdd;

  @NonNull
  public final ImageView sliderRemove;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialSwitch toggle;

  /**
   * viewBottom, viewRight and viewTop are typed as plain View, so any widget type with their ids
   * satisfies bind.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewRight;

  @NonNull
  public final View viewTop;

  /**
   * Private, so the seventeen arguments always come from bind, in the same order as the fields.
   */
  private ViewSettingsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView icon, @NonNull TextView info, @NonNull RelativeLayout layout,
      @NonNull ImageView option, @NonNull RelativeLayout rlOption,
      @NonNull RelativeLayout rlStart, @NonNull Slider slider, @NonNull ImageView sliderAdd,
      @NonNull ImageView sliderRemove, @NonNull TextView text, @NonNull TextView title,
      @NonNull MaterialSwitch toggle, @NonNull View viewBottom, @NonNull View viewRight,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.icon = icon;
    this.info = info;
    this.layout = layout;
    this.option = option;
    this.rlOption = rlOption;
    this.rlStart = rlStart;
    this.slider = slider;
    this.sliderAdd = sliderAdd;
    this.sliderRemove = sliderRemove;
    this.text = text;
    this.title = title;
    this.toggle = toggle;
    this.viewBottom = viewBottom;
    this.viewRight = viewRight;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from a container, so the root's
    // parent-dependent attributes are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, and attaching is done by hand in the next step. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same checks as for a tree from any other source, so a changed layout fails
    // here at inflate time.
    return bind(root);
  }

  @NonNull
  public static ViewSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each of the fifteen lookups, so a break leaves it on the child that
    // was not found. For example, if slider and toggle are both absent, the search stops at
    // slider, the eighth lookup, and only slider is named. toggle is never searched.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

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

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.option;
      ImageView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.rl_option;
      RelativeLayout rlOption = ViewBindings.findChildViewById(rootView, id);
      if (rlOption == null) {
        break missingId;
      }

      id = R.id.rl_start;
      RelativeLayout rlStart = ViewBindings.findChildViewById(rootView, id);
      if (rlStart == null) {
        break missingId;
      }

      // A Slider with this id appears in view_color too, but the lookup here is scoped to this
      // root, so the two do not mix.
      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.slider_add;
      ImageView sliderAdd = ViewBindings.findChildViewById(rootView, id);
      if (sliderAdd == null) {
        break missingId;
      }

      id = R.id.slider_remove;
      ImageView sliderRemove = ViewBindings.findChildViewById(rootView, id);
      if (sliderRemove == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle;
      // A view with this id that is not a MaterialSwitch is not reported as missing. The failure
      // appears as a ClassCastException at this assignment instead.
      MaterialSwitch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout, even when all fifteen
      // children were found.
      return new ViewSettingsBinding((LinearLayout) rootView, checkbox, icon, info, layout, option,
          rlOption, rlStart, slider, sliderAdd, sliderRemove, text, title, toggle, viewBottom,
          viewRight, viewTop);
    }
    // Reached only through a break, so id always holds a value assigned inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
