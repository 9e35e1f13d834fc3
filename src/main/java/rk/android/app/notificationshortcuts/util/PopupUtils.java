/*
 * Shows a small anchored menu. It inflates the pop_up layout, fills its list with PopItem rows
 * through PopAdapter, and sizes the window to a width given in dp. It then places the window
 * centred on the anchor, below it or flipped above it, with an arrow aligned to the anchor's
 * centre. Item clicks reach an ItemClickListener together with the PopupWindow itself. The
 * POP_ITEM strings are the tags handed to each PopItem.
 */
package rk.android.app.notificationshortcuts.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.activities.home.adapter.popup.PopAdapter;
import rk.android.app.notificationshortcuts.database.popup.PopItem;

public class PopupUtils {

    /**
     * getAppPreviewList uses only the first three of these tags.
     */
    public static final String POP_ITEM1 = "pop.item1";

    public static final String POP_ITEM2 = "pop.item2";

    public static final String POP_ITEM3 = "pop.item3";

    public static final String POP_ITEM4 = "pop.item4";

    public static final String POP_ITEM5 = "pop.item5";

    public static final String POP_ITEM6 = "pop.item6";


    public static View getWindow(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with a null parent means the root's layout params are not resolved against any
        // container.
        return inflater.inflate(R.layout.pop_up, null);
    }

    public static List<PopItem> getAppPreviewList(Context context) {

        List<PopItem> popItemList = new ArrayList<>();
        // The order in which items are added is the order shown in the menu.
        popItemList.add(new PopItem(context.getString(R.string.popup_launch), R.drawable.ic_add_shortcut, PopupUtils.POP_ITEM1));
        popItemList.add(new PopItem(context.getString(R.string.popup_edit), R.drawable.ic_edit, PopupUtils.POP_ITEM2));
        popItemList.add(new PopItem(context.getString(R.string.popup_delete), R.drawable.ic_delete, PopupUtils.POP_ITEM3));

        return popItemList;
    }

    public static void showPopUp(Context context, String title, int menuWidth, List<PopItem> popItemList, View anchorView, ItemClickListener itemClickListener) {

        View rootView = PopupUtils.getWindow(context);

        TextView titleView = rootView.findViewById(R.id.title);
        titleView.setText(title);

        RecyclerView optionView = rootView.findViewById(R.id.list);

        PopAdapter adapter = new PopAdapter(context);
        adapter.setDataList(popItemList);

        optionView.setLayoutManager(new LinearLayoutManager(context));
        optionView.setAdapter(adapter);

        // menuWidth is in dp and is converted to pixels here; the same pixel width is used for the
        // window and for measuring.
        int width = Utils.getDP(context, menuWidth);

        // The window is focusable, so it takes input focus while it is shown.
        PopupWindow popupWindow = new PopupWindow(rootView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setElevation(Utils.getDP(context, 8));

        adapter.setListener((popItem, relPos) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(popupWindow, popItem, relPos);
            }
        });


        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        int anchorX = location[0];
        int anchorY = location[1];
        int anchorWidth = anchorView.getWidth();
        int anchorHeight = anchorView.getHeight();

        // Measuring with an exact width and an unspecified height gives the menu's full height
        // before it is shown, which the up-or-down choice below needs.
        rootView.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        int viewHeight = rootView.getMeasuredHeight();

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;

        int toTheUp = 0;

        // The menu is centred on the anchor, then kept 12 dp from the left edge. For example, an
        // anchor at x 20 that is 40 px wide with a 200 px menu gives -60, which is raised to the
        // pad.
        int itemX = anchorX + anchorWidth / 2 - width / 2;
        int pad = Utils.getDP(context, 12);
        if (itemX < pad) {
            itemX = pad;
        }


        // The right-edge clamp runs last, so a menu wider than the screen minus both pads ends up
        // left of the pad.
        if (itemX + width > screenWidth - pad) {
            itemX = screenWidth - width - pad;
        }

        View arrowUp = rootView.findViewById(R.id.arrow_up);
        View arrowDown = rootView.findViewById(R.id.arrow_down);

        // The menu flips above the anchor when its bottom would come within 20 dp of the screen's
        // bottom edge.
        if (anchorY + anchorHeight + viewHeight > screenHeight - Utils.getDP(context, 20)) {
            popupWindow.setAnimationStyle(R.style.PopupAnimationUp);

            arrowDown.setVisibility(View.VISIBLE);
            arrowUp.setVisibility(View.GONE);
            alignArrow(arrowDown, anchorView, itemX);
            // Place the popup directly above the anchor
            toTheUp = -anchorHeight - viewHeight;
        } else {
            popupWindow.setAnimationStyle(R.style.PopupAnimationDown);
            arrowUp.setVisibility(View.VISIBLE);
            arrowDown.setVisibility(View.GONE);
            alignArrow(arrowUp, anchorView, itemX);
        }

        // y is the anchor's bottom plus toTheUp; in the upward case that works out to anchorY -
        // viewHeight.
        popupWindow.showAtLocation(anchorView.getRootView(), Gravity.NO_GRAVITY, itemX, anchorY + anchorHeight + toTheUp);

    }

    /**
     * The arrow's left margin is the anchor's centre measured from the menu's left edge, minus
     * half of 24 dp. The arrow's layout params must be LinearLayout.LayoutParams for the cast to
     * work.
     */
    private static void alignArrow(View arrow, View anchorView, int menuX) {
        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);

        int anchorCenterX = anchorLocation[0] + anchorView.getWidth() / 2;
        int relativeX = anchorCenterX - menuX;
        int marginStart = relativeX - Utils.getDP(anchorView.getContext(), 24) / 2;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) arrow.getLayoutParams();
        params.leftMargin = marginStart;
        arrow.setLayoutParams(params);
    }


    /**
     * Receives the window as well as the item, so a listener can dismiss the menu itself.
     */
    public interface ItemClickListener {
        void onItemClick(PopupWindow popupWindow, PopItem popItem, int relPos);
    }
}
