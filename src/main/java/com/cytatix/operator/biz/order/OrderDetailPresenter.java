/*
 * Drives the order detail screen: each public method typically clears or sets the view's status,
 * calls an order, company or print service with a callback, and routes the outcome back to
 * OrderDetailActivity through view methods. Most requests are registered with addDisposable so
 * they end with the presenter. The writes in saveOrderAmount, removeOrderItem and voidOrder reload
 * the order through refreshOrder, so the screen redraws from the server's copy after a change.
 * Product lines are paged through a pager created on first use and released in onDestroy. attach
 * registers the presenter on the EventBus so a customer company change can trigger a reload.
 */
package com.cytatix.operator.biz.order;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.CustomerAddressBean;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.DownFromRequest;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AppUpdater;
import com.cytatix.operator.utils.ToastUtils;
import com.branovo.operator.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * view is the attached OrderDetailActivity; only printOrder, downloadOrderFile and
 * downloadAndOpenFile test it for null before using it.
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailActivity> {

    /**
     * Handle returned by productPager.addViewOption, passed to refreshFrom and loadMore and
     * removed in onDestroy; null until loadProductPage first runs.
     */
    private PageState<ProductExtend> productPageTask;
    /**
     * Built on the first loadProductPage call and reused afterwards, so the orderId of that first
     * call fixes which order is paged.
     */
    private PageLoader<ProductExtend> productPager;
    /**
     * Read by showMiniProgramCode and loadFlowerCode; other corporation calls go through the app
     * component instead.
     */
    @Inject
    CorporationManager companyService;
    /**
     * Serves nearly every order request in this presenter.
     */
    @Inject
    OrderManager orderService;
    /**
     * Only used to supply staffId in loadFlowerCode.
     */
    @Inject
    SessionManager staffService;

    /**
     * The service fields are filled by member injection after construction, so they are still null
     * while this body runs.
     */
    @Inject
    OrderDetailPresenter() {

    }

    /**
     * Sends the discount, precision and price values to orderService.obsoleteOrder; success
     * reloads the order, and progress is hidden when that reload answers. showError with an empty
     * string clears any earlier error before the request, as in most methods below.
     */
    public void saveOrderAmount(final long orderId, int discount, int tradePrecision, long preferentialPrice, String financePrice, boolean needValidate) {
        view.showError("");
        addDisposable(orderService.obsoleteOrder(orderId, discount, tradePrecision, preferentialPrice, financePrice, needValidate, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                ApiException exception = ApiException.wrap(throwable);
                // Only the listed codes show the server message as a hint; any other code just
                // leaves progress hidden.
                switch (exception.getCode()) {
                    case 210028:
                    case 210029:
                    case 210045:
                    case 210051:
                    case 210103:
                    case 210104:
                    case 210107:
                    case 210115:
                    case 210135:
                        view.showErrorHint(exception.getMsg());
                        break;
                }
            }

            @Override
            public void onSuccess(VoidResp data) {
                refreshOrder(orderId);
            }
        }));
    }

    /**
     * Calls orderService.outStockOrder with the store and warehouse ids and reloads on success; a
     * narrower set of four codes surfaces the message.
     */
    public void removeOrderItem(final long orderId, int storeId, int warehouseId) {
        view.showError("");
        addDisposable(orderService.outStockOrder(orderId, storeId, warehouseId, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                ApiException exception = ApiException.wrap(throwable);
                switch (exception.getCode()) {
                    case 210028:
                    case 210029:
                    case 210045:
                    case 210104:
                        view.showErrorHint(exception.getMsg());
                        break;
                }
            }

            @Override
            public void onSuccess(VoidResp data) {
                refreshOrder(orderId);
            }
        }));
    }

    /**
     * Calls orderService.refreshOrderCost and, on success, issues two detail requests, so the view
     * gets one fetchOrderSuccess with printAfterFetch false and one with true, in whichever order
     * they complete.
     */
    public void voidOrder(long orderId) {
        view.showError("");
        addDisposable(orderService.refreshOrderCost(orderId, new Callback<ApiVoidResp>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                ApiException exception = ApiException.wrap(throwable);
                switch (exception.getCode()) {
                    case 210028:
                    case 210029:
                    case 210041:
                    case 210045:
                    case 210104:
                    case 210114:
                        view.showErrorHint(exception.getMsg());
                        break;
                }
            }

            @Override
            public void onSuccess(ApiVoidResp data) {
                refreshOrder(orderId);
                fetchOrderDetail(orderId, true);
            }
        }));
    }

    /**
     * Pushes a remote print for the order with 0 as second argument; the result is not passed to
     * addDisposable, and both callbacks check view for null before use.
     */
    public void printOrder(long orderId) {
        view.showError("");
        KpApp.getAppComponent().getDataManager().getPrintManager().pushRemotePrint(orderId, 0, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp data) {
                if (view != null) {
                    view.hideProgress();
                }
                ToastUtils.showShortToastRes(com.jxccp.ui.R.string.remote_printer_has_received_the_print_signal);
            }

            @Override
            public void onError(Throwable throwable) {
                if (view != null) {
                    view.hideProgress();
                }
            }
        });
    }

    /**
     * Sends -1 and 2 to validateOrderForWarehouse; storeId, warehouseId and the price arguments
     * are not sent but handed, with the result, to view.onBatchNumberValidated so the view can
     * continue with them.
     */
    public void validateShoppingCart(final long orderId, int storeId, int warehouseId, final long preferentialPrice, final String financePrice, final boolean needValidate) {
        view.showError("");
        addDisposable(orderService.validateOrderForWarehouse(orderId, -1, 2, new Callback<ValidateShoppingCartRes>() {

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(ValidateShoppingCartRes res) {
                view.onBatchNumberValidated(res, orderId, storeId, warehouseId, preferentialPrice, financePrice, needValidate);
            }
        }));
    }

    /**
     * Calls orderService.startEditOrder; on success the view is told through onFinishRequest after
     * progress is hidden.
     */
    public void submitOrder(Order order) {
        view.showError("");
        addDisposable(orderService.startEditOrder(order, new Callback<ShoppingCart>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                // Reloads the cart with a null argument before the error is classified, so it runs
                // for every failure code.
                orderService.fetchCart(null);
                ApiException exception = ApiException.wrap(throwable);
                switch (exception.getCode()) {
                    case 210028:
                    case 210029:
                    case 210041:
                    case 210045:
                    case 210103:
                    case 210104:
                    case 210114:
                        view.showErrorHint(exception.getMsg());
                        break;
                }
            }

            @Override
            public void onSuccess(ShoppingCart data) {
                view.hideProgress();
                view.onFinishRequest();
            }
        }));
    }

    /**
     * Validates against the given warehouse with third argument 1 and hands the result to
     * view.validateCartResult; failures only hide progress.
     */
    public void validateCart(final long orderId, long warehouseId) {
        view.showError("");
        addDisposable(orderService.validateOrderForWarehouse(orderId, warehouseId, 1, new Callback<ValidateShoppingCartRes>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(ValidateShoppingCartRes res) {
                view.validateCartResult(res);
            }
        }));
    }

    /**
     * Calls checkOrderLock with status and 0; an empty msg in the result means editable.
     */
    public void validateOrder(final long orderId, int status) {
        view.showError("");
        addDisposable(orderService.checkOrderLock(orderId, status, 0, new Callback<ValidateResult>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                ApiException exception = ApiException.wrap(throwable);
                switch (exception.getCode()) {
                    case 210028:
                    case 210029:
                    case 210041:
                    case 210045:
                    case 210103:
                    case 210104:
                    case 210114:
                        view.showErrorHint(exception.getMsg());
                        break;
                }
            }

            @Override
            public void onSuccess(ValidateResult validateResult) {
                view.hideProgress();
                // TextUtils.isEmpty treats null and "" alike, so msg null gives
                // checkEditable(true, null) and msg "locked" gives checkEditable(false, "locked").
                view.checkEditable(TextUtils.isEmpty(validateResult.msg), validateResult.msg);
            }
        }));
    }

    /**
     * Loads the order through getOrderWithPrint with flags false and true and passes only the data
     * part of the response, plus printAfterFetch, to the view.
     */
    public void fetchOrderDetail(long orderId, final boolean printAfterFetch) {
        view.showError("");
        addDisposable(orderService.getOrderWithPrint(orderId, false, true, new Callback<ApiRespExt<Order, SaleOrderExt>>() {
            @Override
            public void onSuccess(ApiRespExt<Order, SaleOrderExt> orderSaleOrderExtApiRespExt) {
                view.hideProgress();
                view.fetchOrderSuccess(orderSaleOrderExtApiRespExt.data, printAfterFetch);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                // Any failure, whatever its code, closes the screen.
                view.goBack();
            }
        }));
    }

    /**
     * Reload without printing; order holds the order id.
     */
    public void refreshOrder(long order) {
        fetchOrderDetail(order, false);
    }

    /**
     * Uses the app component's corporation manager with true as first argument; showError is not
     * called, and failures leave the view unchanged.
     */
    public void loadPayTypes() {
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadPayTypes(true, new Callback<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> payTypes) {
                view.onPayTypesLoaded(payTypes);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }

    /**
     * Sets a saving status instead of clearing the error, then calls checkOrderLock with
     * cashAmount and 4; payTypeId and remarkTrim pass through unchanged, so msg "" yields
     * confirmPayment(true, "", payTypeId, remarkTrim).
     */
    public void validateForPayment(final long orderId, int cashAmount, final long payTypeId, final String remarkTrim) {
        view.setStatus(R.string.saving);
        addDisposable(orderService.checkOrderLock(orderId, cashAmount, 4, new Callback<ValidateResult>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                ApiException exception = ApiException.wrap(throwable);
                switch (exception.getCode()) {
                    case 210028:
                    case 210029:
                    case 210041:
                    case 210045:
                    case 210103:
                    case 210104:
                    case 210114:
                        view.showErrorHint(exception.getMsg());
                        break;
                }
            }

            @Override
            public void onSuccess(ValidateResult validateResult) {
                view.hideProgress();
                view.confirmPayment(TextUtils.isEmpty(validateResult.msg), validateResult.msg, payTypeId, remarkTrim);
            }
        }));
    }

    /**
     * Sends store, pay type, preferential price, address, remark and customer to
     * changeOrderAddress; success asks the view to reload, and only 100005 and 210103 surface a
     * message.
     */
    public void saveOrder(final long orderId, long storeId, long payTypeId, long preferentialPrice, long addressId, String remark, long customerId) {
        view.showError("");
        addDisposable(orderService.changeOrderAddress(orderId, storeId, payTypeId, preferentialPrice, addressId, remark, customerId, new Callback<ApiVoidResp>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                ApiException exception = ApiException.wrap(throwable);
                switch (exception.getCode()) {
                    case 100005:
                    case 210103:
                        view.showErrorHint(exception.getMsg());
                        break;
                }
            }

            @Override
            public void onSuccess(ApiVoidResp apiVoidResp) {
                view.hideProgress();
                view.reloadOrder();
            }
        }));
    }

    /**
     * Sends the store and warehouse objects to confirmCloudOrder; on success the view continues
     * through confirmSend. This list adds 210108 to the common codes.
     */
    public void updateStoreWarehouse(final long orderId, int prinDimension, final Store store, final Warehouse warehouse) {
        view.showError("");
        addDisposable(orderService.confirmCloudOrder(orderId, prinDimension, store, warehouse, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                ApiException exception = ApiException.wrap(throwable);
                switch (exception.getCode()) {
                    case 210028:
                    case 210029:
                    case 210045:
                    case 210104:
                    case 210108:
                        view.showErrorHint(exception.getMsg());
                        break;
                }
            }

            @Override
            public void onSuccess(VoidResp data) {
                view.hideProgress();
                view.confirmSend();
            }
        }));
    }

    /**
     * Calls chargeBackOrder with only the order id; the returned ShoppingCart is not used, and
     * success returns through onBackRequest.
     */
    public void changeOrderToCart(final Order order) {
        view.showError("");
        addDisposable(orderService.chargeBackOrder(order.orderId, new Callback<ShoppingCart>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(ShoppingCart shoppingCart) {
                view.hideProgress();
                view.onBackRequest();
            }
        }));
    }

    /**
     * Same flow as changeOrderToCart, but through copyOrder.
     */
    public void loadOrderCart(final Order order) {
        view.showError("");
        addDisposable(orderService.copyOrder(order.orderId, new Callback<ShoppingCart>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(ShoppingCart shoppingCart) {
                view.hideProgress();
                view.onBackRequest();
            }
        }));
    }

    public void withdrawOrder(final long orderId, int prinDimension) {
        view.showError("");
        // The singleton list holds 130005, the same code handled in onError below.
        addDisposable(orderService.deleteDraft(Collections.singletonList(130005),
                orderId, prinDimension, new Callback<VoidResp>() {
                    @Override
                    public void onError(Throwable throwable) {
                        view.hideProgress();
                        ApiException exception = ApiException.wrap(throwable);
                        switch (exception.getCode()) {
                            case 210028:
                            case 210029:
                            case 210045:
                            case 210104:
                                view.showErrorHint(exception.getMsg());
                                break;
                            // For this code an OrderActionEvent with 3 and the order id is posted
                            // through EventDispatcher before the deleted dialog is shown; progress
                            // is hidden first, as for every code.
                            case 130005:
                                EventDispatcher.getInstance().postEvent(new OrderManager.OrderActionEvent(3, orderId));
                                view.showOrderDeletedDialog();
                                break;
                        }
                    }

                    @Override
                    public void onSuccess(VoidResp voidResp) {
                        view.hideProgress();
                        view.goBack();
                    }
                }));
    }

    /**
     * First step of a two-step download: fetch a URL for the request, then download it in
     * downloadAndOpenFile, which hides progress itself.
     */
    public void downloadOrderFile(DownFromRequest request) {
        view.showError("");
        addDisposable(orderService.getDownFormUrl(request, new Callback<String>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(String url) {
                // A null or empty URL shows a retry toast and ends progress instead of
                // downloading.
                if (!TextUtils.isEmpty(url)) {
                    downloadAndOpenFile(url);
                } else if (view != null) {
                    view.showToastRes(R.string.download_failed_please_try_again1);
                    view.hideProgress();
                }
            }
        }));
    }

    /**
     * Starts a download to the path AppUpdater derives from the URL and reports the result through
     * the listener; progress updates are ignored.
     */
    public void downloadAndOpenFile(String url) {
        AppUpdater updater = new AppUpdater();
        updater.startFileDownload(url, AppUpdater.getDownloadPath(url));
        updater.setListener(new AppUpdater.DownloadListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFinished(boolean hasInternal) {
                if (view != null) {
                    view.showToastRes(R.string.download_failed_please_try_again);
                    view.hideProgress();
                }
            }

            @Override
            public void onDownloaded(String path) {
                // The saved path goes to the view, which decides how to open it.
                if (view != null) {
                    view.hideProgress();
                    view.showDownloadSuccess(path);
                }
            }
        });
    }

    /**
     * The first call registers a view option for that orderId; later calls reuse it and ignore
     * their orderId. Each page arrives in onSuccess with its items and hasMore.
     */
    public void loadProductPage(long orderId, boolean isReset) {
        if (productPager == null) {
            productPager = orderService.getOrderProductPager();
            OrderDetailPageRequest request = new OrderDetailPageRequest();
            request.orderId = orderId;
            productPageTask = productPager.addViewOption(request, new Callback<PageState<ProductExtend>>() {
                @Override
                public void onError(Throwable throwable) {
                    // A paging failure is reported to the view as deleteOrderSuccess.
                    view.deleteOrderSuccess();
                }

                @Override
                public void onSuccess(PageState<ProductExtend> productExtendPageState) {
                    view.loadProductPageSuccess(productExtendPageState.items, productExtendPageState.hasMore());
                }
            });
        }

        // true refreshes the list through refreshFrom, false appends the next page through
        // loadMore.
        if (isReset) {
            addDisposable(productPager.refreshFrom(productPageTask));
        } else {
            addDisposable(productPager.loadMore(productPageTask));
        }
    }

    /**
     * Loads addresses through the app component's corporation manager and opens the change-address
     * choice with them.
     */
    public void loadCustomerAddresses(long customerId) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadCustomerAddresses(customerId, new Callback<List<CustomerAddressBean>>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(List<CustomerAddressBean> customerAddressList) {
                view.hideProgress();
                view.showChangeAddress(customerAddressList);
            }
        }));
    }

    /**
     * Fetches the electronic bill and passes it unchanged to the view.
     */
    public void loadElectronicBill(long orderId) {
        view.showError("");
        addDisposable(orderService.getElectronicBill(orderId, new Callback<ElectronicBillResp>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(ElectronicBillResp electronicBillResp) {
                view.hideProgress();
                view.showElectronicBill(electronicBillResp);
            }
        }));
    }

    /**
     * Second step of loadFlowerCode: loads cloud info and gives billUrl plus miniOriginalId to
     * updateFollow; it does not call showError, so the caller's progress stays on until this
     * answers.
     */
    public void showMiniProgramCode(final String billUrl) {
        addDisposable(companyService.loadCustomCloudInfo(new Callback<CustomCloudInfo>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(CustomCloudInfo customCloudInfo) {
                view.hideProgress();
                view.updateFollow(billUrl, customCloudInfo.miniOriginalId);
            }
        }));
    }

    /**
     * Builds the request with type 4, corp id, staff id and order id; progress stays shown through
     * both requests, since success passes res.codeId on as billUrl instead of hiding it.
     */
    public void loadFlowerCode(long orderId) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("type", 4);
        parameter.put("corpId", companyService.getCorpRead().getCorpId());
        parameter.put("staffId", staffService.getStaffId());
        parameter.put("orderId", orderId);
        view.showError("");
        addDisposable(companyService.loadCustomCodeId(parameter, new Callback<FlowerCodeIdResp>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(FlowerCodeIdResp res) {
                showMiniProgramCode(res.codeId);
            }
        }));
    }

    /**
     * Active between attach and onDestroy; reloads only when event.corpId equals the current
     * order's customerId, compared as numbers.
     */
    @Subscribe
    public void onCustomerCompanyUpdate(CorporationManager.CompanyMemberChangedEvent event) {
        if (event.corpId == (view.getOrder().customerId)) {
            fetchOrderDetail(view.getOrder().orderId, false);
        }
    }

    @Override
    public void attach(OrderDetailActivity view) {
        super.attach(view);
        // Registration follows super.attach, so onCustomerCompanyUpdate can run only after the
        // base attach has finished.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown; the pager's view option is removed only if
        // loadProductPage ever ran, since productPageTask and productPager are set together.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (productPageTask != null) {
            productPager.removeViewOption(productPageTask);
        }
    }
}
