/*
 * Runs the flow detail screen by passing each request to FinanceManager or CorporationManager and
 * turning the callback result into calls on the attached view. Every request is registered through
 * addDisposable so BasePresenter can track the pending work. A successful flow load chains
 * straight into loading payment methods. The two managers are field-injected after construction,
 * so no operation can run until member injection has finished.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.FinanceManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.FlowPrintInfo;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.UpdateFinanceReq;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

import javax.inject.Inject;

public class FlowDetailPresenterImpl extends BasePresenter<FlowDetailView> implements FlowDetailPresenter {
    @Inject
    FlowDetailPresenterImpl() {
    }

    @Inject
    FinanceManager financeService;

    /**
     * In this class it is used only to load payment methods.
     */
    @Inject
    CorporationManager payTypeService;

    @Override
    public void loadFlow(String flowId) {
        // All four requests that take a flow or update request first call showError with an empty
        // string; only loadPayTypes skips it.
        view.showError("");
        addDisposable(financeService.getIncomeFlowDetail(flowId, new Callback<FinanceFlow>() {
            @Override
            public void onSuccess(FinanceFlow flow) {
                view.hideProgress();
                view.showFlow(flow);
                // Payment types are requested only after the flow has been shown, so in this chain
                // showPayTypes always follows showFlow.
                loadPayTypes();
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                // A failed load reports showLoadError and never reaches the payment type request.
                view.showLoadError();
            }
        }));
    }


    @Override
    public void updateFlow(UpdateFinanceReq req) {
        view.showError("");
        addDisposable(financeService.updateIncomeFlow(req, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                view.hideProgress();
                view.showUpdateSuccess();
            }

            @Override
            public void onError(Throwable t) {
                // On failure the view only hides progress; it gets no success call and no error
                // callback from this presenter.
                view.hideProgress();
            }
        }));
    }

    @Override
    public void loadPrintInfo(String flowId) {
        view.showError("");
        addDisposable(financeService.getFlowPrintInfo(flowId, new Callback<FlowPrintInfo>() {
            @Override
            public void onSuccess(FlowPrintInfo data) {
                view.hideProgress();
                view.showPrintInfo(data);
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }
        }));
    }

    @Override
    public void loadPayTypes() {
        // This call makes no progress or error calls of its own; in the loadFlow chain, progress
        // has already been hidden by the flow's success callback.
        addDisposable(payTypeService.loadPayTypes(true, new Callback<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> data) {
                view.showPayTypes(data);
            }

            @Override
            public void onError(Throwable t) {
            }
        }));
    }

    @Override
    public void voidFlow(String flowId) {
        view.showError("");
        addDisposable(financeService.deleteCustomFlow(flowId, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp data) {
                // On success the view gets only showVoidSuccess.
                view.showVoidSuccess();
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }
        }));
    }
}
