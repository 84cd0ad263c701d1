/*
 * Simple list adapter that writes each string into the tv_order_number view of the row layout the
 * caller passes in, so that layout must contain that id.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branovo.operator.R;

import java.util.List;

public class OrderNumberAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderNumberAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_order_number, item);
    }
}
