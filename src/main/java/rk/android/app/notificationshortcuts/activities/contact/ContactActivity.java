/*
 * Shows the adapter's contact list of shortcut rows and lets the user add them to or remove them
 * from the stored set used for the notification. Manifest and user-defined rows are toggled
 * directly against ShortcutRepository. Other rows hold an intent URI whose pick or create-shortcut
 * action is launched, and the result handler builds a Shortcut from what comes back. The row that
 * started a launch is kept in addShortcut between the click and the result, and it is saved across
 * recreation. After each insert or delete, the notification is rebuilt from the repository.
 */
package rk.android.app.notificationshortcuts.activities.contact;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.activities.shortcuts.adapter.AppShortcutAdapter;
import rk.android.app.notificationshortcuts.constant.Constants;
import rk.android.app.notificationshortcuts.database.AppShortcut;
import rk.android.app.notificationshortcuts.database.Shortcut;
import rk.android.app.notificationshortcuts.database.ShortcutRepository;
import rk.android.app.notificationshortcuts.databinding.ActivityAppsBinding;
import rk.android.app.notificationshortcuts.util.Notifications;
import rk.android.app.notificationshortcuts.util.shortcut.ContactUtils;
import rk.android.app.notificationshortcuts.util.shortcut.ShortcutUtils;
import rk.android.app.notificationshortcuts.views.SearchView;

public class ContactActivity extends AppCompatActivity {
    Context context;

    Toolbar toolbar;
    ActivityAppsBinding binding;
    AppShortcutAdapter adapter;
    ShortcutRepository repository;
    ActivityResultLauncher<Intent> shortcutResult;
    /**
     * Row whose intent was last launched. The result callback parses its uri, so it must be set
     * before shortcutResult.launch and restored after recreation.
     */
    AppShortcut addShortcut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        // Restores the pending row so that a result delivered to a recreated activity can still
        // read addShortcut.uri instead of hitting null.
        if (savedInstanceState != null) {
            addShortcut = (AppShortcut) savedInstanceState.getSerializable("add.shortcut");
        }
        repository = new ShortcutRepository(context);
        setupToolbar();
        // Must run before loadData, which clears and fills the adapter created here.
        initValues();
        // Registers the result launcher during onCreate, because AndroidX requires registration
        // before the activity is started.
        initOnClickListeners();
        loadData();
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.notification_add_contacts));
        this.setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.menu_back);
        toolbar.setNavigationOnClickListener(view -> finish());
        // The toolbar is raised only while the list can scroll up, meaning it is no longer at the
        // top.
        binding.recyclerView.setOnScrollChangeListener((view, i, i1, i2, i3) -> {
            if (binding.recyclerView.canScrollVertically(Constants.SCROLL_DIRECTION_UP)) {
                toolbar.setElevation(Constants.TOOLBAR_SCROLL_ELEVATION);
            } else {
                toolbar.setElevation(Constants.TOOLBAR_DEFAULT_ELEVATION);
            }
        });
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // The callback receives the filtered count. Zero shows the empty view, and any
                // other count scrolls back to the first match.
                adapter.getFilter().filter(newText, i -> {
                    if (i > 0) {
                        binding.rlEmpty.setVisibility(View.GONE);
                        binding.recyclerView.scrollToPosition(0);
                    } else {
                        binding.rlEmpty.setVisibility(View.VISIBLE);
                    }
                });
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back first closes an open search and stays on the screen.
                if (binding.searchView.isSearchOpen()) {
                    binding.searchView.closeSearch();
                } else {
                    // Disabling this callback before re-dispatching lets the default back handling
                    // run instead of calling this callback again.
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
            public void onClick(MaterialSwitch materialSwitch, int position) {
                AppShortcut shortcut = adapter.get(position);
                // Only these two types are toggled in place. Every other type is treated as a
                // launchable intent.
                if (shortcut.type == AppShortcut.MANIFEST_SHORTCUT || shortcut.type == AppShortcut.USER_DEFINED_SHORTCUT) {
                    // Flips the switch to match the add or remove below.
                    materialSwitch.setChecked(!materialSwitch.isChecked());
                    // Presence is checked by name and uri, which decides the direction: a stored
                    // row is deleted, and an absent one is inserted.
                    if (repository.isShortcutPresent(shortcut.name, shortcut.uri)) {
                        repository.deleteShortcut(shortcut.name, shortcut.uri);
                        // User-defined rows exist only while stored, so they leave the list.
                        // Manifest rows stay and are only redrawn.
                        if (shortcut.type == AppShortcut.USER_DEFINED_SHORTCUT) {
                            adapter.remove(position);
                        } else {
                            adapter.notifyItemChanged(position);
                        }
                    } else {
                        // The new shortcut takes repository.getPosition() as its position.
                        repository.insert(ShortcutUtils.getShortcut(context, shortcut, repository.getPosition()));
                        adapter.notifyItemChanged(position);
                    }
                    // Runs after both the delete and the insert paths, so the notification always
                    // reflects the repository.
                    Notifications.setupNotification(context, repository);
                } else {
                    try {
                        Intent intent = Intent.parseUri(shortcut.uri, 0);
                        // Only pick and create-shortcut actions are launched. Other actions do
                        // nothing on click.
                        if (Intent.ACTION_PICK.equals(intent.getAction()) || Intent.ACTION_CREATE_SHORTCUT.equals(intent.getAction())) {
                            addShortcut = shortcut;
                            shortcutResult.launch(intent);
                        }
                    } catch (URISyntaxException e) {
                        // A malformed row URI ends in an unchecked exception.
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onDelete(int position) {
            }

            @Override
            public void onUndo(int position) {
            }
        }, repository);
        binding.recyclerView.setAdapter(adapter);
    }

    private void initOnClickListeners() {
        binding.swipeToRefresh.setOnRefreshListener(this::loadData);
        shortcutResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Cancelled results and results without data are ignored, and addShortcut keeps its
            // value.
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                Shortcut shortcut = null;
                AppShortcut appShortcut = null;
                try {
                    // The action of the stored row, not the returned data, selects how the result
                    // is read. A pick returns a uri in getData, and a create-shortcut returns
                    // extras.
                    Intent intent = Intent.parseUri(addShortcut.uri, 0);
                    if (Intent.ACTION_PICK.equals(intent.getAction())) {
                        Uri uri = data.getData();
                        shortcut = ContactUtils.getShortcut(context, uri, repository.getPosition(), addShortcut);
                        appShortcut = ContactUtils.getAppShortcut(context, uri, addShortcut);
                    }
                    if (Intent.ACTION_CREATE_SHORTCUT.equals(intent.getAction())) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            shortcut = ShortcutUtils.getShortcut(context, extras, repository.getPosition(), addShortcut);
                            appShortcut = ShortcutUtils.getAppShortcut(context, extras, addShortcut);
                        }
                    }
                    // Nothing is stored unless both objects were built. For example, a
                    // create-shortcut result with null extras leaves both null and is dropped
                    // silently.
                    if (shortcut != null && appShortcut != null) {
                        // Duplicates are matched by name and intent and only produce a toast.
                        if (repository.isShortcutPresent(shortcut.name, shortcut.intent)) {
                            Toast.makeText(context, getString(R.string.shortcut_already_exists, shortcut.name), Toast.LENGTH_SHORT).show();
                        } else {
                            // The shortcut is stored before the row is added and the notification
                            // is rebuilt, so the rebuild sees the new entry.
                            repository.insert(shortcut);
                            adapter.add(appShortcut);
                            Notifications.setupNotification(context, repository);
                        }
                    }
                } catch (URISyntaxException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    private void loadData() {
        // The refresh indicator is shown and search is hidden while the list is rebuilt. Both are
        // restored at the end of this same call.
        binding.swipeToRefresh.setRefreshing(true);
        binding.searchView.setVisibility(View.GONE);
        // Clearing first keeps rows from doubling on pull-to-refresh.
        adapter.clearList();
        adapter.setContactList();
        binding.searchView.setVisibility(View.VISIBLE);
        binding.swipeToRefresh.setRefreshing(false);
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
        // Binds the search view to the action_search menu item, so search opens from the toolbar
        // menu.
        binding.searchView.setMenuItem(menu.findItem(R.id.action_search));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No menu item is handled here, and the superclass decides.
        return super.onOptionsItemSelected(item);
    }
}
