/*
 * Drives the customer list screen. It pages customers through a PageLoader taken from
 * CorporationManager, builds the sort options, and loads handler staff and page sums. It also
 * sends merge, cart and member requests whose results go back to CustomerListFragment.
 * loadCustomers registers one view option with the paginator on its first call and reuses it
 * afterwards, storing the latest request and mode so event handlers can reload with them. attach
 * registers with EventBus and onDestroy unregisters and removes the view option. Most events are
 * acted on after a 500 delay on the main thread through EventDispatcher.
 */
package com.cytatix.operator.biz.customer;

import android.content.res.Resources;
import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.SortableItem;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerSum;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerListPresenter extends BasePresenter<CustomerListFragment> {
    @Inject
    CorporationManager customerManager;

    /**
     * Created lazily in loadCustomers together with pageResult, and both stay set once the first
     * load has run.
     */
    private PageLoader<Customer> paginator;
    private PageState<Customer> pageResult;

    /**
     * The last request and mode passed to loadCustomers. The reload paths reuse them, so they need
     * an earlier loadCustomers call, and the shared page callback reads isLoadMore when each page
     * arrives.
     */
    private CustomerPageRequest request;
    private boolean isLoadMore;

    @Inject
    CustomerListPresenter() {}

    /**
     * The request goes through addCompanyMember. Progress is hidden on both success and failure,
     * so the view never stays busy.
     */
    public void deleteCustomer(long staffId, long companyMemberId, long customerId) {
        view.showError("");
        addDisposable(customerManager.addCompanyMember(staffId, companyMemberId, customerId,
                new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideProgress();
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }
        }));
    }

    /**
     * Builds five or six options in a fixed order, and only the last-sale option gets true as its
     * third argument.
     */
    public List<SortableItem> buildSortOptions() {
        List<SortableItem> sortableItems = new ArrayList<>();
        Resources res = KpApp.getAppResources();
        sortableItems.add(new SortableOptionItem(res.getString(R.string.sort_by_last_sale),
                "lastSaleTime", true));
        sortableItems.add(new SortableOptionItem(res.getString(R.string.sort_by_create_time),
                "createTime", false));

        // The balance option is added only when the lowest bit of customerFlag is set. For
        // example, a flag of 3 includes it, while a flag of 2 leaves it out and gives five
        // options.
        if ((customerManager.getCorporationSetting().customerFlag & 1L) != 0L) {
            sortableItems.add(new SortableOptionItem(res.getString(R.string.sort_by_balance),
                    "customerBalance", false));
        }
        sortableItems.add(new SortableOptionItem(res.getString(R.string.sort_by_most_arrears),
                "totalSaleDebt", false));
        sortableItems.add(new SortableOptionItem(res.getString(R.string.sort_by_maximum_turnover),
                "saleAmount", false));
        sortableItems.add(new SortableOptionItem(res.getString(R.string.sort_by_most_orders),
                "orderNum", false));

        return sortableItems;
    }

    /**
     * Failures are ignored, so the view is not told when the staff load fails.
     */
    public void loadStaffList() {
        addDisposable(customerManager.loadActiveStaffs(true, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> result) {
                view.loadHandlerStaffs(result);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    public void loadCustomers(CustomerPageRequest request, boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        this.request = request;

        // The paginator and its callback are set up only once, and later calls start another page
        // request on the same pageResult.
        if (paginator == null) {
            paginator = customerManager.getCustomerPresenter();

            pageResult = paginator.addViewOption(request, new Callback<PageState<Customer>>() {
                @Override
                public void onSuccess(PageState<Customer> state) {
                    // The field is read rather than the argument, so this branch follows the most
                    // recent loadCustomers call at the time the page arrives.
                    if (CustomerListPresenter.this.isLoadMore) {
                        // For example, state.total 20 with no search text shows 21, while with a
                        // search text it shows 20.
                        int totalCount = state.total;
                        if (TextUtils.isEmpty(request.searchText)) {
                            // 默认顾客额外添加一个，如果没有搜索，需要额外在增加一个默认顾客
                            totalCount += 1;
                        }
                        view.updateTotalCount(totalCount);
                    }
                    view.setCustomerData(state.items, state.hasMore(), CustomerListPresenter.this.isLoadMore);
                }

                @Override
                public void onError(Throwable e) {
                    // Any page failure shows the empty view rather than an error message.
                    view.updateEmptyView();
                }
            });
        }

        // false calls loadMore on the page state and true calls refreshFrom; every reload path in
        // this class passes true.
        if (!isLoadMore) {
            addDisposable(paginator.loadMore(pageResult));
        } else {
            addDisposable(paginator.refreshFrom(pageResult));
        }
    }

    /**
     * On success progress is hidden before the summary is shown; on failure only progress is
     * hidden.
     */
    public void loadCustomerSum(CustomerPageRequest pageRequest) {
        view.showError("");
        addDisposable(customerManager.loadCustomerPageSum(pageRequest, new Callback<CustomerSum>() {
            @Override
            public void onSuccess(CustomerSum result) {
                view.hideProgress();
                view.showSummary(result);
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }
        }));
    }

    /**
     * Sends both ids to mergeCustomer. On success the view finishes with a result, and on failure
     * only progress is hidden.
     */
    public void updateCustomerStatus(long newId, long oldId) {
        view.showError("");
        addDisposable(customerManager.mergeCustomer(newId, oldId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp resp) {
                view.hideProgress();
                view.finishWithResult();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }

    @Override
    public void attach(CustomerListFragment view) {
        // The @Subscribe methods below receive events only between this registration and the
        // unregister in onDestroy.
        super.attach(view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops new events from scheduling work while the presenter is torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // pageResult is null when no load ran; when it is set, paginator was set in the same step,
        // so removeViewOption has a target.
        if (null != pageResult) {
            paginator.removeViewOption(pageResult);
        }
    }

    /*****************************************************************************************
     *    购物车数据
     * ***************************************************************************************/
    public void addCustomerToCart(Customer.CustomerInfo customerInfo) {
        view.showError("");
        // OrderManager comes from the app component rather than an injected field, and on success
        // the updated cart goes to the view.
        addDisposable(KpApp.getAppComponent().getDataManager().getOrderManager()
                .updateCartCustomer(customerInfo, new Callback<ShoppingCart>() {
            @Override
            public void onSuccess(ShoppingCart result) {
                view.onCartUpdated(result);
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }
        }));
    }

    /***************************************************************************************
     *    事件处理
     * **************************************************************************************/
    @Subscribe
    public void onCustomerCompanyUpdate(final CorporationManager.CompanyMemberChangedEvent event) {
        // After the delay, reloads the list in refresh mode with the stored request.
        addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(() ->
                CustomerListPresenter.this.reloadAfterCompanyUpdate(), 500));
    }

    /**
     * 处理顾客状态更新事件
     *
     */
    @Subscribe
    public void onCustomerUpdate(final CorporationManager.CustomerChangedEvent event) {
        // The event is kept so handleCustomerUpdate can choose its action after the delay.
        addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(() ->
                CustomerListPresenter.this.handleCustomerUpdate(event), 500));
    }

    @Subscribe
    public void onDefaultCustomerUpdateEvent(final CorporationManager.StaffConfigEvent event) {
        addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(() ->
                CustomerListPresenter.this.refreshDefaultCustomer(), 500));
    }

    /**
     * 处理购物车更新事件
     *
     */
    @Subscribe
    public void onShoppingCartUpdate(final OrderManager.CartUpdateEvent event) {
        // Runs at once rather than delayed, and is skipped when no view is attached.
        if (null != view) {
            view.refreshList();
        }
    }

    @Subscribe
    public void onShoppingCartCustomerUpdate(final OrderManager.ResetEvent event) {
        addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(() ->
                CustomerListPresenter.this.handleCartCustomerChanged(), 500));
    }

    /**
     * 重新更新客户列表
     *
     */
    private void reloadAfterCompanyUpdate() {
        loadCustomers(request, true);
    }

    /**
     * 处理顾客状态更新
     *
     */
    private void handleCustomerUpdate(CorporationManager.CustomerChangedEvent event) {
        // Any action other than 1, 2 or 3 is ignored, and only action 2 goes back to the server.
        if (event.action == 1) {
            view.resetSort();
        } else if (event.action == 2) {
            loadCustomers(request, true);
        } else if (event.action == 3) {
            view.removeCustomer(event.customerId);
        }
    }

    /**
     * The same reload as reloadAfterCompanyUpdate, with the stored request in refresh mode.
     */
    private void refreshDefaultCustomer() {
        loadCustomers(request, true);
    }

    private void handleCartCustomerChanged() {
        view.updateCurrentCustomer();
    }
}
