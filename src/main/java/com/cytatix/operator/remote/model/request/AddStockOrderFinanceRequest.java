/*
 * Request body for paying against a stock order by id and sysVersion, with deduction and real pay
 * amounts. The warehouseId is boxed and may be null.
 */
package com.cytatix.operator.remote.model.request;

public class AddStockOrderFinanceRequest {

    public long corpId;
    public long orderId;
    public long sysVersion;
    public long payTypeId;
    public String payTypeName;
    public long staffId;
    public long payTime;
    public String payReMark;
    public double deductionAmount;
    public double realPayAmount;
    public Long warehouseId;
    public String warehouseName;
    public String remarkImage;
}
