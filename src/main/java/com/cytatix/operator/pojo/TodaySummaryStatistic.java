/*
 * Today's summary, grouped into three plain nested blocks: sales stats, stock order stats and
 * stock alarm counts.
 */
package com.cytatix.operator.pojo;

public class TodaySummaryStatistic {
    public SaleStats saleStats;
    public StockOrderStats stockOrderEntity;
    public ProductStockAlarmStats productStockAlarmEntity;

    public static class SaleStats {
        /**
         * year and month accompany the sale totals. quantityOfBaseUnit gives the quantity in base
         * units, next to the plain quantity.
         */
        public int year;
        public int month;
        /**
         * 应收
         */
        public double receivable;

        /**
         * 利润
         */
        public double profit;

        /**
         * 销售单数
         */
        public int orderCount;

        /**
         * 销售数量
         */
        public double quantity;
        /**
         * 基本单位下的总数
         */
        public double quantityOfBaseUnit;
    }

    public static class StockOrderStats {
        /**
         * 叫货单数
         */
        public int orderCount;

        public double quantity;

        /**
         * 应付
         */
        public double payableAmount;
    }

    /**
     * Counts of merged pushes and sold-out products.
     */
    public static class ProductStockAlarmStats {
        /**
         * 合并推送数
         */
        public int pushCount;
        /**
         * 缺货商品数
         */
        public int saleoutCount;
    }
}
