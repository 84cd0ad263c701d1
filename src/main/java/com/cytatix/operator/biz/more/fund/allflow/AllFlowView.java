/*
 * Callbacks the presenter uses to push flow types, pay types, pages of flows with a has-more flag,
 * summary totals and the end of a refresh into the all-flows screen.
 */
package com.cytatix.operator.biz.more.fund.allflow;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.PayType;

import java.util.List;

public interface AllFlowView extends BaseView {

    /**
     * 加载流水类型
     */
    void setFlowTypes(List<CustomFlowType> types);

    /**
     * 停止刷新
     */
    void finishRefresh();

    /**
     * 显示流水记录
     */
    void showFlows(List<FinanceFlow> flows, boolean hasMore, boolean refresh);

    /**
     * 显示汇总金额
     */
    void showSummary(int recordCount, Double income, Double expense);

    /**
     * 加载支付方式
     */
    void setPayTypes(List<PayType> payTypeList);
}
