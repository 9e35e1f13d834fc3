/*
 * Shows every icon of the icon pack named by the EXTRA_ICON_PACKAGE extra in a searchable
 * five-column grid, and returns the chosen icon to the caller. onCreate finishes at once when the
 * intent has no extras. Otherwise it runs setupToolbar, initValues and loadData, and loadData must
 * come after initValues because its callbacks use the adapter that initValues creates. Icons load
 * through IconPackTask run by TaskRunner, and the result reaches the adapter in
 * setDataInPageWithResult. A tap puts the icon's string form on the launching intent under
 * EXTRA_ICON_STRING and finishes with RESULT_OK.
 */
package rk.android.app.notificationshortcuts.activities.icon;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.activities.icon.adapter.IconAdapter;
import rk.android.app.notificationshortcuts.activities.icon.sync.IconPackTask;
import rk.android.app.notificationshortcuts.constant.Constants;
import rk.android.app.notificationshortcuts.databinding.ActivityAppsBinding;
import rk.android.app.notificationshortcuts.helper.TaskRunner;
import rk.android.app.notificationshortcuts.helper.icon.IconObject;
import rk.android.app.notificationshortcuts.util.IconUtils;
import rk.android.app.notificationshortcuts.util.Utils;
import rk.android.app.notificationshortcuts.views.SearchView;

public class IconPackActivity extends AppCompatActivity {

    IconAdapter iconAdapter;
    Toolbar toolbar;
    Context context;
    ActivityAppsBinding binding;
    String packageName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAppsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = this;
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            packageName = extras.getString(Constants.EXTRA_ICON_PACKAGE);
            setupToolbar();
            initValues();
            loadData();
        }
        else{
            // With no extras there is no pack to show, so the activity closes without setting a
            // result, and the caller receives the default canceled result.
            finish();
        }
    }

    private void setupToolbar(){
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(Utils.getNameFromPackageName(context, packageName));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.menu_back);
        toolbar.setNavigationOnClickListener(view -> finish());

        // The toolbar elevation is re-checked on every scroll change: it is raised while the list
        // can still scroll in Constants.SCROLL_DIRECTION_UP, and set back to the default once it
        // cannot.
        binding.recyclerView.setOnScrollChangeListener((view, i, i1, i2, i3) -> {
            if(binding.recyclerView.canScrollVertically(Constants.SCROLL_DIRECTION_UP))
                toolbar.setElevation(Constants.TOOLBAR_SCROLL_ELEVATION);
            else
                toolbar.setElevation(Constants.TOOLBAR_DEFAULT_ELEVATION);
        });

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The filter runs asynchronously and reports the number of matches. With at least
                // one match, the empty view hides and the grid jumps to the first item so the
                // results are not left off screen. Zero matches show the empty view.
                iconAdapter.getFilter().filter(s, i -> {
                    if(i>0) {
                        binding.rlEmpty.setVisibility(View.GONE);
                        binding.recyclerView.scrollToPosition(0);
                    }
                    else
                        binding.rlEmpty.setVisibility(View.VISIBLE);
                });
                return false;
            }
        });

        // Back first closes an open search. Otherwise the callback disables itself and
        // re-dispatches, so the default back handling runs; without setEnabled(false), the
        // re-dispatch would land in this same callback again.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if(binding.searchView.isSearchOpen()) {
                    binding.searchView.closeSearch();
                }
                else {
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
    }

    public void initValues()
    {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        iconAdapter = new IconAdapter(context);
        iconAdapter.setListener((view, position) -> {
            // The result reuses the launching intent, so the extras it arrived with, including the
            // pack name, go back along with the chosen icon string.
            setResult(RESULT_OK, getIntent().putExtra(Constants.EXTRA_ICON_STRING, IconUtils.getIconString(context, iconAdapter.getItem(position).icon)));
            finish();
        });
        binding.recyclerView.setAdapter(iconAdapter);

    }

    public void loadData()
    {
        TaskRunner taskRunner = new TaskRunner();
        IconPackTask task = new IconPackTask(context.getPackageManager(), packageName, new IconPackTask.onDataFetched() {
            @Override
            public void showProgressBar() {
                // The adapter is cleared here because setList appends rather than replaces, so
                // without this a repeated load would duplicate icons.
                binding.swipeToRefresh.setRefreshing(true);
                binding.searchView.setVisibility(View.GONE);
                iconAdapter.clearList();
            }
            @Override
            public void hideProgressBar() {
                binding.searchView.setVisibility(View.VISIBLE);
                binding.swipeToRefresh.setRefreshing(false);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void setDataInPageWithResult(Object object) {
                // The task result is an untyped Object cast to a List of IconObject. An empty pack
                // leaves the adapter empty and shows the empty view.
                iconAdapter.setList((List<IconObject>) object);
                if(iconAdapter.getItemCount() == 0)
                    binding.rlEmpty.setVisibility(View.VISIBLE);
                else
                    binding.rlEmpty.setVisibility(View.GONE);
            }
        });

        taskRunner.executeAsync(task);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.app_menu, menu);

        // The custom search view is bound to the toolbar's search action only once the menu
        // exists, which is after onCreate.
        binding.searchView.setMenuItem(menu.findItem(R.id.action_search));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
