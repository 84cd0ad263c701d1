/*
 * Loads paged customers or suppliers for a TargetClientView. On its first call for each kind, it
 * takes a PageLoader from CorporationManager and registers the request and a callback with
 * addViewOption, keeping the returned PageState. Every call then asks the loader for either
 * refreshTop or loadNextPage and passes the result to addDisposable. The callbacks forward items
 * and hasMore to the view. On error they re-send the kept state so the view still ends its
 * indicators. onDestroy unregisters each state that was registered.
 */
package com.cytatix.operator.biz.more.fund.addflow.select;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.SupplierListBean;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;

import java.util.List;

import javax.inject.Inject;

public final class TargetClientPresenter extends BasePresenter<TargetClientView> implements TargetClientContract {
    /**
     * This is the state returned by addViewOption. onError re-shows its items and hasMore, and
     * onDestroy passes it to removeViewOption.
     */
    private PageState<Customer> customerLoadCall;

    private PageLoader<Customer> customerPager;

    private PageState<SupplierListBean> supplierLoadCall;

    private PageLoader<SupplierListBean> supplierPager;
    private final CorporationManager corporationManager;

    @Inject
    public TargetClientPresenter(CorporationManager corporationManager) {
        this.corporationManager = corporationManager;
    }

    @Override
    public void loadCustomerPage(final boolean refresh, CustomerPageRequest customerPageRequest) {
        // Registration happens only while the pager is null, so only the first call's request
        // reaches the loader. Later calls ignore their request argument here, which is why the
        // fragment keeps reusing one request object.
        if (this.customerPager == null) {
            this.customerPager = this.corporationManager.getVisitAndCustomerPresenter();
            PageLoader<Customer> pageLoader = this.customerPager;
            if (pageLoader != null) {
                this.customerLoadCall = pageLoader.addViewOption(customerPageRequest, new Callback<PageState<Customer>>() {
                    @Override
                    public void onSuccess(PageState<Customer> pageState) {
                        TargetClientView targetClientView = view;
                        List<Customer> list = pageState.items;
                        targetClientView.showCustomers(list, pageState.hasMore());
                    }

                    @Override
                    public void onError(Throwable th) {
                        // Re-showing the kept state on failure makes the view call refreshAdapter,
                        // which ends the refresh or load-more indicator that started the failed
                        // load.
                        view.showCustomers(customerLoadCall.items, customerLoadCall.hasMore());
                    }
                });
            } else {
                throw null;
            }
        }
        PageLoader<Customer> pageLoader2 = this.customerPager;
        if (pageLoader2 != null) {
            // refresh true maps to refreshTop and false to loadNextPage. The returned handle is
            // given to addDisposable.
            addDisposable(refresh ? pageLoader2.refreshTop() : pageLoader2.loadNextPage());
        } else {
            throw null;
        }
    }

    @Override
    public void loadSupplierPage(final boolean refresh, SupplierPageRequest supplierPageRequest) {
        if (this.supplierPager == null) {
            // The supplier loader follows the same lazy, register-once pattern as customers, using
            // getSupplierPresenter.
            this.supplierPager = this.corporationManager.getSupplierPresenter();
            PageLoader<SupplierListBean> pageLoader = this.supplierPager;
            if (pageLoader != null) {
                this.supplierLoadCall = pageLoader.addViewOption(supplierPageRequest, new Callback<PageState<SupplierListBean>>() {
                    @Override
                    public void onSuccess(PageState<SupplierListBean> pageState) {
                        TargetClientView targetClientView = view;
                        List<SupplierListBean> list = pageState.items;
                        targetClientView.showSuppliers(list, pageState.hasMore());
                    }

                    @Override
                    public void onError(Throwable th) {
                        view.showSuppliers(supplierLoadCall.items, supplierLoadCall.hasMore());
                    }
                });
            } else {
                throw null;
            }
        }
        PageLoader<SupplierListBean> pageLoader2 = this.supplierPager;
        if (pageLoader2 != null) {
            addDisposable(refresh ? pageLoader2.refreshTop() : pageLoader2.loadNextPage());
        } else {
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A state is null when its kind was never loaded, and then there is nothing to unregister.
        if (this.customerLoadCall != null) {
            PageLoader<Customer> pageLoader = this.customerPager;
            if (pageLoader != null) {
                pageLoader.removeViewOption(this.customerLoadCall);
            } else {
                throw null;
            }
        }
        if (this.supplierLoadCall != null) {
            PageLoader<SupplierListBean> pageLoader2 = this.supplierPager;
            if (pageLoader2 != null) {
                pageLoader2.removeViewOption(this.supplierLoadCall);
            } else {
                throw null;
            }
        }
    }
}
