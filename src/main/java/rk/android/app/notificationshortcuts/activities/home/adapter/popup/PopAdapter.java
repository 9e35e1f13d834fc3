/*
 * Adapter for the rows of a popup list, each showing a PopItem's title and icon. A row whose icon
 * equals PopItem.DEFAULT_ICON shows the item's appIcon, styled by whether it loads as an adaptive
 * icon; any other row shows icon as a drawable resource with 3dp padding. Every row except the
 * last gets the middle background, and the last gets the bottom one. Taps pass the PopItem and its
 * index to the listener given to setListener, which the click lambda calls without a null check.
 */
package rk.android.app.notificationshortcuts.activities.home.adapter.popup;

import android.content.Context;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.database.popup.PopItem;
import rk.android.app.notificationshortcuts.util.Utils;

public class PopAdapter extends RecyclerView.Adapter<PopViewHolder> {
	
	List<PopItem> list = new ArrayList<>();
	ItemClickListener listener;
	Context context;
	
	public PopAdapter(Context context) {
		this.context = context;
	}
	
    @Override
	public PopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_pop_up, parent, false);
		final PopViewHolder holder = new PopViewHolder(v);
		// The position is read at click time, separately for the item and for the index; a row
		// with no position (data being updated) ignores the tap.
		v.setOnClickListener(view -> {
			if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION)
				listener.onItemClick(get(holder.getBindingAdapterPosition()), holder.getBindingAdapterPosition());
		});
		return holder;
	}
	
    @Override
	public void onBindViewHolder(PopViewHolder holder, int position) {
		PopItem item = get(position);
		holder.title.setText(item.title);
		
        int padding;

		if(item.icon == PopItem.DEFAULT_ICON) {
            // The drawable is loaded here only to test its type: adaptive icons get no padding and
            // no background, and any other icon is padded 4dp inside a circle background.
            Drawable drawable = item.appIcon.loadDrawable(context);

            if(drawable instanceof AdaptiveIconDrawable){
                padding = Utils.getDP(context, 0);
                holder.icon.setBackground(null);
            }else{
                padding = Utils.getDP(context, 4);
                holder.icon.setBackgroundResource(R.drawable._background_circle);
            }
			holder.icon.setImageIcon(item.appIcon);
		}else {
            padding = Utils.getDP(context, 3);
            holder.icon.setImageResource(item.icon);
            holder.icon.setPadding(padding, padding, padding, padding);
            holder.icon.setBackground(null);
        }
        // Applied after both branches, so a reused holder never keeps the padding of an earlier
        // row.
        holder.icon.setPadding(padding, padding, padding, padding);
		
		// Row 0 is checked first, so a list with a single row gets the middle background, not the
		// bottom one.
		if (position == 0) {
			holder.background.setBackgroundResource(R.drawable._background_popup_middle);
		}else if (position == getItemCount() - 1) {
			holder.background.setBackgroundResource(R.drawable._background_popup_bottom);
		}else{
			holder.background.setBackgroundResource(R.drawable._background_popup_middle);
		}
		
	}
	
	public PopItem get(int position) {
		return list.get(position);
	}
	
    @Override
	public int getItemCount() {
		return (list != null) ? list.size() : 0;
	}
	
	public void clearList() {
		list.clear();
		notifyDataSetChanged();
	}
	
	/**
	 * Stores the caller's list itself rather than a copy, so a later clearList empties the
	 * caller's list too.
	 */
	public void setDataList(List<PopItem> popItems) {
		this.list = popItems;
		notifyDataSetChanged();
	}
	
	public boolean isEmpty() {
		return list.isEmpty();
	}
	
	public void setListener(ItemClickListener listener) {
		this.listener = listener;
	}
	
	public interface ItemClickListener {
		void onItemClick(PopItem shortcut, int position);
	}
	
}
