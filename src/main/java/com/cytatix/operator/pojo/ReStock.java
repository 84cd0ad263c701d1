/*
 * Restock report row for one product: monthly sales figures, current stock and stock cost, base
 * unit name, product status, attributes and an AlarmBean with the alarm limits.
 */
package com.cytatix.operator.pojo;

public class ReStock {
    public long category1Id;
    public long productId;
    public String productName;
    public int month;
    public int orderCount;
    public String productPic;
    public String productNo;

    public double quantity;
    public double profit;
    public double receivable;
    public double quantityOfBaseUnit;
    public String productAttr1;
    public String productAttr2;
    public String productAttr3;
    public String productAttr4;
    public String productAttr5;
    public String productAttr6;
    public String productAttr7;
    public String productAttr8;
    /**
     * Current stock and its cost, held next to the sales figures above.
     */
    public double stock;
    public double stockCost;
    public String baseUnitName;
    public long productStatus;
    public boolean multiSpec;

    public AlarmBean alarm;

    /**
     * Stores the product's four alarm limits; this class compares none of them against stock.
     */
    public static class AlarmBean {
        /**
         * 库存报警
         */
        public double productStock;
        /**
         * 辅助单位库存报警
         */
        public double auxiliaryStock;
        /**
         * 库存金额报警
         */
        public double alarmBalance;
        /**
         * 按数量报警
         */
        public double alarmStock;

    }
}
