/*
 * Shows a focusable popup list of items near the top-end corner of an activity. The constructor
 * inflates the list, wires the adapter, adds a divider between rows, and makes the window wrap its
 * content with a transparent background. When a row is tapped, the item's iconRes is reported as
 * the selected id and the popup closes. This means the icon resource also serves as the identifier
 * callers switch on.
 */
package com.cytatix.operator.widget.itemListPop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.utils.ScreenUtil;
import com.branovo.operator.R;

import java.util.List;

public class ItemListPopupWindow extends PopupWindow {
    private ItemListPopAdapter adapter;
    private OnItemSelectedListener selectListener;
    private RecyclerView recyclerView;

    public ItemListPopupWindow(Context context) {
        super(context);
        final View contentView = View.inflate(context, R.layout.item_list, null);
        this.setContentView(contentView);

        recyclerView = contentView.findViewById(com.jxccp.ui.R.id.list);

        adapter = new ItemListPopAdapter();
        // The adapter's click reaches onItemSelected, which converts the item into an id for
        // selectListener.
        adapter.setOnItemClickListener((v, item) -> onItemSelected(v, item));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        DividerItemDecoration decoration = new DividerItemDecoration(context, RecyclerView.VERTICAL);
        decoration.setDrawable(context.getResources().getDrawable(R.drawable.h_line_222222_height_1dp));
        recyclerView.addItemDecoration(decoration);

        this.setTouchable(true);
        this.setFocusable(true);
        // Together with focusable and a set background drawable, outside touchable lets a tap
        // outside the window close it.
        this.setOutsideTouchable(true);
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
    }

    private void onItemSelected(View v, PopupItem item) {
        if (selectListener != null) {
            // Reports the icon resource as the id. Dismissal happens only when a listener is set,
            // so without one a tap leaves the popup open.
            selectListener.onSelected(item.iconRes);
            dismiss();
        }
    }

    public void setItems(List<PopupItem> items) {
        adapter.setItems(items);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.selectListener = listener;
    }

    public void show(Activity activity) {
        // Offsets the popup down by the dp_33 dimension plus the status bar height.
        int yOff = activity.getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_33) + ScreenUtil.getStatusBarHeight();
        showAt(activity, yOff);
    }

    public void showAt(Activity activity, int offsetY) {
        int xOff = activity.getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_8);
        // Anchors to the decor view at the top-end, so xOff moves the popup in from the end edge
        // and offsetY moves it down from the top.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.END, xOff, offsetY);
    }

    public interface OnItemSelectedListener {
        void onSelected(int id);
    }
}
