/*
 * Connects ItemTouchHelper gestures to an adapter through ItemTouchHelperContract. onMove reports
 * each step of a drag as a from/to pair, onSelectedChanged reports the row picked up, and
 * clearView reports the row dropped. Only ShortcutViewHolder rows are passed to the select and
 * clear calls.
 */
package rk.android.app.notificationshortcuts.activities.home.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag to reorder in the home grid: a long press picks a shortcut up and it can move in every
 * direction. Swiping is off.
 */
public class ItemMoveCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperContract adapter;

    public ItemMoveCallback(ItemTouchHelperContract adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // This runs for each row the dragged item crosses, so the adapter must move its item at
        // once. Returning true tells ItemTouchHelper the move took place.
        adapter.onRowMoved(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only non-idle states carry a held row, and the idle call on release comes with a null
        // holder.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ShortcutViewHolder) {
            adapter.onRowSelected((ShortcutViewHolder) viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * Called once when the drag ends: the adapter then saves the new order.
     */
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // super runs first and resets the dragged view's translation and elevation before the
        // adapter is told.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ShortcutViewHolder) {
            adapter.onRowClear((ShortcutViewHolder) viewHolder);
        }
    }

    public interface ItemTouchHelperContract {
        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(ShortcutViewHolder myViewHolder);

        void onRowClear(ShortcutViewHolder myViewHolder);
    }
}
