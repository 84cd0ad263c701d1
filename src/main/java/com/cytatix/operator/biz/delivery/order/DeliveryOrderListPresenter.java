/*
 * Backs the delivery order list screen: it feeds pages of delivery orders to the fragment,
 * obsoletes single orders, and reloads the list when delivery or express events are posted on
 * EventBus. The first loadPage call registers one callback with the delivery manager's page
 * loader. Every loadPage call then starts a top refresh or a next-page load. attach registers with
 * EventBus, and onDestroy unregisters and removes the loader callback, so the two come as a pair.
 */
package com.cytatix.operator.biz.delivery.order;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.DeliveryManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.DeliveryOrderPageRequest;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description 发货订单
 */
public class DeliveryOrderListPresenter extends BasePresenter<DeliveryOrderListFragment> {

    /**
     * Handle from registering the callback; non-null only after the first loadPage, which
     * onDestroy checks before removing it.
     */
    private PageState<DeliveryOrder> pageLoadCall;
    private PageLoader<DeliveryOrder> pageLoader;
    /**
     * Last request passed to loadPage; the delayed event reloads reuse it.
     */
    DeliveryOrderPageRequest pageRequest;
    @Inject
    DataManager dataManager;

    @Inject
    public DeliveryOrderListPresenter() {
    }

    /**
     * Always hides the progress indicator first; only the two codes below also show a dialog, and
     * any other code ends silently.
     */
    private void handleDeliveryOrderError(DeliveryOrder order, Throwable throwable) {
        view.hideProgress();
        ApiException e = ApiException.wrap(throwable);
        switch (e.getCode()) {
            case 400012:
                view.showMessageDialog(e.getMsg());
                break;
            case 400013:// 已无效
                // The error template is filled with the warehouse name of the order being
                // obsoleted.
                view.showMessageDialog(String.format(view.getString(R.string.obsolete_delivery_order_error), order.warehouseName));
                break;
        }
    }

    public List<Warehouse> getWarehouses() {
        List<Warehouse> warehouseList = dataManager.getCorporationManager().getWarehousesWithAll();
        // Marks the first entry as the default selection, so the returned list must have at least
        // one entry.
        warehouseList.get(0).setSelected(true);
        return warehouseList;
    }

    public void loadPage(DeliveryOrderPageRequest pageRequest, boolean refresh) {
        this.pageRequest = pageRequest;
        // The loader and its callback are set up only once. A pageRequest given on a later call is
        // stored in the field but not registered with the loader again.
        if (pageLoader == null) {
            pageLoader = dataManager.getDeliveryManager().getDeliveryOrderPager();
            pageLoadCall = pageLoader.addViewOption(pageRequest, new Callback<PageState<DeliveryOrder>>() {
                @Override
                public void onError(Throwable throwable) {
                    // A failed page only ends the refresh animation; no message is shown.
                    view.finishRefreshing();
                }

                @Override
                public void onSuccess(PageState<DeliveryOrder> resp) {
                    view.onOrdersLoaded(resp.items, resp.hasMore());

                }
            });
        }
        // refresh true reloads from the top, false fetches the next page; the returned disposable
        // is handed to addDisposable either way.
        if (refresh) {
            addDisposable(pageLoader.refreshTop());
        } else {
            addDisposable(pageLoader.loadNextPage());
        }
    }

    public void obsoleteOrder(final DeliveryOrder order) {
        view.setStatus(R.string.saving);
        // The order's sysVersion is sent with its id. Failures go through
        // handleDeliveryOrderError, which needs the order for its warehouse name.
        addDisposable(dataManager.getDeliveryManager().obsoleteDeliveryOrder(order.sysVersion, order.dvyOrderId,
                new Callback<ApiVoidResp>() {
                    @Override
                    public void onError(Throwable throwable) {
                        handleDeliveryOrderError(order, throwable);
                    }

                    @Override
                    public void onSuccess(ApiVoidResp resp) {
                        view.hideProgress();
                    }
                }));
    }

    @Override
    public void attach(DeliveryOrderListFragment fragment) {
        super.attach(fragment);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (pageLoadCall != null) {
            pageLoader.removeViewOption(pageLoadCall);
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onUpdateDeliveryOrderEvent(DeliveryManager.DeliveryEvent event) {
        // Waits 1000 ms on the main thread, then does a top refresh with the last request; this
        // happens for every delivery event, whichever order it concerns.
        EventDispatcher.getInstance().scheduleMainDelayed(this::reloadOrders, 1000L);
    }

    @Subscribe
    public void onUpdateDeliveryOrderExpressEvent(OrderManager.ExpressChangedEvent event) {
        // The same delayed top refresh runs for any express change.
        EventDispatcher.getInstance().scheduleMainDelayed(this::reloadOrdersAfterExpress, 1000L);
    }

    private void reloadOrders() {
        loadPage(pageRequest, true);
    }

    /**
     * Does exactly what reloadOrders does.
     */
    private void reloadOrdersAfterExpress() {
        loadPage(pageRequest, true);
    }
}
