/*
 * Represents one product line of a stock order: price and cost ranges, quantities in their chosen
 * units, a conflict status and its per-SKU Detail rows. The price helpers format either the
 * min~max range or the first SKU's value with NumberFormatUtil. getTotalAuxQty recomputes
 * auxiliaryQuantity from the SKU rows. isInfoConflict groups the conflict codes that concern
 * changed product information.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.JsonAdapter;

import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.NumberFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class StockOrderProduct {

    /**
     * Values for conflictStatus; isInfoConflict treats 3 to 6 as information conflicts.
     */
    public interface ConflictStatus {
        int NORMAL = 0; // 正常
        int DELETED = 1; // 商品被删除
        int UNIT_RATIO_CHANGE = 3; // 商品单位换算变化
        int SPEC_BLOCK = 4; // 启用多规格一类最多支持4个
        int UNIT_DELETE = 5;  // 启用单位被删除
        int SPEC_CHANGE = 6;  // 购买数量超过可售数量后,又提交了商品规格信息
        int BATCH_CHANGE = 7; // 批次开关发生变化
        int STOCK_NOT_ENOUGH = 8; // 库存不足
    }

    public interface ExcludeCostStatus {
        int INCLUDE = 0; // 计算利润
        int EXCLUDE = 1; // 剔除利润
    }


    public long stockOrderProductId;
    public long corpId;
    public long orderId;
    public long productId;
    public String productRemark;
    public double minPrice;
    public double maxPrice;
    public double priceUnitRatio;
    public double minCostPrice;
    public double maxCostPrice;
    public long cartId;
    public double quantity;
    public double auxiliaryQuantity;
    public double productRealQuantity;
    public double productRealQuantityAbs;
    public double productRealAuxiliaryQuantity;
    public double productRemainQuantity;
    public double productRemainAuxiliaryQuantity;
    public double priceQuantity;
    public String priceUnitName;  //价格的单位名称
    public int priceUnitIndex;
    public String quantityUnitName; // 数量的单位名称
    public String auxiliaryUnitName; // 辅数量的单位名称
    public int quantityUnitIndex; // 数量的单位索引
    public double quantityUnitRatio; // 数量的单位换算
    public int conflictStatus; // 商品冲突的状态
    public int sameProductIndex;
    public int excludeCost;
    public List<Detail> skuList = new ArrayList<>();
    /**
     * Read and written through JsonHelper.BooleanSerializer instead of Gson's default boolean
     * handling.
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean freeProductFlag;

    /**
     * Extends the shared OrderDetailSku row with purchase cost, price, received quantities and
     * batch dates.
     */
    public static class Detail extends OrderDetailSku {

        public double skuCost; // 成本价(购进不含税价)
        public double purchaseOrigionPrice; // 订购金额不含税的进货原价
        public double purchasePrice; // 订购金额/数量
        public double realQuantity;
        public double realAuxiliaryQuantity;
        public String batchNo;
        //生产日期
        public long manufactureTime;
        public long failureTime;
    }


    /**
     * 获取成本价的区间价格
     */
    public String getCostSectionPrice(boolean formatData,int decimalPos){
        String sectionPrice;
        // Formatted mode compares min and max exactly. Equal values give one formatHalfUp number;
        // different values give both, joined by '~'.
        if (formatData) {
            sectionPrice = minCostPrice != maxCostPrice ?
                    String.format("%s~%s",
                            NumberFormatUtil.formatHalfUp(minCostPrice, decimalPos),
                            NumberFormatUtil.formatHalfUp(maxCostPrice, decimalPos))
                    : NumberFormatUtil.formatHalfUp(minCostPrice, decimalPos);
        } else {
            // Unformatted mode shows only the first SKU's cost, and returns '0' when there are no
            // SKUs.
            if (skuList.isEmpty()) {
                return "0";
            }
            sectionPrice = NumberFormatUtil.formatHalfUp(skuList.get(0).skuCost, decimalPos);
        }
        return sectionPrice;
    }

    public String getSaleSectionPrice(boolean formatData,int decimalPos) {
        // Uses a rate of 1.0, so prices are left unconverted.
        return getSaleSectionPrice(formatData, 1.0, decimalPos);
    }


    /**
     * 获取指定美元汇率的区间价。
     */
    public String getSaleSectionPrice(boolean formatData, double usdTillRate, int decimalPos) {
        String sectionPrice;
        if (formatData) {
            // Each bound is multiplied by usdTillRate before formatting, e.g. min 10 and max 12 at
            // rate 0.5 give 5 and 6 joined by '~'.
            sectionPrice = minPrice != maxPrice ?
                    String.format("%s~%s",
                            NumberFormatUtil.formatHalfUp(DoubleUtil.multiply(minPrice, usdTillRate), decimalPos),
                            NumberFormatUtil.formatHalfUp(DoubleUtil.multiply(maxPrice, usdTillRate), decimalPos))
                    : NumberFormatUtil.formatHalfUp(DoubleUtil.multiply(minPrice, usdTillRate), decimalPos);
        } else {
            // Needs at least one SKU: an empty skuList throws IndexOutOfBoundsException here.
            sectionPrice = NumberFormatUtil.formatHalfUp(DoubleUtil.multiply(skuList.get(0).purchasePrice ,usdTillRate), decimalPos);
        }
        return sectionPrice;
    }

    public String getLog() {
        String log = "";
        // Builds one line per SKU with its index, 'add' when stockOrderProductId is 0 or 'edit'
        // otherwise, the purchase price, the product's quantityUnitIndex and the SKU quantity.
        for (int i = 0; i < skuList.size(); i++) {
            Detail skuItem = skuList.get(i);
            log += String.format("[%s]%s %s %s \n", i
                    , stockOrderProductId == 0 ? "add" : "edit", skuItem.purchasePrice
                    , quantityUnitIndex, skuItem.quantity);
        }
        return log;
    }

    public void getTotalAuxQty() {
        // Resets the total before summing, so repeated calls do not double it; an empty skuList
        // leaves 0.
        auxiliaryQuantity = 0;
        for (Detail skuItem:skuList) {
            auxiliaryQuantity += skuItem.auxiliaryQuantity;
        }
    }

    /**
     * 是否是信息冲突类型的冲突旧数据
     * */
    public boolean isInfoConflict(){
        // Unit ratio change, spec block, unit delete and spec change count as information
        // conflicts; normal, deleted, batch change and stock shortage do not.
        return conflictStatus == ConflictStatus.UNIT_RATIO_CHANGE
                || conflictStatus == ConflictStatus.SPEC_BLOCK
                || conflictStatus == ConflictStatus.UNIT_DELETE
                || conflictStatus == ConflictStatus.SPEC_CHANGE;
    }
}
