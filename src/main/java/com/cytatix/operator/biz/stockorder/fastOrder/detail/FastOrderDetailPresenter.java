/*
 * Drives the fast order detail screen. Each public method asks StockManager or CorporationManager
 * for work with a Callback, passes the returned handle to addDisposable, and sends the result or
 * the failure back to the attached FastOrderDetailActivity held in view. Supplier save and
 * validate failures go through handleSaveError. Detail load and warehouse submit failures go
 * through handleFetchError, which picks a dialog, an event or leaving the screen from the error
 * code. Product pages share one lazily built PageLoader and request object, and onDestroy removes
 * their view option. The callbacks call view directly, so attach must come before any request.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.FastOrderResponse;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.FastOrderDetailRequest;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.FastOrderExtendRes;
import com.branovo.operator.R;

import javax.inject.Inject;

public class FastOrderDetailPresenter extends BasePresenter<FastOrderDetailActivity> {

    /**
     * Set by FastOrderDetailPresenter_MembersInjector after construction. It serves status
     * polling, detail, product pages, delete and warehouse submit.
     */
    @Inject
    StockManager fastOrderRepository;
    /**
     * Set by the members injector. It serves the three supplier calls: add, set and validate.
     */
    @Inject
    CorporationManager orderRepository;

    /**
     * Stays null until the first loadProducts call. It is then reused for every later page.
     */
    private PageLoader<ProductExtend> productLoader;

    /**
     * Handle returned by addViewOption, kept only so that onDestroy can remove the option again.
     */
    private PageState productRequest;
    private FastOrderDetailRequest detailRequest;

    /**
     * Always hides progress first. Only code 370001 gets more: a CommonResponse payload shows the
     * add-supplier error with its id and submitNow, and a missing payload shows the message as a
     * toast. Any other code only hides progress.
     */
    private void handleSaveError(Throwable throwable, boolean submitNow) {
        view.hideProgress();
        ApiException apiException = ApiException.wrap(throwable);
        switch (apiException.getCode()) {
            case 370001:
                CommonResponse commonResponse = apiException.getData(CommonResponse.class);
                if (commonResponse != null) {
                    view.showAddSupplierError(submitNow, commonResponse.id);
                } else {
                    view.showToast(apiException.getMsg());
                }
                break;
        }
    }

    /**
     * 处理获取失败后，Activity的UI变化
     */
    private void handleFetchError(Throwable throwable) {
        view.dismissProgress();
        ApiException apiException = ApiException.wrap(throwable);
        // Codes 380023, 380024, 380026 and 380027 open the edit-product dialog with the payload's
        // productId, or 0L without a payload. Codes 380025 and 380028 to 380031 post
        // OrderOperation(2, 0L) to EventDispatcher subscribers before showing the message. Every
        // other code, including failures that are not API errors once wrapped, leaves the screen
        // through onBackRequested.
        switch (apiException.getCode()) {
            case 380023:
            case 380024:
            case 380026:
            case 380027:
                FastOrderExtendRes extendRes = apiException.getData(FastOrderExtendRes.class);
                view.showEditProductDialog(apiException.getMsg(), extendRes != null ? extendRes.productId : 0L);
                break;
            case 380025:
            case 380028:
            case 380029:
            case 380030:
            case 380031:
                EventDispatcher.getInstance().postEvent(new StockManager.OrderOperation(2, 0L));
                view.showMessageDialog(apiException.getMsg());
                break;
            default:
                view.onBackRequested();
                break;
        }
    }

    /**
     * Empty because both repositories are written by the members injector after construction.
     */
    @Inject
    public FastOrderDetailPresenter() {

    }

    /**
     * Adds the order's corporation as an associated supplier, so order must be non-null. On
     * success, the returned Long id goes to submitWithSupplier together with submitNow.
     */
    public void saveOrder(Order order, boolean submitNow) {
        view.setStatus(R.string.saving);
        addDisposable(orderRepository.addAssociatedSupplier(order.corpId, new Callback<Long>() {
            @Override
            public void onError(Throwable error) {
                handleSaveError(error, submitNow);
            }

            @Override
            public void onSuccess(Long result) {
                view.hideProgress();
                view.submitWithSupplier(result, submitNow);
            }
        }));
    }

    /**
     * 查询快速订货单状态
     */
    public void loadFastOrderDetail(long fastOrderId) {
        // Also runs after a successful changeWarehouse. A failure only dismisses progress, and the
        // response goes to onFastOrderProgress unchanged.
        addDisposable(fastOrderRepository.checkFastOrderStatus(fastOrderId, new Callback<FastOrderResponse>() {
            @Override
            public void onError(Throwable error) {
                view.dismissProgress();
            }

            @Override
            public void onSuccess(FastOrderResponse fastOrderResponse) {
                view.onFastOrderProgress(fastOrderResponse);
            }
        }));
    }

    /**
     * 取消快速订货单
     */
    public void deleteFastOrder(long fastOrderId) {
        // A failure only hides progress and shows nothing further. Success leaves through
        // onCancelBack.
        view.setStatus(R.string.deleting);
        addDisposable(fastOrderRepository.deleteFastOrder(fastOrderId, new Callback<ApiVoidResp>() {
            @Override
            public void onError(Throwable error) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(ApiVoidResp voidResp) {
                view.hideProgress();
                view.onCancelBack();
            }
        }));
    }


    /**
     * 获取订货单详情
     */
    public void loadOrder(long fastOrderId) {
        view.showError("");
        // A failed load goes through handleFetchError. A successful call that yields a null order
        // is treated like a missing order and leaves the screen.
        addDisposable(fastOrderRepository.getFastOrderDetail(fastOrderId, new Callback<Order>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                handleFetchError(throwable);
            }

            @Override
            public void onSuccess(Order order) {
                view.hideProgress();
                if (order == null) {
                    view.onBackRequested();
                    return;
                }
                view.setOrder(order);
            }
        }));
    }

    /**
     * 获取订货单货品列表数据
     */
    public void loadProducts(long fastOrderId, boolean topRefresh) {
        // The first call builds the loader, one FastOrderDetailRequest and the view option with
        // its callback. Later calls reuse them all, so the callback and request are never
        // registered twice.
        if (productLoader == null) {
            productLoader = fastOrderRepository.getFastOrderProducts();
            detailRequest = new FastOrderDetailRequest();
            productRequest = productLoader.addViewOption(detailRequest, new Callback<PageState<ProductExtend>>() {
                @Override
                public void onError(Throwable t) {
                    view.resetRefreshState();
                }

                @Override
                public void onSuccess(PageState<ProductExtend> response) {
                    view.onProductsLoaded(response.items, response.total, response.hasMore());
                }
            });
        }
        // The request object was handed to addViewOption once, so the id is written into it in
        // place before each page fetch.
        detailRequest.fastOrderId = fastOrderId;
        // If topRefresh is true, paging restarts through refreshTop. Otherwise loadNextPage
        // appends the next page.
        if (topRefresh) {
            addDisposable(productLoader.refreshTop());
        } else {
            addDisposable(productLoader.loadNextPage());
        }
    }

    @Override
    public void attach(FastOrderDetailActivity view) {
        super.attach(view);
    }

    /**
     * A null order returns before the saving status shows. Unlike saveOrder, success submits with
     * the given fastOrderId rather than a new id from the server.
     */
    public void updateOrderStatus(Order order, long fastOrderId, boolean submitNow) {
        if (order == null) return;
        view.setStatus(R.string.saving);
        addDisposable(orderRepository.setAssociatedSupplier(fastOrderId, order.corpId, new Callback<ApiVoidResp>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(ApiVoidResp apiVoidResp) {
                view.hideProgress();
                view.submitWithSupplier(fastOrderId, submitNow);
            }
        }));
    }

    /**
     * On success, this polls the order status through loadFastOrderDetail. On failure,
     * handleFetchError dismisses the dialog shown here.
     */
    public void changeWarehouse(long orderId, long stockId, Warehouse warehouse, boolean submitNow) {
        view.showProgressDialog();
        addDisposable(fastOrderRepository.submitFastOrder(orderId, stockId, warehouse, submitNow, new Callback<ApiVoidResp>() {
            @Override
            public void onError(Throwable error) {
                handleFetchError(error);
            }

            @Override
            public void onSuccess(ApiVoidResp result) {
                loadFastOrderDetail(orderId);
            }
        }));
    }

    /**
     * Validates the order's corporation as a supplier, so order must be non-null. On success, the
     * response id and result go to checkSupplierThenSubmit. Failures share saveOrder's handling.
     */
    public void auditOrder(Order order, boolean submitNow) {
        view.showError("");
        addDisposable(orderRepository.validateAssociatedSupplier(order.corpId, new Callback<CommonResponse>() {
            @Override
            public void onError(Throwable throwable) {
                handleSaveError(throwable, submitNow);
            }

            @Override
            public void onSuccess(CommonResponse response) {
                view.hideProgress();
                view.checkSupplierThenSubmit(response.id, response.result, submitNow);
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // productRequest is null only when loadProducts never ran, and in that case productLoader
        // is null too, so the check also guards the dereference.
        if (productRequest != null) {
            productLoader.removeViewOption(productRequest);
        }
    }
}
