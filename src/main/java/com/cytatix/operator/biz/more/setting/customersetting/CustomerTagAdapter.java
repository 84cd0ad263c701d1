/*
 * RecyclerView adapter for tag rows. Each row shows the tag name and a price description. Its edit
 * and delete actions sit in a swipe menu that is visible and swipeable only while editable is
 * true. Clicks close the menu and are then passed to the item-child click listener that the
 * activity sets.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

import java.util.List;

public class CustomerTagAdapter extends BaseQuickAdapter<CustomerTag, BaseViewHolder> {

    /**
     * setEditable does not redraw. Callers follow it with notifyDataSetChanged.
     */
    private boolean editable;

    CustomerTagAdapter(int layoutResId, @Nullable List<CustomerTag> data, boolean editable) {
        super(layoutResId, data);

        this.editable = editable;
    }

    private void onEditClick(SwipeMenuLayout menuLayout, BaseViewHolder helper, View view) {
        menuLayout.closeImmediately();
        dispatchChildClick(helper, view);
    }

    private void onDeleteClick(SwipeMenuLayout menuLayout, BaseViewHolder helper, View view) {
        menuLayout.closeImmediately();
        dispatchChildClick(helper, view);
    }

    /**
     * The position is read at click time rather than bind time, so it matches the row's current
     * place. A value of -1 means the holder has no position, and the click is dropped.
     */
    private void dispatchChildClick(BaseViewHolder helper, View view) {
        int position = helper.getAdapterPosition();
        if (position != -1) {
            if (getOnItemChildClickListener() != null)
                getOnItemChildClickListener().onItemChildClick(CustomerTagAdapter.this, view, position);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CustomerTag item) {
        helper.setText(R.id.tv_tag_name, item.tagName);
        // priceRatio is shown times 100: for example, 0.85 becomes 85 before it is formatted with
        // 2 decimals.
        helper.setText(R.id.tv_tag_desc, mContext.getString(R.string.customer_tag_desc_format, item.priceTypeName,
                NumberFormatUtil.formatHalfUp(item.priceRatio * 100, 2)));

        SwipeMenuLayout menuLayout = helper.getView(R.id.swipe_layout);
        helper.setVisible(R.id.tv_edit, editable);
        helper.setVisible(R.id.tv_delete, editable);
        menuLayout.setSwipeEnable(editable);

        helper.getView(R.id.tv_edit).setOnClickListener(v -> onEditClick(menuLayout, helper, v));
        helper.getView(R.id.tv_delete).setOnClickListener(v -> onDeleteClick(menuLayout, helper, v));
    }

    void setEditable(boolean editable) {
        this.editable = editable;
    }
}
