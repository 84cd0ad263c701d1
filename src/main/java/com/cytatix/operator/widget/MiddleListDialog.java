/*
 * Centered dialog that lists SelectableItem values for a single choice, with an optional title and
 * a close button. init binds the views with ButterKnife and records the first item already flagged
 * as selected. It passes that same items list to SimpleListSelectAdapter, so selection flags set
 * on the items show up in the list. A tap moves the selection to the tapped item, refreshes the
 * list and dismisses, and only then reports the position and item to the listener.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.utils.CallbackUtils;
import com.branovo.operator.R;

import java.util.List;

/**
 * 弹窗的列表
 */
public class MiddleListDialog<T extends SelectableItem> extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * 列表的数据
     */
    private List<T> items;

    /**
     * 当前被选中的Item
     */
    private T selectedItem;

    /**
     * 列表适配器
     */
    private SimpleListSelectAdapter<T> adapter;

    /**
     * item 选中监听器
     */
    private MiddleItemSelectListener<T> listener;

    public MiddleListDialog(@NonNull Context context, List<T> items, String title, MiddleItemSelectListener<T> listener) {
        // Uses the common_dialog style when no theme is given.
        this(context, R.style.common_dialog, items, title, listener);
    }

    public MiddleListDialog(Context context, int theme, List<T> items, String title, MiddleItemSelectListener<T> listener) {
        super(context, theme);
        init(items, title, listener);
    }

    private void init(List<T> items, String title, MiddleItemSelectListener<T> listener) {
        setContentView(R.layout.dialog_middle_list);
        // Must follow setContentView so the bound views exist in the inflated layout.
        ButterKnife.bind(this);

        this.items = items;
        this.listener = listener;

        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        // 得到当前的选中项
        T selectedItem = Stream.of(items).filter(SelectableItem::getSelected).findFirst().orElse(null);
        // Only the first item flagged as selected is tracked, and it is null when none is, so the
        // first tap has no previous flag to clear.
        this.selectedItem = selectedItem;

        adapter = new SimpleListSelectAdapter<>(R.layout.item_of_simple_list_select, items);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClicked(items, quickAdapter, view, position));
        adapter.bindToRecyclerView(rvContent);

        CallbackUtils.ifNotEmpty(title, this::showTitle);

        ivClose.setOnClickListener(this::onCloseClicked);
    }

    /**
     * 列表的项被点击了；
     */
    private void onItemClicked(List<T> items, BaseQuickAdapter quickAdapter, View view, int position) {
        // Clears the tracked item's flag first, so the previous and new choices are never both
        // left flagged.
        if (selectedItem != null) {
            selectedItem.setSelected(false);
        }

        selectedItem = items.get(position);
        selectedItem.setSelected(true);

        adapter.notifyDataSetChanged();

        // The listener runs after dismiss and receives the item at the tapped position, now
        // flagged as selected.
        dismiss();

        if (listener != null) {
            listener.onItemSelected(position, selectedItem);
        }
    }

    /**
     * 设置标题
     */
    private void showTitle(String title) {
        this.tvTitle.setText(title);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Item被选中的监听器
     */
    public interface MiddleItemSelectListener<T extends SelectableItem> {
        /**
         * 选项被点击了；
         *
         * @param position 点击的项的位置；
         * @param item     点击的项；
         */
        void onItemSelected(int position, T item);
    }
}
