/*
 * Shows a list of SelectableItem rows in a popup with an optional title bar, and marks one row as
 * selected when it is tapped. The constructor inflates the layout from getLayoutId and wraps it in
 * a BasePopupWindow. It then builds the RecyclerView with the adapter from createAdapter, and
 * calls onContentViewCreated last so a subclass can adjust the finished view. A tap goes through
 * onItemClick to select, which sets the selected flag on each item, reports the tapped item to the
 * select listener and dismisses the popup. The dismissal is then passed on to any dismiss listener
 * set from outside.
 */
package com.cytatix.operator.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.widget.BasePopupWindow;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.branovo.operator.R;

import java.util.List;

/**
 * @desc  通用的带有标题的列表选择PopupWindow
 */

public class SelectListPopup<T extends SelectableItem> {

    protected View contentView;
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    protected PopupWindow popupWindow;
    protected PopupWindow.OnDismissListener dismissListener;
    protected ListDividerDecoration divider;
    /**
     * select calls this on every tap that lands on an item, so set it through setSelectListener
     * before the popup is shown.
     */
    protected PopupSelectListener<T> selectListener;

    public SelectListPopup(Context context, List<T> dataList) {
        this(context, dataList, null, null);
    }

    public SelectListPopup(Context context, List<T> dataList, String title, String hint) {
        this(context, dataList, title, hint, true);
    }

    public SelectListPopup(Context context, List<T> dataList, String title, String hint, boolean isOutsideTouchable) {
        // getLayoutId is overridable. The layout it names must contain a recyclerView view, and
        // also ll_title, tv_title and tv_title_hint when a title is passed, because these are
        // looked up by id below.
        contentView = View.inflate(context, getLayoutId(), null);
        BasePopupWindow basePopupWindow = new BasePopupWindow(context, contentView,
                isOutsideTouchable, isOutsideTouchable);
        popupWindow = basePopupWindow.getPopupWindow();
        divider = new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true);

        recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(divider);
        recyclerView.setHasFixedSize(true);

        // createAdapter runs inside this constructor, so an override runs before any field
        // initialisers of a subclass and must not rely on them.
        adapter = createAdapter(dataList);
        // The lambda's adapter parameter is ignored. onItemClick works on the adapter field, which
        // holds the same adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        recyclerView.setAdapter(adapter);

        //监听dismiss方法，把外部设置的dismissListener回调出去
        popupWindow.setOnDismissListener(this::handleDismiss);

        //显示标题
        if (!TextUtils.isEmpty(title)) {
            // The title bar is shown only for a non-empty title. The hint is set only inside this
            // branch, so a hint passed without a title is ignored.
            contentView.findViewById(R.id.ll_title).setVisibility(View.VISIBLE);
            ((TextView) contentView.findViewById(R.id.tv_title)).setText(title);
            if (!TextUtils.isEmpty(hint)) {
                ((TextView) contentView.findViewById(R.id.tv_title_hint)).setText(hint);
            }
        }
        // Called after the list and title are set up, so an override sees the view in its final
        // state.
        onContentViewCreated(contentView);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A position at or past the end of the data list has no item behind it. It only closes the
        // popup, and the selection stays as it was.
        if (position >= this.adapter.getData().size()) {
            popupWindow.dismiss();
            return;
        }

        select(this.adapter, position);
        // select has already dismissed the window. This refresh redraws the rows so the new
        // selected flags show the next time the popup opens.
        this.adapter.notifyDataSetChanged();
    }

    private void handleDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    protected int getLayoutId() {
        return R.layout.popupwindow_common_list;
    }

    protected void onContentViewCreated(View contentView) {

    }

    protected BaseQuickAdapter<T, BaseViewHolder> createAdapter(List<T> dataList) {
        return new SimpleListSelectAdapter<>(R.layout.item_of_simple_list_select, dataList);
    }

    public List<T> getData() {
        return adapter.getData();
    }

    public void setData(List<T> dataList) {
        // setNewData replaces the adapter's list with the given one.
        adapter.setNewData(dataList);
        adapter.notifyDataSetChanged();
    }

    public void setDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setSelectListener(PopupSelectListener<T> listener) {
        selectListener = listener;
    }

    /**
     * Exactly one item ends up selected. For example, with three items and position 1, items 0 and
     * 2 are cleared and item 1 is set. The flags are written before the listener runs, so the
     * listener sees the new state.
     */
    protected void select(BaseQuickAdapter<T, BaseViewHolder> adapter, int position) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            this.adapter.getData().get(i).setSelected(i == position);
        }

        selectListener.onSelect(position, this.adapter.getData().get(position));
        popupWindow.dismiss();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Where the popup appears relative to the anchor is decided by ScreenUtil.showPopupWindow.
     */
    public void show(Activity parent, View anchor) {
        ScreenUtil.showPopupWindow(parent, anchor, popupWindow);
    }

    public interface PopupSelectListener<T extends SelectableItem> {
        void onSelect(int position, T item);
    }
}
