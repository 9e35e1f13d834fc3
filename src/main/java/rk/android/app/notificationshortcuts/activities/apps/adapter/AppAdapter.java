/*
 * Shows a searchable list of apps in which each row carries the app's name, its package, an icon
 * loaded off the main thread and a switch for whether the repository holds that package.
 * setDataList fills both backing lists. The filter builds a new list from fullList and
 * publishResults swaps it in, so every position given to getApp or to the listener indexes the
 * filtered list. A row tap goes to the ItemClickListener with that row's switch, and the adapter
 * itself sets the switch only while binding, from the repository.
 */
package rk.android.app.notificationshortcuts.activities.apps.adapter;

import android.content.Context;
import android.graphics.drawable.Icon;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.ArrayList;
import java.util.List;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.database.App;
import rk.android.app.notificationshortcuts.database.ShortcutRepository;
import rk.android.app.notificationshortcuts.databinding.ListAppBinding;
import rk.android.app.notificationshortcuts.helper.TaskRunner;
import rk.android.app.notificationshortcuts.helper.sync.LoadAppIconTask;
import rk.android.app.notificationshortcuts.manager.PreferenceManager;

/**
 * Rows of the app picker. fullList holds every app and list the ones matching the search. A row's
 * switch is on while the app is saved in the repository.
 */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppViewHolder> implements Filterable {

    /**
     * Positions and getItemCount refer to list, while the filter searches fullList. setDataList
     * gives each its own copy, so a filter result never shrinks fullList.
     */
    List<App> list = new ArrayList<>(), fullList = new ArrayList<>();
    Context context;
    ShortcutRepository repository;
    PreferenceManager preferenceManager;
    ItemClickListener listener;

    public AppAdapter(Context context, ShortcutRepository repository) {
        this.context = context;
        this.repository = repository;
        this.preferenceManager = new PreferenceManager(context);
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListAppBinding binding = ListAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        final AppViewHolder holder = new AppViewHolder(binding);
        // The switch does not toggle itself: a tap on the row hands it to the listener, which
        // decides its state. The position is read at click time.
        holder.toggle.setClickable(false);
        holder.toggle.setFocusable(false);
        holder.background.setOnClickListener(view -> {
            // The position is NO_POSITION when the row has been removed or its place is not yet
            // known after a data change, and such taps are dropped rather than passed on as -1.
            if (listener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(holder.toggle, holder.getBindingAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        App app = getApp(position);

        holder.title.setText(app.name);
        holder.info.setText(app.packageName);
        // The repository is asked on every bind, so a recycled row shows the current saved state.
        // Only the package is checked, so the same app in two profiles shows the same switch
        // state.
        holder.toggle.setChecked(repository.isPackagePresent(app.packageName));

        // The icon loads in the background. The tag drops a result that arrives after the view
        // was reused for another app.
        String key = app.packageName + ":" + app.uid;
        // The uid makes the key differ between profiles. Bind "com.example.notes:0", then reuse
        // the view for "com.example.notes:10", and the first load's result fails the tag check
        // below.
        holder.icon.setTag(key);
        // Without this, a reused view would keep the previous app's icon until the new load
        // finished.
        holder.icon.setImageResource(R.drawable._placeholder);
        new TaskRunner().executeAsync(new LoadAppIconTask(context, preferenceManager, app, result -> {
            if (key.equals(holder.icon.getTag())) {
                // The task's result arrives as Object and is taken to be an Icon here.
                holder.icon.setImageIcon((Icon) result);
            }
        }));

        // A lone row is rounded all round; otherwise the first and last rows close the group.
        if (getItemCount() == 1) {
            holder.background.setBackgroundResource(R.drawable._background_list);
        } else if (position == 0) {
            // With 3 rows, row 0 gets top, row 1 middle and row 2 bottom. The ends follow the
            // filtered count, and notifyDataSetChanged rebinds every row after each filter.
            holder.background.setBackgroundResource(R.drawable._background_list_top);
        } else if (position == getItemCount() - 1) {
            holder.background.setBackgroundResource(R.drawable._background_list_bottom);
        } else {
            holder.background.setBackgroundResource(R.drawable._background_list_middle);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public App getApp(int position) {
        return list.get(position);
    }

    public void setDataList(List<App> apps) {
        // Copies keep the adapter's lists apart from whatever the caller later does to apps, and
        // reset any earlier filter to show everything.
        list = new ArrayList<>(apps);
        fullList = new ArrayList<>(apps);
        notifyDataSetChanged();
    }

    public void clearList() {
        list.clear();
        fullList.clear();
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Case-insensitive match on the app's name or package. filter(query, listener) reports the
     * number of matches.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<App> filteredList = new ArrayList<>();
                // A null constraint becomes "" and matches every app, and surrounding spaces are
                // dropped, so "  notes " searches for "notes".
                String query = constraint == null ? "" : constraint.toString().toLowerCase().trim();
                for (App app : fullList) {
                    // This is a substring match, so "note" finds the name "Quick Notes" or the
                    // package "com.example.notes".
                    if (query.isEmpty() || app.name.toLowerCase().contains(query)
                            || app.packageName.toLowerCase().contains(query)) {
                        filteredList.add(app);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filteredList;
                results.count = filteredList.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The result replaces list outright and fullList is untouched, so clearing the
                // search brings every app back.
                list = (List<App>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface ItemClickListener {
        /**
         * position indexes the filtered list, so pass it to getApp to find the app.
         */
        void onItemClick(MaterialSwitch toggle, int position);
    }

    /**
     * The views of one list_app row.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout background;
        public ImageView icon;
        public TextView title, info;
        public MaterialSwitch toggle;

        public AppViewHolder(ListAppBinding binding) {
            super(binding.getRoot());
            background = binding.background;
            icon = binding.icon;
            title = binding.title;
            info = binding.info;
            toggle = binding.toggle;
        }
    }
}
