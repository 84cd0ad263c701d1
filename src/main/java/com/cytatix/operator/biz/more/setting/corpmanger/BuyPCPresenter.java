/*
 * Drives the buy screen: it loads a service fee template for display and submits a service order,
 * and passes each async repository result back to the attached BuyPCActivity. Both requests are
 * registered with addDisposable, so the base presenter holds their subscriptions. The view must be
 * attached before either method is called, because both touch it right away.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;

import javax.inject.Inject;

public class BuyPCPresenter extends BasePresenter<BuyPCActivity> {
    private CorporationManager repository;

    @Inject
    BuyPCPresenter(CorporationManager repository) {
        this.repository = repository;
    }

    /**
     * Posts createReq as it is and hands the Long order id returned by the repository to
     * view.payOrder. On failure the throwable is wrapped into an ApiException so its code can be
     * compared.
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
                    view.showMessageDialog(e.getMsg());
                }
            }

            @Override
            public void onSuccess(Long result) {
                view.hideProgress();
                view.payOrder(result);
            }
        }));
    }

    /**
     * A failed template load closes the screen through view.finish, and a successful one is passed
     * whole to bindTemplate.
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
