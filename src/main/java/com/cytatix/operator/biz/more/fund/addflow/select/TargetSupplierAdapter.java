/*
 * Adapter that fills item_of_target_supplier rows from SupplierListBean items, writing a display
 * name to tv_name and the supplier phone to tv_phone.
 */
package com.cytatix.operator.biz.more.fund.addflow.select;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierListBean;
import com.branovo.operator.R;

import java.util.List;

public final class TargetSupplierAdapter extends BaseQuickAdapter<SupplierListBean, BaseViewHolder> {

    public TargetSupplierAdapter(List<? extends SupplierListBean> list) {
        super(R.layout.item_of_target_supplier, (List<SupplierListBean>) list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SupplierListBean supplierListBean) {
        String name;
        // TextUtils.isEmpty is true for both null and "". In that case the row shows companyName
        // alone.
        if (TextUtils.isEmpty(supplierListBean.supplier.supplierName)) {
            name = supplierListBean.supplier.companyName;
        } else {
            Supplier supplier = supplierListBean.supplier;
            // When supplierName is present, the dot2 string resource is formatted with companyName
            // first and supplierName second.
            name = String.format(mContext.getString(R.string.dot2), supplier.companyName, supplier.supplierName);
        }
        baseViewHolder.setText(R.id.tv_name, name);
        baseViewHolder.setText(R.id.tv_phone, supplierListBean.supplier.supplierPhone);
    }
}
