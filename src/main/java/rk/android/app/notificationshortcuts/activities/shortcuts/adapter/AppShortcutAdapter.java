/*
 * Shows shortcuts grouped by app package in a RecyclerView, and lets the user search them. setList
 * or setContactList builds the row list, sorts it by app name and copies it into fullList, which
 * is the unfiltered source. The filter rebuilds list from fullList using the saved
 * currentFilterQuery. add and addItem insert into fullList and then re-run the filter, while
 * update and remove change both lists directly. onBindViewHolder picks each row's group header and
 * background shape by comparing package names with the neighbouring rows, so the rows of one
 * package must stay next to each other. Row taps, deletes and undos are passed to
 * ItemClickListener with the row's adapter position.
 */
package rk.android.app.notificationshortcuts.activities.shortcuts.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Icon;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.constant.Constants;
import rk.android.app.notificationshortcuts.database.AppShortcut;
import rk.android.app.notificationshortcuts.database.Shortcut;
import rk.android.app.notificationshortcuts.database.ShortcutRepository;
import rk.android.app.notificationshortcuts.util.IconUtils;
import rk.android.app.notificationshortcuts.util.ImageUtils;
import rk.android.app.notificationshortcuts.util.Utils;
import rk.android.app.notificationshortcuts.util.shortcut.ContactUtils;

public class AppShortcutAdapter extends RecyclerView.Adapter<ShortcutViewHolder> implements Filterable {
    /**
     * list holds the rows on screen, possibly filtered, and the listener's positions index into
     * it; fullList holds every row and is what the filter reads.
     */
    List<AppShortcut> list = new ArrayList<>(), fullList = new ArrayList<>();
    Context context;
    ItemClickListener listener;
    ShortcutRepository repository;
    PackageManager packageManager;
    /**
     * Holds the last query the filter applied; add and addItem filter again with it, so new items
     * still obey the current search.
     */
    private String currentFilterQuery = "";
    /**
     * Set by setContactList; when true, sorting skips the type tiebreak and add-new rows are not
     * dimmed.
     */
    boolean isContact = false;

    public AppShortcutAdapter(Context context, ItemClickListener listener, ShortcutRepository repository) {
        this.context = context;
        packageManager = context.getPackageManager();
        this.listener = listener;
        this.repository = repository;
    }

    @Override
    public ShortcutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_app_shortcut, parent, false);

        final ShortcutViewHolder holder = new ShortcutViewHolder(itemView);

        // The row background and the switch share this handler, and the switch is passed so the
        // listener can change it; NO_POSITION is skipped because a holder can be pending layout or
        // detached.
        View.OnClickListener onClickListener = view -> {
            if (listener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onClick(holder.toggle, holder.getBindingAdapterPosition());
            }
        };
        holder.background.setOnClickListener(onClickListener);
        holder.toggle.setClickable(false);
        holder.toggle.setFocusable(false);
        holder.toggle.setOnClickListener(onClickListener);

        // Delete and undo forward the holder's current adapter position, which indexes the
        // filtered list.
        holder.delete.setOnClickListener(view -> listener.onDelete(holder.getBindingAdapterPosition()));

        holder.undo.setOnClickListener(view -> listener.onUndo(holder.getBindingAdapterPosition()));

        return holder;
    }

    @Override
    public void onBindViewHolder(ShortcutViewHolder holder, int position) {
        AppShortcut shortcut = get(position);

        holder.title.setText(shortcut.name);
        // A row whose packageName equals INVALID_STRING shows only its title, with the icon and
        // every control hidden.
        if (Constants.INVALID_STRING.equals(shortcut.packageName)) {
            holder.icon.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
            holder.toggle.setVisibility(View.GONE);
            holder.undo.setVisibility(View.GONE);
            holder.open.setVisibility(View.GONE);
            holder.background.setAlpha(1.0f);
        } else {
            // An icon id of -1 means there is no resource id, so the stored iconStr string is
            // drawn instead; otherwise the resource is loaded from the shortcut's own package.
            if (shortcut.icon != -1) {
                Icon icon = Icon.createWithResource(shortcut.packageName, shortcut.icon);
                holder.icon.setImageDrawable(IconUtils.getAdaptiveDrawable(context, icon));
            } else if (shortcut.iconStr != null) {
                holder.icon.setImageDrawable(ImageUtils.getAdaptiveDrawable(context, shortcut.iconStr));
            }
            holder.icon.setVisibility(View.VISIBLE);

            // The switch is checked when the repository already holds a shortcut with this exact
            // name and uri; the repository is asked again on every bind.
            holder.toggle.setChecked(repository.isShortcutPresent(shortcut.name, shortcut.uri));

            // The controls depend on the type: a manifest shortcut shows only the switch, an
            // add-new entry shows only the open icon at 0.8 alpha outside contact mode, and any
            // other type shows the switch and delete.
            if (shortcut.type == AppShortcut.MANIFEST_SHORTCUT) {
                holder.delete.setVisibility(View.GONE);
                holder.toggle.setVisibility(View.VISIBLE);
                holder.open.setVisibility(View.GONE);
                holder.background.setAlpha(1.0f);
            } else if (shortcut.type == AppShortcut.ADD_NEW_SHORTCUTS) {
                holder.open.setVisibility(View.VISIBLE);
                holder.delete.setVisibility(View.GONE);
                holder.toggle.setVisibility(View.GONE);
                if (!isContact) {
                    holder.background.setAlpha(0.8f);
                }
            } else {
                holder.delete.setVisibility(View.VISIBLE);
                holder.toggle.setVisibility(View.VISIBLE);
                holder.open.setVisibility(View.GONE);
                holder.background.setAlpha(1.0f);
            }

            // Undo is hidden on every bind of a valid row.
            holder.undo.setVisibility(View.GONE);
        }

        // Check if it's first of group
        boolean isFirst = (position == 0) || !shortcut.packageName.equals(get(position - 1).packageName);

        // Only the first row of each package run shows the app's label as a header, or
        // apps_not_found if the package is not installed. For example, packages [a, a, b] give
        // headers at positions 0 and 2.
        if (isFirst) {
            holder.first_row.setVisibility(View.VISIBLE);
            try {
                holder.first_row.setText(packageManager.getApplicationLabel(packageManager.getApplicationInfo(shortcut.packageName, 0)));
            } catch (PackageManager.NameNotFoundException e) {
                holder.first_row.setText(R.string.apps_not_found);
            }
        } else {
            holder.first_row.setVisibility(View.GONE);
        }

        // Check if it's last of group
        boolean isLast = (position == getItemCount() - 1) || !shortcut.packageName.equals(get(position + 1).packageName);

        // The background shape depends on where the row sits in its group. With [a, a, b],
        // position 0 gets the top shape, position 1 the bottom shape and position 2 the fully
        // rounded one; middle rows get the middle shape.
        if (isFirst && isLast) {
            holder.background.setBackgroundResource(R.drawable._background_list);
        } else if (isFirst) {
            holder.background.setBackgroundResource(R.drawable._background_list_top);
        } else if (isLast) {
            holder.background.setBackgroundResource(R.drawable._background_list_bottom);
        } else {
            holder.background.setBackgroundResource(R.drawable._background_list_middle);
        }
    }

    /**
     * Indexes the visible, filtered list, not fullList.
     */
    public AppShortcut get(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Empties both lists, so a later filter pass also finds nothing.
     */
    public void clearList() {
        list.clear();
        fullList.clear();
        notifyDataSetChanged();
    }

    /**
     * For each app that ContactUtils returns, adds three kinds of rows: its create-shortcut
     * activities, the shortcuts stored for it, and its contact-pick activities. This replaces list
     * without applying currentFilterQuery.
     */
    public void setContactList() {
        isContact = true;
        list = new ArrayList<>();

        List<ResolveInfo> intentList = ContactUtils.getContactsAppPackageName(context);

        for (ResolveInfo info : intentList) {
            if (info == null) {
                continue;
            }

            Intent intentSC = new Intent(Intent.ACTION_CREATE_SHORTCUT);
            // Restricting the intent to this package returns only that app's create-shortcut
            // activities.
            intentSC.setPackage(info.activityInfo.applicationInfo.packageName);

            List<ResolveInfo> shortcuts = packageManager.queryIntentActivities(intentSC, 0);

            for (ResolveInfo si : shortcuts) {
                AppShortcut appShortcut = new AppShortcut();
                appShortcut.appName = Utils.getNameFromPackageName(context, info.activityInfo.applicationInfo.packageName);
                appShortcut.name = si.loadLabel(packageManager) + "";
                appShortcut.packageName = info.activityInfo.applicationInfo.packageName;
                appShortcut.icon = si.getIconResource();
                // The uri targets the exact activity component; together with the name it is what
                // isShortcutPresent matches when the switch is bound.
                appShortcut.uri = new Intent(Intent.ACTION_CREATE_SHORTCUT).setComponent(new ComponentName(si.activityInfo.packageName, si.activityInfo.name)).toUri(0);
                appShortcut.type = AppShortcut.ADD_NEW_SHORTCUTS;
                list.add(appShortcut);
            }

            List<Shortcut> shortcutList = repository.getShortcutsForApp(info.activityInfo.applicationInfo.packageName);
            for (Shortcut s : shortcutList) {
                AppShortcut appShortcut = new AppShortcut();
                appShortcut.name = s.name;
                appShortcut.packageName = s.getPackageName(context);
                appShortcut.appName = Utils.getNameFromPackageName(context, s.getPackageName(context));
                appShortcut.iconStr = s.icon;
                appShortcut.uri = s.intent;
                appShortcut.type = AppShortcut.USER_DEFINED_SHORTCUT;
                list.add(appShortcut);
            }

            // Every activity that matches gets the same uri, the pick intent itself, and is
            // labelled with the contact_select string.
            Intent pickIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI).setPackage(info.activityInfo.applicationInfo.packageName);
            List<ResolveInfo> activities = packageManager.queryIntentActivities(pickIntent, 0);
            for (ResolveInfo si : activities) {
                AppShortcut contactsShortcuts = new AppShortcut();
                contactsShortcuts.appName = Utils.getNameFromPackageName(context, si.activityInfo.applicationInfo.packageName);
                contactsShortcuts.name = context.getString(R.string.contact_select);
                contactsShortcuts.packageName = si.activityInfo.applicationInfo.packageName;
                contactsShortcuts.icon = si.getIconResource();
                contactsShortcuts.uri = pickIntent.toUri(0);
                contactsShortcuts.type = AppShortcut.ADD_NEW_SHORTCUTS;
                list.add(contactsShortcuts);
            }
        }

        // Sorting happens before fullList is copied, so both lists share one order, and filtering
        // keeps that order.
        sortList(list);
        fullList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * Builds the rows from the given entries, then adds create-shortcut activities for the
     * entries' packages, then for every other installed app, then any stored shortcuts whose names
     * are not taken yet. The caller's list itself is not modified.
     */
    public void setList(List<AppShortcut> list) {
        this.list = new ArrayList<>(list);
        Set<String> packageSet = new HashSet<>(), createShortcutSet = new HashSet<>();

        for (AppShortcut appShortcut : list) {
            // packageSet makes sure each package is queried only once, even when several entries
            // share it; entries with a null package are skipped.
            if (appShortcut.packageName == null || packageSet.contains(appShortcut.packageName)) {
                continue;
            }
            Intent intent = new Intent(Intent.ACTION_CREATE_SHORTCUT);
            intent.setPackage(appShortcut.packageName);

            List<ResolveInfo> intentList = packageManager.queryIntentActivities(intent, 0);

            for (ResolveInfo info : intentList) {
                AppShortcut as = new AppShortcut();
                as.appName = appShortcut.appName;
                as.name = info.loadLabel(packageManager) + "";
                as.packageName = appShortcut.packageName;
                as.icon = info.getIconResource();
                as.uri = new Intent(Intent.ACTION_CREATE_SHORTCUT)
                        .setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name))
                        .toUri(0);
                as.type = AppShortcut.ADD_NEW_SHORTCUTS;
                this.list.add(as);
            }

            packageSet.add(appShortcut.packageName);
        }

        // This system-wide query skips packages handled above, so an app's activities are not
        // added twice; an app with several activities still gets one row for each.
        Intent intent = new Intent(Intent.ACTION_CREATE_SHORTCUT);
        List<ResolveInfo> intentList = packageManager.queryIntentActivities(intent, 0);

        for (ResolveInfo info : intentList) {
            if (!packageSet.contains(info.activityInfo.applicationInfo.packageName)) {
                AppShortcut appShortcut = new AppShortcut();
                appShortcut.appName = Utils.getNameFromPackageName(context, info.activityInfo.applicationInfo.packageName);
                appShortcut.name = info.loadLabel(packageManager) + "";
                appShortcut.packageName = info.activityInfo.applicationInfo.packageName;
                appShortcut.icon = info.getIconResource();
                appShortcut.uri = new Intent(Intent.ACTION_CREATE_SHORTCUT).setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name)).toUri(0);
                appShortcut.type = AppShortcut.ADD_NEW_SHORTCUTS;
                this.list.add(appShortcut);
            }
        }

        // This iterates the parameter, which hides the field, so createShortcutSet collects the
        // names of the given entries only, not of the add-new rows added above.
        for (AppShortcut appShortcut : list) {
            if (appShortcut.packageName == null || appShortcut.packageName.equals(Constants.INVALID_STRING)) {
                continue;
            }

            createShortcutSet.add(appShortcut.name);
            packageSet.add(appShortcut.packageName);
        }

        List<Shortcut> shortcutList = repository.getShortcuts();

        for (Shortcut s : shortcutList) {
            AppShortcut appShortcut = new AppShortcut();
            appShortcut.name = s.name;
            appShortcut.packageName = s.getPackageName(context);
            appShortcut.appName = Utils.getNameFromPackageName(context, s.getPackageName(context));
            appShortcut.iconStr = s.icon;
            appShortcut.uri = s.intent;
            // Duplicates are checked by name only. A stored "Call" is dropped when a given entry
            // or an earlier stored shortcut is also named "Call", even if their uris differ.
            if (!createShortcutSet.contains(appShortcut.name)) {
                appShortcut.type = AppShortcut.USER_DEFINED_SHORTCUT;
                this.list.add(appShortcut);
                createShortcutSet.add(appShortcut.name);
            }
        }

        sortList(this.list);
        fullList = new ArrayList<>(this.list);
        notifyDataSetChanged();
    }

    /**
     * The old row is found in fullList with indexOf, so equals decides the match; if it is not
     * found, only the visible list changes.
     */
    public void update(AppShortcut shortcut, int position) {
        AppShortcut oldShortcut = list.get(position);
        int fullListPosition = fullList.indexOf(oldShortcut);
        if (fullListPosition != -1) {
            fullList.set(fullListPosition, shortcut);
        }
        list.set(position, shortcut);
        notifyItemChanged(position);
    }

    /**
     * Removes the row at this visible position, plus the first equal element in fullList.
     */
    public void remove(int position) {
        AppShortcut appShortcut = list.get(position);
        fullList.remove(appShortcut);
        list.remove(position);
        notifyDataSetChanged();
    }

    public void remove(AppShortcut appShortcut) {
        fullList.remove(appShortcut);
        list.remove(appShortcut);
        notifyDataSetChanged();
    }

    /**
     * The position argument is unused. The item goes into fullList, which is sorted again, and
     * list only catches up when the filter publishes its results.
     */
    public void addItem(AppShortcut shortcut, int position) {
        fullList.add(shortcut);
        sortList(fullList);
        getFilter().filter(currentFilterQuery);
    }

    public void add(AppShortcut shortcut) {
        fullList.add(shortcut);
        sortList(fullList);
        getFilter().filter(currentFilterQuery);
    }

    /**
     * Compares app names ignoring case, with a null name treated as "". When names tie, the lower
     * type constant comes first, except in contact mode, where List.sort's stable order keeps the
     * insertion order.
     */
    public void sortList(List<AppShortcut> list) {
        list.sort((s1, s2) -> {
            String n1 = s1.appName != null ? s1.appName : "";
            String n2 = s2.appName != null ? s2.appName : "";

            int result = n1.compareToIgnoreCase(n2);

            return result == 0 && !isContact ? Integer.compare(s1.type, s2.type) : result;
        });
    }

    /**
     * Same as update.
     */
    public void setItem(AppShortcut shortcut, int position) {
        update(shortcut, position);
    }

    /**
     * Returns the field itself, so a caller's changes affect the adapter without any notify call.
     */
    public List<AppShortcut> getList() {
        return list;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter. Per android.widget.Filter, performFiltering runs on a
        // worker thread, and that is where currentFilterQuery is written; publishResults runs on
        // the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null query counts as "" and returns all of fullList.
                currentFilterQuery = constraint == null ? "" : constraint.toString();
                FilterResults results = new FilterResults();
                List<AppShortcut> filteredList = new ArrayList<>();

                if (currentFilterQuery.isEmpty()) {
                    filteredList.addAll(fullList);
                } else {
                    // The query is lowercased and trimmed, then searched as a substring. A query
                    // of only spaces trims to "", which keeps every item whose name or app name is
                    // non-null.
                    String filterPattern = currentFilterQuery.toLowerCase().trim();
                    for (AppShortcut item : fullList) {
                        boolean matchesName = (item.name != null && item.name.toLowerCase().contains(filterPattern));
                        boolean matchesAppName = (item.appName != null && item.appName.toLowerCase().contains(filterPattern));

                        // Keep if EITHER the name or the app name matches
                        if (matchesName || matchesAppName) {
                            filteredList.add(item);
                        }
                    }
                }

                results.count = filteredList.size();
                results.values = filteredList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // list is cleared and refilled in place, so any reference returned by getList sees
                // the new rows.
                list.clear();
                if (results.values != null) {
                    list.addAll((List<AppShortcut>) results.values);
                }
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Every position given to these callbacks is an adapter position in the filtered list.
     */
    public interface ItemClickListener {
        void onClick(MaterialSwitch toggle, int position);

        void onDelete(int position);

        void onUndo(int position);
    }
}
