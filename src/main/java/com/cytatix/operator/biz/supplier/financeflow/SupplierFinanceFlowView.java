/*
 * Screen callbacks the finance flow presenter drives: a page of flows with a has-more flag, a debt
 * summary of five amounts plus a total, and an error state.
 */
package com.cytatix.operator.biz.supplier.financeflow;

import com.cytatix.operator.base.IView;
import com.cytatix.operator.pojo.FinanceFlow;

import java.util.List;

public interface SupplierFinanceFlowView extends IView {
    void showDebtSummary(double beginDebt, double endDebt, double timeDebt, double duringPaid, double duringPay, int total);

    void showError();

    void showFlows(List<? extends FinanceFlow> flows, boolean hasMore);
}
