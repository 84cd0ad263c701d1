/*
 * Single-choice list dialog over SelectableItem values with a title and an optional cancel button.
 * The constructor only stores its arguments, and onCreate builds the list, title and buttons, so
 * they appear on first show. A tap flags the tapped item, clears the flag on every other item,
 * reports the choice, refreshes the list and dismisses. Tapping cancel or the empty area also
 * dismisses.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.cytatix.operator.model.SelectableItem;
import com.branovo.operator.R;

import java.util.List;

/**
 * 底部弹窗的列表
 */
public class NewBottomListDialog<T extends SelectableItem> extends BaseDialog {

    private Context context;

    private List<T> items;

    private String title;

    private NewItemSelectListener<T> listener;

    private boolean showCancel;

    /**
     * 当前被选中的Item
     */
    private T selectedItem;

    /**
     * 列表适配器
     */
    private SimpleListSelectAdapter<T> adapter;

    /**
     * Protected, so instances come from subclasses or from classes in this package.
     */
    protected NewBottomListDialog(Context context, List<T> items, String title, boolean showCancel,
                                  NewItemSelectListener<T> listener) {
        super(context);
        setContentView(R.layout.dialog_new_bottom_list);
        this.context = context;
        this.items = items;
        this.title = title;
        this.showCancel = showCancel;
        this.listener = listener;
    }

    public interface NewItemSelectListener<T extends SelectableItem> {
        /**
         * 选项被点击了；
         *
         * @param position 点击的项的位置；
         * @param item     点击的项；
         */
        void onItemSelected(int position, T item);
    }


    /**
     * Walks every item so only the tapped one stays flagged. With three items and position 1,
     * items 0 and 2 are cleared and item 1 becomes selectedItem. The listener runs before the
     * refresh and dismiss.
     */
    private void onItemClicked(BaseQuickAdapter quickAdapter, View view, int position) {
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

        if (null != listener) {
            listener.onItemSelected(position, selectedItem);
        }

        adapter.notifyDataSetChanged();
        dismiss();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onEmptyClicked(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RecyclerView rvContent = findViewById(R.id.rv_content);

        rvContent.setLayoutManager(new LinearLayoutManager(context));
        rvContent.setHasFixedSize(true);
        rvContent.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_padding_15dp, true));

        // The adapter shares the items list, so flags changed in onItemClicked show up after
        // notifyDataSetChanged.
        adapter = new SimpleListSelectAdapter<>(R.layout.item_of_new_simple_list_select, items);

        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClicked(quickAdapter, view, position));

        rvContent.setAdapter(adapter);

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);

        TextView tvCancel = findViewById(R.id.tv_cancel);
        if (showCancel) {
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the cancel button's space in the layout.
            tvCancel.setVisibility(View.INVISIBLE);
        }

        tvCancel.setOnClickListener(this::onCancelClicked);

        // A tap on the empty area dismisses the dialog, just as cancel does.
        findViewById(R.id.v_empty).setOnClickListener(this::onEmptyClicked);
    }
}
