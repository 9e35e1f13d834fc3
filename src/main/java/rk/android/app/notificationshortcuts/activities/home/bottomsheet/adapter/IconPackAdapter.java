/*
 * Adapter for the icon pack picker, holding a list of strings, each either one of two marker
 * constants or a package name. The caller fills it in order with clearList, addDefault, setList
 * and addStore, which puts the default entry at index 0 and the store entry last. Binding maps
 * each string to a title and an icon. The default entry uses built-in resources. The store entry
 * uses the Play Store's own icon, or a download drawable when that app is absent. Any other entry
 * uses the package's label and icon. Rows get top, middle or bottom backgrounds by their place.
 */
package rk.android.app.notificationshortcuts.activities.home.bottomsheet.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.constant.Constants;
import rk.android.app.notificationshortcuts.util.IconUtils;
import rk.android.app.notificationshortcuts.util.Utils;

public class IconPackAdapter extends RecyclerView.Adapter<IconPackViewHolder> {
    CustomItemClickListener listener;
    List<String> listObjects = new ArrayList<>();
    Context context;
    PackageManager packageManager;

    public IconPackAdapter(Context context, PackageManager packageManager) {
        this.context = context;
        this.packageManager = packageManager;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public IconPackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_icon_pack, parent, false);
        final IconPackViewHolder holder = new IconPackViewHolder(v);
        // The position is read at click time, so it matches the current list; a row with no
        // position (data being updated) ignores the tap.
        v.setOnClickListener(view -> {
            if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION)
                listener.onItemClick(view, holder.getBindingAdapterPosition());
        });
        return holder;
    }

    public void addDefault() {
        // Inserts without notifying, so the row appears only after a later notifying call such as
        // setList.
        listObjects.add(0, Constants.ICON_PACK_DEFAULT);
    }

    public void addStore() {
        // Appends at the current end without notifying; called after setList, it leaves the store
        // entry last.
        listObjects.add(listObjects.size(), Constants.ICON_PACK_STORE);
    }

    public void setList(List<String> packs) {
        // Appends rather than replaces, so repeated calls without clearList in between duplicate
        // entries.
        listObjects.addAll(packs);
        notifyDataSetChanged();
    }

    public void clearList() {
        listObjects.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(IconPackViewHolder holder, int position) {
        String pack = getItem(position);
        switch (pack) {
            case Constants.ICON_PACK_DEFAULT:
                holder.icon.setBackground(IconUtils.getAdaptiveDrawable(context, R.drawable.ic_icon_pack_system));
                holder.title.setText(context.getString(R.string.icon_pack_default));
                break;
            case Constants.ICON_PACK_STORE:
                Drawable drawable;
                // When the Play Store package is not installed, a bundled download drawable takes
                // the place of its icon.
                if (!Utils.isPackageInstalled(context, Constants.PLAY_STORE_PACKAGE)) {
                    drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_icon_pack_download,
                            context.getTheme());
                } else {
                    drawable = Utils.getIconFromPackageName(context, Constants.PLAY_STORE_PACKAGE);
                }
                holder.icon.setBackground(drawable);
                holder.title.setText(context.getString(R.string.icon_pack_store));
                break;
            default:
                String title = Utils.getNameFromPackageName(context, pack);
                // When the package has no label, the row shows the package name.
                if (title.isEmpty()) title = pack;

                drawable = Utils.getIconFromPackageName(context, pack);
                holder.icon.setBackground(drawable);
                holder.title.setText(title);
        }
        // Picks the row shape from its place: with three rows, index 0 gets the top, 1 the middle
        // and 2 the bottom background. A list of one row gets the full background instead, because
        // index 0 is tested first and the size check decides there.
        if (position == 0) {
            if (listObjects.size() == 1) {
                holder.background.setBackgroundResource(R.drawable._background_list);
            } else {
                holder.background.setBackgroundResource(R.drawable._background_list_top);
            }
        } else if (position == getItemCount() - 1) {
            holder.background.setBackgroundResource(R.drawable._background_list_bottom);
        } else {
            holder.background.setBackgroundResource(R.drawable._background_list_middle);
        }
    }

    @Override
    public int getItemCount() {
        return listObjects.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0..size-1; the click handler passes
     * only positions other than NO_POSITION.
     */
    public String getItem(int position) {
        return listObjects.get(position);
    }

    /**
     * Must be set before the first tap, because the click lambda in onCreateViewHolder calls it
     * without a null check.
     */
    public void setListener(CustomItemClickListener listener) {
        this.listener = listener;
    }

    public interface CustomItemClickListener {
        void onItemClick(View v, int position);
    }
}
