/*
 * Bottom sheet that lists the available icon packs and reports the one picked. The constructor
 * creates the layout manager and reads the PackageManager from the given Context. onCreateView
 * builds an IconPackAdapter whose rows run: default entry, then the packs IconPackHelper finds,
 * then the store entry. Picking a row sends that row's string to the BottomSheetListener and
 * closes the sheet.
 */
package rk.android.app.notificationshortcuts.activities.home.bottomsheet;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.activities.home.bottomsheet.adapter.IconPackAdapter;
import rk.android.app.notificationshortcuts.helper.icon.IconPackHelper;

public class IconPackSheetDialog extends BottomSheetDialogFragment {
    BottomSheetListener listener;
    Context context;
    LinearLayoutManager linearLayoutManager;
    PackageManager packageManager;

    public IconPackSheetDialog(Context context, BottomSheetListener listener) {
        this.context = context;
        linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        packageManager = context.getPackageManager();
        this.listener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_list, container, false);
        RecyclerView recyclerView = v.findViewById(R.id.list);
        recyclerView.setLayoutManager(linearLayoutManager);
        IconPackAdapter adapter = new IconPackAdapter(getContext(), packageManager);
        // The string is read from the adapter at tap time, so besides a package name it can be
        // Constants.ICON_PACK_DEFAULT or ICON_PACK_STORE.
        adapter.setListener((v1, position) -> {
            listener.onIconPackSelection(adapter.getItem(position));
            dismiss();
        });
        recyclerView.setAdapter(adapter);
        // This call order fixes the row layout: the list is emptied, the default goes to index 0,
        // the packs are appended, and the store lands last.
        adapter.clearList();
        List<String> packs = IconPackHelper.getIconPacks(context.getPackageManager());
        adapter.addDefault();
        adapter.setList(packs);
        adapter.addStore();
        return v;
    }


    public interface BottomSheetListener {
        void onIconPackSelection(String iconPack);
    }
}
