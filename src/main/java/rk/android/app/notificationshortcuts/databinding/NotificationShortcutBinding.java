/*
 * Binds the notification_shortcut layout, a RelativeLayout root holding fifty-one required views:
 * one text view, forty numbered icon slots icon00 through icon39, four more image views, four row
 * LinearLayouts and two inner RelativeLayouts. inflate builds the view tree and hands the root to
 * bind. bind looks up every view by id in a fixed order and passes them to the private constructor
 * in that same order. The first missing id ends the lookups and is reported in a
 * NullPointerException, so a binding either exists with all fields filled or not at all.
 */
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

import rk.android.app.notificationshortcuts.R;

/**
 * Only bind calls the private constructor, so any instance has passed all fifty-one lookups, and
 * the final fields are never reassigned.
 */
public final class NotificationShortcutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind, so empty_text is the id reported when it is absent, whatever else is
   * missing.
   */
  @NonNull
  public final TextView emptyText;

  /**
   * The icon slots run from icon00 to icon39, forty in all, each bound to the id of the same name;
   * there is no array, so a slot is reached only by its field name.
   */
  @NonNull
  public final ImageView icon00;

  @NonNull
  public final ImageView icon01;

  @NonNull
  public final ImageView icon02;

  @NonNull
  public final ImageView icon03;

  @NonNull
  public final ImageView icon04;

  @NonNull
  public final ImageView icon05;

  @NonNull
  public final ImageView icon06;

  @NonNull
  public final ImageView icon07;

  @NonNull
  public final ImageView icon08;

  @NonNull
  public final ImageView icon09;

  @NonNull
  public final ImageView icon10;

  @NonNull
  public final ImageView icon11;

  @NonNull
  public final ImageView icon12;

  @NonNull
  public final ImageView icon13;

  @NonNull
  public final ImageView icon14;

  @NonNull
  public final ImageView icon15;

  @NonNull
  public final ImageView icon16;

  @NonNull
  public final ImageView icon17;

  @NonNull
  public final ImageView icon18;

  @NonNull
  public final ImageView icon19;

  @NonNull
  public final ImageView icon20;

  @NonNull
  public final ImageView icon21;

  @NonNull
  public final ImageView icon22;

  @NonNull
  public final ImageView icon23;

  @NonNull
  public final ImageView icon24;

  @NonNull
  public final ImageView icon25;

  @NonNull
  public final ImageView icon26;

  @NonNull
  public final ImageView icon27;

  @NonNull
  public final ImageView icon28;

  @NonNull
  public final ImageView icon29;

  @NonNull
  public final ImageView icon30;

  @NonNull
  public final ImageView icon31;

  @NonNull
  public final ImageView icon32;

  @NonNull
  public final ImageView icon33;

  @NonNull
  public final ImageView icon34;

  @NonNull
  public final ImageView icon35;

  @NonNull
  public final ImageView icon36;

  @NonNull
  public final ImageView icon37;

  @NonNull
  public final ImageView icon38;

  @NonNull
  public final ImageView icon39;

  /**
   * Bound to R.id.icon_google; field names drop the underscores of their ids, as image_back,
   * rl_back and row_search also show.
   */
  @NonNull
  public final ImageView iconGoogle;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageBack2;

  @NonNull
  public final ImageView notificationBack;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * row0 to row3 are looked up separately from the icons; bind checks only that each exists under
   * the root, not which icons sit inside which row.
   */
  @NonNull
  public final LinearLayout row0;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  /**
   * Last in lookup order, so it is checked only after all fifty other views were found.
   */
  @NonNull
  public final RelativeLayout rowSearch;

  /**
   * Parameter order must match the argument list in bind exactly. Forty of the parameters share
   * the type ImageView, so a swapped pair would still compile but bind the wrong icon.
   */
  private NotificationShortcutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyText, @NonNull ImageView icon00, @NonNull ImageView icon01,
      @NonNull ImageView icon02, @NonNull ImageView icon03, @NonNull ImageView icon04,
      @NonNull ImageView icon05, @NonNull ImageView icon06, @NonNull ImageView icon07,
      @NonNull ImageView icon08, @NonNull ImageView icon09, @NonNull ImageView icon10,
      @NonNull ImageView icon11, @NonNull ImageView icon12, @NonNull ImageView icon13,
      @NonNull ImageView icon14, @NonNull ImageView icon15, @NonNull ImageView icon16,
      @NonNull ImageView icon17, @NonNull ImageView icon18, @NonNull ImageView icon19,
      @NonNull ImageView icon20, @NonNull ImageView icon21, @NonNull ImageView icon22,
      @NonNull ImageView icon23, @NonNull ImageView icon24, @NonNull ImageView icon25,
      @NonNull ImageView icon26, @NonNull ImageView icon27, @NonNull ImageView icon28,
      @NonNull ImageView icon29, @NonNull ImageView icon30, @NonNull ImageView icon31,
      @NonNull ImageView icon32, @NonNull ImageView icon33, @NonNull ImageView icon34,
      @NonNull ImageView icon35, @NonNull ImageView icon36, @NonNull ImageView icon37,
      @NonNull ImageView icon38, @NonNull ImageView icon39, @NonNull ImageView iconGoogle,
      @NonNull ImageView imageBack, @NonNull ImageView imageBack2,
      @NonNull ImageView notificationBack, @NonNull RelativeLayout rlBack,
      @NonNull LinearLayout row0, @NonNull LinearLayout row1, @NonNull LinearLayout row2,
      @NonNull LinearLayout row3, @NonNull RelativeLayout rowSearch) {
    // Each parameter is stored unchanged; no null checks happen here because bind has already
    // rejected any missing view.
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.icon00 = icon00;
    this.icon01 = icon01;
    this.icon02 = icon02;
    this.icon03 = icon03;
    this.icon04 = icon04;
    this.icon05 = icon05;
    this.icon06 = icon06;
    this.icon07 = icon07;
    this.icon08 = icon08;
    this.icon09 = icon09;
    this.icon10 = icon10;
    this.icon11 = icon11;
    this.icon12 = icon12;
    this.icon13 = icon13;
    this.icon14 = icon14;
    this.icon15 = icon15;
    this.icon16 = icon16;
    this.icon17 = icon17;
    this.icon18 = icon18;
    this.icon19 = icon19;
    this.icon20 = icon20;
    this.icon21 = icon21;
    this.icon22 = icon22;
    this.icon23 = icon23;
    this.icon24 = icon24;
    this.icon25 = icon25;
    this.icon26 = icon26;
    this.icon27 = icon27;
    this.icon28 = icon28;
    this.icon29 = icon29;
    this.icon30 = icon30;
    this.icon31 = icon31;
    this.icon32 = icon32;
    this.icon33 = icon33;
    this.icon34 = icon34;
    this.icon35 = icon35;
    this.icon36 = icon36;
    this.icon37 = icon37;
    this.icon38 = icon38;
    this.icon39 = icon39;
    this.iconGoogle = iconGoogle;
    this.imageBack = imageBack;
    this.imageBack2 = imageBack2;
    this.notificationBack = notificationBack;
    this.rlBack = rlBack;
    this.row0 = row0;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.rowSearch = rowSearch;
  }

  /**
   * Returns the same root view that bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static NotificationShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout root that bind needs
    // instead of the parent; attaching happens in the next step.
    View root = inflater.inflate(R.layout.notification_shortcut, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the layout's own root; any other view makes a lookup come back null or the final cast
   * throw ClassCastException.
   */
  @NonNull
  public static NotificationShortcutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and can be named
    // in the error message.
    int id;
    // Breaking out of this label skips the return and falls through to the error path; the block
    // can only be left by a break or by the return at its end.
    missingId: {
      // CHECKSTYLE:OFF
      id = R.id.empty_text;
      // findChildViewById returns null when no view with this id exists below the root, and that
      // null is the only failure each step tests for.
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.icon00;
      // Lookups follow the constructor's parameter order, so an early missing view stops the
      // method before any later id is tried.
      ImageView icon00 = ViewBindings.findChildViewById(rootView, id);
      if (icon00 == null) {
        break missingId;
      }

      id = R.id.icon01;
      ImageView icon01 = ViewBindings.findChildViewById(rootView, id);
      if (icon01 == null) {
        break missingId;
      }

      id = R.id.icon02;
      ImageView icon02 = ViewBindings.findChildViewById(rootView, id);
      if (icon02 == null) {
        break missingId;
      }

      id = R.id.icon03;
      ImageView icon03 = ViewBindings.findChildViewById(rootView, id);
      if (icon03 == null) {
        break missingId;
      }

      id = R.id.icon04;
      ImageView icon04 = ViewBindings.findChildViewById(rootView, id);
      if (icon04 == null) {
        break missingId;
      }

      id = R.id.icon05;
      ImageView icon05 = ViewBindings.findChildViewById(rootView, id);
      if (icon05 == null) {
        break missingId;
      }

      id = R.id.icon06;
      ImageView icon06 = ViewBindings.findChildViewById(rootView, id);
      if (icon06 == null) {
        break missingId;
      }

      id = R.id.icon07;
      ImageView icon07 = ViewBindings.findChildViewById(rootView, id);
      if (icon07 == null) {
        break missingId;
      }

      id = R.id.icon08;
      ImageView icon08 = ViewBindings.findChildViewById(rootView, id);
      if (icon08 == null) {
        break missingId;
      }

      id = R.id.icon09;
      ImageView icon09 = ViewBindings.findChildViewById(rootView, id);
      if (icon09 == null) {
        break missingId;
      }

      id = R.id.icon10;
      ImageView icon10 = ViewBindings.findChildViewById(rootView, id);
      if (icon10 == null) {
        break missingId;
      }

      id = R.id.icon11;
      ImageView icon11 = ViewBindings.findChildViewById(rootView, id);
      if (icon11 == null) {
        break missingId;
      }

      id = R.id.icon12;
      ImageView icon12 = ViewBindings.findChildViewById(rootView, id);
      if (icon12 == null) {
        break missingId;
      }

      id = R.id.icon13;
      ImageView icon13 = ViewBindings.findChildViewById(rootView, id);
      if (icon13 == null) {
        break missingId;
      }

      id = R.id.icon14;
      ImageView icon14 = ViewBindings.findChildViewById(rootView, id);
      if (icon14 == null) {
        break missingId;
      }

      id = R.id.icon15;
      ImageView icon15 = ViewBindings.findChildViewById(rootView, id);
      if (icon15 == null) {
        break missingId;
      }

      id = R.id.icon16;
      ImageView icon16 = ViewBindings.findChildViewById(rootView, id);
      if (icon16 == null) {
        break missingId;
      }

      id = R.id.icon17;
      ImageView icon17 = ViewBindings.findChildViewById(rootView, id);
      // If the layout lacks icon17, id holds R.id.icon17 when this break runs, and icon18 through
      // icon39 and every view after them are never looked up. The exception then reads "Missing
      // required view with ID: <package>:id/icon17".
      if (icon17 == null) {
        break missingId;
      }

      id = R.id.icon18;
      ImageView icon18 = ViewBindings.findChildViewById(rootView, id);
      if (icon18 == null) {
        break missingId;
      }

      id = R.id.icon19;
      ImageView icon19 = ViewBindings.findChildViewById(rootView, id);
      if (icon19 == null) {
        break missingId;
      }

      id = R.id.icon20;
      ImageView icon20 = ViewBindings.findChildViewById(rootView, id);
      if (icon20 == null) {
        break missingId;
      }

      id = R.id.icon21;
      ImageView icon21 = ViewBindings.findChildViewById(rootView, id);
      if (icon21 == null) {
        break missingId;
      }

      id = R.id.icon22;
      ImageView icon22 = ViewBindings.findChildViewById(rootView, id);
      if (icon22 == null) {
        break missingId;
      }

      id = R.id.icon23;
      ImageView icon23 = ViewBindings.findChildViewById(rootView, id);
      if (icon23 == null) {
        break missingId;
      }

      id = R.id.icon24;
      ImageView icon24 = ViewBindings.findChildViewById(rootView, id);
      if (icon24 == null) {
        break missingId;
      }

      id = R.id.icon25;
      ImageView icon25 = ViewBindings.findChildViewById(rootView, id);
      if (icon25 == null) {
        break missingId;
      }

      id = R.id.icon26;
      ImageView icon26 = ViewBindings.findChildViewById(rootView, id);
      if (icon26 == null) {
        break missingId;
      }

      id = R.id.icon27;
      ImageView icon27 = ViewBindings.findChildViewById(rootView, id);
      if (icon27 == null) {
        break missingId;
      }

      id = R.id.icon28;
      ImageView icon28 = ViewBindings.findChildViewById(rootView, id);
      if (icon28 == null) {
        break missingId;
      }

      id = R.id.icon29;
      ImageView icon29 = ViewBindings.findChildViewById(rootView, id);
      if (icon29 == null) {
        break missingId;
      }

      id = R.id.icon30;
      ImageView icon30 = ViewBindings.findChildViewById(rootView, id);
      if (icon30 == null) {
        break missingId;
      }

      id = R.id.icon31;
      ImageView icon31 = ViewBindings.findChildViewById(rootView, id);
      if (icon31 == null) {
        break missingId;
      }

      id = R.id.icon32;
      ImageView icon32 = ViewBindings.findChildViewById(rootView, id);
      if (icon32 == null) {
        break missingId;
      }

      id = R.id.icon33;
      ImageView icon33 = ViewBindings.findChildViewById(rootView, id);
      if (icon33 == null) {
        break missingId;
      }

      id = R.id.icon34;
      ImageView icon34 = ViewBindings.findChildViewById(rootView, id);
      if (icon34 == null) {
        break missingId;
      }

      id = R.id.icon35;
      ImageView icon35 = ViewBindings.findChildViewById(rootView, id);
      if (icon35 == null) {
        break missingId;
      }

      id = R.id.icon36;
      ImageView icon36 = ViewBindings.findChildViewById(rootView, id);
      if (icon36 == null) {
        break missingId;
      }

      id = R.id.icon37;
      ImageView icon37 = ViewBindings.findChildViewById(rootView, id);
      if (icon37 == null) {
        break missingId;
      }

      id = R.id.icon38;
      ImageView icon38 = ViewBindings.findChildViewById(rootView, id);
      if (icon38 == null) {
        break missingId;
      }

      id = R.id.icon39;
      ImageView icon39 = ViewBindings.findChildViewById(rootView, id);
      if (icon39 == null) {
        break missingId;
      }

      id = R.id.icon_google;
      // The null test does not check the view's type; if this id resolved to a view that is not an
      // ImageView, the assignment would throw ClassCastException instead of the missing-id error.
      ImageView iconGoogle = ViewBindings.findChildViewById(rootView, id);
      if (iconGoogle == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_back2;
      ImageView imageBack2 = ViewBindings.findChildViewById(rootView, id);
      if (imageBack2 == null) {
        break missingId;
      }

      id = R.id.notification_back;
      ImageView notificationBack = ViewBindings.findChildViewById(rootView, id);
      if (notificationBack == null) {
        break missingId;
      }

      id = R.id.rl_back;
      // rlBack and rowSearch are RelativeLayouts found below the root, and like every other view
      // here they are required, with no optional branch.
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.row0;
      LinearLayout row0 = ViewBindings.findChildViewById(rootView, id);
      if (row0 == null) {
        break missingId;
      }

      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row_search;
      RelativeLayout rowSearch = ViewBindings.findChildViewById(rootView, id);
      if (rowSearch == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup succeeded, so a root of
      // another type surfaces as ClassCastException. The arguments follow the constructor order
      // one for one.
      return new NotificationShortcutBinding((RelativeLayout) rootView, emptyText, icon00, icon01,
          icon02, icon03, icon04, icon05, icon06, icon07, icon08, icon09, icon10, icon11, icon12,
          icon13, icon14, icon15, icon16, icon17, icon18, icon19, icon20, icon21, icon22, icon23,
          icon24, icon25, icon26, icon27, icon28, icon29, icon30, icon31, icon32, icon33, icon34,
          icon35, icon36, icon37, icon38, icon39, iconGoogle, imageBack, imageBack2,
          notificationBack, rlBack, row0, row1, row2, row3, rowSearch);
    }
    // Reached only through a break, with id set to the first required view that was not found;
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name, for example "Missing required view with ID:
    // <package>:id/row_search".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
