/*
 * Request body for recording a supplier payment with amount, pay type, handler, remark and a
 * primitive warehouse id that defaults to 0.
 */
package com.cytatix.operator.remote.model.request;

public class AddSupplierFinanceRequest {
    public long sequence;
    public long corpId;
    public long supplierId;
    public String supplierName;
    public double amount;
    public long payTypeId;
    public String payTypeName;
    public long followId;
    public String followName;
    public String remark;
    public long warehouseId;
}
