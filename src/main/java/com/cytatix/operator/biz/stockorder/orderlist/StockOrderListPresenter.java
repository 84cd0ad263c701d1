/*
 * Drives the stock-order list screen by turning the fragment's requests for the list, statistics,
 * order checks and editing into StockManager calls, and by sending the results back to the view
 * through callbacks. The paged list comes from a single PageLoader registration, which the first
 * loadOrders call creates and later calls reuse. Its callback reads the refresh flag left by the
 * most recent loadOrders call. EventBus events for order and in-stock changes schedule a delayed
 * top refresh of that registered request. The bus subscription starts in attach and ends in
 * onDestroy, which also removes the page registration.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.common.date.DateRange;
import com.cytatix.operator.common.date.DateRangeFactory;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.image.ValueItem;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.StockOrderPageRequest;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.remote.model.response.StockOrderStatisticsResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ModuleChecker;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StockOrderListPresenter extends BasePresenter<StockOrderListFragment> {

    /**
     * Shared paged loader obtained from StockManager.getOrders; it is null until the first
     * loadOrders call and is reused for every later page or refresh.
     */
    private PageLoader<StockOrder> model;
    /**
     * Registration handle returned by addViewOption; the reload methods read its request back as a
     * StockOrderPageRequest, and onDestroy hands it to removeViewOption.
     */
    private PageState pageState;
    /**
     * Mode of the latest loadOrders call, read later inside the page callback to decide whether
     * totals are taken from the page result.
     */
    private boolean refresh;
    @Inject
    StockManager stockOrderModel;
    @Inject
    CorporationManager corporationModel;
    @Inject
    ModuleChecker permissionHelper;

    @Inject
    public StockOrderListPresenter() {
    }

    /**
     * The event argument is never read, which lets handleError call this with null; the reload is
     * scheduled on the main thread after a delay of 1000 passed to scheduleMainDelayed, and its
     * disposable is tracked with the presenter's others.
     */
    @Subscribe
    public void onOrderUpdateEvent(StockManager.OrderRefreshEvent event) {
        addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(this::reloadAfterOrderUpdate, 1000));
    }

    /**
     * Same delayed reload path as order updates, going through reloadAfterInStockUpdate.
     */
    @Subscribe
    public void onInStockTaskUpdate(StockManager.InStockTaskEvent event) {
        addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(this::reloadAfterInStockUpdate, 1000));
    }

    /**
     * Pushes price and quality precision to the view once corporation settings load, reading them
     * through the app component instead of the injected corporationModel.
     */
    @Subscribe
    public void onUpdateCorporationSetting(CorporationManager.CorporationSettingLoadedEvent event) {
        view.setDisplayMode(KpApp.getAppComponent().getCorporationManager().getPricePrecision(),
                KpApp.getAppComponent().getCorporationManager().getQualityPrecision());
    }

    private void reloadAfterOrderUpdate() {
        // Before the first loadOrders, pageState and model are null, and nothing is reloaded.
        // Clearing maxTime and excludeIds is the same reset that a refresh does in loadOrders, so
        // refreshTop starts from the top.
        if (pageState == null) return;
        StockOrderPageRequest req = (StockOrderPageRequest) pageState.request;
        req.maxTime = null;
        req.excludeIds = null;
        addDisposable(model.refreshTop());
    }

    /**
     * Same cursor reset and top refresh as reloadAfterOrderUpdate; the null check covers events
     * that arrive before any list was loaded.
     */
    private void reloadAfterInStockUpdate() {
        if (pageState == null) return;
        StockOrderPageRequest req = (StockOrderPageRequest) pageState.request;
        req.maxTime = null;
        req.excludeIds = null;
        addDisposable(model.refreshTop());
    }

    @Override
    public void attach(StockOrderListFragment view) {
        super.attach(view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // pageState is only set together with model, so this check also keeps removeViewOption
        // from running on a null model.
        if (pageState != null) {
            model.removeViewOption(pageState);
        }
    }

    /**
     * Only the listed API codes produce feedback, and any other code shows nothing here; code
     * 380006 also schedules the same delayed list reload as an order update before showing the
     * obsolete-order message.
     */
    public void handleError(Throwable e) {
        ApiException apiException = ApiException.wrap(e);

        switch (apiException.getCode()) {
            case 380008:
            case 380007:
            case 380018:
                view.showErrorDialog(apiException.getMsg());
                break;
            case 380006:
                onOrderUpdateEvent(null);
                view.showErrorDialog(view.getString(R.string.order_is_obsoleted));
                break;
        }
    }

    /**
     * Calls StockManager.inStock for the order; on success the row is removed from the view
     * without reloading the list, and on failure the shared API-error handling applies.
     */
    public void voidOrder(long orderId) {
        view.showError("");
        addDisposable(stockOrderModel.inStock(orderId, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                handleError(e);
            }

            @Override
            public void onSuccess(VoidResp result) {
                view.hideProgress();
                view.removeOrder(orderId);
            }
        }));
    }

    /**
     * The preset identifiers passed to DateRangeFactory decide which ranges the date filter
     * offers.
     */
    public List<DateRange> buildDateFilters() {
        return DateRangeFactory.createPresetRanges(2, 3, 4, 6, 8);
    }

    /**
     * Each tab pairs a label with an integer value, and only the All tab gets true as its flag.
     */
    public List<ValueItem<Integer>> buildStatusTabs() {
        ValueItem<Integer> allTab = new ValueItem<>(view.getViewContext().getString(R.string.all), true, 5);
        ValueItem<Integer> completeTab = new ValueItem<>(view.getViewContext().getString(R.string.complete), false,
                1);
        ValueItem<Integer> pendingTab = new ValueItem<>(view.getViewContext().getString(R.string.order_pending_stock),
                false, 0);
        ValueItem<Integer> part = new ValueItem<>(view.getViewContext().getString(R.string.part_stock),
                false, 6);
        ValueItem<Integer> invalid = new ValueItem<>(view.getViewContext().getString(R.string.invalid),
                false, 2);
        ValueItem<Integer> debt = new ValueItem<>(view.getViewContext().getString(R.string.debt_order),
                false, 4);

        // Arrays.asList alone returns a fixed-size list, so wrapping it in an ArrayList is what
        // lets the optional tab be appended below.
        List<ValueItem<Integer>> list = new ArrayList<>(Arrays.asList(allTab, completeTab, pendingTab, part, invalid,
                debt));
        // The include-gift tab is appended last, and only when isModule128Enabled returns true.
        if (permissionHelper.isModule128Enabled()) {
            list.add(new ValueItem<>(view.getViewContext().getString(R.string.include_gift), false,
                    7));
        }
        return list;
    }

    /**
     * A refresh clears the paging cursor (maxTime and excludeIds) so that fetching starts from the
     * first page, while a non-refresh keeps them so that loadNextPage continues from where it
     * stopped.
     */
    public void loadOrders(boolean refresh, StockOrderPageRequest orderRequest) {
        this.refresh = refresh;
        if (refresh) {
            orderRequest.maxTime = null;
            orderRequest.excludeIds = null;
        }
        // statisticalOrder is recomputed on every call, so changing the start or end time can
        // switch it either way before the request is sent.
        orderRequest.statisticalOrder = !DateRangeFactory.exceedsMaxRange(orderRequest.startTime, orderRequest
                .endTime, 1);

        // Registration happens once, and only the first call's orderRequest is given to
        // addViewOption; because the callback reads this.refresh when a result arrives, it follows
        // the latest call rather than the first one.
        if (model == null) {
            model = stockOrderModel.getOrders();
            pageState = model.addViewOption(orderRequest, new Callback<PageState<StockOrder>>() {
                @Override
                public void onError(Throwable e) {
                    view.updateEmptyView();
                }

                @Override
                public void onSuccess(PageState<StockOrder> result) {
                    view.onOrdersLoaded(result.items, result.hasNextPage(), StockOrderListPresenter.this.refresh);
                    // Totals are taken from the page result only on a refresh, and the final false
                    // tells them apart from loadStatistics, which passes true.
                    if (StockOrderListPresenter.this.refresh) {
                        Double totalPayableAmount = result.getDouble("totalPayableAmount");
                        Double totalCount = result.getDouble("totalCount");
                        Double totalQuantity = result.getDouble("totalQuantity");
                        Double totalDebt = result.getDouble("totalDebt");
                        view.updateStatistics(totalPayableAmount, totalCount, totalQuantity, totalDebt, false);
                    }
                }
            });
        }

        // refreshTop restarts from the cleared cursor, while loadNextPage continues from the kept
        // one.
        if (refresh) {
            addDisposable(model.refreshTop());
        } else {
            addDisposable(model.loadNextPage());
        }
    }

    /**
     * Separate statistics request; errors only hide progress and are not passed to handleError.
     */
    public void loadStatistics(StockOrderPageRequest orderRequest) {
        view.showError("");
        addDisposable(stockOrderModel.getStockOrderStatistics(orderRequest, new Callback<StockOrderStatisticsResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(StockOrderStatisticsResp result) {
                view.hideProgress();
                view.updateStatistics(result.totalPayableAmount, result.totalCount, result.totalQuantity, result
                        .totalDebt, true);
            }
        }));
    }

    /**
     * Runs checkHavePurchasePrice with 0L and the order id, then passes the result together with
     * id and printerConnection to the view, which decides what follows.
     */
    public void checkStockOrder(long id, String printerConnection) {
        view.showError("");
        addDisposable(stockOrderModel.checkHavePurchasePrice(0L, id, new Callback<CheckStockOrderResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(CheckStockOrderResp result) {
                view.hideProgress();
                view.onCheckStockOrderResult(result, id, printerConnection);
            }
        }));
    }

    /**
     * Errors go through handleError, so the listed API codes show dialogs.
     */
    public void loadShoppingCart(long orderId) {
        view.showError("");
        addDisposable(stockOrderModel.startEditStockOrder(orderId, new Callback<StockShoppingCart>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                handleError(e);
            }

            @Override
            public void onSuccess(StockShoppingCart result) {
                view.hideProgress();
            }
        }));
    }

    /**
     * A true result lets the view clear the cart and edit the order; otherwise result.msg is shown
     * in the force-edit dialog.
     */
    public void checkOrderValid(long orderId) {
        view.showError("");
        addDisposable(stockOrderModel.checkCanEditStockOrder(orderId, new Callback<ValidateResult>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                handleError(e);
            }

            @Override
            public void onSuccess(ValidateResult result) {
                view.hideProgress();
                if (result.result) {
                    view.clearCartAndEdit(orderId);
                } else {
                    view.showForceEditDialog(orderId, result.msg);
                }
            }
        }));
    }
}
