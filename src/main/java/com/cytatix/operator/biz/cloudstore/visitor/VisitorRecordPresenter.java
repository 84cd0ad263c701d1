/*
 * Presents the visitor page of the customer screen: it pages visitor records into
 * VisitorRecordFragment, saves new customers, deletes visitors and puts a customer on the shopping
 * cart. The shared pager is fetched and given a callback on the first loadVisitorPage call, and
 * later loads and event-driven reloads reuse it. attach registers with EventBus and onDestroy
 * unregisters and removes the pager callback. Customer and warehouse change events reload the list
 * 500 ms later, unless the page has been marked hidden.
 */
package com.cytatix.operator.biz.cloudstore.visitor;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.VisitorPageRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.branovo.operator.R;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VisitorRecordPresenter extends BasePresenter<VisitorRecordFragment> {

    @Inject
    VisitorRecordPresenter() {
    }

    /**
     * Set by the host through setHidden; while true, the delayed reloads in reloadCustomerList and
     * reloadVisitorList do nothing.
     */
    private boolean hidden;

    /**
     * Remembers whether the latest loadVisitorPage call was a refresh. The pager callback reads it
     * so tab counts are only updated by a refresh and not by the next-page load.
     */
    private boolean refresh;

    //手机号和邮箱重复错误码
    private List<Integer> duplicateCodes = Arrays.asList(230014, 230016);
    /**
     * Obtained on the first loadVisitorPage call and null until then; the reload methods use it
     * without checking.
     */
    private PageLoader<Customer> pager;
    /**
     * Handle returned by addViewOption. onDestroy passes it back to removeViewOption so the pager
     * stops calling this presenter.
     */
    private PageState pageCall;

    @Override
    public void attach(VisitorRecordFragment view) {
        super.attach(view);
        EventBus.getDefault().register(this);
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Passes duplicateCodes to addCustomer. If the error code is one of them, showDuplicateError
     * maps it to a phone or email message in a dialog.
     */
    public void saveCustomer(Customer customer) {
        view.showError("");
        this.addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().addCustomer(customer, duplicateCodes, true, new Callback<Customer>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                showDuplicateError(e);
            }

            @Override
            public void onSuccess(Customer result) {
                view.hideProgress();
                view.onAddSuccess(result);
            }
        }));
    }

    /**
     * 手机号或邮箱重复时提示
     */
    public void showDuplicateError(Throwable throwable) {
        // Codes other than 230014 and 230016 fall through the switch and show nothing.
        switch (ApiException.wrap(throwable).getCode()) {
            case 230014:
                view.showMessageDialog(view.getString(R.string.phone_is_exist));
                break;
            case 230016:
                view.showMessageDialog(view.getString(R.string.email_is_exist));
                break;
        }
    }

    /**
     * 更新购物车客户信息
     *
     * @param customer 更新的客户信息
     */
    public void loadCustomerCart(Customer customer) {
        view.showError("");
        // Only the customerEntity part of the customer is sent. Both callbacks just hide progress,
        // and no event is posted from here.
        addDisposable(KpApp.getAppComponent().getDataManager().getOrderManager().updateCartCustomer(customer.customerEntity, new Callback<ShoppingCart>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(ShoppingCart result) {
                view.hideProgress();
            }
        }));
    }


    public void deleteVisitor(long customerId) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().deleteTourist(customerId, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(VoidResp result) {
                view.hideProgress();
                // Calls the event handler directly, so a successful delete reloads the list after
                // the same 500 ms delay as an event from elsewhere.
                onVisitorUpdate(new CorporationManager.WarehouseChangedEvent());
            }
        }));
    }

    /**
     * The request is only registered on the first call. Later calls keep that request and only
     * choose between refreshTop and loadNextPage. Example: loadVisitorPage(true, r1) registers r1
     * and refreshes; a later loadVisitorPage(false, r2) loads the next page of r1.
     */
    public void loadVisitorPage(boolean refresh, VisitorPageRequest request) {
        this.refresh = refresh;
        if (pager == null) {
            pager = KpApp.getAppComponent().getDataManager().getCorporationManager().getVisitorPresenter();
            pageCall = pager.addViewOption(request, new Callback<PageState<Customer>>() {
                @Override
                public void onError(Throwable e) {
                    view.updateEmptyView();
                }

                @Override
                public void onSuccess(PageState<Customer> result) {
                    view.showCustomers(result.items, result.hasMore());

                    if (VisitorRecordPresenter.this.refresh) {
                        // Counts come as named doubles on the page state and are passed to the
                        // view as they are, including when a name is absent.
                        Double totalNum = result.getDouble("totalNum");
                        Double touristNum = result.getDouble("touristNum");
                        Double customerNum = result.getDouble("customerNum");
                        view.updateTabCounts(totalNum, touristNum, customerNum);
                    }
                }
            });
        }
        if (refresh) {
            addDisposable(pager.refreshTop());
        } else {
            addDisposable(pager.loadNextPage());
        }
    }

    @Subscribe
    public void onShoppingCartUpdate(OrderManager.CartUpdateEvent event) {
        if (view != null) {
            view.refreshAdapter();

        }
    }

    @Subscribe
    public void onCustomerUpdate(CorporationManager.CustomerChangedEvent updateEvent) {
        // The 500 ms delayed reload goes through addDisposable, so destroying the presenter
        // cancels a pending reload.
        addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(
                this::reloadCustomerList, 500));
    }

    @Subscribe
    public void onVisitorUpdate(CorporationManager.WarehouseChangedEvent updateEvent) {
        addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(
                this::reloadVisitorList, 500));
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no bus event reaches the presenter while it is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (pageCall != null) {
            pager.removeViewOption(pageCall);
        }
    }

    private void reloadCustomerList() {
        if (!hidden) {
            pager.refreshTop();
        }
    }

    private void reloadVisitorList() {
        if (!hidden) {
            pager.refreshTop();
        }
    }
}
