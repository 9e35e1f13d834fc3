/*
 * Keeps the single ImageView of a list_icon cell, read once from the cell's already-inflated view,
 * so binds can set the icon without a lookup.
 */
package rk.android.app.notificationshortcuts.activities.icon.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import rk.android.app.notificationshortcuts.databinding.ListIconBinding;

/**
 * Holds the icon of one list_icon cell.
 */
public class IconViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;

    public IconViewHolder(View itemView) {
        super(itemView);
        ListIconBinding binding = ListIconBinding.bind(itemView);
        icon = binding.icon;
    }
}
