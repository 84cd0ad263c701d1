/*
 * Callbacks the presenter drives: showFlowList for each loaded page, showSummary with totals and
 * the record count, and stopRefresh after a failed load.
 */
package com.cytatix.operator.biz.customer.financeflow;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.FinanceFlow;

import java.util.List;

public interface TransactionFlowView extends BaseView {
    void showFlowList(List<FinanceFlow> data, boolean hasMore);

    void stopRefresh();

    void showSummary(double beginDebt, double endDebt, double timeDebt, double duringPaid, double duringPay, int total);
}
