/*
 * Binds each SupplierListBean to a supplier row: a display name, the phone, a description line
 * chosen by the current sort key, and an action button. The fragment feeds it sortKey when sorting
 * changes and selectedSupplierId from the stock cart, then calls notifyDataSetChanged so convert
 * redraws every row with those values. Taps on the button area go back to the fragment through its
 * child-click listener.
 */
package com.cytatix.operator.biz.supplier;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SupplierListBean;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductOrderUtils;
import com.branovo.operator.R;

import java.util.List;

public class SupplierListAdapter extends BaseQuickAdapter<SupplierListBean, BaseViewHolder> {

    /**
     * Sort key the rows are labelled for; convert matches it against "modifyTime",
     * "supplierBalance" and "totalDebt", and any other value leaves the description blank.
     */
    private String sortKey;
    /**
     * In select mode every button reads select, and the selected-supplier marking is ignored.
     */
    private boolean selectMode;
    /**
     * supplierId of the cart's current supplier; -1 matches no row, so no button shows cancel.
     */
    private long selectedSupplierId;
    /**
     * Digits after the point for balance and debt in the description, fixed at 2 by the
     * constructor.
     */
    private int decimalPlaces;

    SupplierListAdapter(int layoutResId, @Nullable List<SupplierListBean> data, String sortKey, boolean selectMode) {
        super(layoutResId, data);
        selectedSupplierId = -1L;
        this.sortKey = sortKey;
        this.selectMode = selectMode;
        this.decimalPlaces = 2;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SupplierListBean item) {
        // 名字
        String name;
        // A blank supplierName shows only the company; otherwise company and supplier name are
        // joined through the dot2 format.
        if (TextUtils.isEmpty(item.supplier.supplierName)) {
            name = item.supplier.companyName;
        } else {
            name = String.format(mContext.getString(R.string.dot2), item.supplier.companyName, item.supplier.supplierName);
        }
        helper.setText(R.id.tv_supplier_name, name) // 名字
                .setText(R.id.tv_phone, item.supplier.supplierPhone); // 电话
        String desc = "";
        // The first matching branch wins; an edit-time sort with modifyTime 0 gives no
        // description, as does a missing tradeCollect for the two amount sorts.
        if (item.supplier != null && sortKey.equals("modifyTime") && item.supplier.modifyTime != 0) {
            desc = String.format("%s %s", mContext.getString(R.string.sort_by_edit_time), DateUtil.formatTime(item.supplier.modifyTime, "yyyy-MM-dd"));
        } else if (item.tradeCollect != null && sortKey.equals("supplierBalance")) {
            desc = String.format("%s %s", mContext.getString(R.string.sort_by_my_balance), NumberFormatUtil.formatHalfUp(item.tradeCollect.supplierBalance, decimalPlaces));
        } else if (item.tradeCollect != null && sortKey.equals("totalDebt")) {
            desc = String.format("%s %s", mContext.getString(R.string.sort_by_most_arrears), NumberFormatUtil.formatHalfUp(item.tradeCollect.totalDebt, decimalPlaces));
        }
        // The desc_order text is stripped from the description before display, and an empty
        // description clears the view so a recycled row keeps no old text.
        helper.setText(R.id.tv_desc, !TextUtils.isEmpty(desc) ? desc.replace(mContext.getString(R.string.desc_order), "") : "");

        TextView tvCart = helper.getView(R.id.tv_place_order);
        if (selectMode) {
            tvCart.setText(R.string.select);
        } else {
            // 选择特殊样式
            if (selectedSupplierId == item.supplier.supplierId) {
                // Outside select mode the row of the cart's current supplier offers cancel, which
                // the fragment turns into a switch back to the default supplier; both labels get
                // the same stock button style.
                tvCart.setText(R.string.cancel);
                ProductOrderUtils.setStockButtonStyle(tvCart);
            } else {
                tvCart.setText(R.string.place_order);
                ProductOrderUtils.setStockButtonStyle(tvCart);
            }
        }
        // The tappable container copies whatever enabled state the label ends with, including any
        // set by setStockButtonStyle.
        helper.getView(R.id.view_place_order).setEnabled(tvCart.isEnabled());
        // 点击
        helper.addOnClickListener(R.id.view_place_order);
    }

    public long getSelectedSupplierId() {
        return selectedSupplierId;
    }

    public void setSelectedSupplierId(long selectedSupplierId) {
        this.selectedSupplierId = selectedSupplierId;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }
}
