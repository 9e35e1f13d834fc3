package rk.android.app.notificationshortcuts.activities.icon.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.helper.icon.IconObject;

/**
 * Keeps originalIcons as the full set and icons as what is shown. Filtering always reads
 * originalIcons, so a narrower query never loses items.
 */
@SuppressWarnings("unused")
public class IconAdapter extends RecyclerView.Adapter<IconViewHolder> implements Filterable {

    List<IconObject> icons = new ArrayList<>();
    List<IconObject> originalIcons = new ArrayList<>();
    Context context;
    CustomItemClickListener listener;

    public IconAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public IconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layout = LayoutInflater.from(parent.getContext());
        View myView = layout.inflate(R.layout.list_icon, parent, false);
        IconViewHolder viewHolder = new IconViewHolder(myView);
        // The position is read when the click happens, not at bind time, so it matches the current
        // list. setListener must have been called before any item is clicked. A row with no
        // position (data being updated) ignores the tap.
        myView.setOnClickListener(view -> {
            if (viewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION)
                listener.onItemClick(view, viewHolder.getBindingAdapterPosition());
        });
        return viewHolder;
    }

    /**
     * Appends to what is already held rather than replacing it. Call clearList first to show a
     * fresh set.
     */
    public void setList(List<IconObject> icons)
    {
        this.icons.addAll(icons);
        this.originalIcons.addAll(icons);
        notifyDataSetChanged();
    }

    public void add(IconObject icon)
    {
        this.icons.add(icon);
        this.originalIcons.add(icon);
        // The new item is last, so only that index is announced.
        notifyItemInserted(getItemCount()-1);
    }

    public void clearList()
    {
        this.icons.clear();
        this.originalIcons.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull IconViewHolder holder, int position) {
        IconObject icon = getItem(position);
        // The drawable loads off the bind path. A Handler created here belongs to the bind thread,
        // so the callback runs there; it is dropped if the holder was bound to another icon since.
        holder.icon.setTag(icon);
        icon.icon.loadDrawableAsync(context,
                drawable -> {
                    if (holder.icon.getTag() == icon) holder.icon.setBackground(drawable);
                },
                new Handler());
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    public IconObject getItem(int position){
        return icons.get(position);
    }

    public void setListener(CustomItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<IconObject> filteredList = new ArrayList<>();
                // A null or empty query restores the full set, as a copy, so icons never becomes
                // the same list as originalIcons.
                if(constraint == null || constraint.length() == 0){
                    results.count = originalIcons.size();
                    results.values = new ArrayList<>(originalIcons);
                }
                else {
                    // Case-insensitive substring match on the icon name. For example, "cam"
                    // matches "Camera".
                    String search = constraint.toString().toLowerCase();
                    for(IconObject icon : originalIcons){
                        if(icon.name.toLowerCase().contains(search))
                            filteredList.add(icon);
                    }
                    results.count = filteredList.size();
                    results.values = filteredList;
                }
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only the shown list is replaced; originalIcons stays intact for the next query.
                icons = (List<IconObject>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface CustomItemClickListener{
        void onItemClick(View v, int position);
    }
}
