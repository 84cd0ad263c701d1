/*
 * Callbacks the presenter invokes from its request results. Of the failure paths, only a failed
 * flow load has its own callback here; the others only hide progress through BaseView.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.FlowPrintInfo;
import com.cytatix.operator.pojo.PayType;

import java.util.List;

public interface FlowDetailView extends BaseView {
    void showFlow(FinanceFlow financeFlow);

    void showLoadError();

    void showUpdateSuccess();

    void showPrintInfo(FlowPrintInfo printInfo);

    void showPayTypes(List<PayType> payTypes);

    void showVoidSuccess();
}
