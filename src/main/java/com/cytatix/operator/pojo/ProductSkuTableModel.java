package com.cytatix.operator.pojo;

/**
 * One row of the spec table (SmartTable): a SKU's element names and its formatted cost, limit
 * price, commission and prices. The table's columns name these fields.
 */
public class ProductSkuTableModel {
    public String elementName1;
    public String elementName2;
    public String elementName3;
    public String cost;
    public String limitPrice;
    public String salesCommissions;
    public String price1;
    public String price2;
    public String price3;
    public String price4;
    public String price5;
    public String price6;
}
