/*
 * Backs the screen that formally opens a company: it fetches a service fee template for the view
 * to render as products and posts a service order built by the view. Results come back through
 * Callback objects and are routed to the attached CorpOpenOfficialActivity. Each subscription is
 * handed to addDisposable.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;

import javax.inject.Inject;

/**
 * @description:正式开通公司
 */
public class CorpOpenOfficialPresenter extends BasePresenter<CorpOpenOfficialActivity> {
    private CorporationManager repository;

    @Inject
    CorpOpenOfficialPresenter(CorporationManager repository) {
        this.repository = repository;
    }

    /**
     * Hands the order id from the repository to onOrderCreated. On failure the throwable is
     * wrapped into an ApiException so its code can be checked. Failures with any other code only
     * hide progress and show nothing.
     */
    public void createServiceOrder(AddServiceOrderReq createReq) {
        view.showError("");
        addDisposable(repository.addServiceOrder(createReq, new Callback<Long>() {

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                ApiException e = ApiException.wrap(t);
                // only these error codes are reported to the user
                if (e.getCode() == 610030 || e.getCode() == 610113) {
                    view.showErrorDialog(e.getMsg());
                }
            }

            @Override
            public void onSuccess(Long result) {
                view.hideProgress();
                view.onOrderCreated(result);
            }
        }));
    }

    /**
     * On failure the page closes via finish, and on success the whole template goes to
     * bindProducts.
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
                view.bindProducts(result);
            }
        }));
    }
}
