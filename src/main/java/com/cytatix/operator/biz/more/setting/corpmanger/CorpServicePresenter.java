/*
 * Drives the company service page through a load chain. loadServiceFees shows the fee list, then
 * loadCorporation shows the company, and unless corpVersion1 is 2, loadPorts fetches up to 200
 * ports through the PageLoader from the repository. loadTemplateAndSubmit builds a single-product
 * order from a fee template plus the session's company and staff, and submitOrder posts it. A
 * SettingResetEvent reruns the chain on the main thread. onDestroy removes the port view option
 * and unregisters from the bus.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CorpServicePresenter extends BasePresenter<CorpServiceActivity> {
    private CorporationManager repository;
    /**
     * The view option registered on portLoader. It is null until the first loadPorts, then reused
     * so later calls only refresh instead of registering again.
     */
    private PageState<Port> portPage;
    private PageLoader<Port> portLoader;

    @Inject
    CorpServicePresenter(CorporationManager repository) {
        this.repository = repository;
        portLoader = repository.getPortPresenter();
    }

    /**
     * Unlike loadTemplateAndSubmit, it does not clear the error first. Progress is hidden in both
     * outcomes, and the order id goes to payOrder.
     */
    public void submitOrder(AddServiceOrderReq createReq) {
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
                view.payOrder(result);
            }
        }));
    }

    /**
     * Company, staff and phone are read from the app component when the template arrives.
     * getCorporation must be non-null by then. Only the first product detail is used, so the
     * template must hold at least one.
     */
    public void loadTemplateAndSubmit(long templteId) {
        view.showError("");
        addDisposable(repository.loadServiceFeeTemplate(templteId, new Callback<ServiceFeeTemplate>() {

            @Override
            public void onError(Throwable t) {
                // A failed template fetch only hides progress, so the page stays open, unlike
                // failures in loadServiceFees and loadCorporation.
                view.hideProgress();
            }

            @Override
            public void onSuccess(final ServiceFeeTemplate result) {
                // The phone comes from the corporation held by CorporationManager, while id and
                // name come from the session's corp info, so the order draws on two different
                // holders.
                Corporation corporation = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation();
                String corpPhone = corporation.getAdminAccount();

                AddServiceOrderReq req = new AddServiceOrderReq();
                req.corpId = KpApp.getAppComponent().getSessionManager().getCorpInfo().getCorpId();
                req.corpName = KpApp.getAppComponent().getSessionManager().getCorpInfo().getCorpName();
                req.sequence = LocalManager.getInstance().generateId(ModelType.PORT);
                req.staffId = KpApp.getAppComponent().getSessionManager().getCurrentStaff().staffId;
                req.corpPhone = corpPhone;
                req.staffName = KpApp.getAppComponent().getSessionManager().getCurrentStaff().staffName;
                req.templteId = result.productDetails.get(0).templateId;
                // Both amounts equal the first product's price at quantity 1. For example, price
                // 99 gives totalAmount 99 and factAmount 99.
                req.totalAmount = result.productDetails.get(0).productPrice;
                req.factAmount = result.productDetails.get(0).productPrice;
                req.products = new ArrayList<>();
                AddServiceOrderReq.ProductsBean productsBean = new AddServiceOrderReq.ProductsBean();
                productsBean.productId = result.productDetails.get(0).productId;
                productsBean.productName = result.productDetails.get(0).productName;
                productsBean.productPrice = result.productDetails.get(0).productPrice;
                productsBean.templteDetailId = result.productDetails.get(0).detailId;
                productsBean.serviceType = result.productDetails.get(0).serviceExecType;
                productsBean.quantity = 1;
                req.products.add(productsBean);
                submitOrder(req);
            }
        }));
    }

    /**
     * A failure closes the page. On success the corporation is shown before the port list is
     * decided, so showPorts follows showCorporation.
     */
    public void loadCorporation() {
        addDisposable(repository.loadCorporation(new Callback<Corporation>() {
            @Override
            public void onError(Throwable t) {
                view.finish();
            }

            @Override
            public void onSuccess(Corporation corp) {
                view.showCorporation(corp);
                // no port list is loaded for corpVersion1 == 2
                if (corp.corpVersion1 == 2) {
                    view.showPorts(null);
                } else {
                    loadPorts();
                }
            }
        }));
    }

    /**
     * The first call registers a view option asking for pages of 200 ports and keeps it in
     * portPage. Every call then runs refreshTop to reload from the top. Success and failure both
     * report through showPorts, with null on failure.
     */
    public void loadPorts() {
        if (portPage == null) {
            PageRequest request = new PageRequest();
            request.pageSize = 200;
            portPage = portLoader.addViewOption(request,new Callback<PageState<Port>>() {

                @Override
                public void onError(Throwable t) {
                    view.showPorts(null);
                }

                @Override
                public void onSuccess(PageState<Port> page) {
                    view.showPorts(page.items);
                }
            });
        }
        addDisposable(portLoader.refreshTop());
    }

    /**
     * Start of the page's load chain. The fee list is shown first, and only a successful load
     * moves on to loadCorporation. A failure closes the page.
     */
    public void loadServiceFees() {
        addDisposable(repository.loadServiceFees(new Callback<List<ServiceFee>>() {
            @Override
            public void onError(Throwable t) {
                view.finish();
            }

            @Override
            public void onSuccess(List<ServiceFee> feeList) {
                view.setServiceFees(feeList);
                loadCorporation();
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // portPage stays null if loadPorts never ran, as when corpVersion1 is 2, so removal is
        // skipped then.
        if (portPage != null) {
            portLoader.removeViewOption(portPage);
        }
    }

    /**
     * Runs loadServiceFees through EventDispatcher.postMain, so the reload chain starts on the
     * main thread whatever thread delivered the event. LiveOpenPresenter posts this event type
     * after a trial starts.
     */
    @Subscribe
    public void onServiceOrderUpdate(CorporationManager.SettingResetEvent event) {
        EventDispatcher.getInstance().postMain(this::loadServiceFees);
    }
}
