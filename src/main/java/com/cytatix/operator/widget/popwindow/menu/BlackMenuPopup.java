/*
 * Builds a dark drop-down menu of SelectableItem rows that opens under an anchor through
 * AdaptiveWindowPopupWindow. A BlackMenuBuilder collects the config, context, items and listeners;
 * create or show passes it to this constructor. MenuPopupBase then builds the window with
 * popupwindow_black_list as its content, and this class finds its recyclerView, attaches the
 * adapter and wires the listeners. A tap selects only the tapped item, reports it, refreshes the
 * rows and dismisses the menu.
 */
package com.cytatix.operator.widget.popwindow.menu;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.adapter.BlackMenuAdapter;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.branovo.operator.R;

import java.util.List;

public class BlackMenuPopup<T extends SelectableItem> extends MenuPopupBase {

    private final BlackMenuBuilder<T> builder;
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;

    public BlackMenuPopup(BlackMenuBuilder<T> builder) {
        super(builder.config);
        this.builder = builder;
        Context context = builder.context;
        // getContentView returns the whole frame. findViewById searches its children, so it finds
        // the list inside the inflated menu layout.
        recyclerView = getContentView().findViewById(R.id.recyclerView);
        setupRecyclerView(recyclerView);

        adapter = createAdapter(builder.items);
        recyclerView.setAdapter(adapter);

        bindListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popupwindow_black_list;
    }

    private void bindListeners() {
        AdaptiveWindowPopupWindow popupWindow = getPopupWindow();
        //监听dismiss方法，把链式调用带后来的dismissListener回调出去
        popupWindow.setOnDismissListener(builder.dismissListener);

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    protected BaseQuickAdapter<T, BaseViewHolder> createAdapter(List<T> data) {
        return new BlackMenuAdapter<>(R.layout.item_black_menu, data);
    }

    protected void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(builder.context));
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_3c3c3c_padding_13dp, true));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Exactly one item ends up selected. For example, tapping position 2 of four clears items
        // 0, 1 and 3 and sets item 2.
        Stream.of(this.adapter.getData()).forEachIndexed((index, childItem) -> childItem.setSelected(index == position));
        // The select listener is read from the builder on every tap, so changing it on the builder
        // later still takes effect.
        if (builder.selectListener != null) {
            builder.selectListener.onSelect(position, this.adapter.getItem(position));
        }
        adapter.notifyDataSetChanged();
        getPopupWindow().dismiss();
    }


    /**
     * Holds the options that BlackMenuPopup reads through its builder field during construction
     * and, for the select listener, on every tap.
     */
    public static class BlackMenuBuilder<T extends SelectableItem> {

        private final AdaptiveWindowPopupWindow.Config config;
        private final Context context;

        private PopupWindow.OnDismissListener dismissListener;
        private final List<T> items;
        private MenuSelectListener<T> selectListener;

        public BlackMenuBuilder(AdaptiveWindowPopupWindow.Config config, Context context, List<T> items) {
            this.items = items;
            this.config = config;
            this.context = context;
        }

        public BlackMenuPopup<T> create() {
            return new BlackMenuPopup<>(this);
        }

        public BlackMenuBuilder<T> setSelectListener(MenuSelectListener<T> listener) {
            this.selectListener = listener;
            return this;
        }

        public BlackMenuBuilder<T> setDismissListener(PopupWindow.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        /**
         * Each call creates and shows a new popup, so calling it twice opens two separate menus.
         */
        public BlackMenuPopup<T> show(View anchor) {
            BlackMenuPopup<T> menu = create();
            menu.showAsDropDown(anchor);
            return menu;
        }
    }

    public interface MenuSelectListener<T> {
        void onSelect(int position, T item);
    }
}
