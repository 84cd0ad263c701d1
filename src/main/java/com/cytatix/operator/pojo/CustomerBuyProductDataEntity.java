/*
 * Records one customer's sales count, sales amount and last sale time for one product within a
 * company.
 */
package com.cytatix.operator.pojo;

public class CustomerBuyProductDataEntity {

    public long customerId;
    public long productId;
    /**
     * 销量
     */
    public double saleCount;
    /**
     * 销售额
     */
    public double saleAmount;
    /**
     * 产品最近销售时间
     */
    public long saleEndTime;
    /**
     * 公司ID
     */
    public long corpId;
}
