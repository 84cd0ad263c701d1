/*
 * Request body for placing a sale order from a cart, with warehouse, port, delivery mode and time,
 * a nested finance part, and the customer's address ids and names. Its isLePay flag carries
 * @Expose(serialize = false).
 */
package com.cytatix.operator.remote.model.request;

import com.google.gson.annotations.Expose;

public class AddSaleOrderReq {
    public long corpId;
    public long orderId;
    public long warehouseId;
    public long cartId;
    public int portCode;
    public int batchDeliveryType;
    public long completeStatusTime;
    public OrderFinanceReq financeFlow;
    public int deliveryMode;
    public long expectedDeliveryTime;
    public long customerProvinceId;
    public long customerCityId;
    public long customerCountryId;
    public long customerDistrictId;
    public String customerProvince;
    public String customerCity;
    public String customerCountry;
    public String customerDistrict;
    /**
     * The address names are free strings sent next to the numeric region ids above.
     */
    public String customerAddress;
    // 乐刷
    @Expose(serialize = false)
    public boolean isLePay;
}
