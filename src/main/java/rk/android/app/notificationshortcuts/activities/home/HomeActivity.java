/*
 * Runs the home screen where the user arranges the shortcuts shown in the app's notification and
 * tunes how that notification looks. On creation it reads stored preferences, builds a grid
 * adapter over the ShortcutRepository entries, and wires each switch, slider and theme chip to a
 * preference setter. Most changes follow the same path: write the preference or repository,
 * refresh the views through initData or initBackground, then call Notifications.setupNotification
 * so the notification is rebuilt. The selected field links an icon-pack launch to its later
 * activity result, and onResume reloads the list so entries added in the picker screens appear.
 */
package rk.android.app.notificationshortcuts.activities.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.activities.apps.AppsActivity;
import rk.android.app.notificationshortcuts.activities.contact.ContactActivity;
import rk.android.app.notificationshortcuts.activities.home.adapter.ItemMoveCallback;
import rk.android.app.notificationshortcuts.activities.home.adapter.ShortcutAdapter;
import rk.android.app.notificationshortcuts.activities.home.bottomsheet.IconPackSheetDialog;
import rk.android.app.notificationshortcuts.activities.icon.EditIconSheetDialog;
import rk.android.app.notificationshortcuts.activities.icon.IconPackActivity;
import rk.android.app.notificationshortcuts.activities.settings.SettingsActivity;
import rk.android.app.notificationshortcuts.activities.shortcuts.ShortcutsActivity;
import rk.android.app.notificationshortcuts.constant.Constants;
import rk.android.app.notificationshortcuts.database.Shortcut;
import rk.android.app.notificationshortcuts.database.ShortcutRepository;
import rk.android.app.notificationshortcuts.database.popup.PopItem;
import rk.android.app.notificationshortcuts.databinding.ActivityHomeBinding;
import rk.android.app.notificationshortcuts.manager.PermissionManager;
import rk.android.app.notificationshortcuts.manager.PreferenceManager;
import rk.android.app.notificationshortcuts.util.Dialogs;
import rk.android.app.notificationshortcuts.util.IconUtils;
import rk.android.app.notificationshortcuts.util.LaunchUtils;
import rk.android.app.notificationshortcuts.util.Notifications;
import rk.android.app.notificationshortcuts.util.PopupUtils;
import rk.android.app.notificationshortcuts.util.Utils;

public class HomeActivity extends AppCompatActivity {

    ActivityHomeBinding binding;
    PreferenceManager preferenceManager;
    ShortcutAdapter adapter;
    ShortcutRepository repository;
    /**
     * Holds this activity itself; it is passed to the helpers, dialogs and intents that need a
     * Context.
     */
    Context context;
    /**
     * Registered in initValues during onCreate; it receives the icon string chosen in
     * IconPackActivity.
     */
    ActivityResultLauncher<Intent> iconResult;
    /**
     * Adapter position waiting for an icon from the icon pack screen, or -1 when no pick is
     * pending; it is set when the pick is launched and reset once the result is applied.
     */
    int selected = -1;

    /**
     * The init steps run in a fixed order: initUI creates the adapter that initValues fills and
     * that the result callback reads, so swapping them would reach a null adapter. Registering
     * iconResult here, during onCreate, also meets the result API's rule that launchers are
     * registered before the activity starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The stored app theme is applied before the first screen is created.
        AppCompatDelegate.setDefaultNightMode(new PreferenceManager(getApplicationContext()).getNightMode());
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = this;
        preferenceManager = new PreferenceManager(getApplicationContext());
        repository = new ShortcutRepository(context);

        setupToolbar();
        initUI();
        initValues();
        initData();
        initOnClickListener();

        // Posts or refreshes the notification from the stored shortcuts once all views are set up.
        Notifications.setupNotification(context, repository);
    }

    /**
     * Installs the layout's toolbar as the action bar, so the menu from onCreateOptionsMenu
     * appears on it.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.app_name));
    }

    /**
     * Builds the shortcut grid, its tap popup and drag support, and sets the switches whose
     * visibility depends on the platform. The grid's column count comes from the stored
     * preference, and initData replaces the layout manager later when that value changes.
     */
    private void initUI() {
        // Show Changelog Dialog
        Dialogs.showWhatsNewDialog(context, getLayoutInflater(), preferenceManager, false);

        binding.list.setLayoutManager(new GridLayoutManager(context, preferenceManager.getNotificationColumn()));
        adapter = new ShortcutAdapter(context, repository, new ShortcutAdapter.CustomItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Shortcut clicked
                Shortcut shortcut = adapter.get(position);
                // Get Popup items
                List<PopItem> appList = PopupUtils.getAppPreviewList(context);

                // Each tap opens a popup of three actions for the tapped shortcut, and the
                // callback compares the chosen item's type against each action in turn.
                PopupUtils.showPopUp(context, shortcut.name, 180, appList, view, (window, item, position1) -> {
                    if (Objects.equals(item.type, PopupUtils.POP_ITEM1)) {
                        // Launch Shortcut
                        LaunchUtils.launchUri(context, shortcut.intent);
                    }
                    if (Objects.equals(item.type, PopupUtils.POP_ITEM2)) {
                        // Edit icon
                        new EditIconSheetDialog(context, new EditIconSheetDialog.BottomSheetListener() {
                            @Override
                            public void onIconSelection(Shortcut edited) {
                                // Update Shortcut
                                repository.insert(edited);
                                adapter.setItem(edited, position);
                                Notifications.setupNotification(context, repository);
                            }

                            @Override
                            public void onIconPackSelection(String pack) {
                                // Pick an icon from the icon pack
                                Intent intent = new Intent(context, IconPackActivity.class)
                                        .putExtra(Constants.EXTRA_ICON_PACKAGE, pack);
                                iconResult.launch(intent);
                                // Remembers which grid item the pack pick belongs to; launch
                                // returns at once, and the result callback reads this value when
                                // the pick screen closes.
                                selected = position;
                            }
                        }, shortcut).show(getSupportFragmentManager(), Constants.ICON_PACK);
                    }
                    if (Objects.equals(item.type, PopupUtils.POP_ITEM3)) {
                        // Remove Shortcut
                        adapter.remove(position);
                        repository.clear(position);
                        // The repository renumbers the rest, so the grid reloads their positions.
                        adapter.setList(repository.getAll());
                        Notifications.setupNotification(context, repository);
                    }
                    // Dismissal runs for every item type, including one that matches none of the
                    // three checks.
                    window.dismiss();
                });
            }

            @Override
            public void onShortcutUpdate() {
                Notifications.setupNotification(context, repository);
            }

            @Override
            public void onListChange(int length) {
                // When the list holds more than three rows' worth of items, the last cell is
                // redrawn; with 5 columns, a length of 16 exceeds 15 and the item at position 15
                // is notified.
                if (length > (preferenceManager.getNotificationColumn() * 3)) {
                    adapter.notifyItemChanged(length - 1);
                }
                // An empty list swaps the grid for the empty text, which also acts as an add-app
                // button in initOnClickListener.
                if (length > 0) {
                    binding.emptyText.setVisibility(View.GONE);
                    binding.list.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyText.setVisibility(View.VISIBLE);
                    binding.list.setVisibility(View.GONE);
                }
            }
        });
        binding.list.setAdapter(adapter);

        // Lets ItemMoveCallback handle drag gestures on the grid, acting on the adapter directly.
        ItemTouchHelper.Callback callback = new ItemMoveCallback(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.list);

        binding.enableNotification.setSwitchState(preferenceManager.isNotification());

        // Custom expand UI
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            binding.customExpand.setSwitchState(preferenceManager.showTitle());
            binding.customExpand.setVisibility(View.VISIBLE);
        } else {
            binding.customExpand.setVisibility(View.GONE);
        }

        // Applies the stored background settings, which may also rebuild the notification.
        initBackground();
    }

    /**
     * Registers the icon-pack result handler, loads all stored shortcuts into the adapter and sets
     * two switches from preferences; it needs the adapter that initUI builds.
     */
    private void initValues() {

        iconResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

            // Cancelled picks and results without data leave both the shortcut and selected
            // unchanged.
            if (result.getResultCode() == Activity.RESULT_OK) {

                Intent data = result.getData();

                if (data != null) {

                    String icon = data.getStringExtra(Constants.EXTRA_ICON_STRING);
                    // Uses the position saved when the pick was launched, or the one restored from
                    // saved state after recreation.
                    Shortcut shortcut = adapter.get(selected);
                    shortcut.icon = icon;
                    adapter.setItem(shortcut, selected);
                    // Clears the pending pick, so -1 again means no pick is waiting.
                    selected = -1;
                    // The changed shortcut is persisted, and the notification is rebuilt with the
                    // new icon.
                    repository.update(shortcut);
                    Notifications.setupNotification(context, repository);
                }
            }
        });

        adapter.setList(repository.getAll());
        binding.customExpand.setSwitchState(preferenceManager.showTitle());
        binding.customTransparent.setSwitchState(preferenceManager.isHideIcon());
    }

    /**
     * Syncs the views that depend on preferences, and runs again after most setting changes. The
     * grid is dimmed to half opacity when notifications are off, the icon pack row shows the
     * chosen pack's name and icon, and the sliders and grid columns follow the stored values.
     */
    private void initData() {

        if (preferenceManager.isNotification()) {
            binding.list.setAlpha(1.0f);
        } else {
            binding.list.setAlpha(0.5f);
        }

        String pack = preferenceManager.getIconPack();
        // The default constant selects the system entry with a bundled drawable; any other value
        // is treated as a package name.
        if (Constants.ICON_PACK_DEFAULT.equals(pack)) {
            binding.customIconPack.setInfo(getString(R.string.icon_pack_default));
            binding.customIconPack.setImageIcon(IconUtils.getAdaptiveDrawable(context, R.drawable.ic_icon_pack_system));
        } else {
            binding.customIconPack.setInfo(Utils.getNameFromPackageName(context, pack));
            binding.customIconPack.setImageIcon(Utils.getIconFromPackageName(context, pack));
        }

        binding.customColumns.setProgress(preferenceManager.getNotificationColumn());
        binding.customSize.setProgress(preferenceManager.getIconSize(), Constants.ICON_SIZE_STR);
        // A new layout manager is created each time, so a changed column count takes effect on the
        // grid.
        binding.list.setLayoutManager(new GridLayoutManager(context, preferenceManager.getNotificationColumn()));
    }

    /**
     * Shows or hides the background theme choices based on the stored flag. When the background is
     * off, the preview card falls back to colorSurfaceVariant and the notification is not rebuilt
     * here.
     */
    private void initBackground() {

        binding.showBackground.setSwitchState(preferenceManager.isBackground());
        if (preferenceManager.isBackground()) {
            updateThemeSelection(preferenceManager.getBackgroundTheme());
        } else {
            binding.backTheme.setVisibility(View.GONE);
            binding.viewBottomTheme.setVisibility(View.GONE);
            binding.notificationBack.setCardBackgroundColor(Utils.getAttrColor(context, R.attr.colorSurfaceVariant));
        }
    }

    /**
     * Marks exactly one theme chip as selected and colors the preview card to match, then rebuilds
     * the notification.
     */
    private void updateThemeSelection(String selectedTheme) {

        binding.backTheme.setVisibility(View.VISIBLE);
        binding.viewBottomTheme.setVisibility(View.VISIBLE);
        // The custom chip always shows the stored custom color, even while another theme is
        // active.
        binding.themeCustom.setBackgroundColor(preferenceManager.getBackgroundColor());

        // All four chips are cleared first, so only the matched case ends up selected.
        binding.themeSystem.setSelected(false);
        binding.themeLight.setSelected(false);
        binding.themeDark.setSelected(false);
        binding.themeCustom.setSelected(false);

        switch (selectedTheme) {
            case Constants.BACKGROUND_THEME_LIGHT:
                // Opaque white, written as ARGB.
                binding.notificationBack.setCardBackgroundColor(0xFFFFFFFF);
                binding.themeLight.setSelected(true);
                break;
            case Constants.BACKGROUND_THEME_DARK:
                binding.notificationBack.setCardBackgroundColor(0xFF444444);
                binding.themeDark.setSelected(true);
                break;
            case Constants.BACKGROUND_THEME_CUSTOM:
                binding.notificationBack.setCardBackgroundColor(preferenceManager.getBackgroundColor());
                binding.themeCustom.setSelected(true);
                break;
            // The system theme and any unrecognised stored value both land here and use the
            // current theme's colorSurface.
            default:
                binding.notificationBack.setCardBackgroundColor(Utils.getAttrColor(context, R.attr.colorSurface));
                binding.themeSystem.setSelected(true);
        }
        Notifications.setupNotification(context, repository);
    }

    /**
     * Wires every control. Each setting handler stores its value before refreshing views and the
     * notification, because those refreshes read back from preferences.
     */
    private void initOnClickListener() {
        binding.emptyText.setOnClickListener(view -> {
            // Pick App
            startActivity(new Intent(context, AppsActivity.class));
        });
        binding.addApp.setOnClickListener(view -> {
            // Pick App
            startActivity(new Intent(context, AppsActivity.class));
        });
        binding.addShortcut.setOnClickListener(view -> {
            // Pick Shortcut
            startActivity(new Intent(context, ShortcutsActivity.class));
        });
        binding.addContact.setOnClickListener(view -> {
            // Pick contact
            startActivity(new Intent(context, ContactActivity.class));
        });
        binding.enableNotification.setOnSwitchListener((buttonView, isChecked) -> {
            // Clicks the surrounding card along with the toggle, then acts only if the stored
            // value differs, so a repeated event with the same state writes nothing.
            binding.enableCard.performClick();
            if (preferenceManager.isNotification() != isChecked) {
                // Enable Notification
                preferenceManager.setNotification(isChecked);
                initData();
                Notifications.setupNotification(context, repository);
            }
        });
        // Tapping the row flips the switch, which in turn fires the switch listener above.
        binding.enableNotification.setOnClickListener(view -> binding.enableNotification.performToggle());

        binding.customColumns.setOnSliderListener((slider, value, fromUser) -> {
            // Change columns
            int c = (int) value;
            if (c < 250) {
                preferenceManager.setNotificationColumn(c);
                initData();
                Notifications.setupNotification(context, repository);
            } else {
                System.out.println("Slider fix works");
            }
        });

        binding.customSize.setOnSliderListener((slider, value, fromUser) -> {
            // Change icon size
            int size = (int) value;
            if (size < 250) {
                preferenceManager.setIconSize(size);
                initData();
                // Icon size affects every cell, so the whole grid is redrawn rather than a single
                // item.
                adapter.notifyDataSetChanged();
                Notifications.setupNotification(context, repository);
            } else {
                System.out.println("Slider fix works");
            }
        });

        binding.customSettings.setOnClickListener(view -> {
            // Opens the system settings page for this app's notification channel.
            startActivity(new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, Constants.APP_PACKAGE)
                    .putExtra(Settings.EXTRA_CHANNEL_ID, Constants.NOTIFICATION_CHANNEL));
        });
        binding.customIconPack.setOnClickListener(view -> {
            new IconPackSheetDialog(context, pack -> {
                // The store entry only opens a Play Store search and changes no setting.
                if (Constants.ICON_PACK_STORE.equals(pack)) {
                    LaunchUtils.searchOnPlayStore(context, Constants.ICON_PACK_TEXT);
                } else {
                    preferenceManager.setIconPack(pack);

                    // Update all icons
                    List<Shortcut> list = adapter.getList();
                    List<Shortcut> update = new ArrayList<>();
                    for (Shortcut shortcut : list) {
                        if (!shortcut.isShortcut) {
                            shortcut.icon = null;
                        }
                        update.add(shortcut);
                    }
                    repository.insertAll(update);
                    adapter.setList(update);

                    Notifications.setupNotification(context, repository);
                    // Refreshes the icon pack row with the newly stored pack.
                    initData();
                }
            }).show(getSupportFragmentManager(), Constants.ICON_PACK);
        });
        binding.customExpand.setOnClickListener(v -> binding.customExpand.performToggle());
        binding.customExpand.setOnSwitchListener((buttonView, isChecked) -> {
            // Acts only when the switch differs from the stored value.
            if (preferenceManager.showTitle() != isChecked) {
                preferenceManager.showTitle(isChecked);
                Notifications.setupNotification(context, repository);
            }
        });
        binding.customTransparent.setOnClickListener(v -> binding.customTransparent.performToggle());
        binding.customTransparent.setOnSwitchListener((buttonView, isChecked) -> {
            // This switch always writes and refreshes, without comparing against the stored value.
            preferenceManager.setHideIcon(isChecked);
            initData();
            Notifications.setupNotification(context, repository);
        });
        binding.showBackground.setOnClickListener(v -> binding.showBackground.performToggle());
        binding.showBackground.setOnSwitchListener((buttonView, isChecked) -> {
            preferenceManager.showBackground(isChecked);
            initBackground();
            Notifications.setupNotification(context, repository);
        });
        // Theme chips store the choice and rerun initBackground, which rebuilds the notification
        // only while the background is enabled.
        binding.themeSystem.setOnClickListener(v -> {
            preferenceManager.setBackgroundTheme(Constants.BACKGROUND_THEME_SYSTEM);
            initBackground();
        });
        binding.themeLight.setOnClickListener(v -> {
            preferenceManager.setBackgroundTheme(Constants.BACKGROUND_THEME_LIGHT);
            initBackground();
        });
        binding.themeDark.setOnClickListener(v -> {
            preferenceManager.setBackgroundTheme(Constants.BACKGROUND_THEME_DARK);
            initBackground();
        });
        binding.themeCustom.setOnClickListener(v -> {
            // The color picker starts at the stored custom color. A picked color is saved before
            // the custom theme is selected, so the preview reads the new color.
            Dialogs.selectColor(context, getString(R.string.back_color_custom_color), getLayoutInflater(), preferenceManager.getBackgroundColor(), hex -> {
                preferenceManager.setBackgroundColor(hex);
                preferenceManager.setBackgroundTheme(Constants.BACKGROUND_THEME_CUSTOM);
                initBackground();
            });
        });
        binding.appSettings.setOnClickListener(view -> {
            // Settings Activity
            startActivity(new Intent(context, SettingsActivity.class));
        });
    }

    /**
     * Reloads the list each time the screen returns, so shortcuts added in the app, shortcut or
     * contact pickers appear; the guard skips the reload if either field is still null.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (adapter != null && repository != null) {
            // Update Adapter
            adapter.setList(repository.getAll());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_menu, menu);
        // Returning true lets the menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The theme dialog receives HomeActivity.class, and the release entry reopens the
        // what's-new dialog with true, where initUI's startup call passes false.
        if (item.getItemId() == R.id.action_theme) {
            Dialogs.showThemeDialog(context, getLayoutInflater(), preferenceManager, HomeActivity.class);
        } else if (item.getItemId() == R.id.action_release) {
            Dialogs.showWhatsNewDialog(context, getLayoutInflater(), preferenceManager, true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the notification permission request is handled here.
        if (requestCode == PermissionManager.POST_NOTIFICATIONS_CODE) {
            // An empty grant array, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Notifications.setupNotification(context, repository);
            } else {
                Toast.makeText(context, getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
                // On denial, the user is sent to this app's system details page, where the
                // permission can be granted.
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getPackageName())));
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Keys reuse the preference key names, and slider bounds get _MIN and _MAX suffixes, so
        // each slider's range survives recreation along with its value.
        outState.putBoolean(PreferenceManager.PREF_CONSTANTS.SHORTCUT_NOTIFICATION, preferenceManager.isNotification());
        outState.putInt(PreferenceManager.PREF_CONSTANTS.NOTIFICATION_ICON_SIZE, (int) binding.customSize.slider.getValue());
        outState.putFloat(PreferenceManager.PREF_CONSTANTS.NOTIFICATION_ICON_SIZE + "_MIN", binding.customSize.slider.getValueFrom());
        outState.putFloat(PreferenceManager.PREF_CONSTANTS.NOTIFICATION_ICON_SIZE + "_MAX", binding.customSize.slider.getValueTo());
        outState.putInt(PreferenceManager.PREF_CONSTANTS.NOTIFICATION_APP_COLUMNS, (int) binding.customColumns.slider.getValue());
        outState.putFloat(PreferenceManager.PREF_CONSTANTS.NOTIFICATION_APP_COLUMNS + "_MIN", binding.customColumns.slider.getValueFrom());
        outState.putFloat(PreferenceManager.PREF_CONSTANTS.NOTIFICATION_APP_COLUMNS + "_MAX", binding.customColumns.slider.getValueTo());
        outState.putBoolean(PreferenceManager.PREF_CONSTANTS.NOTIFICATION_TITLE_VISIBILITY, preferenceManager.showTitle());
        outState.putBoolean(PreferenceManager.PREF_CONSTANTS.NOTIFICATION_ICON_VISIBILITY, preferenceManager.isHideIcon());
        outState.putBoolean(PreferenceManager.PREF_CONSTANTS.NOTIFICATION_BACKGROUND_VISIBILITY, preferenceManager.isBackground());
        // The pending icon pick position is kept, so the result can still find its item.
        outState.putInt("selected", selected);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Runs after onCreate has already set these views from preferences, so the bundle values
        // override them; missing int or boolean keys read as 0 or false.
        binding.customSize.setProgress(savedInstanceState.getInt(PreferenceManager.PREF_CONSTANTS.NOTIFICATION_ICON_SIZE));
        binding.customSize.slider.setValueFrom(savedInstanceState.getFloat(PreferenceManager.PREF_CONSTANTS.NOTIFICATION_ICON_SIZE + "_MIN"));
        binding.customSize.slider.setValueTo(savedInstanceState.getFloat(PreferenceManager.PREF_CONSTANTS.NOTIFICATION_ICON_SIZE + "_MAX"));
        binding.customColumns.setProgress(savedInstanceState.getInt(PreferenceManager.PREF_CONSTANTS.NOTIFICATION_APP_COLUMNS));
        binding.customColumns.slider.setValueFrom(savedInstanceState.getFloat(PreferenceManager.PREF_CONSTANTS.NOTIFICATION_APP_COLUMNS + "_MIN"));
        binding.customColumns.slider.setValueTo(savedInstanceState.getFloat(PreferenceManager.PREF_CONSTANTS.NOTIFICATION_APP_COLUMNS + "_MAX"));
        binding.customExpand.setSwitchState(savedInstanceState.getBoolean(PreferenceManager.PREF_CONSTANTS.NOTIFICATION_TITLE_VISIBILITY));
        binding.customTransparent.setSwitchState(savedInstanceState.getBoolean(PreferenceManager.PREF_CONSTANTS.NOTIFICATION_ICON_VISIBILITY));
        binding.showBackground.setSwitchState(savedInstanceState.getBoolean(PreferenceManager.PREF_CONSTANTS.NOTIFICATION_BACKGROUND_VISIBILITY));
        binding.enableNotification.setSwitchState(savedInstanceState.getBoolean(PreferenceManager.PREF_CONSTANTS.SHORTCUT_NOTIFICATION));
        // An icon pick still open when the activity was recreated lands on the same item.
        selected = savedInstanceState.getInt("selected", -1);
    }
}
