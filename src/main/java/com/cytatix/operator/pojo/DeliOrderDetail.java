/*
 * Carries an order summary (money, count, product type count, order number, save status) plus a
 * DetailListBean list of line items, each with product, unit, count and money.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class DeliOrderDetail {
    public double money;
    public long count;
    public long productTypeCount;
    public String orderNo;
    public int saveStatus;

    public List<DetailListBean> detailList;

    public static class DetailListBean {
        public String materielNo;
        public String rowItem;
        public String productName;
        public String unit;
        public long count;
        public double money;
    }
}
