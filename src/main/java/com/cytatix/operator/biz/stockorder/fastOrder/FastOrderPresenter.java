/*
 * Drives the quick-order ticket screen. It pages the ticket list through a page loader, and runs
 * supplier association, warehouse submission and deletion calls. Each request is wrapped with
 * addDisposable and reports back to the bound activity through callbacks. The first loadOrders
 * call creates the loader, request and page state together. That state is shared with the
 * update-event handler, which edits the cached items in place, and with onDestroy, which
 * unregisters it. EventBus registration in attach and removal in onDestroy bracket the time when
 * order-update events arrive.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.FastOrderResponse;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.FastOrderExtendRes;
import com.branovo.operator.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FastOrderPresenter extends BasePresenter<FastOrderActivity> {

    /**
     * Set by the members injector before use; every network call goes through its stock or
     * corporation manager.
     */
    @Inject
    DataManager dataManager;
    /**
     * Created lazily by the first loadOrders call and reused after that for refresh and next-page
     * requests.
     */
    private PageLoader<Order> pageLoader;
    private PageRequest pageRequest;
    /**
     * Handle returned by addViewOption. Its items list is the cached page that the update-event
     * handler edits in place, and it is handed back to removeViewOption on destroy.
     */
    private PageState<Order> pageData;

    @Inject
    public FastOrderPresenter() {
    }

    /**
     * Only error code 370001 leads to a dialog or toast: the supplier dialog gets the id from the
     * attached CommonResponse, or a toast shows the message when no data is attached. For every
     * other code, only the progress indicator is hidden.
     */
    private void handleSaveError(Throwable throwable, Order order, boolean isMergeConfirm) {
        view.hideProgress();
        ApiException exception = ApiException.wrap(throwable);
        if (exception.getCode() == 370001) {
            CommonResponse commonResponse = exception.getData(CommonResponse.class);
            if (commonResponse != null) {
                view.showSupplierErrorDialog(isMergeConfirm, order, commonResponse.id);
            } else {
                view.showToast(exception.getMsg());
            }
        }
    }

    /**
     * 重新加载列表
     */
    private void refreshDelayed() {
        loadOrders(true);
    }


    /**
     * Codes 380023, 380024, 380026 and 380027 open the edit-product dialog with the product id
     * from the error data, or 0 when none is attached. Codes 380025 and 380028 to 380031 show a
     * plain error dialog. Any other code only dismisses progress.
     */
    private void handleFastOrderError(Throwable throwable) {
        view.dismissProgress();
        ApiException apiException = ApiException.wrap(throwable);
        switch (apiException.getCode()) {
            case 380023:
            case 380024:
            case 380026:
            case 380027: {
                FastOrderExtendRes extendRes = apiException.getData(FastOrderExtendRes.class);
                view.showGoEditProductDialog(apiException.getMsg(), extendRes != null ? extendRes.productId : 0L);
                break;
            }
            case 380025:
            case 380028:
            case 380029:
            case 380030:
            case 380031:
                view.showErrorDialog(apiException.getMsg());
                break;
            default:
                break;
        }
    }


    /**
     * 确认快速订货
     */
    public void saveOrder(Order order, boolean isMergeConfirm) {
        view.setStatus(R.string.saving);
        // On success, the supplier id returned by the call, not the order's corp id, is handed to
        // retryOrder together with the same merge flag.
        addDisposable(dataManager.getCorporationManager().addAssociatedSupplier(order.corpId, new Callback<Long>() {
            @Override
            public void onSuccess(Long id) {
                view.hideProgress();
                view.retryOrder(isMergeConfirm, id, order);
            }

            @Override
            public void onError(Throwable t) {
                handleSaveError(t, order, isMergeConfirm);
            }
        }));
    }

    /**
     * 校验快速订货小票
     */
    public void loadFastOrder(long fastOrderId) {
        addDisposable(dataManager.getStockManager().checkFastOrderStatus(fastOrderId, new Callback<FastOrderResponse>() {
            @Override
            public void onSuccess(FastOrderResponse response) {
                view.handleFastOrderResponse(response);
            }

            @Override
            public void onError(Throwable t) {
                view.dismissProgress();
            }
        }));
    }

    /**
     * 删除快速订货小票
     */
    public void deleteFastOrder(long fastOrderId) {
        view.setStatus(R.string.deleting);
        addDisposable(dataManager.getStockManager().deleteFastOrder(fastOrderId, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp resp) {
                view.hideProgress();
                // Deleting reloads the list from the top rather than removing the row locally.
                loadOrders(true);
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }
        }));
    }

    /**
     * 加载快速订货小票
     */
    public void loadOrders(boolean isRefresh) {
        // The first call builds the loader, request and listener once; later calls reuse them, so
        // the callback stays registered until onDestroy.
        if (pageLoader == null) {
            pageLoader = dataManager.getStockManager().getFastOrders();
            pageRequest = new PageRequest();
            pageData = pageLoader.addViewOption(pageRequest, new Callback<PageState<Order>>() {
                @Override
                public void onSuccess(PageState<Order> data) {
                    view.showOrderList(data.items, data.total, data.hasMore());
                }

                @Override
                public void onError(Throwable t) {
                    view.finishRefreshing();
                }
            });
        }
        // true restarts from the first page and false appends the next page; either result comes
        // back through the callback above.
        if (isRefresh) {
            addDisposable(pageLoader.refreshTop());
        } else {
            addDisposable(pageLoader.loadNextPage());
        }
    }

    @Override
    public void attach(FastOrderActivity view) {
        super.attach(view);
        // Registering here lets onFastOrderUpdatedEvent receive OrderOperation events while the
        // view is attached.
        EventBus.getDefault().register(this);
    }

    public void updateOrder(Order order, long fastOrderId, boolean needMergeConfirm) {
        // A null order is ignored, with no request and no status change.
        if (order != null) {
            view.setStatus(R.string.saving);
            addDisposable(dataManager.getCorporationManager().setAssociatedSupplier(fastOrderId, order.corpId, new Callback<ApiVoidResp>() {
                @Override
                public void onSuccess(ApiVoidResp commonResponse) {
                    view.hideProgress();
                    view.retryOrder(needMergeConfirm, fastOrderId, order);
                }

                @Override
                public void onError(Throwable t) {
                    view.hideProgress();
                }
            }));
        }
    }

    /**
     * 切换仓库
     */
    public void changeWarehouse(long fastOrderId, long corpId, Warehouse warehouse, boolean needMergeConfirm) {
        view.showProgress();
        addDisposable(dataManager.getStockManager().submitFastOrder(fastOrderId, corpId, warehouse, needMergeConfirm, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp resp) {
                // A successful submit re-checks the ticket status so that the view receives a
                // fresh response.
                loadFastOrder(fastOrderId);
            }

            @Override
            public void onError(Throwable t) {
                handleFastOrderError(t);
            }
        }));
    }

    public void confirmOrder(Order order, boolean isMergeConfirm) {
        view.showError("");
        addDisposable(dataManager.getCorporationManager().validateAssociatedSupplier(order.corpId, new Callback<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse response) {
                view.hideProgress();
                view.onSupplierValidated(response.result, isMergeConfirm, response.id, order);
            }

            @Override
            public void onError(Throwable t) {
                handleSaveError(t, order, isMergeConfirm);
            }
        }));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // pageData is null when loadOrders never ran, and in that case nothing was registered with
        // the loader.
        if (pageData != null) {
            pageLoader.removeViewOption(pageData);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 快速订货单更新事件
     */
    @Subscribe
    public void onFastOrderUpdatedEvent(StockManager.OrderOperation event) {
        // Assumes loadOrders has already run, because pageData is read without a check. Action 1
        // skips the scan, so it always ends in a reload.
        boolean isChanged = false;
        if (event.action != 1) {
            for (int i = 0; i < pageData.items.size(); i++) {
                Order order = pageData.items.get(i);
                if (null != order && order.fastOrderId == event.targetId) {
                    isChanged = true;
                    // Action 3 drops the matching row from the cached items and tells the view it
                    // was removed; any other action only refreshes that row in place. The loop
                    // breaks right after, so only the first match is handled.
                    if (event.action != 3) {
                        view.refreshOrderItem(event.targetId, i, false);
                    } else {
                        pageData.items.remove(i);
                        view.refreshOrderItem(event.targetId, i, true);
                    }
                    break;
                }
            }
        }

        //如果没有命中当前列表的快速订货单，重新加载下列表（因为可能是新增的快速订货单数据）
        if (!isChanged) {
            // After 200 ms, refreshDelayed runs on the main thread and reloads from the first
            // page.
            addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(this::refreshDelayed, 200L));
        }
    }

}
