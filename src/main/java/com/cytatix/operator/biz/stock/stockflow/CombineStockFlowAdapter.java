/*
 * Binds one stock movement record to a row of the list: the flow label, a signed and coloured
 * quantity, warehouse and customer text, remaining stock, time and person, order number and
 * remark. The quantity precision and whether warehouse details are shown are read once in the
 * constructor. convert writes the computed warehouseInfo back onto the item. The item's
 * showWarehouseInfo flag, toggled by the activity through the warehouse-info child click, decides
 * whether that text is also shown in the expanded block.
 */
package com.cytatix.operator.biz.stock.stockflow;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.StockFlow;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.branovo.operator.R;

import java.util.List;

public class CombineStockFlowAdapter extends BaseQuickAdapter<StockFlow, BaseViewHolder> {

    /**
     * Decimal places used for every quantity shown in a row.
     */
    private final int quantityScale;
    /**
     * When false, warehouse names are never shown, and a row's extra info can only be a customer.
     */
    private final boolean warehouseEnabled;

    public CombineStockFlowAdapter(int layoutResId, List<StockFlow> data) {
        super(layoutResId, data);
        quantityScale = KpApp.getAppComponent().getDataManager().getCorporationManager().getQualityPrecision();
        warehouseEnabled = KpApp.getAppComponent().getDataManager().getCorporationManager().isDepartmentFlag2Set();
    }

    @Override
    protected void convert(BaseViewHolder helper, StockFlow item) {
        String flowType = "";
        // The unit at unitIndex converts the base quantity for in and out rows; unitIndex must be
        // a valid index into unitList.
        double unitRatio = item.unitList.get(item.unitIndex).unitRatio;
        String unitName = item.unitList.get(item.unitIndex).unitName;
        String quantity = "";
        // Rows are recycled, so the profit or loss badge is hidden first and only case 3 can show
        // it again.
        helper.setGone(R.id.tv_profit_or_loss, false);
        switch (item.flowAliasType) {
            case 0:
                flowType = mContext.getString(R.string.init_stock);
                quantity = ProductHelper.formatStockByUnits(item.quantity, item.unitList, quantityScale);
                if (warehouseEnabled && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                break;
            case 1:
                flowType = mContext.getString(R.string.flow_type_in_stock_format, item.flowAliasName);
                // Converts to the chosen unit: quantity 24 with unitRatio 12 gives 2, rounded
                // half-up to quantityScale places, with the unit name appended.
                quantity = NumberFormatUtil.formatHalfUp(item.quantity / unitRatio, quantityScale) + unitName;
                // Flow type 6 never shows a warehouse here, although a customer may still be added
                // below.
                if (warehouseEnabled && !TextUtils.isEmpty(item.warehouseName) && item.flowType != 6) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                // Customer text is appended after the warehouse with two spaces, or stands alone
                // when there is no warehouse text.
                if (!TextUtils.isEmpty(item.customerName)) {
                    if (TextUtils.isEmpty(item.warehouseInfo)) {
                        item.warehouseInfo = mContext.getString(R.string.customer_format, item.customerName);
                    } else {
                        item.warehouseInfo = item.warehouseInfo + "  " + mContext.getString(R.string.customer_format, item.customerName);
                    }
                }
                break;
            case 2:
                flowType = mContext.getString(R.string.flow_type_out_stock_format, item.flowAliasName);
                quantity = NumberFormatUtil.formatHalfUp(item.quantity / unitRatio, quantityScale) + unitName;
                item.warehouseInfo = warehouseEnabled && !TextUtils.isEmpty(item.warehouseName) ? item.warehouseName : "";
                if (warehouseEnabled && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                if (!TextUtils.isEmpty(item.customerName)) {
                    if (TextUtils.isEmpty(item.warehouseInfo)) {
                        item.warehouseInfo = mContext.getString(R.string.customer_format, item.customerName);
                    } else {
                        item.warehouseInfo = item.warehouseInfo + "  " + mContext.getString(R.string.customer_format, item.customerName);
                    }
                }
                break;
            case 3:
                // The badge shows only for a non-zero adjustment at the current precision; being
                // selected marks a profit.
                helper.setGone(R.id.tv_profit_or_loss, !NumberUtils.isNearZero(item.quantity, quantityScale));

                helper.setText(R.id.tv_profit_or_loss, item.quantity > 0.0 ? R.string.simple_profit : R.string.simple_loss);
                helper.getView(R.id.tv_profit_or_loss).setSelected(item.quantity > 0.0);

                flowType = mContext.getString(R.string.modify_stock);
                // Adjustments are formatted across all units, like initial stock, and not
                // converted by a single unit ratio.
                quantity = ProductHelper.formatStockByUnits(item.quantity, item.unitList, quantityScale);

                if (warehouseEnabled && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                break;
            default:
                // Unknown flow types show no label or quantity text, only the common fields below.
                item.warehouseInfo = "";
                break;

        }
        helper.setText(R.id.tv_flow_type, flowType);
        // Positive quantities are green with a plus sign, values near zero at quantityScale are
        // black, and the rest are red.
        helper.setTextColor(R.id.tv_quantity, ContextCompat.getColor(mContext, item.quantity > 0.0 ? R.color.color_07C160 : (NumberUtils.isNearZero(item.quantity, quantityScale) ? R.color.black : R.color.kpRed)));
        helper.setText(R.id.tv_quantity, item.quantity > 0.0 ? "+" + quantity : quantity);

        if (TextUtils.isEmpty(item.warehouseInfo)) {
            // setVisible keeps the view's space, while the setGone calls below remove the view
            // from the layout.
            helper.setVisible(R.id.tv_warehouse_info, false);
        } else {
            helper.setVisible(R.id.tv_warehouse_info, true);
            helper.setText(R.id.tv_warehouse_info, item.warehouseInfo);
        }

        if (TextUtils.isEmpty(item.warehouseInfo)) {
            helper.setGone(R.id.ll_extend_warehouse_info, false);
        } else {
            // The expanded block repeats warehouseInfo only while the row's toggle is on and there
            // is text to show.
            if (item.showWarehouseInfo) {
                helper.setGone(R.id.ll_extend_warehouse_info, true);
                helper.setText(R.id.tv_extend_warehouse_info, item.warehouseInfo);
            } else {
                helper.setGone(R.id.ll_extend_warehouse_info, false);
            }
        }

        // Remaining stock is shown only when the server supplied it, formatted across all units.
        if (item.leftTotalStock != null) {
            helper.setGone(R.id.tv_residue_stock, true);
            helper.setText(R.id.tv_residue_stock, mContext.getString(R.string.residue_format, ProductHelper.formatStockByUnits(item.leftTotalStock, item.unitList, quantityScale)));
        } else {
            helper.setGone(R.id.tv_residue_stock, false);
        }
        helper.setText(R.id.tv_follow, String.format("%s | %s", DateUtil.formatTime(item.createTime, "HH:mm"), item.followName));

        if (TextUtils.isEmpty(item.orderNo)) {
            helper.setGone(R.id.tv_order_num, false);
        } else {
            helper.setGone(R.id.tv_order_num, true);
            helper.setText(R.id.tv_order_num, item.orderNo);
        }

        if (TextUtils.isEmpty(item.orderMark)) {
            helper.setGone(R.id.ll_remark, false);
        } else {
            helper.setGone(R.id.ll_remark, true);
            helper.setText(R.id.tv_order_remark, item.orderMark);
        }


        // Makes the warehouse text deliver child clicks, which the activity uses to toggle the
        // expanded block.
        helper.addOnClickListener(R.id.tv_warehouse_info);
    }


}
