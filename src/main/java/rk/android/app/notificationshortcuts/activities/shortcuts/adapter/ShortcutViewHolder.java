/*
 * Holds the views of one shortcut row, found once by id when the holder is created, so
 * AppShortcutAdapter can bind without looking them up again.
 */
package rk.android.app.notificationshortcuts.activities.shortcuts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;

import rk.android.app.notificationshortcuts.R;

public class ShortcutViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout background;
    /**
     * AppShortcutAdapter decides on each bind which of these icons is visible, based on the row's
     * type.
     */
    public ImageView icon, delete, undo, open;
    /**
     * first_row is the group header with the app's label, shown only on the first row of each
     * package.
     */
    public TextView first_row, title;
    public MaterialSwitch toggle;

    public ShortcutViewHolder (View itemView) {
        super(itemView);
        background = itemView.findViewById(R.id.background);
        icon = itemView.findViewById(R.id.icon);
        first_row = itemView.findViewById(R.id.first_row);
        title = itemView.findViewById(R.id.title);
        delete = itemView.findViewById(R.id.delete);
        undo = itemView.findViewById(R.id.undo);
        open = itemView.findViewById(R.id.open);
        toggle = itemView.findViewById(R.id.toggle);
    }
}
