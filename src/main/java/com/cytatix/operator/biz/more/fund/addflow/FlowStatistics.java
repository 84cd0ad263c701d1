package com.cytatix.operator.biz.more.fund.addflow;

import com.cytatix.operator.utils.StatisticsUtils;

/**
 * Statistics hook of the add-flow screen: reports which flow type is being entered, 2 for expense
 * and anything else for income, as getFlowType returns it.
 */
final class FlowStatistics {

    private FlowStatistics() {
    }

    static void onFlowTypeChanged(int flowType) {
        StatisticsUtils.reserveHook(flowType == 2 ? "Fund_Expense" : "Fund_Income");
    }
}
