/*
 * Holder for one shortcut row; it finds the row's ImageView once so that each bind can set the
 * icon and padding directly.
 */
package rk.android.app.notificationshortcuts.activities.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import rk.android.app.notificationshortcuts.R;

public class ShortcutViewHolder extends RecyclerView.ViewHolder {
	
	public ImageView icon;
	
	public ShortcutViewHolder(View itemView) {
		super(itemView);
		icon = itemView.findViewById(R.id.icon);
	}
}
