/*
 * Runs the port choice screen through a CorporationManager by chaining two loads and then
 * submitting an order. loadTemplate fetches the fee template and hands it to the view, and only
 * then calls loadPorts, so the view gets the template before the renewable port list. A failure in
 * either load finishes the screen. submitOrder sends the order request and reports the created
 * order id, or shows a dialog for two specific server codes.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;

import java.util.List;

import javax.inject.Inject;

public class ChoosePortPresenter extends BasePresenter<ChoosePortActivity> {
    private CorporationManager repository;

    @Inject
    public ChoosePortPresenter(CorporationManager corporationManager) {
        this.repository = corporationManager;
    }

    public void submitOrder(AddServiceOrderReq req) {
        view.showError("");
        addDisposable(repository.addServiceOrder(req, new Callback<Long>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                ApiException exception = ApiException.wrap(e);
                // Failures with either of these codes show the server's message in a dialog; any
                // other code only hides progress.
                if (exception.getCode() == 610030 ||
                        exception.getCode() == 610113) {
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

    /**
     * Does not depend on a template having been loaded, so it can also be called on its own.
     */
    public void loadPorts() {
        view.showError("");
        addDisposable(repository.loadRenewPorts(new Callback<List<Port>>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.finish();
            }

            @Override
            public void onSuccess(List<Port> list) {
                view.hideProgress();
                view.setPorts(list);
            }
        }));
    }

    /**
     * Progress is not hidden on template success, because the chained loadPorts hides it when the
     * port list arrives or fails.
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
                view.setTemplate(template);
                loadPorts();
            }
        }));
    }
}
