/*
 * Request body that settles a supplier's or customer's debts across sale and stock orders in one
 * payment. It supports optional balance deduction and a whole-order discount.
 */
package com.cytatix.operator.remote.model.request;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ClearDebtOrderRequest {

    public long sequence; // 流水号
    public long corpId;
    /**
     * The party and place ids are boxed, so null can stand for unset, while followId, payTime and
     * payment default to 0.
     */
    public Long supplierId; // 供应商id
    public Long customerId;
    public String storeName;
    public Long storeId;
    public Long warehouseId; // 仓库id
    public String warehouseName; // 仓库名称
    public boolean balanceDeduct; // 是否使用余额抵扣
    public Double totalDiscountAmount; // 整单优惠金额
    public long followId; // 经手人id
    public long payTime; // 操作时间
    public String followName; // 经手人名字
    /**
     * Sale and stock debts go in separate lists of the same bean type, and both start null.
     */
    public List<ArrearsOrderBean> arrearsSaleOrder; // 销售订单
    public List<ArrearsOrderBean> arrearsStockOrder; // 进货订单
    public String remark;
    public String clearAccountReMark; // 清账备注
    public double payment; // 清账金额
    public long payTypeId; // 付款方式ID
    public String payTypeName; // 付款方式名字
    public String remarkImage; // 凭证图

    /**
     * One debt line per order. Its orderId, arrearId and discountAmount may be null, while amount
     * and sysVersion are primitives.
     */
    public static class ArrearsOrderBean {
        public Long orderId; // 订单Id
        public int type; // 订单类型
        public Long arrearId; // 欠款id
        public Double discountAmount; // 订单优惠金额
        public double amount; // 付款金额
        public long sysVersion; // 欠款分产品线版本号
        @Expose(serialize = false)
        public double debt; // 订单欠款金额
    }

}
