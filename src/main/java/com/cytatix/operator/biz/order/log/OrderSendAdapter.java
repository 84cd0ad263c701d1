/*
 * Renders each delivery record of an order as one list row, formatting the creation time as
 * "yyyy-MM-dd HH:mm" and rounding counts and quantities to the corporation's quality precision.
 */
package com.cytatix.operator.biz.order.log;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.SendRecord;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.List;

public class OrderSendAdapter extends BaseQuickAdapter<SendRecord, BaseViewHolder> {

    /**
     * Read once when the adapter is created; a later precision change is not seen by this
     * instance.
     */
    private int decimalDigits = KpApp.getAppComponent().getDataManager().getCorporationManager().getQualityPrecision();

    OrderSendAdapter(int layoutResId, @Nullable List<SendRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendRecord item) {
        helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), item.orderNum, item.operatorName));
        helper.setText(R.id.tv_time, DateUtil.formatTime(item.createTime, "yyyy-MM-dd HH:mm"));
        // setVisible uses INVISIBLE, so the completed icon keeps its space when orderStatus is not
        // 1.
        helper.setVisible(R.id.iv_completed, item.orderStatus == 1L);
        // setGone shows the record type label only when orderStatus is 2 and removes it otherwise.
        helper.setGone(R.id.tv_record_type, item.orderStatus == 2L);
        // The company is appended through the dot2 format only when present; otherwise the plain
        // customer name is shown.
        helper.setText(R.id.tv_customer_name, TextUtils.isEmpty(item.customerCompany) ? item.customerName : String.format(mContext.getString(R.string.dot2), item.customerName, item.customerCompany));
        helper.setText(R.id.tv_species, NumberFormatUtil.formatHalfUp(item.productCount, decimalDigits));
        helper.setText(R.id.tv_qty, NumberFormatUtil.formatHalfUp(item.deliveryQuantity, decimalDigits));
        helper.setText(R.id.tv_warehouse_name, item.warehouseName);
        helper.setText(R.id.tv_remark, item.remark);
        // The remark view is removed when the remark is null or empty.
        helper.setGone(R.id.tv_remark, !TextUtils.isEmpty(item.remark));
    }
}
