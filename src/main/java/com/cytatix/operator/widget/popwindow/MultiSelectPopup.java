/*
 * Multi-choice list popup whose items split into mutex and non-mutex groups that cannot be
 * selected together. show clears the confirmed flag and snapshots the adapter data, and taps then
 * edit the live items. Confirm reports the selected items to OnMultiSelectListener and sets
 * confirmed before closing. When the popup closes without confirm, onPopupDismiss puts the
 * snapshot back into the adapter so unconfirmed taps are undone, then forwards to dismissListener.
 */
package com.cytatix.operator.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.model.MutexItem;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectPopup extends SelectListPopup<MutexItem> {

    private OnMultiSelectListener multiSelectListener;
    private List<MutexItem> originalList;
    private boolean confirmed;

    public MultiSelectPopup(Context context, List<MutexItem> items) {
        super(context, items);
        // Dismissal is routed through onPopupDismiss so the rollback runs before dismissListener
        // is notified.
        popupWindow.setOnDismissListener(() -> onPopupDismiss());
    }

    private void copyOriginalList(List<MutexItem> data) {
        try {
            // A deep copy is needed because taps change flags on the item objects themselves. If
            // copying fails, the live list is kept, so a later rollback puts back the same objects
            // with their current flags.
            originalList = SerializeUtil.deepCopy(data);
        } catch (Exception e) {
            originalList = data;
        }
    }

    /**
     * Needs at least one selected item; otherwise a toast is shown and the popup stays open.
     * multiSelectListener must be set before the user can confirm.
     */
    private void onConfirmClick(View v) {
        List<MutexItem> items = new ArrayList<>();
        for (MutexItem item : adapter.getData()) {
            if (item.getSelected()) {
                items.add(item);
            }
        }
        if (items.isEmpty()) {
            ToastUtils.showShortToastRes(R.string.search_terms_hint);
            return;
        }
        // Must be set before dismiss: dismissing calls onPopupDismiss, which would otherwise
        // restore the snapshot over the confirmed choice.
        confirmed = true;
        multiSelectListener.onMultiSelect(items);
        popupWindow.dismiss();
    }

    private void onPopupDismiss() {
        if (!confirmed) {
            // The snapshot becomes the adapter's data, so the next show copies from it.
            adapter.setNewData(originalList);
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    protected BaseQuickAdapter<MutexItem, BaseViewHolder> createAdapter(List<MutexItem> items) {
        return new BaseQuickAdapter<MutexItem, BaseViewHolder>(R.layout.item_of_simple_list_select1, items) {
            @Override
            protected void convert(BaseViewHolder helper, MutexItem item) {
                TextView tvTitle = helper.getView(R.id.tv_title);
                tvTitle.setText(item.getTitle());
                tvTitle.setTextColor(ContextCompat.getColor(helper.itemView.getContext(),
                        item.getSelected() ? R.color.lepiRed : R.color.black));
                ImageView ivSelect = helper.getView(R.id.iv_select);
                ivSelect.setSelected(item.getSelected());

                // line and line1 get opposite visibility from the item's mutex flag.
                helper.setGone(com.jxccp.ui.R.id.line, item.isMutex());
                helper.setGone(com.jxccp.ui.R.id.line1, !item.isMutex());
            }
        };
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> onConfirmClick(v));
    }

    @Override
    protected void select(BaseQuickAdapter<MutexItem, BaseViewHolder> adapter, int pos) {
        MutexItem selectedItem = this.adapter.getData().get(pos);
        // Toggles the tapped item, then clears every item in the other group. Example: with A and
        // B (non-mutex) selected, tapping a mutex item selects it and clears A and B, and tapping
        // A afterwards clears the mutex item. The clearing also runs when the tap deselects the
        // item.
        selectedItem.setSelected(!selectedItem.getSelected());
        for (MutexItem item : this.adapter.getData()) {
            if (selectedItem.isMutex()) {
                if (!item.isMutex()) {
                    item.setSelected(false);
                }
            } else {
                if (item.isMutex()) {
                    item.setSelected(false);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popupwindow_multi_select;
    }

    @Override
    public void show(Activity activity, View anchor) {
        confirmed = false;
        ScreenUtil.showPopupWindow(activity, anchor, popupWindow);
        // The snapshot is taken right after showing, so it holds the data as it was before any tap
        // in this showing.
        copyOriginalList(adapter.getData());
    }

    public void setOnMultiSelectListener(OnMultiSelectListener selectListener) {
        this.multiSelectListener = selectListener;
    }

    public interface OnMultiSelectListener {
        void onMultiSelect(List<MutexItem> items);
    }
}
