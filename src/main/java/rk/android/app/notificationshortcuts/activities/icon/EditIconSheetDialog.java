/*
 * A bottom sheet that offers replacement icons for one shortcut and reports the user's choice back
 * through BottomSheetListener. The grid holds the shortcut's backup icon (only when isShortcut is
 * set), the system icon for its package, and the matching icon from each installed icon pack that
 * has one. Picking an icon writes its string form into shortcut.icon and passes the shortcut to
 * onIconSelection. Picking a pack from the second list passes that pack's name to
 * onIconPackSelection instead. Either choice dismisses the sheet.
 */
package rk.android.app.notificationshortcuts.activities.icon;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.activities.home.bottomsheet.adapter.IconPackAdapter;
import rk.android.app.notificationshortcuts.activities.icon.adapter.IconAdapter;
import rk.android.app.notificationshortcuts.database.Shortcut;
import rk.android.app.notificationshortcuts.helper.icon.IconObject;
import rk.android.app.notificationshortcuts.helper.icon.IconPackHelper;
import rk.android.app.notificationshortcuts.util.IconUtils;

public class EditIconSheetDialog extends BottomSheetDialogFragment {

    Context context;
    BottomSheetListener listener;
    PackageManager packageManager;

    Shortcut shortcut;

    /**
     * The shortcut is kept by reference and edited in place when an icon is picked, so the caller
     * gets its change on the same object it passed in.
     */
    public EditIconSheetDialog(Context baseContext, BottomSheetListener listener, Shortcut shortcut) {
        this.context = baseContext;
        this.packageManager = baseContext.getPackageManager();
        this.listener = listener;
        this.shortcut = shortcut;
    }

    public interface BottomSheetListener {
        void onIconSelection(Shortcut shortcut);
        void onIconPackSelection(String s);
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_edit_icon, container, false);
        PackageManager pm = context.getPackageManager();

        TextView title = v.findViewById(R.id.title);
        RecyclerView rvIcons = v.findViewById(R.id.icon_list);
        RecyclerView rvIconPack = v.findViewById(R.id.icon_pack_list);

        title.setText(shortcut.name);

        rvIcons.setLayoutManager(new GridLayoutManager(context, 5));
        IconAdapter iconAdapter = new IconAdapter(context);
        rvIcons.setAdapter(iconAdapter);
        iconAdapter.clearList();
        // If getIconString returns null, the shortcut keeps its previous icon, but the listener is
        // still called and the sheet still closes.
        iconAdapter.setListener((view, position) -> {
            String iconPath = IconUtils.getIconString(context, iconAdapter.getItem(position).icon);
            if (iconPath != null) shortcut.icon = iconPath;
            listener.onIconSelection(shortcut);
            dismiss();
        });



        rvIconPack.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        IconPackAdapter iconPackAdapter = new IconPackAdapter(context, pm);
        rvIconPack.setAdapter(iconPackAdapter);
        iconPackAdapter.clearList();
        iconPackAdapter.setListener((view, position) -> {
            listener.onIconPackSelection(iconPackAdapter.getItem(position));
            dismiss();
        });


        // This one list fills the pack list here and is walked again below to look up this
        // package's icon in each pack.
        List<String> iconPackList = IconPackHelper.getIconPacks(pm);
        iconPackAdapter.setList(iconPackList);

        // Grid order is the backup icon (only for real shortcuts), then the system icon, then pack
        // icons in the order getIconPacks returned them.
        if (shortcut.isShortcut)
            iconAdapter.add(new IconObject(IconUtils.getBackupIcon(context, shortcut)));

        iconAdapter.add(new IconObject(IconUtils.getSystemIcon(context, shortcut.packageName)));

        for (String s : iconPackList) {
            IconObject iconObject = new IconObject(IconPackHelper.loadIcon(pm, s, shortcut.packageName));
            // A pack with no icon for this package yields a null icon and is skipped, so the grid
            // can hold fewer pack icons than there are packs.
            if (iconObject.icon != null) iconAdapter.add(iconObject);
        }

        return v;
    }
}
