package rk.android.app.notificationshortcuts.activities.icon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import rk.android.app.notificationshortcuts.databinding.ListIconBinding;

/**
 * Holds the views of one list_icon cell; background is the cell itself.
 */
public class IconViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout background;
    public ImageView icon;
    public TextView title;

    public IconViewHolder(View itemView) {
        super(itemView);
        ListIconBinding binding = ListIconBinding.bind(itemView);
        background = binding.background;
        icon = binding.icon;
        title = binding.title;
    }
}
