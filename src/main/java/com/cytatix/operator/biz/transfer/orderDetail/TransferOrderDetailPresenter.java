/*
 * Drives the transfer order detail screen: each action shows a loading status on the view, starts
 * a call on the transfer manager, registers the returned disposable with the base presenter, and
 * in its callback hides progress and updates the view. Failures from editing, voiding, checking
 * and confirming all go through handleError, which reacts to only three server codes. checkOrder
 * is the way into editing: it calls loadCart only when the server reports the order as editable.
 * Product lines come from a pager that the first loadProducts call creates and that onDestroy
 * releases, and hasWarehouse keeps the filtered warehouse list behind a weak reference.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.TransferManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.PageTransferOrderProductReq;
import com.cytatix.operator.remote.model.response.ApiMsgResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ToastUtils;
import com.branovo.operator.R;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public class TransferOrderDetailPresenter extends BasePresenter<TransferOrderDetailActivity> {
    @Inject
    TransferManager transferRepository;
    @Inject
    CorporationManager warehouseRepository;

    /**
     * Created on the first loadProducts call and reused for every later page; stays null until
     * then.
     */
    private PageLoader<ProductExtend> productPager;
    /**
     * Handle returned by addViewOption; onDestroy passes it back to removeViewOption so the pager
     * stops calling into this presenter's view.
     */
    private PageState<ProductExtend> productPageResult;
    /**
     * Weak, so the list can be reclaimed; hasWarehouse reloads it when the reference is missing or
     * has been cleared.
     */
    private WeakReference<List<Warehouse>> warehouses;

    @Inject
    TransferOrderDetailPresenter() {

    }

    /**
     * Wraps any throwable with ApiException.wrap and switches on its code. For 410006 and 410007
     * it posts an order event and shows the server message through showCartTip with true; for
     * 410015 it does the same with false. Any other code is ignored here, and every caller hides
     * progress before calling it.
     */
    private void handleError(Throwable e, long orderId) {
        ApiException exception = ApiException.wrap(e);
        switch (exception.getCode()) {
            case 410006:
            case 410007:
                KpApp.getAppComponent().getDataManager().getTransferManager().postOrderEvent(2, orderId);
                view.showCartTip(exception.getRespMsg(), true);
                break;
            case 410015:
                KpApp.getAppComponent().getDataManager().getTransferManager().postOrderEvent(2, orderId);
                view.showCartTip(exception.getRespMsg(), false);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the manager to open the order for editing; on success the screen closes itself with a
     * result instead of refreshing.
     */
    public void loadCart(final long orderId) {
        view.setStatus(R.string.loading);
        addDisposable(transferRepository.editOrder(orderId, new Callback<TransferCart>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                handleError(e, orderId);
            }

            @Override
            public void onSuccess(TransferCart result) {
                view.hideProgress();
                view.finishWithResult();
            }
        }));
    }

    /**
     * After a successful void it reloads the order, and loadOrder's callbacks hide the progress,
     * so this onSuccess does not.
     */
    public void obsoleteOrder(final long orderId) {
        view.setStatus(R.string.loading);
        addDisposable(transferRepository.obsoleteOrder(orderId, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                handleError(e, orderId);
            }

            @Override
            public void onSuccess(VoidResp result) {
                ToastUtils.showShortToastRes(R.string.order_is_obsoleted);
                loadOrder(orderId);
            }
        }));
    }

    /**
     * Check before editing: when result.result is true it chains into loadCart, otherwise it shows
     * result.msg in a confirm prompt that carries the order id.
     */
    public void checkOrder(final long orderId) {
        view.setStatus(R.string.loading);
        addDisposable(transferRepository.checkOrderEditable(orderId, new Callback<ApiMsgResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                handleError(e, orderId);
            }

            @Override
            public void onSuccess(ApiMsgResp result) {
                view.hideProgress();
                if (result.result) {
                    loadCart(orderId);
                } else {
                    view.showInvalidateConfirm(result.msg, orderId);
                }
            }
        }));
    }


    /**
     * Confirms the order and, like obsoleteOrder, relies on the following loadOrder to hide
     * progress and redraw the order.
     */
    public void saveOrder(long orderId) {
        view.setStatus(R.string.loading);
        addDisposable(transferRepository.confirmOrder(orderId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp result) {
                ToastUtils.showShortToastRes(R.string.save_succeed);
                loadOrder(orderId);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                handleError(e, orderId);
            }
        }));
    }

    /**
     * Both outcomes hide progress; a failed query shows no error and leaves the order already on
     * screen unchanged.
     */
    public void loadOrder(long orderId) {
        view.setStatus(R.string.loading);
        addDisposable(transferRepository.queryOrder(orderId, new Callback<TransferOrder>() {
            @Override
            public void onSuccess(TransferOrder resp) {
                view.hideProgress();
                view.showOrder(resp);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }

    /**
     * isReset true restarts from the first page through refreshTop, false appends through
     * loadNextPage. orderId is read only when the pager is first built, so later calls with a
     * different id still page the first order.
     */
    public void loadProducts(long orderId, boolean isReset) {
        if (productPager == null) {
            productPager = transferRepository.getOrderProductPager();
            PageTransferOrderProductReq params = new PageTransferOrderProductReq();
            params.orderId = orderId;

            // Each page result goes to showProducts with its items and hasMore; any paging error
            // closes the screen through goBack.
            productPageResult = productPager.addViewOption(params, new Callback<PageState<ProductExtend>>() {
                @Override
                public void onSuccess(PageState<ProductExtend> resp) {
                    view.showProducts(resp.items, resp.hasMore());
                }

                @Override
                public void onError(Throwable e) {
                    view.goBack();
                }
            });
        }
        addDisposable(isReset ? productPager.refreshTop() : productPager.loadNextPage());
    }

    /**
     * Linear scan of the filtered warehouse list. The list is fetched with
     * getWarehousesFiltered(true) on first use and again whenever the weak reference has been
     * cleared.
     */
    public boolean hasWarehouse(long warehouseId) {
        if (warehouses == null || warehouses.get() == null) {
            List<Warehouse> ws = warehouseRepository.getWarehousesFiltered(true);
            warehouses = new WeakReference<>(ws);
        }

        for (Warehouse warehouse : warehouses.get()) {
            if (warehouse.warehouseId == warehouseId) {
                return true;
            }
        }

        return false;
    }

    public boolean isCartEmpty() {
        // Reads the manager's current cart, not this order, so it answers for whatever cart the
        // manager holds at the time.
        return transferRepository.getCart().productCount == 0;
    }

    /**
     * Copies the order through the manager. Success shows a toast and calls onSaveSuccess on the
     * view; failure only hides progress.
     */
    public void saveCart(final long orderId) {
        view.setStatus(R.string.loading);
        addDisposable(transferRepository.copyOrder(orderId, new Callback<TransferCart>() {
            @Override
            public void onSuccess(TransferCart result) {
                ToastUtils.showShortToastRes(R.string.save_succeed);
                view.hideProgress();
                view.onSaveSuccess();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both checks are needed because loadProducts may never have run; unregistering stops page
        // callbacks from reaching the destroyed view.
        if (productPager != null && productPageResult != null) {
            productPager.removeViewOption(productPageResult);
        }
    }

}
