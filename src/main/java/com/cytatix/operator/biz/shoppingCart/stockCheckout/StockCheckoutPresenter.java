/*
 * Drives the stock order checkout screen. It loads the stock cart and, for any supplier other than
 * the default one, that supplier's trade statistics, then creates, updates or obsoletes the stock
 * order through the stock manager. Every public method except getWarehouses starts an asynchronous
 * call registered with addDisposable and answers only through view callbacks, so results reach the
 * activity later rather than as return values. Most calls first show a status or a blank error and
 * hide progress again in both outcomes. Errors from saving are turned into dialogs or cart events
 * by two shared handlers, chosen by server code.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddOrUpdateStockOrderRequest;
import com.cytatix.operator.remote.model.response.AddStockOrderResp;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.branovo.operator.R;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Bound to StockCheckOutActivity through BasePresenter, which supplies the view field that every
 * callback below uses.
 */
public class StockCheckoutPresenter extends BasePresenter<StockCheckOutActivity> {

    /**
     * Injected data layer; every remote call here goes through its stock, corporation or finance
     * manager.
     */
    @Inject
    DataManager serviceProvider;  // 引用一个DataManager

    @Inject
    public StockCheckoutPresenter() {

    }

    /**
     * Loads trade statistics for the supplier of a fresh cart copy, not of the cart argument. The
     * argument only decides whether onCartLoaded fires, so passing null just refreshes the
     * statistics.
     */
    private void fetchSupplierCollect(final StockShoppingCart cart) {
        //获取供应商-供应商交易信息统计
        addDisposable(serviceProvider.getCorporationManager().loadSupplierTrade(serviceProvider.getStockManager().copyCart().supplierId, new Callback<SupplierTradeCollect>() {
            @Override
            public void onError(Throwable ex) {
                // On failure the cart is not delivered either, so the screen gets onLoadDataError
                // instead of a half-loaded state.
                view.hideProgress();
                view.onLoadDataError();
            }

            @Override
            public void onSuccess(SupplierTradeCollect result) {
                view.hideProgress();
                // Null when called from the add-order error handler, where the cart is already on
                // screen.
                if (cart != null) {
                    view.onCartLoaded(cart);
                }
                view.onSupplierCollectLoaded(result);
            }
        }));
    }

    /**
     * Maps errors from finishing the edit to dialogs. Code 380003 shows the server's own message
     * while the others use fixed strings; any code not listed only hides progress and shows
     * nothing.
     */
    private void handleCheckoutError(Throwable ex) {
        view.hideProgress();
        ApiException exception = ApiException.wrap(ex);
        switch (exception.getCode()) {
            case 380003:
                view.showErrorDialog(exception.getMsg());
                break;
            case 380006:
                view.showErrorDialog(view.getString(R.string.order_is_obsoleted));
                break;
            case 380007:
                view.showErrorDialog(view.getString(R.string.stock_order_is_over_time_three_month));
                break;
            case 380008:
                view.showErrorDialog(view.getString(R.string.invalid_order_lock_hint));
                break;
            default:
                break;
        }
    }

    /**
     * Maps errors from creating or updating an order. Besides showing a dialog, some codes post
     * events through EventDispatcher so that other listeners react to the cart change; codes not
     * listed only hide progress.
     */
    private void handleAddOrderError(Throwable ex) {
        view.hideProgress();
        ApiException exception = ApiException.wrap(ex);
        switch (exception.getCode()) {
            case 380003:
                // A CartUpdateEvent carrying null is posted before the dialog is shown.
                EventDispatcher.getInstance().postEvent(new StockManager.CartUpdateEvent(null));
                view.showErrorDialog(exception.getMsg());
                break;
            case 380004:
            case 380082:
                // Codes 380004 and 380082 share this branch: both post a CartProductOperation with
                // 1 and 0L and then show the server message.
                EventDispatcher.getInstance().postEvent(new StockManager.CartProductOperation(1, 0L));
                view.showErrorDialog(exception.getMsg());
                break;
            case 380015:
                // Reloads the supplier statistics without delivering the cart again, then shows a
                // single-button dialog with the server message.
                fetchSupplierCollect(null);
                view.showOneButtonDialog(exception.getMsg(), false);
                break;
            default:
                break;
        }
    }

    /**
     * 重置购物车后结束当前订货单的编辑
     */
    public void finishEditOrder() {
        view.setStatus(R.string.saving);
        // The copy is taken before the reset, so the order id used for obsoleting comes from the
        // cart as it was before resetting.
        final StockShoppingCart cart = serviceProvider.getStockManager().copyCart();
        addDisposable(serviceProvider.getStockManager().resetShoppingCart(new Callback<StockShoppingCart>() {
            @Override
            public void onError(Throwable ex) {
                handleCheckoutError(ex);
            }

            @Override
            public void onSuccess(StockShoppingCart result) {
                // Obsoleting runs only after the reset succeeds. A failure in either step goes to
                // handleCheckoutError, and onSaveAndExit is not called.
                addDisposable(serviceProvider.getStockManager().obsoleteStockOrder(cart.orderId, new Callback<VoidResp>() {
                    @Override
                    public void onError(Throwable ex) {
                        handleCheckoutError(ex);
                    }

                    @Override
                    public void onSuccess(VoidResp resp) {
                        view.hideProgress();
                        view.onSaveAndExit();
                    }
                }));
            }
        }));
    }

    /**
     * Resets the cart without touching any order. Success leaves the screen through onSaveAndExit,
     * and failure reports onEmptyCallback.
     */
    public void refreshCart() {
        view.setStatus(R.string.loading);
        addDisposable(serviceProvider.getStockManager().resetShoppingCart(new Callback<StockShoppingCart>() {
            @Override
            public void onError(Throwable ex) {
                view.hideProgress();
                view.onEmptyCallback();
            }

            @Override
            public void onSuccess(StockShoppingCart result) {
                view.hideProgress();
                view.onSaveAndExit();
            }
        }));
    }

    /**
     * 加载订货结算
     */
    public void loadCartForCheckout() {
        view.setStatus(R.string.loading);
        addDisposable(serviceProvider.getStockManager().loadShoppingCart(new Callback<StockShoppingCart>() {
            @Override
            public void onError(Throwable ex) {
                view.hideProgress();
                view.onLoadDataError();
            }

            @Override
            public void onSuccess(final StockShoppingCart cart) {
                // A default-supplier cart needs no trade statistics, so null goes to
                // onSupplierCollectLoaded and no second request is made. Otherwise progress stays
                // shown until fetchSupplierCollect finishes.
                if (cart.isDefaultSupplier()) {
                    view.hideProgress();
                    view.onCartLoaded(cart);
                    view.onSupplierCollectLoaded(null);
                } else {
                    fetchSupplierCollect(cart);
                }
            }
        }));
    }

    /**
     * 保存商品备注
     */
    public void saveProductRemark(String remark) {
        // Stores the remark in the local recent list under a fixed key, with false as the last
        // argument; nothing is sent to the server.
        LocalManager.getInstance().addRecent("local.stock.order.checkout.productRemark", remark, false);
    }

    /**
     * Creates a new order from the request. saveStockOrder does the same through updateStockOrder,
     * and the two share the error handler and the success steps.
     */
    public void submitStockOrder(final AddOrUpdateStockOrderRequest request) {
        view.setStatus(R.string.loading);

        addDisposable(serviceProvider.getStockManager().addStockOrder(request, new Callback<AddStockOrderResp>() {
            @Override
            public void onError(Throwable ex) {
                handleAddOrderError(ex);
            }

            @Override
            public void onSuccess(AddStockOrderResp result) {
                // Runs only after the server accepts the order: the request's pay type and stock
                // status are remembered locally for the next checkout.
                cachePayType(request);
                LocalManager.getInstance().saveObjectWithScope("local.stock.order.in.stock", request.stockStatus, false);
                view.hideProgress();
                view.onSaveSucceed(result.stockOrder);
            }
        }));
    }

    /**
     * Updates an existing order; the success and error paths match submitStockOrder.
     */
    public void saveStockOrder(final AddOrUpdateStockOrderRequest request) {
        view.setStatus(R.string.loading);
        addDisposable(serviceProvider.getStockManager().updateStockOrder(request, new Callback<AddStockOrderResp>() {
            @Override
            public void onError(Throwable ex) {
                handleAddOrderError(ex);
            }

            @Override
            public void onSuccess(AddStockOrderResp result) {
                cachePayType(request);
                LocalManager.getInstance().saveObjectWithScope("local.stock.order.in.stock", request.stockStatus, false);
                view.hideProgress();
                view.onSaveSucceed(result.stockOrder);
            }
        }));
    }

    /**
     * Asks whether purchase prices exist for the supplier, with 0L as the second argument. The
     * result goes back to the view together with the unchanged request; on failure only progress
     * is hidden.
     */
    public void checkStockOrder(long supplierId, final AddOrUpdateStockOrderRequest request) {
        view.showError("");
        addDisposable(serviceProvider.getStockManager().checkHavePurchasePrice(supplierId, 0L, new Callback<CheckStockOrderResp>() {
            @Override
            public void onError(Throwable ex) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(CheckStockOrderResp result) {
                view.hideProgress();
                view.onCheckStockOrderResult(result, request);
            }
        }));
    }

    /**
     * 缓存上次选择支付类型
     *
     * @param request 保存的订单参数
     */
    private void cachePayType(AddOrUpdateStockOrderRequest request) {
        // Skips caching when there is no request or the real paid amount is exactly zero. For
        // example, an order saved with realPayAmount 0 keeps the pay type cached earlier.
        if (request == null || request.realPayAmount == 0) {
            return;
        }
        // Only the id and name are copied into a new PayType before it is saved under the pay type
        // key.
        PayType payType = new PayType();
        payType.payTypeId = request.payTypeId;
        payType.payTypeName = request.payTypeName;
        LocalManager.getInstance().saveObjectWithScope("local.stock.pay.type", payType, false);
    }

    /**
     * Always requests flow types with the fixed argument 2, whatever flowType is; flowType is only
     * passed back to onCustomFlowTypesLoaded.
     */
    public void loadCustomFlowTypes(final int flowType) {
        view.showError("");
        addDisposable(serviceProvider.getFinanceManager().getFlowTypeList(2, new Callback<List<CustomFlowType>>() {
            @Override
            public void onError(Throwable ex) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(List<CustomFlowType> result) {
                view.hideProgress();
                view.onCustomFlowTypesLoaded(result, flowType);
            }
        }));
    }

    /**
     * showLoading controls both showing and hiding progress, so a silent reload never hides an
     * indicator it did not start. Errors are ignored, and type is passed back unchanged.
     */
    public void loadPayTypes(final boolean showLoading, final int type) {
        if (showLoading) {
            view.showError("");
        }
        addDisposable(serviceProvider.getCorporationManager().loadPayTypes(true, new Callback<List<PayType>>() {
            @Override
            public void onError(Throwable ex) {
                if (showLoading) {
                    view.hideProgress();
                }
            }

            @Override
            public void onSuccess(List<PayType> result) {
                if (showLoading) {
                    view.hideProgress();
                }
                view.onPayTypesLoaded(result, type);
            }
        }));
    }

    /**
     * 获取仓库列表
     */
    public List<Warehouse> getWarehouses() {
        // Takes the warehouses returned with the flag true, then keeps only those that the
        // corporation manager's status filter accepts for the value 4.
        List<Warehouse> warehouseList = serviceProvider.getCorporationManager().getWarehousesFiltered(true);
        return serviceProvider.getCorporationManager().filterWarehousesByStatus(warehouseList, 4);
    }

    /**
     * 查询支付类型列表
     */
    public void loadDefaultPayType() {
        // Loads the same pay type list as loadPayTypes but preselects the first entry. An empty
        // list is passed on with nothing chosen.
        addDisposable(serviceProvider.getCorporationManager().loadPayTypes(true, new Callback<List<PayType>>() {
            @Override
            public void onError(Throwable ex) {
                view.onLoadDataError();
            }

            @Override
            public void onSuccess(List<PayType> result) {
                if (result.size() > 0) {
                    result.get(0).choose = true;
                }
                view.onPayTypeListLoaded(result);
            }
        }));
    }

    public void loadStaffs(long supplierId) {
        addDisposable(serviceProvider.getCorporationManager().loadStoreStaff(supplierId, new Callback<List<Staff>>() {
            @Override
            public void onError(Throwable ex) {
                view.onLoadDataError();
            }

            @Override
            public void onSuccess(List<Staff> result) {
                // Sorts ascending by role, so roles 3, 1, 2 become 1, 2, 3. It then marks the
                // first staff whose id equals the session's staff id, and the break keeps at most
                // one marked; if none matches, no one is chosen.
                Collections.sort(result, (o1, o2) -> Integer.compare(o1.role, o2.role));
                if (result.size() > 0) {
                    for (Staff staff : result) {
                        if (staff.staffId == KpApp.getAppComponent().getSessionManager().getStaffId()) {
                            staff.choose = true;
                            break;
                        }
                    }
                }
                view.onStaffsLoaded(result);
            }
        }));
    }
}
