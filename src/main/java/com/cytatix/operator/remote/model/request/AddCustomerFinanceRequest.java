/*
 * Request body for recording a customer payment with discount, real and offer amounts. The storeId
 * is a boxed Long and may be null, unlike the primitive ids.
 */
package com.cytatix.operator.remote.model.request;

public class AddCustomerFinanceRequest {
    public long sequence;
    public long corpId;
    public long customerId;
    public String customerName;
    public double amount;
    public long payTypeId;
    public String payTypeName;
    public long followId;
    public String followName;
    public String remark;
    public double discountAmount;
    public double realAmount;
    public double offerAmount;
    public Long storeId;
}
