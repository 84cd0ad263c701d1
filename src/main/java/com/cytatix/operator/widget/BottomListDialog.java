/*
 * Bottom-aligned dialog showing a single-choice list of SelectableItem values with a title and an
 * optional close icon. The adapter and views are set up in onCreate, which runs on the first show,
 * so displayList shows the dialog and then refreshes. Tapping a row marks it as the only selected
 * item, reports it to OnItemSelectListener and dismisses; the close icon and the v_empty view only
 * dismiss.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.cytatix.operator.model.SelectableItem;
import com.branovo.operator.R;

import java.util.List;

public class BottomListDialog<T extends SelectableItem> extends BaseDialog {

    /**
     * setItems replaces the contents of this list object in place rather than swapping the
     * reference.
     */
    private List<T> items;
    private String title;
    private boolean closable;
    private Context context;
    private OnItemSelectListener<T> listener;

    private T selectedItem;
    private SimpleListSelectAdapter<T> adapter;

    public interface OnItemSelectListener<T extends SelectableItem> {
        void onItemSelected(int position, T item);
    }

    public BottomListDialog(Context context, List<T> items, String title, int resId) {
        this(context, items, title, true, resId);
    }

    public BottomListDialog(Context context, List<T> items, String title, boolean closable, int resId) {
        super(context, resId);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_bottom_recyclerview);
        setCancelable(true);
        this.items = items;
        this.title = title;
        this.closable = closable;
        this.context = context;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every item's selected flag is rewritten, so after a tap only the tapped item is
        // selected.
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            if (i == position) {
                item.setSelected(true);
                selectedItem = item;
            } else {
                item.setSelected(false);
            }
            items.set(i, item);
        }

        if (listener != null) {
            // The listener is called before the list refreshes and the dialog closes.
            listener.onItemSelected(position, selectedItem);
        }
        this.adapter.notifyDataSetChanged();
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onEmptyClick(View view) {
        dismiss();
    }

    public void setItems(List<T> items) {
        // Needs the adapter, which exists only after onCreate, that is, after the dialog has been
        // shown once.
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void setOnSelectListener(OnItemSelectListener<T> listener) {
        this.listener = listener;
    }

    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        rvContent.setHasFixedSize(true);
        rvContent.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_padding_15dp, true));
        adapter = new SimpleListSelectAdapter<>(R.layout.item_of_simple_list_select, items);
        adapter.setOnItemClickListener(this::onItemClick);
        rvContent.setAdapter(adapter);

        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(title);
        ImageView closeView = findViewById(R.id.iv_close);
        // INVISIBLE rather than GONE keeps the icon's space in the header when the dialog is not
        // closable.
        closeView.setVisibility(closable ? View.VISIBLE : View.INVISIBLE);
        closeView.setOnClickListener(this::onCloseClick);

        findViewById(R.id.v_empty).setOnClickListener(this::onEmptyClick);
    }

    public void displayList() {
        // Refreshing after show matters on the first call, when onCreate has only just created the
        // adapter.
        show();
        adapter.notifyDataSetChanged();
    }
}
