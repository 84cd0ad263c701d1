/*
 * Holds the state of one list filter. It copies the builder's items and picks a default selection
 * on attach, then shows the items in a three-column grid and changes selection on taps. onShow
 * snapshots the list so onCancel can restore it. onReset reapplies the initial selection rule,
 * onComplete reports the selected subset to the callback, and onDismiss drops the snapshot. attach
 * must run before convertView, onReset or onCancel, because it creates the adapter they use, and
 * onShow must run before onCancel so the snapshot exists.
 */
package com.cytatix.operator.test.dialog.item.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jxccp.ui.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.test.dialog.FilterHost;
import com.cytatix.operator.test.dialog.base.BaseDialogItem;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ListItemView<T extends SelectableItem> extends BaseDialogItem<List<T>> {
    /**
     * 是否默认选中第一个
     */
    private final boolean selectFirst;
    /**
     * 是否支持多选
     */
    private final boolean multiSelect;
    private final String title;
    /**
     * 初始选择项
     */
    private final int selectedIndex;
    /**
     * The adapter is built on this list, so clearing and refilling it in resetItems changes what
     * the grid shows. Its elements are the builder's item objects, not separate ones.
     */
    private final List<T> items = new ArrayList<>();
    /**
     * item 列表原始的内容，用于取消时还原
     */
    private List<T> originalItems;
    private ListItemAdapter<T> adapter;
    private final ItemSelectionCallback<List<T>> callback;
    /**
     * Kept as a field so convertView can remove the same instance before adding it again.
     */
    private final SpaceItemDecoration itemDecoration = new SpaceItemDecoration(KpApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_9), 0, 3);

    public ListItemView(ListItemDialog.Builder<T> builder) {
        super(builder.lifecycleListener);
        this.items.addAll(builder.items);
        this.selectFirst = builder.selectFirst;
        this.multiSelect = builder.multiSelect;
        this.title = builder.title;
        this.selectedIndex = builder.selectedIndex;
        this.callback = builder.callback;
    }

    private void bindItemClicks() {
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    /**
     * In multi-select mode only the tapped item changes. In single mode every other item is
     * cleared. For example, with A and B selected, tapping C in single mode leaves only C
     * selected.
     */
    private void onItemChildClick(BaseQuickAdapter clickedAdapter, View view, int position) {
        SelectableItem item = this.adapter.getData().get(position);
        if (multiSelect) {
            // Without selectFirst this toggles. With selectFirst the item is always set to
            // selected, so a tap can never unselect it.
            item.setSelected(selectFirst || !item.getSelected());
        } else {
            Stream.of(this.adapter.getData())
                    .forEachIndexed((index, item1) -> updateSingleSelection(position, index, item1));
        }
        // A full refresh is needed because single mode can change rows other than the tapped one.
        this.adapter.notifyDataSetChanged();
    }

    private void updateSingleSelection(int clickedPosition, int index, SelectableItem item) {
        if (index != clickedPosition) {
            item.setSelected(false);
        } else {
            // In single mode without selectFirst, tapping the only selected item unselects it and
            // leaves nothing selected; with selectFirst it stays selected.
            item.setSelected(selectFirst || !item.getSelected());
        }
    }

    private void applyInitialSelection(int index, SelectableItem item) {
        item.setSelected(index == selectedIndex);
    }

    private void resetItems(List<T> data) {
        items.clear();
        items.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onShow() {
        // The snapshot is what onCancel passes back to resetItems to undo changes made while the
        // dialog was open.
        originalItems = SerializeUtil.deepCopy(items);
        super.onShow();
    }

    @Override
    public void onReset() {
        // Priority is a valid selectedIndex, then selectFirst on a non-empty list, then clearing
        // everything. For example, selectedIndex 5 with three items falls through to the
        // selectFirst rule.
        if (selectedIndex != -1 && selectedIndex < items.size()) {
            Stream.of(items)
                    .forEachIndexed((index, item) -> applyInitialSelection(index, item));
        } else {
            if (selectFirst && items.size() != 0) {
                Stream.of(items)
                        .forEachIndexed((index, item) -> item.setSelected(index == 0));

            } else {
                //确保全清空
                Stream.of(items)
                        .forEachIndexed((index, item) -> item.setSelected(false));
            }
        }
        // The adapter is refreshed and the items updated before super.onReset, so the listener's
        // onConfirm receives the reset selection.
        adapter.notifyDataSetChanged();
        super.onReset();
    }

    @Override
    public void convertView(@NonNull BaseViewHolder helper) {
        // The whole row is hidden when there are no items, leaving the title out too.
        helper.itemView.setVisibility(items.size() == 0 ? View.GONE : View.VISIBLE);
        helper.setText(com.branovo.operator.R.id.tv_title, title);
        RecyclerView rvItems = helper.getView(com.branovo.operator.R.id.recycler_view);
        rvItems.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 3));
        // Removing first keeps repeated binds of the same RecyclerView from stacking the spacing.
        rvItems.removeItemDecoration(itemDecoration);
        rvItems.addItemDecoration(itemDecoration);
        rvItems.setHasFixedSize(true);
        rvItems.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The child click listener is set again on every bind; it goes to the same adapter, so
        // this replaces the earlier listener.
        bindItemClicks();
    }

    @Override
    public void attach(FilterHost host) {
        super.attach(host);
        // A default is applied only when nothing is selected yet, so items the caller passed in
        // already selected keep their state. Otherwise a valid selectedIndex is used, then the
        // first item if selectFirst is set.
        if (!Stream.of(items)
                .anyMatch(SelectableItem::getSelected)) {
            if (selectedIndex >= 0 && selectedIndex < items.size()) {
                items.get(selectedIndex).setSelected(true);
            } else if (selectFirst && items.size() > 0) {
                items.get(0).setSelected(true);
            }
        }
        // The host's style goes to ListItemAdapter, where 1 gives the orange layout and colours.
        adapter = new ListItemAdapter<>(items, host.getStyle());
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    protected List<T> getItems() {
        return items;
    }

    @Override
    public int getLayout() {
        return com.branovo.operator.R.layout.adapter_filter_view_item_list;
    }

    @Override
    public void onCancel() {
        resetItems(originalItems);
        super.onCancel();
    }

    @Override
    public void onComplete() {
        if (callback != null) {
            // Only selected items are passed; with nothing selected the callback gets an empty
            // list.
            callback.onResult(Stream.of(items).filter(SelectableItem::getSelected).toList());
        }
    }

    @Override
    public void onDismiss() {
        originalItems = null;
        super.onDismiss();
    }
}
