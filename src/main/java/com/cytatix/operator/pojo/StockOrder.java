/*
 * Holds one stock-in order with its supplier, warehouse, amounts and quantity totals, and
 * implements OrderInfo by exposing its id and number. getPayableAmountWithOutOther works out the
 * payable amount net of other payable expenses. getSupplier chooses a display name from
 * supplierStatus.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.model.OrderInfo;
import com.cytatix.operator.utils.DoubleUtil;

import java.util.List;

public class StockOrder implements OrderInfo {
    public List<ExpenseInfo> otherFinances;
    public List<ExpenseInfo> otherPayableFinances;
    public long orderId;
    public long corpId;
    public String orderNo;
    public int orderStatus;
    public int orderTag;
    public long warehouseId;
    public long supplierId;
    public int allocateType;
    public long entryWarehouseTime;
    public long createTime;
    public long sysVersion;
    public long supplierStatus;
    public String supplierName;
    public String supplierCompany;
    public double totalAmount;
    public double discountAmount;
    public double payableAmount;
    public double realPayAmount;
    public double supplierDebt;
    public String payTypeName;
    public String remark;
    public String provinceName;
    public String cityName;
    public String districtName;
    public String countryName;
    public String address;
    public String remarkImage;
    public String supplierPhone;
    public String warehouseName;
    public int printCount;
    public double productCount;
    public double quantity;
    public double quantityAbs;
    public double quantityRealAbs;
    public double preEntryQuantity;
    public String unitAggregate;
    public double freeProductQuantity;
    public String freeProductUnitAggregate;
    public long followerId;
    public String followerName;

    /**
     * Values for orderStatus.
     */
    public interface Status {

        int PENDING_STOCK = 0; // 待入库
        int STOCKED = 1; // 已入库
        int INVALID = 2; // 已作废
    }

    /**
     * Values for orderTag.
     */
    public interface OrderTag {

        int DEBT = 1; // 赊购
        int RETURN = 2; // 退货
    }

    /**
     * Subtracts each other payable expense in list order through DoubleUtil.subtractRound with 2
     * as its first argument, e.g. 100 with expenses 10.5 and 4.25 goes 100, then 89.5, then 85.25.
     */
    public double getPayableAmountWithOutOther() {
        // A null list means no expenses and gives payableAmount unchanged; an empty list gives the
        // same result through the loop.
        if (otherPayableFinances == null) {
            return payableAmount;
        }
        double payAmount = payableAmount;
        for (int i = 0; i < otherPayableFinances.size(); i++) {
            ExpenseInfo expenseInfo = otherPayableFinances.get(i);
            payAmount = DoubleUtil.subtractRound(2, payAmount, expenseInfo.amount);
        }
        return payAmount;
    }

    @Override
    public long getOrderId() {
        return orderId;
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    public String getSupplier() {
        // Status 1 shows the company name; every other status, including 2 for visitors, shows the
        // personal supplier name.
        if (supplierStatus == 1L) {
            return supplierCompany;
        } else {
            return supplierName;
        }
    }

    /**
     * 是否是入库来源：访客
     */
    public boolean isVisitor() {
        return supplierStatus == 2L;
    }
}
