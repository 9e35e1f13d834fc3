/*
 * Lists shortcuts taken from installed apps and lets the user choose which ones are saved to the
 * repository and shown in the notification. loadData runs ShortcutsTask off the main thread with
 * the package manager and fills the adapter through its callbacks; swipe-to-refresh repeats that.
 * Tapping a manifest or user-defined row adds or removes its saved shortcut. Tapping other rows
 * parses their URI, and a create-shortcut intent opens the app's picker. addShortcut carries the
 * tapped row from that launch to the result callback, which turns the returned extras into a saved
 * shortcut and a new row. Every saved change rebuilds the notification from the repository.
 */
package rk.android.app.notificationshortcuts.activities.shortcuts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.materialswitch.MaterialSwitch;

import java.net.URISyntaxException;
import java.util.List;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.activities.shortcuts.adapter.AppShortcutAdapter;
import rk.android.app.notificationshortcuts.activities.shortcuts.async.ShortcutsTask;
import rk.android.app.notificationshortcuts.constant.Constants;
import rk.android.app.notificationshortcuts.database.AppShortcut;
import rk.android.app.notificationshortcuts.database.Shortcut;
import rk.android.app.notificationshortcuts.database.ShortcutRepository;
import rk.android.app.notificationshortcuts.databinding.ActivityAppsBinding;
import rk.android.app.notificationshortcuts.helper.TaskRunner;
import rk.android.app.notificationshortcuts.util.Notifications;
import rk.android.app.notificationshortcuts.util.shortcut.ShortcutUtils;
import rk.android.app.notificationshortcuts.views.SearchView;

public class ShortcutsActivity extends AppCompatActivity {

    AppShortcutAdapter adapter;
    Toolbar toolbar;
    ShortcutRepository repository;
    Context context;
    ActivityAppsBinding binding;
    ActivityResultLauncher<Intent> shortcutResult;
    /**
     * Row whose create-shortcut picker was last launched; the result callback reads it and the
     * saved instance state keeps it.
     */
    AppShortcut addShortcut;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        if (savedInstanceState != null) {
            // Read with the same key onSaveInstanceState writes; stays null on a first launch.
            addShortcut = (AppShortcut) savedInstanceState.getSerializable("add.shortcut");
        }
        // Created before initValues because the adapter and its click handler both use the
        // repository.
        repository = new ShortcutRepository(context);
        setupToolbar();
        initValues();
        initOnClickListeners();
        // Runs last because the load callbacks clear and fill the adapter that initValues creates.
        loadData();
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.notification_add_shortcuts));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.menu_back);
        toolbar.setNavigationOnClickListener(view -> finish());

        binding.recyclerView.setOnScrollChangeListener((view, i, i1, i2, i3) -> {
            // When the list can still scroll up it is no longer at the top, so the toolbar is
            // raised; at the top it returns to its default elevation.
            if (binding.recyclerView.canScrollVertically(Constants.SCROLL_DIRECTION_UP)) {
                toolbar.setElevation(Constants.TOOLBAR_SCROLL_ELEVATION);
            } else {
                toolbar.setElevation(Constants.TOOLBAR_DEFAULT_ELEVATION);
            }
        });
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filtering completes with the match count: zero shows the empty view, otherwise
                // the list jumps back to its first row.
                adapter.getFilter().filter(s, count -> {
                    if (count > 0) {
                        binding.rlEmpty.setVisibility(View.GONE);
                        binding.recyclerView.scrollToPosition(0);
                    } else {
                        binding.rlEmpty.setVisibility(View.VISIBLE);
                    }
                });
                return false;
            }
        });
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // A back press first closes an open search; otherwise this callback disables
                // itself and re-dispatches, so the default back handling runs instead of returning
                // here again.
                if (binding.searchView.isSearchOpen()) {
                    binding.searchView.closeSearch();
                } else {
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
    }

    private void initValues() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AppShortcutAdapter(context, new AppShortcutAdapter.ItemClickListener() {
            @Override
            public void onDelete(int position) {
                //No implementation required
            }

            @Override
            public void onClick(MaterialSwitch toggle, int position) {
                AppShortcut value = adapter.get(position);
                // Only these two types are toggled in place; any other row is treated as an intent
                // URI.
                if (value.type == AppShortcut.MANIFEST_SHORTCUT || value.type == AppShortcut.USER_DEFINED_SHORTCUT) {
                    // Flips the switch's visible state to match the change made below.
                    toggle.setChecked(!toggle.isChecked());
                    // A saved shortcut is matched by both name and URI.
                    if (repository.isShortcutPresent(value.name, value.uri)) {
                        repository.deleteShortcut(value.name, value.uri);
                        // User-defined rows disappear from the list once removed, while manifest
                        // rows stay and are only redrawn with their new state.
                        if (value.type == AppShortcut.USER_DEFINED_SHORTCUT) {
                            adapter.remove(position);
                        } else {
                            adapter.notifyItemChanged(position);
                        }
                    } else {
                        // The new shortcut takes the position value the repository reports at the
                        // time of insertion.
                        repository.insert(ShortcutUtils.getShortcut(context, value, repository.getPosition()));
                        adapter.notifyItemChanged(position);
                    }
                    // Rebuilt after either branch so the notification matches the repository.
                    Notifications.setupNotification(context, repository);
                } else {
                    try {
                        // With flags 0 the URI is parsed as a plain intent; a malformed URI is
                        // rethrown unchecked rather than reported to the user.
                        Intent intent = Intent.parseUri(value.uri, 0);
                        if (Intent.ACTION_CREATE_SHORTCUT.equals(intent.getAction())) {
                            // Stored before launching so the result callback, possibly in a
                            // recreated activity, knows which row started the picker.
                            addShortcut = value;
                            shortcutResult.launch(intent);
                        } else {
                            // Any other intent passes the tap on as a click on the switch itself.
                            toggle.performClick();
                        }
                    } catch (URISyntaxException e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onUndo(int position) {
                //No implementation required
            }
        }, repository);
        binding.recyclerView.setAdapter(adapter);
    }

    private void initOnClickListeners() {
        binding.swipeToRefresh.setOnRefreshListener(this::loadData);

        // Registered during onCreate, since the activity result API requires launchers to be
        // registered before the activity is started.
        shortcutResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    Bundle intentExtras = result.getData().getExtras();
                    if (intentExtras == null) {
                        // Missing extras become an empty bundle so both ShortcutUtils conversions
                        // always receive one.
                        intentExtras = new Bundle();
                    }
                    try {
                        Shortcut shortcut = ShortcutUtils.getShortcut(context, intentExtras, repository.getPosition(), addShortcut);
                        AppShortcut value = ShortcutUtils.getAppShortcut(context, intentExtras, addShortcut);
                        // The result is rejected with an error toast when no shortcut or name
                        // comes back, refused with an "already exists" toast when name and intent
                        // are already saved, and any exception while converting the extras gives a
                        // data error toast.
                        if (shortcut != null && shortcut.name != null) {
                            if (!repository.isShortcutPresent(shortcut.name, shortcut.intent)) {
                                repository.insert(shortcut);
                                // A missing row value does not stop the shortcut from being saved;
                                // only the list update is skipped.
                                if (value != null) {
                                    adapter.add(value);
                                }
                                Notifications.setupNotification(context, repository);
                            } else {
                                Toast.makeText(context, getString(R.string.shortcut_already_exists, shortcut.name), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, getString(R.string.error_shortcut), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        Toast.makeText(context, getString(R.string.error_shortcut_data), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void loadData() {
        // A new runner is made for each load, including every swipe-to-refresh.
        TaskRunner taskRunner = new TaskRunner();
        // The package manager is handed to the task so it can read shortcuts from installed apps;
        // the callbacks below drive the UI before and after.
        ShortcutsTask task = new ShortcutsTask(new ShortcutsTask.onDataFetched() {
            @Override
            public void showProgressBar() {
                // The list is emptied and search hidden while loading, so stale rows cannot be
                // filtered during a refresh.
                binding.swipeToRefresh.setRefreshing(true);
                binding.searchView.setVisibility(View.GONE);
                adapter.clearList();
            }

            @Override
            public void hideProgressBar() {
                binding.searchView.setVisibility(View.VISIBLE);
                binding.swipeToRefresh.setRefreshing(false);
            }

            @Override
            public void setDataInPageWithResult(Object list) {
                // The task returns an untyped result that is cast to the row list here.
                adapter.setList((List<AppShortcut>) list);
                // The empty view follows the freshly loaded list, independent of any earlier
                // filter.
                if (adapter.isEmpty()) {
                    binding.rlEmpty.setVisibility(View.VISIBLE);
                } else {
                    binding.rlEmpty.setVisibility(View.GONE);
                }
            }
        }, context.getPackageManager());
        taskRunner.executeAsync(task);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A picker's result may arrive in the recreated activity, which still needs its row.
        outState.putSerializable("add.shortcut", addShortcut);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_menu, menu);
        // The search view needs the inflated menu item, so it is bound only once the menu exists.
        binding.searchView.setMenuItem(menu.findItem(R.id.action_search));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // No menu item is handled here; all selections go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
