/*
 * Adapter that shows the saved shortcuts as a RecyclerView of icons that can be reordered by
 * dragging. It holds its own ArrayList, which setList, addItem, setItem, remove and clearList
 * change. Each of these notifies the RecyclerView and then reports the new size through the
 * CustomItemClickListener. Drag gestures arrive through the ItemMoveCallback contract: onRowMoved
 * reorders the list in memory as the row passes each slot. onRowClear runs when the drag ends; it
 * hands the list and the repository to Utils.swapIcons and tells the listener that shortcuts
 * changed.
 */
package rk.android.app.notificationshortcuts.activities.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.constant.Constants;
import rk.android.app.notificationshortcuts.database.Shortcut;
import rk.android.app.notificationshortcuts.database.ShortcutRepository;
import rk.android.app.notificationshortcuts.manager.PreferenceManager;
import rk.android.app.notificationshortcuts.util.IconUtils;
import rk.android.app.notificationshortcuts.util.Utils;

public class ShortcutAdapter extends RecyclerView.Adapter<ShortcutViewHolder> implements
		ItemMoveCallback.ItemTouchHelperContract {
	
	/**
	 * getList returns this same instance, so edits made through it skip the notify calls and the
	 * size callback.
	 */
	List<Shortcut> list = new ArrayList<>();
	CustomItemClickListener listener;
	Context context;
	PreferenceManager preferenceManager;
	ShortcutRepository repository;
	
	
	public ShortcutAdapter(Context context, ShortcutRepository repository, CustomItemClickListener listener) {
		this.preferenceManager = new PreferenceManager(context);
		this.context = context;
		this.listener = listener;
		this.repository = repository;
		
	}
	
    @Override
	public ShortcutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_notification_shortcut, parent, false);
		final ShortcutViewHolder holder = new ShortcutViewHolder(v);
		// The position is read when the click happens rather than at bind time, so it follows
		// moves and removals. It is RecyclerView.NO_POSITION while a change is pending; that tap
		// is ignored.
		v.setOnClickListener(view -> {
			if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
				listener.onItemClick(view, holder.getAdapterPosition());
		});
		return holder;
	}
	
    @Override
	public void onBindViewHolder(ShortcutViewHolder holder, int position) {
		Shortcut shortcut = get(position);
		if (shortcut != null) {
			// The stored icon size is an index into Constants.ICON_SIZE, and the value looked up
			// becomes equal padding on all four sides. An index past the end leaves the padding
			// untouched, which on a reused holder is whatever an earlier bind set.
			int iconSize = preferenceManager.getIconSize();
			if(iconSize < Constants.ICON_SIZE.length){
				iconSize = Constants.ICON_SIZE[iconSize];
				holder.icon.setPadding(iconSize, iconSize, iconSize, iconSize);
			}
			holder.icon.setImageIcon(IconUtils.getIcon(context, shortcut));
		}
	}
	
	public Shortcut get(int position) {
		return list.get(position);
	}
	
    @Override
	public int getItemCount() {
		return (list != null) ? list.size() : 0;
	}

	public void clearList() {
		list.clear();
		notifyDataSetChanged();
		listener.onListChange(list.size());
	}
	
	public void setList(List<Shortcut> shortcuts) {
		list.clear();
		// Kept in position order, so list index == Shortcut.position.
		list.addAll(shortcuts);
		notifyDataSetChanged();
		listener.onListChange(list.size());
	}
	
	public void addItem(Shortcut shortcut) {
		// Inserts at the shortcut's own position field, so that field must lie in 0..size; a
		// larger value throws IndexOutOfBoundsException.
		list.add(shortcut.position, shortcut);
		notifyItemInserted(shortcut.position);
		listener.onListChange(list.size());
	}
	
	public void setItem(Shortcut shortcut, int position) {
		list.set(position, shortcut);
		notifyItemChanged(position);
		listener.onListChange(list.size());
	}
	
	public List<Shortcut> getList(){
		return list;
	}
	
	public void remove(int pos) {
		list.remove(pos);
		notifyItemRemoved(pos);
		listener.onListChange(list.size());
	}
	
	public boolean isEmpty(){
		return list.isEmpty();
	}
	
	@Override
	public void onRowSelected(ShortcutViewHolder myViewHolder) {
	}
	
	@Override
	public void onRowClear(ShortcutViewHolder myViewHolder) {
		// Runs once when the dragged row is released: the order built up by onRowMoved goes with
		// the repository to Utils.swapIcons, then every row is rebound and the listener hears both
		// the size and the update.
		Utils.swapIcons(repository, list);
		notifyDataSetChanged();
		listener.onListChange(list.size());
		listener.onShortcutUpdate();
	}
	
	@Override
	public void onRowMoved(int fromPosition, int toPosition) {
		// Moves the item one slot at a time by adjacent swaps, so the rows in between shift by
		// one: moving from 0 to 2 swaps (0,1) then (1,2), turning A,B,C into B,C,A.
		if (fromPosition < toPosition) {
			for (int i = fromPosition; i < toPosition; i++) {
				Collections.swap(list, i, i + 1);
			}
		} else {
			for (int i = fromPosition; i > toPosition; i--) {
				Collections.swap(list, i, i - 1);
			}
		}
		// Exchanges the position fields of the two rows now at fromPosition and toPosition; the
		// fields of the rows in between are not touched.
		list.get(fromPosition).position = toPosition;
		list.get(toPosition).position = fromPosition;
		notifyItemMoved(fromPosition, toPosition);
	}
	
	/**
	 * Callbacks to the hosting screen: a row tap with its adapter position, the item count after
	 * each list change, and the end of a drag reorder.
	 */
	public interface CustomItemClickListener {
		void onItemClick(View v, int position);
		
		void onListChange(int size);
		
		void onShortcutUpdate();
	}
}
