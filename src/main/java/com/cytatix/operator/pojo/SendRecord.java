/*
 * Flat record of one delivery sent for an order, holding customer contact fields, the warehouse,
 * quantities, the operator and content.
 */
package com.cytatix.operator.pojo;

public class SendRecord {

    public interface OrderStatus {
        /**
         * Values for orderStatus, declared as long to match that field.
         */
        long COMPLETED = 1;
        long INVALID = 2;
    }

    public long id;
    public long orderId;
    public String orderNum;
    public long operationId;
    public long operatorId;
    public long customerId;
    public String customerName;
    public String customerAddress;
    public String customerPhone;
    public String customerCompany;
    public String customerEmail;
    public long orderStatus;
    public double deliveryQuantity;
    public String warehouseName;
    public double productCount;
    public String remark;
    public long warehouseId;
    public String operatorName;
    public long corpId;
    public String content;
    public long createTime;

    public long saleOrderId;
}
