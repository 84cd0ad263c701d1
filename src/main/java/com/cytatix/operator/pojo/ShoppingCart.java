/*
 * Holds the cart being built as a sale order: the customer snapshot, with region, tag price ratio
 * and default price index, plus warehouse, payment, delivery, status and totals. isDraft reads
 * orderId and orderNum, and isVisitor reads a bit of customerStatus; all other fields are plain
 * data.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

public class ShoppingCart {
    public long cartId;
    public long accountId;
    public long corpId;
    public long orderId;
    public String orderNum;
    public long customerId;
    public long followId;
    public long lastOrderId;
    public String customerName;
    public String customerPhone;
    public String customerAddress;
    public String customerEmail;
    public String customerCompany;
    public long customerProvinceId;
    public String customerProvince;
    public long customerCityId;
    public String customerCity;
    public long customerDistrictId;
    public String customerDistrict;
    public long customerCountryId;
    public String customerCountry;
    public long customerTagId;
    public double customerTagPriceRatio;
    public double customerDebt;
    public long customerDefaultPriceIndex;
    public long warehouseId;

    public String payTypeName;

    public long payTypeId;
    public String remark;
    public double receivable;
    public double received;
    public double amount;
    public double discountAmount;
    public double deliveryRatio;

    public int deliveryType;
    public int deliveryStatus;
    public int selectCustomer;
    public int source;

    public long orderStatus;
    public long payStatus;
    public long sysStatus;
    public long orderTag;
    public long completeStatusTime;

    public long storeId;
    public String storeName;

    public long creatorId;
    public String creatorName;

    public double quantity;

    // 商品数
    public int productCount;

    // 商品数量聚合信息
    public String unitAggregate;
    /**
     * 总成本
     */
    public double totalCost;
    public long createTime;
    public long modifyTime;
    public long sysSequence;
    public String followName;
    public long portId;
    public String warehouseName;
    public int lockStockType;
    public int sysVersion;
    public String uuid;
    public DistributionInfo orderExtendEntity;


    public int orderSource;

    public boolean isDraft() {
        // A cart counts as a draft while it lacks either an order id or an order number, so
        // orderId 0 with an orderNum set is still a draft.
        return orderId == 0 || TextUtils.isEmpty(orderNum);
    }

    // 状态位 4 表示游客
    public boolean isVisitor() {
        // Tests the bit with value 4 in customerStatus and ignores the other bits, so a status of
        // 5 means visitor and 3 does not.
        return (customerStatus & 4L) != 0;
    }

    /**
     * This is an ordinary field even though it is declared after the methods; isVisitor reads it.
     */
    public long customerStatus;
    public String sortKey;
    public int sortDirection;

}
