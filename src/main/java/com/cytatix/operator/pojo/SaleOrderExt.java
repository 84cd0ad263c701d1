/*
 * Wraps the finance flow records attached to a sale order, with each ReceiveFlow holding one
 * payment's follower, pay type, amount, time and type codes as plain fields.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class SaleOrderExt {


    public List<ReceiveFlow> financeFlowEntities;

    public static class ReceiveFlow {

        public String id;
        public String followId;
        public String followName;
        public String payTypeId;
        public String payTypeName;
        public double amount;
        public String remark;
        public String createTime;
        // 流水类型
        public int flowType;
        // 订货单付款单标记
        public int orderMark;

    }

}
