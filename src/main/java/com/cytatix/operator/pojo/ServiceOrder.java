/*
 * A service order holding order and payment status codes, amounts, timestamps and the list of
 * products bought.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class ServiceOrder {

    public interface OrderStatus {
        /**
         * Values for orderStatus; the codes are sparse, and only these five are named.
         */
        int WAIT_PAY = 3;
        int COMPLETE = 6;
        int RETURNING = 14;
        int RETURNED = 15;
        int CANCELED = 16;
    }

    /**
     * Values for payStatus, kept apart from the orderStatus codes even though both have a RETURNED
     * state.
     */
    public interface PayStatus {
        int NO_PAID = 1;
        int PAID = 2;
        int RETURNED = 3;
    }

    public long orderId;
    public String orderNo;
    public String corpName;
    public int orderStatus;
    public int payStatus;
    public String payTypeName;
    public long payTime;
    public long corpId;
    public long contractId;
    public double totalAmount;
    public double factAmount;
    public long createTime;
    public long modifyTime;
    public List<ProductsBean> products;
    public int sysVersion;


    public static class ProductsBean {
        public long productId;
        public String productName;
        public String subProductName;
        public double productPrice;
        public int quantity;
        public String remark;
        public int serviceExecType;
    }
}
