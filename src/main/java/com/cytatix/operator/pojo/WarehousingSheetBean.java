/*
 * Extends the in-stock task with warehousing sheet fields and picks which supplier text to show.
 */
package com.cytatix.operator.pojo;

public class WarehousingSheetBean extends InStockTaskBean {
    public long partOrderId;

    public String orderNum;

    public String unitAggregate;

    public String orderUnitAggregate;

    public int orderProductCount;

    public int printCount;

    /**
     * supplierStatus 1 returns supplierCompany; any other value, such as 0 or 2, returns
     * supplierName.
     */
    public String getSupplier() {
        if (supplierStatus == 1) {
            return supplierCompany;
        } else {
            return supplierName;
        }
    }
}
