/*
 * Request body for creating or updating a stock order, with warehouse, two extra finance lists,
 * amounts, pay type and time. One constructor seeds it from a shopping cart.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.ExpenseInfo;
import com.cytatix.operator.pojo.StockShoppingCart;

import java.util.List;

public class AddOrUpdateStockOrderRequest {
    public long cartId;
    public long corpId;
    public long followerId;
    public String followerName;
    public long orderId;
    public long sysVersion;
    public long warehouseId;
    public long staffId;
    public String warehouseName;
    public List<ExpenseInfo> otherFinances;
    public List<ExpenseInfo> otherPayableFinances;
    public double productAmount;
    public double discountAmount;
    public double deductionAmount;
    public double payableAmount;
    public double realPayAmount;
    public long payTypeId;
    public String payTypeName;
    public long businessTime;
    public String remark;
    public boolean stockStatus;
    public boolean cashBalance;
    public String remarkImage;

    public AddOrUpdateStockOrderRequest() {
    }

    /**
     * Copies only the cart id, corp id, follower id and name, order id and sysVersion from the
     * cart. Warehouse, amounts, lists and flags keep Java defaults (0, null, false) until the
     * caller sets them. A null cart throws NullPointerException on the first read.
     */
    public AddOrUpdateStockOrderRequest(StockShoppingCart cart) {
        this.cartId = cart.cartId;
        this.corpId = cart.corpId;
        this.followerId = cart.followerId;
        this.followerName = cart.followerName;
        this.orderId = cart.orderId;
        this.sysVersion = cart.sysVersion;
    }
}
