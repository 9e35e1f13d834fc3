/*
 * Lists the apps installed across the device's user profiles and lets the user switch each one
 * into or out of the shortcut repository, rebuilding the notification after every switch. onCreate
 * wires up the toolbar, search box, back handling, list adapter and pull-to-refresh in that order,
 * then loads data. loadData collects launcher activities from every profile, plus info activities
 * whose package was not already seen, and passes both lists to AppsTask on a TaskRunner. The
 * callbacks handed to AppsTask clear the adapter and show the refresh spinner, then fill the
 * adapter with App items and show the empty view when none remain. The adapter and repository are
 * shared by the toggle listener, the search filter and these load callbacks.
 */
package rk.android.app.notificationshortcuts.activities.apps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.activities.apps.adapter.AppAdapter;
import rk.android.app.notificationshortcuts.activities.apps.async.AppsTask;
import rk.android.app.notificationshortcuts.constant.Constants;
import rk.android.app.notificationshortcuts.database.App;
import rk.android.app.notificationshortcuts.database.ShortcutRepository;
import rk.android.app.notificationshortcuts.databinding.ActivityAppsBinding;
import rk.android.app.notificationshortcuts.helper.TaskRunner;
import rk.android.app.notificationshortcuts.util.Notifications;
import rk.android.app.notificationshortcuts.util.Utils;
import rk.android.app.notificationshortcuts.util.shortcut.ShortcutUtils;
import rk.android.app.notificationshortcuts.views.SearchView;

public class AppsActivity extends AppCompatActivity {
    Toolbar toolbar;
    Context context;
    AppAdapter adapter;
    ShortcutRepository repository;
    ActivityAppsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        repository = new ShortcutRepository(context);

        // loadData runs last because its callbacks write into the adapter, which is only created
        // in initValues; the search listener registered in setupToolbar also uses that adapter
        // once queries arrive.
        setupToolbar();
        initValues();
        initOnClickListeners();
        loadData();
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.notification_add_apps));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.menu_back);
        toolbar.setNavigationOnClickListener(view -> finish());
        // The toolbar is raised whenever the list can still scroll up, meaning it has moved away
        // from the top, and lowered again once it is back at the top.
        binding.recyclerView.setOnScrollChangeListener((view, _scrollX, _scrollY, _oldScrollX, _oldScrollY) -> {
            if (binding.recyclerView.canScrollVertically(Constants.SCROLL_DIRECTION_UP)) {
                toolbar.setElevation(Constants.TOOLBAR_SCROLL_ELEVATION);
            } else {
                toolbar.setElevation(Constants.TOOLBAR_DEFAULT_ELEVATION);
            }
        });

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The filter reports how many items match. Zero shows the empty view; any positive
                // count hides it and jumps to the first row so the top match is visible.
                adapter.getFilter().filter(newText, count -> {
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
                if (binding.searchView.isSearchOpen()) {
                    binding.searchView.closeSearch();
                } else {
                    // The callback disables itself before re-dispatching, so the dispatcher moves
                    // on to the next handler or the default back action instead of calling this
                    // callback again.
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
    }

    private void initValues() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new AppAdapter(context, repository);

        binding.recyclerView.setAdapter(adapter);
        adapter.setListener((toggle, position) -> {
            App app = adapter.getApp(position);
            // The switch is flipped at once, and notifyItemChanged at the end of the listener
            // rebinds the row after the repository has changed.
            toggle.setChecked(!toggle.isChecked());

            // A package that is already stored is removed. An absent package is inserted at
            // repository.getPosition(), unless it belongs to a work profile, in which case nothing
            // is stored and a toast is shown instead.
            if (repository.isPackagePresent(app.packageName)) {
                repository.deleteByName(app.packageName);
            } else {
                if (!Utils.isWorkProfileApp(context, app.uid)) {
                    repository.insert(ShortcutUtils.getShortcut(context, app, repository.getPosition()));
                } else {
                    Toast.makeText(context, getString(R.string.work_profile_app), Toast.LENGTH_SHORT).show();
                }
            }

            // The notification is rebuilt after every toggle, including when the work-profile
            // branch stored nothing.
            Notifications.setupNotification(context, repository);
            adapter.notifyItemChanged(position);
        });
    }

    private void initOnClickListeners() {
        binding.swipeToRefresh.setOnRefreshListener(this::loadData);
    }

    private void loadData() {

        PackageManager packageManager = context.getPackageManager();
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);

        List<LauncherActivityInfo> launcherActivityInfoList = new ArrayList<>();
        List<ResolveInfo> resolveInfoList = new ArrayList<>();

        // Shared by both sources to drop duplicates. Launcher packages from all profiles are
        // recorded first, so an info activity is kept only if its package has no launcher entry.
        // The launcher list itself is not deduplicated, so a package present in two profiles
        // appears twice.
        Set<String> addedPackages = new HashSet<>();

        // If either system service is null, the per-profile step is skipped and only the info
        // query can add entries.
        if (userManager != null) {
            List<UserHandle> userProfiles = userManager.getUserProfiles();
            if (userProfiles != null) {
                for (UserHandle userProfile : userProfiles) {
                    if (launcherApps != null) {

                        List<LauncherActivityInfo> launcherActivitiesForProfile =
                                launcherApps.getActivityList(null, userProfile);

                        launcherActivityInfoList.addAll(launcherActivitiesForProfile);

                        for (LauncherActivityInfo launcherActivity : launcherActivitiesForProfile) {
                            addedPackages.add(launcherActivity.getApplicationInfo().packageName);
                        }
                    }
                }
            }
        }

        // Picks up activities that declare ACTION_MAIN with CATEGORY_INFO, which the launcher
        // query does not return. The query is run with no extra flags.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_INFO);

        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);

        for (ResolveInfo resolveInfo : queryIntentActivities) {
            if (!addedPackages.contains(resolveInfo.activityInfo.applicationInfo.packageName)) {
                resolveInfoList.add(resolveInfo);
                addedPackages.add(resolveInfo.activityInfo.applicationInfo.packageName);
            }
        }

        // If both lists are empty, fall back to the launcher activities of the current user
        if (launcherActivityInfoList.isEmpty() && resolveInfoList.isEmpty()) {
            // This fallback runs only when both lists are empty. If launcherApps is null, both
            // lists stay empty and the task receives nothing to convert.
            if (launcherApps != null) {
                launcherActivityInfoList.addAll(launcherApps.getActivityList(null, Process.myUserHandle()));
            }
        }

        // The conversion into App items is handed to AppsTask through TaskRunner, together with
        // the PackageManager and both collected lists.
        TaskRunner taskRunner = new TaskRunner();
        taskRunner.executeAsync(new AppsTask(new AppsTask.onDataFetched() {
            @Override
            public void showProgressBar() {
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
            public void setDataInPageWithResult(Object result) {
                // This cast relies on AppsTask delivering a List of App as its result.
                adapter.setDataList((List<App>) result);

                if (adapter.isEmpty()) {
                    binding.rlEmpty.setVisibility(View.VISIBLE);
                } else {
                    binding.rlEmpty.setVisibility(View.GONE);
                }
            }
        }, packageManager, launcherActivityInfoList, resolveInfoList));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_menu, menu);
        // The custom search view is tied to the action_search menu item, so it can only open after
        // this menu has been inflated.
        binding.searchView.setMenuItem(menu.findItem(R.id.action_search));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No menu item is handled here, because back navigation goes through the toolbar's
        // navigation listener.
        return super.onOptionsItemSelected(item);
    }

}
