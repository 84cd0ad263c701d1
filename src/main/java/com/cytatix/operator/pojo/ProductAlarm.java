/*
 * Carries a product's stock alarm settings alongside its current stock, stock cost and sell-out
 * time.
 */
package com.cytatix.operator.pojo;

public class ProductAlarm {
    public boolean enableAlarm;       //是否开启预警
    public double alarmBalance;       //预警阈值
    public double productStock;       //商品库存
    public double productStockAmount; //商品库存成本
    public long   saleoutTime;        //售罄时间
}
