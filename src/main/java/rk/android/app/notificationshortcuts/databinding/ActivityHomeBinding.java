/*
 * Gives activity_home's views typed, final fields. inflate creates the layout unattached, adds it
 * to the parent only when asked, and always ends in bind. bind finds each child by ID in a fixed
 * order and calls the private constructor only after every lookup has succeeded. Callers read the
 * fields directly and use getRoot for the view to show.
 */
package rk.android.app.notificationshortcuts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.views.SettingsView;

/**
 * Holds typed references to the id'd views of activity_home plus the root: the notification switch,
 * the preview grid and its empty text, the add rows, the look settings and the background theme
 * buttons. Each one is required, so a layout that lacks one makes bind throw.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The field is private and typed as LinearLayout, so getRoot returns the root without a cast.
   * bind does that cast once.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingsView addApp;

  @NonNull
  public final SettingsView addContact;

  @NonNull
  public final SettingsView addShortcut;

  @NonNull
  public final SettingsView appSettings;

  /**
   * findChildViewById is generic, so a back_theme of another class fails with ClassCastException
   * at its assignment in bind instead of returning null. Changing the view's class in the layout
   * means changing it here, in the constructor and in bind.
   */
  @NonNull
  public final LinearLayout backTheme;

  @NonNull
  public final SettingsView customColumns;

  @NonNull
  public final SettingsView customExpand;

  @NonNull
  public final SettingsView customIconPack;

  @NonNull
  public final SettingsView customSettings;

  @NonNull
  public final SettingsView customSize;

  @NonNull
  public final SettingsView customTransparent;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MaterialCardView enableCard;

  @NonNull
  public final SettingsView enableNotification;

  @NonNull
  public final RecyclerView list;

  /**
   * notificationBack and enableCard both need a MaterialCardView, or a subclass of it, in the
   * layout.
   */
  @NonNull
  public final MaterialCardView notificationBack;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SettingsView showBackground;

  @NonNull
  public final MaterialButton themeCustom;

  @NonNull
  public final MaterialButton themeDark;

  @NonNull
  public final MaterialButton themeLight;

  @NonNull
  public final MaterialButton themeSystem;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This field is only a View, so any subclass behavior needs a cast by the caller.
   */
  @NonNull
  public final View viewBottomTheme;

  /**
   * Because the constructor is private, bind is the only route to an instance, after each view was
   * checked. The parameters are positional and many share SettingsView or MaterialButton, so a
   * swap in the call from bind would still compile and wire the wrong views.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull SettingsView addApp,
      @NonNull SettingsView addContact, @NonNull SettingsView addShortcut,
      @NonNull SettingsView appSettings, @NonNull LinearLayout backTheme,
      @NonNull SettingsView customColumns, @NonNull SettingsView customExpand,
      @NonNull SettingsView customIconPack, @NonNull SettingsView customSettings,
      @NonNull SettingsView customSize, @NonNull SettingsView customTransparent,
      @NonNull TextView emptyText, @NonNull MaterialCardView enableCard,
      @NonNull SettingsView enableNotification, @NonNull RecyclerView list,
      @NonNull MaterialCardView notificationBack, @NonNull NestedScrollView scrollView,
      @NonNull SettingsView showBackground, @NonNull MaterialButton themeCustom,
      @NonNull MaterialButton themeDark, @NonNull MaterialButton themeLight,
      @NonNull MaterialButton themeSystem, @NonNull Toolbar toolbar,
      @NonNull View viewBottomTheme) {
    this.rootView = rootView;
    this.addApp = addApp;
    this.addContact = addContact;
    this.addShortcut = addShortcut;
    this.appSettings = appSettings;
    this.backTheme = backTheme;
    this.customColumns = customColumns;
    this.customExpand = customExpand;
    this.customIconPack = customIconPack;
    this.customSettings = customSettings;
    this.customSize = customSize;
    this.customTransparent = customTransparent;
    this.emptyText = emptyText;
    this.enableCard = enableCard;
    this.enableNotification = enableNotification;
    this.list = list;
    this.notificationBack = notificationBack;
    this.scrollView = scrollView;
    this.showBackground = showBackground;
    this.themeCustom = themeCustom;
    this.themeDark = themeDark;
    this.themeLight = themeLight;
    this.themeSystem = themeSystem;
    this.toolbar = toolbar;
    // Each field is final and assigned once here, so a binding never points at views of another
    // inflation.
    this.viewBottomTheme = viewBottomTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes give it no LayoutParams, and the container
    // it is later added to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view. The addView below does that, and it throws
    // if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing ID throws after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * bind works on a view inflated by other means, as long as its root is a LinearLayout that holds
   * all the IDs.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the fixed order below. The first null breaks out with id naming that
    // view, so later missing views go unreported until the first is restored.
    missingId: {
      id = R.id.add_app;
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // so an ID placed on the root would not be found.
      SettingsView addApp = ViewBindings.findChildViewById(rootView, id);
      if (addApp == null) {
        break missingId;
      }

      id = R.id.add_contact;
      SettingsView addContact = ViewBindings.findChildViewById(rootView, id);
      if (addContact == null) {
        break missingId;
      }

      id = R.id.add_shortcut;
      SettingsView addShortcut = ViewBindings.findChildViewById(rootView, id);
      if (addShortcut == null) {
        break missingId;
      }

      id = R.id.app_settings;
      SettingsView appSettings = ViewBindings.findChildViewById(rootView, id);
      if (appSettings == null) {
        break missingId;
      }

      id = R.id.back_theme;
      LinearLayout backTheme = ViewBindings.findChildViewById(rootView, id);
      if (backTheme == null) {
        break missingId;
      }

      id = R.id.custom_columns;
      SettingsView customColumns = ViewBindings.findChildViewById(rootView, id);
      if (customColumns == null) {
        break missingId;
      }

      id = R.id.custom_expand;
      SettingsView customExpand = ViewBindings.findChildViewById(rootView, id);
      if (customExpand == null) {
        break missingId;
      }

      id = R.id.custom_icon_pack;
      SettingsView customIconPack = ViewBindings.findChildViewById(rootView, id);
      if (customIconPack == null) {
        break missingId;
      }

      id = R.id.custom_settings;
      SettingsView customSettings = ViewBindings.findChildViewById(rootView, id);
      if (customSettings == null) {
        break missingId;
      }

      id = R.id.custom_size;
      SettingsView customSize = ViewBindings.findChildViewById(rootView, id);
      if (customSize == null) {
        break missingId;
      }

      id = R.id.custom_transparent;
      SettingsView customTransparent = ViewBindings.findChildViewById(rootView, id);
      if (customTransparent == null) {
        break missingId;
      }

      // emptyText is in the same required chain as the rest, so a layout variant with no empty
      // text still needs the view, hidden, or bind throws.
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.enable_card;
      MaterialCardView enableCard = ViewBindings.findChildViewById(rootView, id);
      if (enableCard == null) {
        break missingId;
      }

      id = R.id.enable_notification;
      SettingsView enableNotification = ViewBindings.findChildViewById(rootView, id);
      if (enableNotification == null) {
        break missingId;
      }

      id = R.id.list;
      // If an ID occurs twice in the layout, the copy inside the earliest child subtree is bound.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.notification_back;
      MaterialCardView notificationBack = ViewBindings.findChildViewById(rootView, id);
      if (notificationBack == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // scrollView must be an androidx NestedScrollView, so a framework ScrollView with this ID
      // throws ClassCastException on assignment.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.show_background;
      SettingsView showBackground = ViewBindings.findChildViewById(rootView, id);
      if (showBackground == null) {
        break missingId;
      }

      // The four theme buttons must be MaterialButton or a subclass. A plain Button here would
      // throw ClassCastException on assignment rather than reach the break.
      id = R.id.theme_custom;
      MaterialButton themeCustom = ViewBindings.findChildViewById(rootView, id);
      if (themeCustom == null) {
        break missingId;
      }

      id = R.id.theme_dark;
      MaterialButton themeDark = ViewBindings.findChildViewById(rootView, id);
      if (themeDark == null) {
        break missingId;
      }

      id = R.id.theme_light;
      MaterialButton themeLight = ViewBindings.findChildViewById(rootView, id);
      if (themeLight == null) {
        break missingId;
      }

      id = R.id.theme_system;
      MaterialButton themeSystem = ViewBindings.findChildViewById(rootView, id);
      if (themeSystem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_bottom_theme;
      // Typed only as View, this lookup accepts whatever class the layout gives view_bottom_theme,
      // so this step fails only when the view is absent.
      View viewBottomTheme = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomTheme == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityHomeBinding((LinearLayout) rootView, addApp, addContact, addShortcut,
          appSettings, backTheme, customColumns, customExpand, customIconPack, customSettings,
          customSize, customTransparent, emptyText, enableCard, enableNotification, list,
          notificationBack, scrollView, showBackground, themeCustom, themeDark, themeLight,
          themeSystem, toolbar, viewBottomTheme);
    }
    // This is reached only through a break, so id is always the ID of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives "package:id/entry", so a layout without add_app fails with a message
    // ending in ":id/add_app".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
