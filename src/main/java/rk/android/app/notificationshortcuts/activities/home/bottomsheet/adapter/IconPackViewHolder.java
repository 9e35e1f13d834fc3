/*
 * Looks up the three views of a list_icon_pack row once, from a row view already inflated
 * elsewhere, and keeps them in public fields for whatever binds the row.
 */
package rk.android.app.notificationshortcuts.activities.home.bottomsheet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import rk.android.app.notificationshortcuts.databinding.ListIconPackBinding;

/**
 * Holds the views of one list_icon_pack row; background is the row itself.
 */
public class IconPackViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout background;
    public ImageView icon;
    public TextView title;

    public IconPackViewHolder(View itemView) {
        super(itemView);
        // bind reads the views from itemView rather than inflating list_icon_pack again.
        ListIconPackBinding binding = ListIconPackBinding.bind(itemView);
        background = binding.background;
        icon = binding.icon;
        title = binding.title;
    }
}
