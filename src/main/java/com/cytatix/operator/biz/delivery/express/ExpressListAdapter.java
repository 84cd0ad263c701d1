/*
 * Draws one shipment row per OrderExpressInfo, showing its courier name, tracking number and
 * courier phone.
 */
package com.cytatix.operator.biz.delivery.express;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.branovo.operator.R;

import java.util.List;

public class ExpressListAdapter extends BaseQuickAdapter<OrderExpressInfo, BaseViewHolder> {

    ExpressListAdapter(int layoutResId, @Nullable List<OrderExpressInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderExpressInfo item) {
        helper.setText(R.id.tv_express_name, item.expressName);
        helper.setText(R.id.tv_express_number, item.expressNo);
        helper.setText(R.id.tv_express_phone, item.expressPhone);

        // Registering these ids sends taps on them to the activity's item child click listener,
        // which switches on the same three ids.
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.tv_copy_express_number);
        helper.addOnClickListener(R.id.ll_look_detail);
    }
}
