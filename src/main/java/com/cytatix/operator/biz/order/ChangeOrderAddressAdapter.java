/*
 * Lists customer addresses: the base adapter inflates the given row layout and calls convert for
 * each CustomerAddressBean, which only writes that bean's address into tv_address.
 */
package com.cytatix.operator.biz.order;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.CustomerAddressBean;
import com.branovo.operator.R;

import java.util.List;

/**
 * 更换订单地址
 */
public class ChangeOrderAddressAdapter extends BaseQuickAdapter<CustomerAddressBean, BaseViewHolder> {

    public ChangeOrderAddressAdapter(int layoutResId, @Nullable List<CustomerAddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CustomerAddressBean bean) {
        holder.setText(R.id.tv_address, bean.getAddress());
    }
}
