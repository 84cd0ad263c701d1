/*
 * Wraps a FinanceFlow so that a list can pick each row's kind from the flow.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FinanceDetailWrapBean implements MultiItemEntity {

    public FinanceFlow financeFlow;

    public FinanceDetailWrapBean(FinanceFlow financeFlow) {
        this.financeFlow = financeFlow;
    }

    /**
     * A null subFlowType gives PAYMENT and any value gives OTHER; financeFlow must be non-null
     * here, or this throws NullPointerException.
     */
    @Override
    public int getItemType() {
        if (financeFlow.subFlowType == null) {
            return Type.PAYMENT;
        } else {
            return Type.OTHER;
        }

    }

    public interface Type {
        int PAYMENT = 1;
        int OTHER = 2;
    }
}
