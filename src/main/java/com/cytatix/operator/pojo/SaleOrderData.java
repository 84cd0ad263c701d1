/*
 * Holds one product line of a sale order: order-level totals, cost and price ranges, a conflict
 * code and a list of per-SKU details, each of which may carry batch rows. The totals, profit,
 * batch summary and formatted price strings are all derived from the details list, so fill details
 * before calling getTotalQty, getProductProfit, checkIsHasBatch or the section-price methods.
 * checkIsHasBatch stores its result in productBatchInfo, which the annotations keep out of
 * serialization. The nested interfaces hold the integer codes stored in conflictStatus and
 * batchDeliveryType.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class SaleOrderData {

    /**
     * Zero means the line has not been saved yet; getLog prints "add" for it and "edit" for any
     * other value.
     */
    public long saleProductId = 0;
    public long productId;
    public double cost;
    // 实际发货数量
    public double realDeliverQuantity;
    // 实际发货辅数量
    public double realDeliverAuxQuantity;
    public String remark;
    public long orderId;
    public long cartId;
    /**
     * isFree treats only the value 1 as free, and setFree writes either 1 or 0.
     */
    public int freeProductFlag;
    public double discountRatio;


    public boolean isFree() {
        return freeProductFlag == 1;
    }

    public void setFree(boolean free) {
        freeProductFlag = free ? 1 : 0;
    }

    /**
     * These hold the plain sums of the details' quantity and auxiliaryQuantity, and they are only
     * refreshed when getTotalQty runs.
     */
    public double totalQty;
    public double totalAuxQty;

    public long warehouseId;

    public long createTime;
    public long corpId;
    public long modifyTime;
    public List<Detail> details = new ArrayList<>();
    // 相同商品的序列
    public int sameProductIndex;
    public int levelCategorySort1;
    public int levelCategorySort2;
    public int levelCategorySort3;

    /**
     * Holds one of the BatchDeliveryStatus codes.
     */
    public int  batchDeliveryType;

    // 冲突状态，0 无冲突
    public int conflictStatus;
    public long lockStockWarehouseId;
    public String lockStockWarehouseName;

    /**
     * These are the bounds read by getSaleSectionPrice when a range is shown; equal bounds print a
     * single number.
     */
    public double minPrice;
    public double maxPrice;

    /**
     * These are the bounds read by getCostSectionPrice, which scales them by the first detail's
     * priceUnitRatio.
     */
    public double minCost;
    public double maxCost;

    /**
     * The annotations mark this field to be skipped by Gson and fastjson in both directions, so
     * after parsing it stays unset until checkIsHasBatch fills it.
     */
    @Expose(serialize = false, deserialize = false)
    @JSONField(serialize = false, deserialize = false)
    public ProductBatchInfo productBatchInfo;

    /**
     * Result of checkIsHasBatch: the first detail that has batch rows, and whether more than one
     * batch row exists across all details.
     */
    public static class ProductBatchInfo{
        //首个含批次的详情
        public Detail firstBatchDetail;
        //是否还有多个批次
        public boolean hasMore;
    }

    /**
     * One batch row of a detail; countTotalBatchQty adds up the quantity field of these rows.
     */
    public static class SaleProductBatchDetailEntity {
        /**
         * 订货数量
         */
        public double quantity;
        public double auxiliaryQuantity;
        public double shouldDeliverQuantity;
        public double shouldDeliverAuxiliaryQuantity;
        public double realDeliverQuantity;
        public double realDeliverAuxiliaryQuantity;
        public long skuId;
        public long saleProductId;
        public long saleBatchDetailId;
        public long warehouseId;
        public String warehouseName;
        public String batchNo;
        public long batchId;
        public long manufactureTime;
        public long failureTime;
    }


    /**
     * A per-SKU line of the product, with its quantity unit, its price unit, their ratios, the
     * chosen price and its batch rows.
     */
    public static class Detail extends OrderDetailSku {
        public String unitName;     //单位
        public String image;      //图片URL

        public double unitRatio;
        public String priceUnitName;   // 单价单位
        public double priceUnitRatio; //价格进制
        public double cost;         //成本价
        public double price;        //售价
        public double profit;        //利润,用于利润统计

        public String priceName; // 价格名称
        public int unitIndex;     // 数量单位索引
        public int priceUnitIndex; //价格单位索引
        public int priceIndex;   // 价格索引
        public long priceTypeId; // 价格类型Id

        public double realDeliverQuantity;
        public double realDeliverAuxiliaryQuantity;

        /**
         * Cached sum filled by countTotalBatchQty and excluded from serialization; it goes stale
         * whenever batchDetails changes until that method runs again.
         */
        @Expose(serialize = false, deserialize = false)
        @JSONField(serialize = false, deserialize = false)
        public double totalSkuBatchQty;

        public long saleDetailId;

        public long saleProductId;
        public double selectPrice;

        public int excludeStock;

        @Expose(serialize = false, deserialize = false)
        @JSONField(serialize = false, deserialize = false)
        public String offlineId;


        /**
         * 批号列表
         */
        public List<SaleProductBatchDetailEntity> batchDetails =  new ArrayList<>();

        // 统计SKU的批次货量
        public void countTotalBatchQty(){
            // The sum is reset first so repeated calls do not pile up, and an empty batch list
            // leaves it at 0.
            totalSkuBatchQty = 0;
            for (SaleProductBatchDetailEntity batchDetail : batchDetails) {
                totalSkuBatchQty = DoubleUtil.add(totalSkuBatchQty, batchDetail.quantity);
            }
        }
    }


    // 记录首个含批次的详情以及是否存在多个批次
    public void checkIsHasBatch(Product product) {
       //不开启批次不检验批次
        if ((product.batchStatus & 1L) == 0  ){
            // Bit 0 of product.batchStatus turns batches on; when that bit is clear,
            // productBatchInfo is left as it was.
            return;
        }

        //遍历详情 统计批次条数
        Detail firstHasBatchFlagDetail = null;
        // The loop counts batch rows across details only until the count passes 1, because callers
        // need just "one" or "more than one".
        int skuHasbatchCount = 0;//批次条数
        boolean hasMore = false;
        for (Detail detail : details) {
            // Details without batch rows are skipped, so they can never become the first batch
            // detail.
            if (detail.batchDetails.size() != 0){
                if (firstHasBatchFlagDetail == null){
                    firstHasBatchFlagDetail = detail;
                }
                skuHasbatchCount +=detail.batchDetails.size();
                //批次条数大于1说明存在多个批次
                if (skuHasbatchCount > 1){
                    hasMore = true;
                    // The loop can stop here; for example, details with 0, 1 and 3 rows make the
                    // second one the first batch detail, then reach a count of 4 at the third and
                    // stop with hasMore true.
                    break;
                }
            }
        }
        //说明存在批次
        if (firstHasBatchFlagDetail != null){
            // This is only set when some detail has batch rows; otherwise the previous
            // productBatchInfo is kept.
            productBatchInfo = new ProductBatchInfo();
            productBatchInfo.firstBatchDetail = firstHasBatchFlagDetail;
            productBatchInfo.hasMore = hasMore;
        }

    }

    /**
     * Delegates with a rate of 1, so the price bounds or the selected price are formatted without
     * scaling.
     */
    public String getSaleSectionPrice(boolean showSection, int precision) {
        return getSaleSectionPrice(showSection,1,precision);
    }

    /**
     * With showSection, formats minCost, or "minCost~maxCost" when they differ, each multiplied by
     * the first detail's priceUnitRatio (or by 1 with no details) and rounded half-up to
     * precision; for example, costs 2 and 3 with ratio 12 give the formatted values of 24 and 36.
     * Without showSection, it returns the first detail's cost times its ratio, or the literal "0"
     * when there are no details.
     */
    public String getCostSectionPrice(boolean showSection, int precision) {
        boolean detailsIsEmpty = details.isEmpty();
        if (showSection) {
            // The bounds are compared as exact doubles, so bounds that differ only by a rounding
            // error still print as a range.
            if (minCost != maxCost) {
                return String.format("%s~%s",
                        NumberFormatUtil.formatHalfUp(Double.valueOf(minCost *(detailsIsEmpty?1.0:details.get(0).priceUnitRatio)), precision),
                        NumberFormatUtil.formatHalfUp(Double.valueOf(maxCost *(detailsIsEmpty?1.0:details.get(0).priceUnitRatio)), precision));
            } else {
                return NumberFormatUtil.formatHalfUp(Double.valueOf(minCost * (detailsIsEmpty?1.0:details.get(0).priceUnitRatio)), precision);
            }
        } else {
            if (detailsIsEmpty) {
                return "0";
            }
            return NumberFormatUtil.formatHalfUp(details.get(0).cost * details.get(0).priceUnitRatio, precision);
        }

    }

    /***
     * 获取售价区间
     * **/
    public String getSaleSectionPrice(boolean showSection, double rate, int precision) {
        // Same shape as getCostSectionPrice, but it scales by the given rate through
        // DoubleUtil.multiply instead of priceUnitRatio, and without a range it uses the first
        // detail's selectPrice; for example, prices 5 and 8 with rate 1.5 format 7.5 and 12 joined
        // by "~".
        if (showSection) {
            if (minPrice != maxPrice) {
                return String.format("%s~%s", NumberFormatUtil.formatHalfUp(Double.valueOf(DoubleUtil.multiply(minPrice, rate)), precision),
                        NumberFormatUtil.formatHalfUp(Double.valueOf(DoubleUtil.multiply(maxPrice, rate)), precision));
            } else {
                return NumberFormatUtil.formatHalfUp(Double.valueOf(DoubleUtil.multiply(minPrice, rate)), precision);
            }
        } else {
            // With no details it returns the literal "0", which is not formatted to precision.
            if (details.isEmpty()) {
                return "0";
            }
            return NumberFormatUtil.formatHalfUp(DoubleUtil.multiply(details.get(0).selectPrice, rate), precision);
        }

    }

    //是否信息冲突
    public boolean isInfoConflict() {
        // Only the unit-ratio, spec-block, unit-delete and spec-change codes count as information
        // conflicts; deleted, sold-out, price, stock, batch and auxiliary-unit codes all return
        // false.
        return conflictStatus == ConflictStatus.UNIT_RATIO_CHANGE
                || conflictStatus == ConflictStatus.SPEC_BLOCK
                || conflictStatus == ConflictStatus.UNIT_DELETE
                || conflictStatus == ConflictStatus.SPEC_CHANGE;
    }

    //获取总数量
    public void getTotalQty() {
        // Returns nothing: it overwrites totalQty and totalAuxQty with the plain sums over the
        // details, so quantities 2 and 3 give a totalQty of 5.
        totalQty = 0;
        totalAuxQty = 0;
        for (Detail detail : details) {
            totalQty = totalQty + detail.quantity;
            totalAuxQty = totalAuxQty + detail.auxiliaryQuantity;
        }
    }

    public double getProductProfit() {
        double totalProductProfit = 0;
        // A null or empty details list gives a profit of 0.
        if (details != null && details.size() > 0) {
            for (Detail detail : details) {
                totalProductProfit += detail.profit;
            }
        }
        return totalProductProfit;
    }

    /**
     * Codes stored in conflictStatus; isInfoConflict groups four of them together.
     */
    public interface ConflictStatus {
        // 0正常，无冲突
        int NORMAL = 0;
        // 1已删除
        int DELETED = 1;
        // 2已卖完
        int SOLD_OUT = 2;
        // 3单位比例转换or变更
        int UNIT_RATIO_CHANGE = 3;
        // 4规格被停用
        int SPEC_BLOCK = 4;
        // 5单位被删除
        int UNIT_DELETE = 5;
        // 6售价已接近缺省价
        int PRICE_CLOSE = 6;

        // 8库存不足
        int STOCK_NOT_ENOUGH = 8;
        // 9冲突规格
        int SPEC_CHANGE = 9;
        // 10批次被停用
        int BATCH_CHANGE = 10;
        /**
         * 11辅助单位被调整
         */
        int AUXILIARY_UNIT_CHANGE = 11;
    }

    /**
     * Builds one entry per detail in the form "[index]add|edit price/priceUnit quantityunit", each
     * followed by a space; an empty details list gives an empty string.
     */
    public String getLog() {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < details.size(); i++) {
            Detail product = details.get(i);
            String s = saleProductId == 0 ? "add" : "edit";
            result.append(String.format("[%s]%s %s/%s %s%s ", i, s, product.selectPrice, product.priceUnitName,
                    product.quantity, product.unitName));
        }
        return result.toString();
    }

    // 订货批次出库方式
    public interface BatchDeliveryStatus {
        //无选择
        int NO_CHOICE = 0;
        //优先出近效期，速灭库存
        int QUICKLY_COME_OUT_FIRST = 1;
        //优先出远效期
        int LATE_EXPIRED_FIRST_OUT = 2;
        //优先出上架批次更早的
        int BATCH_NUMBER_FIRST_OUT = 3;
        //优先出上架批次更晚的
        int BATCH_NUMBERS_LATE_FIRST_OUT = 4;
        //指定出库批次
        int SPECIFY_SPECIFIC_BATCHES = 5;
    }
}
