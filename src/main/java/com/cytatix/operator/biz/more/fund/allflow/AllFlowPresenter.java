/*
 * Presenter for the all-flows screen: it loads filter data, loads first or next pages of flows for
 * a request, and ends refresh.
 */
package com.cytatix.operator.biz.more.fund.allflow;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.request.FundPageRequest;

public interface AllFlowPresenter extends Presenter<AllFlowView> {
    void loadFilterData();

    /**
     * 载入流水记录
     */
    void loadFlows(boolean refresh, FundPageRequest request);

    void finishRefresh();
}
