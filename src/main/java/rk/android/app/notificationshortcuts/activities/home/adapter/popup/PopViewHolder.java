/*
 * Looks up the three views of a list_pop_up row once, from a row view already inflated elsewhere,
 * and keeps them in public fields for whatever binds the row.
 */
package rk.android.app.notificationshortcuts.activities.home.adapter.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import rk.android.app.notificationshortcuts.databinding.ListPopUpBinding;

/**
 * Holds the views of one list_pop_up row; background is the row itself.
 */
public class PopViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout background;
    public ImageView icon;
    public TextView title;

    public PopViewHolder(View itemView) {
        super(itemView);
        // bind wraps the given view instead of inflating a new one.
        ListPopUpBinding binding = ListPopUpBinding.bind(itemView);
        background = binding.background;
        icon = binding.icon;
        title = binding.title;
    }
}
