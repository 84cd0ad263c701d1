/*
 * Purchase cart exchanged with the server, carrying supplier, warehouse, amounts, other fees and
 * sort settings. It answers two questions. It counts as a draft until it has both a non-zero
 * orderId and a non-empty orderNo. Its supplier counts as the default one when supplierStatus
 * equals Supplier.SupplierStatus.DEFAULT_SUPPLIER.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class StockShoppingCart {
    public long cartId;
    public long orderId;
    public String orderNo;
    public String orderStatus;
    public int productCount;
    public double quantity;
    public double totalAmount;
    public double discountAmount;
    public double realPayAmount;
    public double totalDebt;
    public String remark;
    public String remarkImage;
    public long businessTime;
    public long corpId;
    public long supplierId;
    public int supplierStatus;
    public String supplierName;
    public String supplierCompany;
    public String warehouseName;
    public long warehouseId;

    public long followerId;
    public String followerName;

    /**
     * Both JSON libraries skip otherAmount, so it keeps -1 until code assigns it.
     */
    @JSONField(deserialize = false, serialize = false)
    @Expose(deserialize = false, serialize = false)
    public double otherAmount = -1;
    /**
     * 其它费用
     */
    public List<ExpenseInfo> otherFinances;
    /**
     * 其它应付费用
     */
    public List<ExpenseInfo> otherPayableFinances = new ArrayList<>();
    public String freeProductUnitAggregate;
    /**
     * 总计量单位
     */
    public String unitAggregate;
    public long sysVersion;
    public int fastOrderCount;
    public String sortKey;
    public int sortDirection;

    /**
     * 是否是草稿 true：草稿 false:非草稿
     */
    public boolean isDraft() {
        // Either condition alone is enough for a draft; for example, orderId 12 with an empty
        // orderNo is still a draft.
        return orderId == 0 || TextUtils.isEmpty(orderNo);
    }

    /**
     * 是否是默认供货商
     */
    public boolean isDefaultSupplier() {
        return supplierStatus == Supplier.SupplierStatus.DEFAULT_SUPPLIER;
    }
}
