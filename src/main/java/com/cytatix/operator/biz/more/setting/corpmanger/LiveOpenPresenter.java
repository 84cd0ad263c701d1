/*
 * Handles the live opening screen with three repository calls: a fee template for
 * setProductDetails, a paid service order whose id goes to payServiceOrder, and a trial start via
 * confirmOpen. A successful trial posts a CorporationManager.SettingResetEvent through
 * EventDispatcher, the event type CorpServicePresenter subscribes to, and then shows a success
 * dialog. Every subscription is held through addDisposable.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.remote.model.response.VoidResp;

import javax.inject.Inject;

public class LiveOpenPresenter extends BasePresenter<LiveOpenActivity> {
    private CorporationManager repository;

    @Inject
    LiveOpenPresenter(CorporationManager repository) {
        this.repository = repository;
    }

    /**
     * Errors are wrapped into ApiException so the code can be read. A failure with any other code
     * only hides progress.
     */
    public void createServiceOrder(AddServiceOrderReq createReq) {
        view.showError("");
        addDisposable(repository.addServiceOrder(createReq, new Callback<Long>() {

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                ApiException e = ApiException.wrap(t);
                // only this error code is reported to the user
                if (e.getCode() == 610030) {
                    view.showHintDialog(e.getMsg());
                }
            }

            @Override
            public void onSuccess(Long result) {
                view.hideProgress();
                view.payServiceOrder(result);
            }
        }));
    }

    /**
     * A failed template load only hides progress and keeps the page open.
     */
    public void loadServiceFeeTemplate(long templateId) {
        view.showError("");
        addDisposable(repository.loadServiceFeeTemplate(templateId, new Callback<ServiceFeeTemplate>() {
            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(ServiceFeeTemplate result) {
                view.hideProgress();
                view.setProductDetails(result);
            }
        }));
    }

    /**
     * The reset event is posted before the success dialog is shown. A failure only hides progress
     * and posts nothing.
     */
    public void confirmOpen() {
        view.hideProgress();
        addDisposable(repository.startLiveTrial(new Callback<VoidResp>() {
            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(VoidResp result) {
                view.hideProgress();
                EventDispatcher.getInstance().postEvent(new CorporationManager.SettingResetEvent());
                view.showTrialSuccessDialog();
            }
        }));
    }
}
