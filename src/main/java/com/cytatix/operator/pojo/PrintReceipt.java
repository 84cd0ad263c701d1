/*
 * Builds the data printed on a payment receipt. Three create overloads take the customer name,
 * company, phone and address from a Customer, Supplier or Order and pass them, with the current
 * time, to the field-level create. That method adds the corporation name, the store address and
 * the signed-in staff name. A separate overload fills every field from a FlowPrintInfo instead.
 * None of the factories set otherFinances.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.utils.CorpDataUtils;

import java.util.List;

public class PrintReceipt {
    public String corpName;
    public String customerName;
    public String customerCompany;
    public String customerPhone;
    public String customerAddress;
    public double amount;
    public String payType;
    public String remark;
    public String receiptTypeName;  //单据类型 名称 有时显示 往来流水/结余流水/退余流水
    public String storeAddress; //门店地址
    public String creatorName; //跟踪人
    public long createTime;

    public List<ExpenseInfo> otherFinances;

    public static PrintReceipt create(Customer customer, Store store, double amount, String payType, String remark, String receiptTypeName) {
        // Reads customer.customerEntity for the name fields, so a Customer without that entity
        // fails here.
        Customer.CustomerInfo customerInfo = customer.customerEntity;
        return create(customerInfo.customerName, customerInfo.companyName, customerInfo.customerPhone, customer.getAddress(), store, amount, payType, remark, receiptTypeName, System.currentTimeMillis());
    }

    public static PrintReceipt create(Supplier supplier, double amount,
                                      String payType, String remark, String receiptTypeName) {
        // Passes a null store, so the receipt gets no store suffix on corpName and always prints
        // the corporation address.
        return create(supplier.supplierName, supplier.companyName, supplier.supplierPhone,
                supplier.getAddress(), null,
                amount, payType, remark, receiptTypeName, System.currentTimeMillis());
    }

    public static PrintReceipt create(Order order, Store store, double amount, String payType, String remark, String receiptTypeName) {
        return create(order.customerName, order.customerCompany, order.customerPhone, order.getAddress(), store, amount, payType, remark, receiptTypeName, System.currentTimeMillis());
    }

    /**
     * @param amount          应收/预收 核销金额
     * @param receiptTypeName 单据类型 名称 有时显示 往来流水/结余流水/退余流水
     */
    public static PrintReceipt create(String customerName, String customerCompany, String customerPhone,
                                      String customerAddress, Store store, double amount, String payType, String remark, String receiptTypeName, long createTime) {
        PrintReceipt print = new PrintReceipt();
        print.corpName = CorpDataUtils.getCorporation().corpName;
        // Appends the store name only when the corporation setting holds, a store is given and its
        // name is non-empty. For example, corporation "Acme" with store "East" prints "Acme-East";
        // in any other case it prints "Acme".
        if (CorpDataUtils.isNegativeStockAllowed() && store != null && !TextUtils.isEmpty(store.storeName)) {
            print.corpName += "-" + store.storeName;
        }
        print.customerName = customerName;
        print.customerCompany = customerCompany;
        print.customerPhone = customerPhone;
        print.customerAddress = customerAddress;
        print.amount = amount;
        print.payType = payType;
        print.remark = remark;
        print.receiptTypeName = receiptTypeName;
        if (store != null) {
            print.storeAddress = store.getAddress();
        }
        // Falls back to the corporation address when the store gave no address or the same setting
        // is off. The store's own address is kept only when both the store and the setting allow
        // it.
        if (TextUtils.isEmpty(print.storeAddress) || !CorpDataUtils.isNegativeStockAllowed()) {
            print.storeAddress = CorpDataUtils.getCorporation().getAddress();
        }
        // The creator is whoever is signed in now, not the person who made the underlying record.
        print.creatorName = SessionManager.getInstance().getCurrentStaff().staffName;
        print.createTime = createTime;
        return print;
    }

    /**
     * Everything comes from the finance flow. The corporation name comes from the corporation.
     */
    public static PrintReceipt create(FlowPrintInfo flowPrintInfo, String receiptTypeName) {
        PrintReceipt print = new PrintReceipt();
        print.corpName = DataManager.getInstance().getCorporationManager().getCorporation().corpName;
        // Uses the same suffix rule as the field-level create, but checks isDepartmentEnabled and
        // the flow's own store name instead.
        if (DataManager.getInstance().getCorporationManager().isDepartmentEnabled() && !TextUtils.isEmpty(flowPrintInfo.financeFlow.storeName)) {
            print.corpName += "-" + flowPrintInfo.financeFlow.storeName;
        }
        print.customerName = flowPrintInfo.financeFlow.customerName;
        print.customerCompany = flowPrintInfo.financeFlow.customerCompany;
        print.customerPhone = flowPrintInfo.financeFlow.customerPhone;
        print.customerAddress = flowPrintInfo.getAddress();
        print.amount = flowPrintInfo.financeFlow.amount;
        print.payType = flowPrintInfo.financeFlow.payTypeName;
        print.remark = flowPrintInfo.financeFlow.remark;
        print.receiptTypeName = receiptTypeName;

        // A missing store address becomes an empty string; no corporation address is put in its
        // place here.
        print.storeAddress = TextUtils.isEmpty(flowPrintInfo.storeFullAddress) ? "" : flowPrintInfo.storeFullAddress;
        // The creator and the time come from the finance flow rather than from the session and the
        // clock.
        print.creatorName = flowPrintInfo.financeFlow.followName;
        print.createTime = flowPrintInfo.financeFlow.createTime;
        return print;
    }
}
