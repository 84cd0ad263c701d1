/*
 * Operations the flow detail screen calls on its presenter to load, edit, print, void a finance
 * flow and fetch payment methods, with results pushed back through FlowDetailView.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.request.UpdateFinanceReq;

public interface FlowDetailPresenter extends Presenter<FlowDetailView> {
    /**
     * 加载流水详情
     */
    void loadFlow(String flowId);

    /**
     * 更新流水
     */
    void updateFlow(UpdateFinanceReq req);

    /**
     * 加载流水打印详情
     */
    void loadPrintInfo(String flowId);

    /**
     * 加载收款方式
     */
    void loadPayTypes();

    /**
     * 作废流水
     */
    void voidFlow(String flowId);
}
