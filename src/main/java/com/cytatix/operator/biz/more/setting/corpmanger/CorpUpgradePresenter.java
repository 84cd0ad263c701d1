/*
 * Supports the upgrade screen. loadServiceFeeTemplate fetches a fee template for bindTemplate, and
 * createServiceOrder posts an order the view has built and forwards its id to gotoPayOrder. Both
 * go through the CorporationManager, with callbacks that hide progress and hand results to the
 * attached CorpUpgradeActivity. Both subscriptions are tracked with addDisposable.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;

import javax.inject.Inject;

public class CorpUpgradePresenter extends BasePresenter<CorpUpgradeActivity> {

    private CorporationManager repository;

    @Inject
    CorpUpgradePresenter(CorporationManager repository) {
        this.repository = repository;
    }

    /**
     * A failure is wrapped as an ApiException so its code can be read. Failures with any other
     * code leave the page as it is, with no message.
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
                    view.showErrorDialog(e.getMsg());
                }
            }

            @Override
            public void onSuccess(Long result) {
                view.hideProgress();
                view.gotoPayOrder(result);
            }
        }));
    }

    /**
     * A failed load finishes the activity, and a successful one passes the whole template to
     * bindTemplate.
     */
    public void loadServiceFeeTemplate(long templateId) {
        view.showError("");
        addDisposable(repository.loadServiceFeeTemplate(templateId, new Callback<ServiceFeeTemplate>() {
            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                view.finish();
            }

            @Override
            public void onSuccess(ServiceFeeTemplate result) {
                view.hideProgress();
                view.bindTemplate(result);
            }
        }));
    }
}
