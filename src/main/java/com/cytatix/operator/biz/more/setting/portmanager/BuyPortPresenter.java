/*
 * Drives the port purchase screen through a CorporationManager. loadTemplate fetches a service fee
 * template for the view, and submitOrder sends an AddServiceOrderReq and reports the new order id.
 * Each request's disposable is handed to addDisposable. Every callback hides progress before it
 * updates the view.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;

import javax.inject.Inject;

public class BuyPortPresenter extends BasePresenter<BuyPortActivity> {
    private CorporationManager repository;

    @Inject
    BuyPortPresenter(CorporationManager corporationManager) {
        this.repository = corporationManager;
    }

    /**
     * A failed load finishes the screen rather than showing an error, so this class offers no
     * retry.
     */
    public void loadTemplate(long templateId) {
        view.showError("");
        addDisposable(repository.loadServiceFeeTemplate(templateId, new Callback<ServiceFeeTemplate>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.finish();
            }

            @Override
            public void onSuccess(ServiceFeeTemplate template) {
                view.hideProgress();
                view.setTemplate(template);
            }
        }));
    }

    public void submitOrder(AddServiceOrderReq req) {
        view.showError("");
        addDisposable(repository.addServiceOrder(req, new Callback<Long>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                ApiException exception = ApiException.wrap(e);
                // Only this server code gets a dialog with the server's message; any other failure
                // only hides progress. Example: code 610030 shows exception.getMsg(), while code
                // 500 shows nothing.
                if (exception.getCode() == 610030) {
                    view.showMessageDialog(exception.getMsg());
                }
            }

            @Override
            public void onSuccess(Long orderId) {
                view.hideProgress();
                view.onOrderCreated(orderId);
            }
        }));
    }
}
