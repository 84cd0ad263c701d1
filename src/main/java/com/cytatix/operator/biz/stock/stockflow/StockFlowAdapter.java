/*
 * Binds each StockFlow record into one list row. flowAliasType picks the label and how the
 * quantity is formatted, and builds a warehouse, supplier or customer line. That line is written
 * back into item.warehouseInfo. The rest of convert shows or hides the spec, combine remark,
 * remaining-stock, batch, order and remark views. The precision and the warehouse flag are read
 * once, when the adapter is built.
 */
package com.cytatix.operator.biz.stock.stockflow;

import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.StockFlow;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.widget.BatchDateView;
import com.branovo.operator.R;

import java.util.List;

public class StockFlowAdapter extends BaseQuickAdapter<StockFlow, BaseViewHolder> {
    /**
     * Number of decimal places used for every quantity format and for the near-zero checks below.
     */
    private final int decimalScale;
    /**
     * When false, no store-warehouse text is added for any flow type; transfer rows still show
     * their from→to names.
     */
    private final boolean warehouseEnabled;

    public StockFlowAdapter(@LayoutRes int layoutResId, @Nullable List<StockFlow> data) {
        super(layoutResId, data);
        // Read only here, so later changes to the corporation settings reach only adapters built
        // afterwards.
        decimalScale = KpApp.getInstance().getAppComponent().getCorporationManager().getQualityPrecision();
        warehouseEnabled = KpApp.getInstance().getAppComponent().getCorporationManager().isDepartmentFlag2Set();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StockFlow item) {
        // unitIndex must be a valid index into unitList. Cases 1 and 2 divide the base quantity by
        // this ratio and show the result in this unit only.
        double rate = item.unitList.get(item.unitIndex).unitRatio;
        String unitName = item.unitList.get(item.unitIndex).unitName;
        int flowType = item.flowAliasType;
        String flowTypeText = "";
        String stockDiff = "";

        // Rows are recycled, so the profit/loss tag is hidden first. Only cases 3 and 7 may show
        // it again.
        helper.setGone(R.id.tv_profit_or_loss, false);

        switch (flowType) {
            case 0:
                flowTypeText = mContext.getString(R.string.init_stock);
                // Unlike cases 1 and 2, this formats the quantity across the whole unit list
                // instead of a single chosen unit.
                stockDiff = ProductHelper.formatStockByUnits(item.quantity, item.unitList, decimalScale);
                if (warehouseEnabled && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                break;
            case 1:
                flowTypeText = mContext.getString(R.string.flow_type_in_stock_format, item.flowAliasName);
                // Example: quantity 24 with a ratio of 12 gives 2, rounded half-up to decimalScale
                // places, followed by the unit name.
                stockDiff = NumberFormatUtil.formatHalfUp((item.quantity / rate), decimalScale) + unitName;
                // 显示仓库名 和 供应商
                if (warehouseEnabled && !TextUtils.isEmpty(item.warehouseName)
                        && item.flowType != 6) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }

                // The supplier is used only when flowType is 1; otherwise a non-empty customer
                // name is used instead. Either is joined after any warehouse text with two spaces.
                if (!TextUtils.isEmpty(item.supplierCompany) && item.flowType == 1) {
                    if (TextUtils.isEmpty(item.warehouseInfo)) {
                        item.warehouseInfo = mContext.getString(R.string.supplier_format, item.supplierCompany);
                    } else {
                        item.warehouseInfo +=  "  " + mContext.getString(R.string.supplier_format, item.supplierCompany);
                    }
                } else if (!TextUtils.isEmpty(item.customerName)) {
                    if (TextUtils.isEmpty(item.warehouseInfo)) {
                        item.warehouseInfo = mContext.getString(R.string.customer_format, item.customerName);
                    } else {
                        item.warehouseInfo +=  "  " + mContext.getString(R.string.customer_format, item.customerName);
                    }
                }
                break;
            case 2:
                flowTypeText = mContext.getString(R.string.flow_type_out_stock_format, item.flowAliasName);
                stockDiff = NumberFormatUtil.formatHalfUp((item.quantity / rate), decimalScale) + unitName;
                // 显示仓库名 和 客户名
                if (warehouseEnabled && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                // Mirrors case 1: the customer is preferred when flowType is 2, otherwise the
                // supplier is used.
                if (!TextUtils.isEmpty(item.customerName) && item.flowType == 2) {
                    if (TextUtils.isEmpty(item.warehouseInfo)) {
                        item.warehouseInfo = mContext.getString(R.string.customer_format, item.customerName);
                    } else {
                        item.warehouseInfo +=  "  " + mContext.getString(R.string.customer_format, item.customerName);
                    }
                } else if (!TextUtils.isEmpty(item.supplierCompany)) {
                    if (TextUtils.isEmpty(item.warehouseInfo)) {
                        item.warehouseInfo = mContext.getString(R.string.supplier_format, item.supplierCompany);
                    } else {
                        item.warehouseInfo +=  "  " + mContext.getString(R.string.supplier_format, item.supplierCompany);
                    }
                }
                break;
            case 3:
                // In this adapter library, setGone(id, true) makes the view visible, so the tag
                // shows only when the quantity is not near zero. A positive quantity shows the
                // profit text and the selected state; anything else shows the loss text.
                helper.setGone(R.id.tv_profit_or_loss, !NumberUtils.isNearZero(item.quantity, decimalScale));
                helper.setText(R.id.tv_profit_or_loss, item.quantity > 0 ? R.string.simple_profit : R.string.simple_loss);
                helper.getView(R.id.tv_profit_or_loss).setSelected(item.quantity > 0);
                flowTypeText = mContext.getString(R.string.modify_stock);
                stockDiff = ProductHelper.formatStockByUnits(item.quantity, item.unitList, decimalScale);
                if (warehouseEnabled && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                break;
            case 4:
                flowTypeText = mContext.getString(R.string.transfer_in);
                stockDiff = ProductHelper.formatStockByUnits(item.quantity, item.unitList, decimalScale);
                // Transfer rows always show both warehouse names, whatever the warehouse flag
                // says.
                item.warehouseInfo = item.fromWarehouseName + "→" + item.toWarehouseName;
                break;
            case 5:
                flowTypeText = mContext.getString(R.string.transfer_out);
                stockDiff = ProductHelper.formatStockByUnits(item.quantity, item.unitList, decimalScale);
                item.warehouseInfo = item.fromWarehouseName + "→" + item.toWarehouseName;
                break;
            case 6:
                flowTypeText = mContext.getString(R.string.flow_type_combine_stock_format, item.flowAliasName);
                stockDiff = ProductHelper.formatStockByUnits(item.quantity, item.unitList, decimalScale);
                if (warehouseEnabled && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                break;
            case 7:
                helper.setGone(R.id.tv_profit_or_loss, !NumberUtils.isNearZero(item.quantity, decimalScale));
                helper.setText(R.id.tv_profit_or_loss, item.quantity > 0 ? R.string.simple_profit : R.string.simple_loss);
                helper.getView(R.id.tv_profit_or_loss).setSelected(item.quantity > 0);

                stockDiff = ProductHelper.formatStockByUnits(item.quantity, item.unitList, decimalScale);
                flowTypeText = mContext.getString(R.string.stock_count);

                if (warehouseEnabled && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                break;
            default:
                // Unknown types keep an empty label and quantity text; only the auxiliary part
                // below can still fill the quantity.
                item.warehouseInfo = "";
                break;
        }
        // The auxiliary amount is added in parentheses. A positive value gets an explicit "+", so
        // 3 with unit "box" becomes "(+" plus the formatted 3 and "box)".
        if (!TextUtils.isEmpty(item.auxiliaryUnitName)) {
            if (item.auxiliaryQuantity > 0) {
                stockDiff += "(+" + NumberFormatUtil.formatHalfUp(item.auxiliaryQuantity, decimalScale) + item.auxiliaryUnitName + ")";
            } else {
                stockDiff += "(" + NumberFormatUtil.formatHalfUp(item.auxiliaryQuantity, decimalScale) + item.auxiliaryUnitName + ")";
            }
        }
        // Spec elements are joined with commas into one line and hidden when the list is null or
        // empty.
        if (item.elements != null && !item.elements.isEmpty()) {
            helper.setGone(R.id.tv_spec, true);
            helper.setText(R.id.tv_spec, TextUtils.join(",", item.elements));
        } else {
            helper.setGone(R.id.tv_spec, false);
        }

        helper.setText(R.id.tv_flow_type, flowTypeText);
        // The positive test runs before the near-zero test. A tiny positive quantity therefore
        // still gets the 07C160 colour and a "+", while a tiny negative one is shown in black
        // instead of red.
        helper.setTextColor(R.id.tv_quantity, ContextCompat.getColor(mContext, item.quantity > 0
                ? R.color.color_07C160 : NumberUtils.isNearZero(item.quantity, decimalScale) ? R.color.black : R.color.kpRed));
        helper.setText(R.id.tv_quantity, item.quantity > 0 ? "+" + stockDiff : stockDiff);
        if (TextUtils.isEmpty(item.combineProductRemark)) {
            helper.setGone(R.id.ll_combine, false);
        } else {
            helper.setGone(R.id.ll_combine, true);
            // The remark is split on the full-width colon, and a first segment longer than four
            // characters is cut to four plus "...". For example, "ABCDEFG：x" becomes "ABCD...：x".
            // Because split drops trailing empty strings, "ABCDE：" comes back as "ABCD..." with no
            // colon.
            String[] s = item.combineProductRemark.split("：");
            if (s.length > 0 && s[0].length() > 4) {
                s[0] = s[0].substring(0, 4) + "...";
            }
            helper.setText(R.id.tv_combine_info, TextUtils.join("：", s));
        }
        // setVisible(false) makes the view invisible, so it keeps its space in the row, unlike the
        // setGone calls elsewhere.
        if (TextUtils.isEmpty(item.warehouseInfo)) {
            helper.setVisible(R.id.tv_warehouse_info, false);
        } else {
            helper.setVisible(R.id.tv_warehouse_info, true);
            helper.setText(R.id.tv_warehouse_info, item.warehouseInfo);
        }
        // The expanded copy of the same text appears only when the item's showWarehouseInfo flag
        // is set; taps on tv_warehouse_info are reported through the child click registered at the
        // end.
        if (!TextUtils.isEmpty(item.warehouseInfo) && item.showWarehouseInfo) {
            helper.setGone(R.id.ll_extend_warehouse_info, true);
            helper.setText(R.id.tv_extend_warehouse_info, item.warehouseInfo);
        } else {
            helper.setGone(R.id.ll_extend_warehouse_info, false);
        }
        String remain = "";
        // With both remaining values null, both views are hidden. Otherwise exactly one is shown
        // with the same text: stock1 when there is no combine remark, stock2 when there is one. A
        // null value is formatted as 0.
        if (item.leftTotalStock == null && item.leftAuxiliaryStock == null) {
            helper.setGone(R.id.tv_residue_stock1, false);
            helper.setGone(R.id.tv_residue_stock2, false);
        } else {
            helper.setGone(R.id.tv_residue_stock1, !TextUtils.isEmpty(item.combineProductRemark));
            helper.setGone(R.id.tv_residue_stock2, TextUtils.isEmpty(item.combineProductRemark));
            remain = mContext.getString(R.string.residue_format,
                    ProductHelper.formatStockByUnits(item.leftTotalStock == null ? 0 : item.leftTotalStock, item.unitList, decimalScale));
            if (!TextUtils.isEmpty(item.auxiliaryUnitName)) {
                remain += "(" + NumberFormatUtil.formatHalfUp(item.leftAuxiliaryStock == null ? 0 : item.leftAuxiliaryStock, decimalScale) + item.auxiliaryUnitName + ")";
            }
            helper.setText(R.id.tv_residue_stock1, remain);
            helper.setText(R.id.tv_residue_stock2, remain);
        }
        // Bit 1 of batchStatus shows the batch view, and bits 4 and 2 choose its state. Both set
        // gives 0, only 4 gives 1, and anything else gives 2. For example, 7 gives 0, 5 gives 1,
        // and 3 gives 2.
        if ((item.batchStatus & 1) != 0) {
            helper.setGone(R.id.batchDateView, true);
            BatchDateView view = helper.getView(R.id.batchDateView);
            boolean hasManufacture = (item.batchStatus & 4) != 0;
            boolean hasForewarning = (item.batchStatus & 2) != 0;
            view.setState(hasManufacture && hasForewarning ? 0 : hasManufacture ? 1 : 2);
            view.setMoreVisible(false);
            view.setBatchNum(item.batchNo);
            view.setExpiryDateMillis(item.failureTime);
            view.setProducedDateMillis(item.manufactureTime);
        } else {
            helper.setGone(R.id.batchDateView, false);
        }
        // Example output: "09:30 | " followed by the follower name, with the time taken from
        // createTime.
        helper.setText(R.id.tv_follow, String.format("%s | %s", DateUtil.formatTime(item.createTime, "HH:mm"), item.followName));
        if (TextUtils.isEmpty(item.orderNo)) {
            helper.setGone(R.id.tv_order_num, false);
            helper.setGone(R.id.iv_next, false);
        } else {
            helper.setGone(R.id.tv_order_num, true);
            helper.setText(R.id.tv_order_num, item.orderNo);
            // Rows with an order number show the next arrow, except when flowAliasType is 7.
            helper.setGone(R.id.iv_next, item.flowAliasType != 7);
        }

        if (TextUtils.isEmpty(item.orderMark)) {
            helper.setGone(R.id.ll_remark, false);
        } else {
            helper.setGone(R.id.ll_remark, true);
            helper.setText(R.id.tv_order_remark, item.orderMark);
        }
        // Registered on every bind so the adapter's child click listener receives taps on the
        // warehouse text.
        helper.addOnClickListener(R.id.tv_warehouse_info);
    }
}
