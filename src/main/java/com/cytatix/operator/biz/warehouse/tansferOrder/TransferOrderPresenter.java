/*
 * Runs the transfer-order list screen. It keeps one page request that applyFilter fills in,
 * creates the order pager on the first filter call, and hands each loaded page to the fragment.
 * Per-order actions (the editability check, opening the cart, deleting) send their failures
 * through one shared error handler. attach must run before applyFilter because attach creates the
 * request. onDestroy detaches the page callback and leaves the event bus, whose two handlers
 * re-query the list when orders or staff and warehouse data change.
 */
package com.cytatix.operator.biz.warehouse.tansferOrder;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.TransferManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.PageTransferOrderReq;
import com.cytatix.operator.remote.model.response.ApiMsgResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.DatePickerUtil;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TransferOrderPresenter extends BasePresenter<TransferOrderListFragment> {
    /**
     * Both managers are assigned by members injection after the constructor runs, so they are
     * still null inside it.
     */
    @Inject
    TransferManager transferOrderManager;
    @Inject
    CorporationManager staffWarehouseManager;

    /**
     * Stays null until the first applyFilter. The null checks in applyFilter and in the event
     * handlers depend on this.
     */
    private PageLoader<TransferOrder> pager;
    /**
     * Handle returned by addViewOption. onDestroy needs it to remove this screen's callback from
     * the pager.
     */
    private PageState<TransferOrder> page;
    /**
     * Created in attach and handed to the pager in loadPage. applyFilter rewrites its fields in
     * place and never creates a new request.
     */
    private PageTransferOrderReq request;

    @Inject
    TransferOrderPresenter() {

    }

    /**
     * Wraps any throwable as an ApiException and acts on only three codes. Any other code falls
     * through the switch with no message. Every caller hides progress before calling, so failures
     * never leave the loading state on screen.
     */
    private void handleOrderError(Throwable throwable, long orderId) {
        ApiException apiException = ApiException.wrap(throwable);
        switch (apiException.getCode()) {
            // For these server error codes, post an order event and show the server message
            case 410006:
            case 410007:
            case 410015:
                transferOrderManager.postOrderEvent(2, orderId);
                view.showMessage4(apiException.getRespMsg());
                break;
        }
    }

    /**
     * Registers this screen with the manager's order pager. Both outcomes hide progress, but only
     * the error path calls finishRefresh. On success the view gets the page items plus hasMore()
     * to decide whether more pages can be requested.
     */
    private void loadPage() {
        pager = transferOrderManager.getOrderPager();
        page = pager.addViewOption(request, new Callback<PageState<TransferOrder>>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                view.finishRefresh();
            }

            @Override
            public void onSuccess(PageState<TransferOrder> order) {
                view.hideProgress();
                view.onOrdersLoaded(order.items, order.hasMore());
            }
        });
    }

    /**
     * Takes the handle saved in loadPage. onDestroy calls this only when that handle is non-null,
     * which means a filter has been applied at least once.
     */
    private void removePage(PageState<TransferOrder> page) {
        pager.removeViewOption(page);
    }

    /**
     * Asks the manager to open the order as an editable transfer cart. On success the view reloads
     * through its activity; the returned cart is not read here.
     */
    public void loadCart(long orderId) {
        view.setStatus(R.string.loading);
        addDisposable(transferOrderManager.editOrder(orderId, new Callback<TransferCart>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                handleOrderError(throwable, orderId);
            }

            @Override
            public void onSuccess(TransferCart cart) {
                view.hideProgress();
                view.reloadFromActivity();
            }
        }));
    }

    // 校验单据是否可编辑
    public void verifyOrder(long orderId) {
        view.setStatus(R.string.loading);
        // The editability check always comes first. Only a true result moves on to loadCart, so
        // the cart is never opened for an order the server reports as not editable. Otherwise the
        // server's message and the order id go to the delete dialog.
        addDisposable(transferOrderManager.checkOrderEditable(orderId, new Callback<ApiMsgResp>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                handleOrderError(throwable, orderId);
            }

            @Override
            public void onSuccess(ApiMsgResp apiMsgResp) {
                view.hideProgress();
                if (apiMsgResp.result) {
                    //单据可编辑
                    loadCart(orderId);
                } else {
                    view.showDeleteDialog(apiMsgResp.msg, orderId);
                }
            }
        }));
    }

    /**
     * Shows loading and sends failures through handleOrderError, the same way as the other order
     * actions.
     */
    public void deleteOrder(long orderId) {
        view.setStatus(R.string.loading);
        addDisposable(transferOrderManager.confirmOrder(orderId, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                handleOrderError(throwable, orderId);
            }

            @Override
            public void onSuccess(VoidResp voidResp) {

            }
        }));
    }

    /**
     * Builds five presets in a fixed display order. Only the this-month entry is built with true
     * as its second argument. The trailing numbers are passed to DatePickerUtil unchanged.
     */
    public List<DatePickerUtil.DateOption> getDateOptions() {
        List<DatePickerUtil.DateOption> options = new ArrayList<>();
        options.add(new DatePickerUtil.DateOption(view.getString(R.string.today), false, 2));
        options.add(new DatePickerUtil.DateOption(view.getString(R.string.last_day), false, 3));
        options.add(new DatePickerUtil.DateOption(view.getString(R.string.this_month), true, 4));
        options.add(new DatePickerUtil.DateOption(view.getString(R.string.season), false, 6));
        options.add(new DatePickerUtil.DateOption(view.getString(R.string.this_year), false, 8));
        return options;
    }

    /**
     * Precondition: attach has already created request. Warehouse ids must be non-null, because
     * comparing them with 0 unboxes them. Example: followerId -1, fromWarehouseId 0, toWarehouseId
     * 5 gives request followerId null, fromWarehouseId null, toWarehouseId 5. A null or 0 value
     * therefore means no filter on that field.
     */
    public void applyFilter(Long followerId, Long fromWarehouseId, Long toWarehouseId, long startDate, long endDate,
                            int rangeType, String searchText, boolean reload) {
        // -1 is also the staffId that loadStaffList gives its added "all" entry, so choosing that
        // entry clears the follower filter.
        if (followerId != null) {
            request.followerId = followerId == -1 ? null : followerId;
        } else {
            request.followerId = null;
        }
        request.fromWarehouseId = fromWarehouseId == 0 ? null : fromWarehouseId;
        request.toWarehouseId = toWarehouseId == 0 ? null : toWarehouseId;
        request.startTime = startDate;
        request.endTime = endDate;
        request.searchText = searchText;
        request.rangeType = rangeType;

        // Creating the pager only after the fields above are set means it is first registered with
        // a request that is already filled in.
        CallbackUtils.runIfTrue(pager == null, () -> loadPage());

        // reload true restarts from the first page. False appends the next page using the same
        // filters.
        addDisposable(reload ? pager.refreshTop() : pager.loadNextPage());
    }

    /**
     * useCache only decides whether the loading status is shown. The manager call always receives
     * true.
     */
    public void loadStaffList(boolean useCache) {
        if (useCache) {
            view.setStatus(R.string.loading);
        }

        addDisposable(staffWarehouseManager.loadActiveStaffs(true, new Callback<List<Staff>>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(List<Staff> staffs) {
                view.hideProgress();
                // A synthetic "all" staff entry with id -1, marked as chosen, is inserted at index
                // 0. The callback's list is changed in place, so it must be mutable.
                Staff staff = LocalManager.getInstance().createStaff();
                staff.staffId = -1L;
                staff.staffName = AppConfig.getInstance().getResources().getString(R.string.all);
                staff.choose = true;
                staffs.add(0, staff);
                view.onStaffsLoaded(staffs, useCache);
            }
        }));
    }

    /**
     * Passes the manager's filtered warehouses straight to the view. staffWarehouseUpdateEvent
     * calls this again when that data reloads.
     */
    public void showWarehouseList() {
        view.onWarehousesLoaded(staffWarehouseManager.getWarehousesFiltered(true));
    }

    /**
     * super.attach runs first so the view is set. EventBus rejects a second registration of the
     * same subscriber, so attach must not run twice without onDestroy in between.
     */
    @Override
    public void attach(TransferOrderListFragment view) {
        super.attach(view);
        request = LocalManager.getInstance().createTransferOrderReq();
        EventBus.getDefault().register(this);
    }

    /**
     * Reads productCount from the manager's cart, which must not be null. Returns true only when
     * the count is exactly 0.
     */
    public boolean isCartEmpty() {
        TransferCart cart = transferOrderManager.getCart();
        return cart.productCount == 0;
    }

    /**
     * Removes this screen's page callback and unregisters from the event bus. The pager and
     * request fields are left as they are.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CallbackUtils.ifNotNull(page, this::removePage);
        EventBus.getDefault().unregister(this);
    }

    // Events
    @Subscribe
    public void orderUpdateEvent(TransferManager.OrderSyncEvent event) {
        // Any order sync reloads the list from its first page once the pager exists.
        if (pager != null) {
            addDisposable(pager.refreshTop());
        }
    }

    @Subscribe
    public void staffWarehouseUpdateEvent(CorporationManager.StaffWarehousesLoadedEvent event) {
        // Updates the warehouse picker first, then reloads the list from its first page once the pager exists.
        this.showWarehouseList();
        if (pager != null) {
            addDisposable(pager.refreshTop());
        }
    }
}
