/*
 * Finance entry with a type code, a sale FinanceFlow and a customer arrear entry; the arrear
 * entry's toFlow converts it into a plain FinanceFlow.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.FinanceFlow;

import java.util.ArrayList;

public class CustomerFinanceEntity {

    public int type;
    public FinanceFlow saleEntity;
    public CustomerArrearEntity customerArrearEntity;

    public static class CustomerArrearEntity extends FinanceFlow {
        public double arrearAmount;
        public double realAmount;
        /**
         * Copies the shared fields into a new FinanceFlow, maps realAmount to receivable and
         * arrearAmount to received, and marks the flow as a customer arrear; fields not listed
         * keep their FinanceFlow defaults.
         */
        public FinanceFlow toFlow() {
            FinanceFlow flowEntity = new FinanceFlow();
            flowEntity.corpId = corpId;

            flowEntity.debt = debt;
            flowEntity.createTime = createTime;
            flowEntity.followerId = followerId;
            flowEntity.followerName = followerName;
            flowEntity.followName = followName;
            flowEntity.orderId = orderId;
            flowEntity.orderNum = orderNum;
            flowEntity.receivable = realAmount;
            flowEntity.received = arrearAmount;
            flowEntity.isCustomerArrear = true;
            flowEntity.productDetails = new ArrayList<>();
            // A single blank ProductDetail is added, so the returned product list always holds one
            // element.
            flowEntity.productDetails.add(new FinanceFlow.ProductDetail());
            return flowEntity;
        }
    }
}
