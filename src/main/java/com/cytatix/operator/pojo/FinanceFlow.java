/*
 * Holds one finance flow row for sale, stock or customer flows, with order, customer or supplier,
 * staff, amount and debt fields, plus product lines, operation records and nested detail flows.
 * getItemType returns the settable itemType field. isCustomFlowType separates custom flow types by
 * a numeric threshold. The nested interfaces list the codes for type, financeType, customType,
 * mixType and bizType.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FinanceFlow implements MultiItemEntity {
    /**
     * Defaults to 0 and is returned as is by getItemType.
     */
    public int itemType = 0;
    public String financeId;
    public String transactionId;
    public long payTypeId;
    public String payTypeName;
    public int flowType;
    public String flowTypeName;
    public long orderId;
    public String orderNo;
    public String orderNum;
    public long customerId;
    public String customerName;
    public double amount;
    public String customerPhone;
    public String customerCompany;
    public String followName;
    public long followId;
    public String remark;
    public long corpId;
    public double payableAmount;
    public double realPayAmount;
    public long createTime;
    public long modifyTime;
    public long payTime;
    public double receivable;
    public double received;
    public double debt;
    public String customerEmail;
    public String imageUri;
    public double orderProductQuantity;
    public String storeName;
    public String warehouseName;
    /**
     * Per-product lines with sku, quantity, unit, price and total amount.
     */
    public List<ProductDetail> productDetails;

    public int type;
    public int bizType;
    public double debtAmount;
    public long storeId;
    public String financeNo;
    public long arrearId;
    public List<FlowOperateRecord> operationEntityList;
    public Long receiverId;
    public String receiver;
    public Long payerId;
    public String payer;
    /**
     * Boxed so that a value can be absent; FinanceDetailWrapBean reads null here as a payment row
     * and any value as another kind of row.
     */
    public Integer subFlowType;//二级流水类型
    public String subFlowTypeName;
    public Integer customType;   //自定义流水类型 1.销售流水 2.进货流水
    public Integer mixType;      //聚合流水类型 1.聚合主流水 2.聚合流水详情
    public String mixTypeName;
    public int financeType;     //流水大类 1.销售流水 2.进货流水 3.客户流水
    public int balanceType;
    /**
     * Holds further FinanceFlow objects, so the type can nest inside itself.
     */
    public List<FinanceFlow> detailFlow;
    public int orderMark;
    public long followerId; //跟进人id
    public String followerName; //跟进人name
    public String supplierName; // 供应商名称
    public String supplierCompany; // 供应商公司
    public String supplierPhone; // 供应商电话
    public String balanceFlowNum; //期初编号
    public String clearArrearId;//作废id
    public long completeStatusTime;
    public boolean isCustomerArrear = false;

    /**
     * Flow types of 100 and above count as custom: 100 gives true, 99 gives false.
     */
    public boolean isCustomFlowType() {
        return flowType >= 100;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public static class ProductDetail {
        public String productName;
        public long productId;
        public String elementName;
        public long skuId;
        public double quantity;
        public double totalAmount;
        public double price;
        public String unitName;
    }


    public interface Type {
        int DEBT_ORDER = 1;
        int DEBT_INIT = 2;
    }

    public interface FinanceType {
        int SALE = 1;
        int STOCK = 2;
        int CUSTOMER = 3;

    }

    public interface CustomType {
        int SALE = 1;
        int STOCK = 2;
    }

    public interface MixType {
        int ALL = 1;
        int DETAIL = 2;
    }

    public interface BizType {
        int SALE_CREATE_ORDER = -1;
        int SUPPLIER_BUY = -2;
        int CUSTOMER_PAYMENT = 1;
        int CUSTOMER_REFUND = 2;
        int SUPPLIER_PAYMENT = 3;
        int SUPPLIER_REFUND = 4;
        int SHARE = 5;
        int CUSTOM_INCOME = 6;// 自定义收入流水
        int CUSTOM_EXPENDITURE = 7; //自定义支出流水
    }

}
