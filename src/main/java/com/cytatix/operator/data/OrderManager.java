/*
 * Keeps one cached shopping cart for the app and wraps the order, cart, express, debt and finance
 * endpoints as RxJava requests that report to a Callback. Request methods build a params map or
 * request object, call apiProvider.get(), usually pass through transformer(), and hand the result
 * to a private onXxx handler or straight to the callback; errors go to SimpleErrorConsumer. Reset,
 * customer update, order save, copy, edit and charge-back handlers clear three StringCache price
 * keys and store the cart the server returns, and storing it posts a CartUpdateEvent. Other
 * handlers post order, product or express events so listeners can refresh. Calls bound to the cart
 * read the cached cartId, so the cart has to be fetched first; isReady starts that fetch through
 * load.
 */
package com.cytatix.operator.data;

import android.text.TextUtils;

import com.cytatix.operator.data.ui.BasePresenter;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.k.ui.session.ShoppingCartProvider;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.BatchOrderReq;
import com.cytatix.operator.pojo.BatchUpdateSaleProductListReq;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.pojo.DistributionInfo;
import com.cytatix.operator.pojo.ExpressDetail;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.pojo.SalesmanRankUrlReq;
import com.cytatix.operator.pojo.SendRecord;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.ShoppingCartRead;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AddOrderExpressReq;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.request.DebtOrderPageRequest;
import com.cytatix.operator.remote.model.request.DownFromRequest;
import com.cytatix.operator.remote.model.request.ExpressListRequest;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.request.OrderPageRequest;
import com.cytatix.operator.remote.model.request.OrderRefundReq;
import com.cytatix.operator.remote.model.request.ShoppingCartPageRequest;
import com.cytatix.operator.remote.model.response.AddOrderResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.MinProgramStatistResp;
import com.cytatix.operator.remote.model.response.OrderStatisticsResp;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.SerializeUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses the inherited apiProvider, paramsProvider, corpProvider, scheduler, transformer(),
 * postEvent and notifyCallback. Each request method returns the Disposable from subscribe, so the
 * caller owns its lifetime.
 */
public class OrderManager extends BasePresenter {

    /**
     * Used as the log tag and as the name passed to every PageLoader built here.
     */
    private static final String TAG = "OrderManager";

    public static class OrderFetchParams {
        public long id;
        public boolean enabled;
    }

    public static class ClearEvent {
    }

    public static class SyncEvent {
    }

    public static class RefreshEvent {
    }

    public static class CartRefreshEvent {
    }

    public static class ResetEvent {
    }

    public static class SearchTextEvent {
        public String text;

        public SearchTextEvent(String text) {
            this.text = text;
        }
    }

    /**
     * Posted after cart product changes. The single-product handlers set saleProductId to the
     * changed product; the batch handlers pass 0 because their change covers many products at
     * once.
     */
    public static class ProductUpdateEvent {
        /**
         * 1:新增
         * 2:修改
         * 3:删除
         */
        public int action;
        /**
         * Stays false unless onUpdateCartProductSuccess finds sameProductStatus == 1 on the
         * product the caller passed in.
         */
        public boolean sameProduct = false;
        public long saleProductId;
        public SaleOrderData saleProduct;

        public ProductUpdateEvent(int action, long saleProductId) {
            this.action = action;
            this.saleProductId = saleProductId;
        }

        /**
         * Leaves action at its default 0, so whoever uses this constructor must set action
         * afterwards, as onUpdateCartProductSuccess does. saleProduct must be non-null because its
         * id is read here.
         */
        public ProductUpdateEvent(SaleOrderData saleProduct) {
            this.saleProduct = saleProduct;
            this.saleProductId = saleProduct.saleProductId;
        }
    }

    public static class OrderActionEvent {
        public OrderActionEvent(int action, long orderId) {
        }
    }

    public static class IntEvent {
        public int value;

        public IntEvent(int value) {
            this.value = value;
        }
    }

    public static class OrderStatusEvent {
        public int status;

        public OrderStatusEvent(int status, long orderId) {
            this.status = status;
        }
    }

    public static class ExpressChangedEvent {
        public long saleOrderId;

        public ExpressChangedEvent(long saleOrderId, OrderExpressInfo info) {
            this.saleOrderId = saleOrderId;
        }
    }

    public static class OrderIdEvent {
        OrderIdEvent(long orderId) {
        }
    }

    public static class TextEvent {
        public String text;

        public TextEvent(String text) {
            this.text = text;
        }
    }

    public static class CartUpdateEvent {
        public ShoppingCart cart;
        /**
         * Set by cacheCartWithFlag after construction. Only onUpdateCustomerSuccess asks for true;
         * every other caching path passes false.
         */
        public boolean notifyCustomer;
        public long customerId;
        public String customerName;

        /**
         * A null cart leaves customerId at 0 and customerName null. A visitor cart reports
         * customerId 0 even when cart.customerId holds a value, for example 55, while customerName
         * is still copied from the cart.
         */
        public CartUpdateEvent(ShoppingCart cart) {
            this.cart = cart;
            if (cart != null) {
                customerId = cart.isVisitor() ? 0 : cart.customerId;
                customerName = cart.customerName;
            }
        }
    }

    /**
     * Reads the cart field of the OrderManager that DataManager holds, not of this instance, and
     * returns that field itself instead of going through getCart. Readers therefore see the live
     * cached object, and null before the first fetch.
     */
    public static class CartSupplier implements ShoppingCartProvider {
        @Override
        public ShoppingCart getShoppingCart() {
            return DataManager.getInstance().getOrderManager().cart;
        }
    }

    /**
     * cartRead below is built from this provider. Field initializers run top to bottom, so this
     * field must stay declared above cartRead or cartRead would receive null.
     */
    private final ShoppingCartProvider cartProvider = new CartSupplier();
    private final ShoppingCartRead cartRead = new ShoppingCartRead(cartProvider);

    /**
     * Sale order list, returned by getSaleOrderPager. The cast means the PageRequest handed in
     * must be an OrderPageRequest, or requestPage throws ClassCastException.
     */
    private PageLoader<Order> orderPager = new PageLoader<Order>(TAG) {
        @Override
        public Observable<ApiRespPageList<Order>> requestPage(PageRequest pageRequest) {
            return apiProvider.get().getOrderPageList((OrderPageRequest) pageRequest);
        }
    };

    /**
     * The cast requires callers to page with a DebtOrderPageRequest.
     */
    private PageLoader<DebtOrder> debtOrderPager = new PageLoader<DebtOrder>(TAG) {
        @Override
        public Observable<ApiRespPageList<DebtOrder>> requestPage(PageRequest pageRequest) {
            return apiProvider.get().getDebtSaleOrder((DebtOrderPageRequest) pageRequest);
        }
    };

    /**
     * Cloud order list, returned by getOrderPager. Each page is post-processed so every Order
     * carries an imageList built from its comma-separated productImage.
     */
    private PageLoader<Order> cloudOrderPager = new PageLoader<Order>(TAG) {

        @Override
        protected ApiRespPageList<Order> transformList(PageState state, ApiRespPageList<Order> resp) {

            // Each order gets a fresh list, so imageList is never null after this loop. For
            // example, productImage "a.jpg,b.jpg" gives ["a.jpg", "b.jpg"], and a null or empty
            // productImage gives an empty list.
            for (Order order : resp.data) {
                try {
                    order.imageList = new ArrayList<>();
                    if (!TextUtils.isEmpty(order.productImage)) {
                        order.imageList.addAll(Arrays.asList(order.productImage.split(",")));
                    }
                } catch (Exception e) {
                    Logger.logThrowable(e);
                }
            }
            // The parent transform runs after the image lists are filled. resp, changed in place,
            // is what this method returns.
            super.transformList(state, resp);
            return resp;
        }

        @Override
        public Observable<ApiRespPageList<Order>> requestPage(PageRequest pageRequest) {
            return apiProvider.get().getCloudOrderPageList(pageRequest);
        }
    };

    /**
     * Products of the cached cart. requestPage reads cart.cartId when each page is requested, so
     * the cart must already be cached or that line throws NullPointerException.
     */
    private PageLoader<ProductExtend> cartProductPager = new PageLoader<ProductExtend>(TAG) {

        @Override
        protected void onDataLoaded(PageState<ProductExtend> state, ApiRespPageList<ProductExtend> resp) {

            // getTotalQty is called on every loaded item's saleProduct. Its return value is not
            // kept here, and each item must have a non-null saleProduct.
            for (ProductExtend product : state.items) {
                product.saleProduct.getTotalQty();
            }
        }

        @Override
        public Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest pageRequest) {
            ShoppingCartPageRequest request = (ShoppingCartPageRequest) pageRequest;
            // Overwrites any cartId the caller set with the cached cart's id, so pages always
            // follow the current cart.
            request.cartId = cart.cartId;
            return apiProvider.get().getShoppingCartProducts(request);
        }
    };

    /**
     * Products of a saved order. This differs from cartProductPager only in the endpoint it calls
     * and in requiring an OrderDetailPageRequest, which carries the order to load.
     */
    private PageLoader<ProductExtend> orderProductPager = new PageLoader<ProductExtend>(TAG) {

        @Override
        protected void onDataLoaded(PageState<ProductExtend> state, ApiRespPageList<ProductExtend> resp) {

            for (ProductExtend product : state.items) {
                product.saleProduct.getTotalQty();
            }
        }

        @Override
        public Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest pageRequest) {
            return apiProvider.get().getOrderDetailProducts((OrderDetailPageRequest) pageRequest);
        }
    };
    /**
     * Held only weakly, so getExpressPager builds a new loader once this one has been collected.
     * The caller must keep its own reference while it uses the loader.
     */
    private WeakReference<PageLoader<ExpressInfo>> expressPager;
    /**
     * The cached cart. It is null until fetchCart succeeds or after clear(). It is replaced by
     * onCartFetched, setCart and cacheCartWithFlag, and cacheCartWithFlag is the only one of these
     * that also posts a CartUpdateEvent.
     */
    private ShoppingCart cart;

    /**
     * Returns the cloud order pager, not orderPager; getSaleOrderPager returns orderPager.
     */
    public PageLoader<Order> getOrderPager() {
        return cloudOrderPager;
    }

    public PageLoader<Order> getSaleOrderPager() {
        return orderPager;
    }

    public PageLoader<ProductExtend> getCartProductPager() {
        return cartProductPager;
    }

    public PageLoader<ProductExtend> getOrderProductPager() {
        return orderProductPager;
    }

    /**
     * Passes the cached field through SerializeUtil.deepCopy instead of returning it.
     * updateCartCustomer edits the value it gets here; the field itself changes only when a
     * response is stored.
     */
    public ShoppingCart getCart() {
        return SerializeUtil.deepCopy(cart);
    }

    public ShoppingCart getShoppingCart() {
        return getCart();
    }

    /**
     * Loads the server's current cart and stores it through onCartFetched. load() calls this with
     * a null callback, which onCartFetched tolerates.
     */
    public Disposable fetchCart(Callback<ShoppingCart> callback) {
        Map params = paramsProvider.get();
        // Adds source 1 to the base map supplied by paramsProvider, alongside whatever entries
        // that map already holds.
        params.put("source", 1);
        return apiProvider.get().getShoppingCart(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe((resp) ->
                        onCartFetched(callback, resp)
                        , new SimpleErrorConsumer(callback));
    }

    /**
     * Needs a cached cart for cart.cartId. On success the price keys are cleared and the returned
     * cart replaces the cached one. The callback must be non-null, because onResetCartSuccess
     * calls it without a check.
     */
    public Disposable resetCart(Callback<ShoppingCart> callback) {
        Logger.logInfo(TAG, "resetShoppingCart");

        Map params = new HashMap();
        params.put("cartId", cart.cartId);
        return apiProvider.get().resetShoppingCart(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe((resp) ->
                        onResetCartSuccess(callback, resp)
                        , new SimpleErrorConsumer(callback));
    }

    /**
     * Copies five customer fields onto the cart from getCart and sends the whole cart. getCart
     * must return a non-null cart, and the cached field only changes when onUpdateCustomerSuccess
     * stores the server's reply.
     */
    public Disposable updateCartCustomer(Customer.CustomerInfo customerInfo, Callback<ShoppingCart> callback) {
        Logger.logInfoFormat(TAG, "updateShoppingCart customer %s %s", customerInfo.customerId, customerInfo.customerName);
        ShoppingCart cart = getCart();
        cart.customerId = customerInfo.customerId;
        cart.customerName = customerInfo.customerName;
        cart.customerCompany = customerInfo.companyName;
        // The customer's defaultPriceTpye becomes the cart's customerDefaultPriceIndex.
        cart.customerDefaultPriceIndex = customerInfo.defaultPriceTpye;
        cart.customerStatus = customerInfo.customerStatus;

        return apiProvider.get().updateShoppingCart(cart).compose(transformer())
                .subscribe((resp) ->
                        onUpdateCustomerSuccess(customerInfo, callback, resp)
                        , new SimpleErrorConsumer(callback));
    }

    /**
     * Sends a copy of the product so the caller's object is left alone. A saleProductId of 0 on
     * that copy makes the success handler report an add (action 1) instead of a modify (action 2).
     */
    public Disposable updateCartProduct(ProductExtend product, Callback<UpdateOrderProductResp> callback) {
        ProductExtend copyProduct = SerializeUtil.deepCopy(product);
        Logger.logInfoFormat(TAG, "updateShoppingCart product %s %s %s %s",
                cart.cartId, product.product.productName, copyProduct.saleProduct.productId, copyProduct.saleProduct.getLog());
        // The nested product is dropped only from the copy that is sent, after the log line has
        // read productName from the caller's original. The cartId is stamped from the cached cart,
        // which must exist.
        copyProduct.product = null;
        copyProduct.saleProduct.cartId = cart.cartId;
        return apiProvider.get().updateShoppingCartProduct(copyProduct).compose(transformer())
                .subscribe((resp) ->
                        onUpdateCartProductSuccess(copyProduct, callback, product, resp)
                        , new SimpleErrorConsumer(callback));
    }

    /**
     * Removes one product from the cached cart. On success a ProductUpdateEvent with action 3 and
     * this id is posted before the callback runs.
     */
    public Disposable deleteCartProduct(long cartProductId, Callback<UpdateOrderProductResp> callback) {
        Logger.logInfoFormat(TAG, "updateShoppingCart delete %s", cartProductId);
        Map params = new HashMap();
        params.put("cartId", cart.cartId);
        // The endpoint takes a list, so the single id is wrapped as a one-element list.
        params.put("saleProductIds", Arrays.asList(cartProductId));
        return apiProvider.get().deleteShoppingCartProduct(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe((resp) ->
                        onDeleteCartProductSuccess(cartProductId, callback, resp)
                        , new SimpleErrorConsumer(callback));
    }

    /**
     * Fetches one cart product again. The cached cart itself is not replaced, and the callback
     * must be non-null.
     */
    public Disposable refreshCartProduct(long saleProductId, Callback<ProductExtend> callback) {
        Logger.logInfo(TAG, "refreshShoppingCartProduct");
        Map params = new HashMap();
        params.put("cartId", cart.cartId);
        params.put("saleProductId", saleProductId);
        return apiProvider.get().refreshShoppingCartProduct(KpOperatorApiManager.create(params))
                .map((resp) -> {
                    resp.data.product.initSkuUnitPriceMap();
                    return resp;
                }).compose(transformer())
                .subscribe((resp) -> {
                    Logger.logInfoFormat(TAG, "refreshShoppingCartProduct saleProduct %s success", resp.data.saleProduct.saleProductId);
                    resp.data.saleProduct.getTotalQty();
                    callback.onSuccess(resp.data);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * 获取操作记录日志
     */
    public Disposable getOperationRecords(long orderId, Callback<List<OperationRecord>> callback) {
        Map params = new HashMap();
        params.put("orderId", orderId);
        return apiProvider.get().getOperationRecords(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe((resp) -> {
                    // Reverses the server's list in place before delivery, so [a, b, c] reaches
                    // the callback as [c, b, a]. The callback may be null.
                    Collections.reverse(resp.data);
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * 批量更新购物车商品
     */
    public Disposable batchUpdateCartProduct(BatchUpdateSaleProductListReq req, Callback<CommonResponse> callback) {
        Logger.logInfoFormat(TAG, "updateShoppingCart delete %s", req);
        return apiProvider.get().batchUpdateShoppingCartProduct(req).compose(transformer())
                .subscribe((resp) ->
                        onBatchUpdateCartProductSuccess(req, callback, resp)
                        , new SimpleErrorConsumer(callback));
    }

    /**
     * 更新购物车
     */
    public Disposable updateShoppingCart(ShoppingCart shoppingCart, Callback<ShoppingCart> callback) {
        return apiProvider.get().updateShoppingCart(shoppingCart)
                .compose(transformer())
                .subscribe((resp) -> onUpdateCartSuccess(callback, resp)
                        , new SimpleErrorConsumer(callback));
    }


    /**
     * 更新购物车后修改订单
     */
    public Disposable updateOrder(ShoppingCart shoppingCart, AddSaleOrderReq addSaleOrderReq, Callback<AddOrderResp> callback) {
        Logger.logInfoFormat(TAG, "updateOrder shoppingCart %s", JsonHelper.getInstance().toJson(shoppingCart));
        Logger.logInfoFormat(TAG, "updateOrder addSaleOrderReq %s", JsonHelper.getInstance().toJson(addSaleOrderReq));
        return apiProvider.get().updateShoppingCart(shoppingCart)
                .subscribeOn(scheduler)
                .flatMap(resp -> updateOrderRequest(addSaleOrderReq, resp))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(resp -> onUpdateOrderSuccess(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * 添加订单流转
     */
    public Disposable addOrderFinance(Long storeId, String storeName, int version, long orderId, OrderFinanceReq finaceReq,
                                boolean forceStatusAndVerify, Callback<Order> callback) {
        Logger.logInfoFormat(TAG, "addOrderFinance %s %s %s %s", orderId, version, finaceReq.amount, finaceReq.payTypeName);
        Map params = new HashMap();
        params.put("orderId", orderId);
        if (storeId != null) {
            params.put("storeId", storeId);
        }
        if (storeName != null) {
            params.put("storeName", storeName);
        }
        params.put("financeFlow", finaceReq);
        params.put("version", version);
        params.put("forceStatus", forceStatusAndVerify ? 1 : 0);
        //添加验证错误码
        List<Integer> errorVerifyCodes = new ArrayList<>();
        errorVerifyCodes.add(100005);
        return apiProvider.get().addOrderFinance(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe((resp) ->
                        onAddOrderFinanceSuccess(orderId, callback, resp)
                        , new SimpleErrorConsumer(callback, errorVerifyCodes));
    }

    /**
     * 获取订单的时候是否打印
     */
    public Disposable getOrderWithPrint(long orderId, boolean financeFlow, boolean express, Callback<ApiRespExt<Order, SaleOrderExt>> callback) {
        return getOrderWithFlags(orderId, 0, false, false, express, false, callback);
    }

    /**
     * 获取订单的时候是否打印
     */
    public Disposable getOrderWithFlags(long orderId, long taskId, boolean financeFlow, boolean printRemoteProduct, boolean express,
                                 boolean addPrintCount, Callback<ApiRespExt<Order, SaleOrderExt>> callback) {
        Map params = new HashMap();
        params.put("orderId", orderId);
        params.put("financeFlowStatus", financeFlow ? 1 : 0);
        params.put("printRemote", printRemoteProduct);
        params.put("addPrintCount", addPrintCount);
        params.put("express", express);
        params.put("taskId", taskId);
        return apiProvider.get().getOrder(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe((ext) -> onGetOrderResult(callback, ext)
                        , new SimpleErrorConsumer(callback));
    }

    private void onGetOrderResult(Callback<ApiRespExt<Order, SaleOrderExt>> callback, ApiRespExt<Order, SaleOrderExt> ext) throws Exception {
        notifyCallback(callback, ext);
    }

    /**
     * 批量新增预览检查
     */
    public Disposable batchAddOrderCheck(BatchOrderReq batchOrderReq, Callback<CommonResponse> callback) {
        return apiProvider.get().batchAddCheck(batchOrderReq)
                .compose(transformer())
                .subscribe((resp) -> callback.onSuccess(resp), new SimpleErrorConsumer(callback));
    }

    /**
     * 快速新增订单
     */
    public Disposable batchAddOrder(BatchOrderReq batchOrderReq, Callback<CommonResponse> callback) {
        return apiProvider.get().batchAdd(batchOrderReq)
                .compose(transformer())
                .subscribe((resp) ->
                        onBatchAddSuccess(batchOrderReq, callback, resp)
                        , new SimpleErrorConsumer(callback));
    }

    /**
     * 购物车商品信息校验
     */
    public Disposable validateCart(int checkType, Callback<ValidateShoppingCartRes> callback) {
        Map params = new HashMap();
        ShoppingCart cart = getCart();
        params.put("cartId", cart != null ? cart.cartId : 0);
        params.put("checkType", checkType);
        return apiProvider.get().validateWholeCart(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe((resp) -> callback.onSuccess(resp.data)
                        , new SimpleErrorConsumer(callback));

    }

    /**
     * 创建快递订单
     */
    public Disposable addOrderExpress(AddOrderExpressReq addOrderExpressReq, Callback<OrderExpressInfo> callback) {
        return apiProvider.get().addOrderExpress(addOrderExpressReq)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((resp) ->
                        onAddOrderExpressSuccess(callback, addOrderExpressReq, resp)
                        , new SimpleErrorConsumer(callback));
    }

    /**
     * 删除快递订单
     */
    public Disposable deleteOrderExpress(long expressId, long saleOrderId, Callback<VoidResp> callback) {
        Map params = new HashMap();
        params.put("expressId", expressId);
        return apiProvider.get().deleteOrderExpress(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe((resp) ->
                        onDeleteOrderExpressSuccess(saleOrderId, callback, resp)
                        , new SimpleErrorConsumer(callback));
    }

    /**
     * 根据运单号查询快递类型
     */
    public Disposable getExpressCorp(String expressNo, long orderId,
                               Callback<ApiRespList<ExpressInfo>> callback) {
        Map params = new HashMap();
        params.put("orderId", orderId);
        params.put("expressNo", expressNo);
        return apiProvider.get().getExpressCorp(KpOperatorApiManager.create(params)).compose(transformer()).subscribe(callback::onSuccess,
                new SimpleErrorConsumer(callback));
    }

    /**
     * 获取快递信息
     */
    public Disposable getSaleOrderExpressList(ExpressListRequest req, Callback<List<OrderExpressInfo>> callback) {
        req.corpId = SessionManager.getInstance().getSession().getCorpId();
        return apiProvider.get().getSaleOrderExpressList(req).compose(transformer()).subscribe((resp) -> {
            if (callback != null) {
                callback.onSuccess(resp.data);
            }
        }, new SimpleErrorConsumer(callback));
    }

    public Disposable getSaleOrderExpressDetail(long saleOrderId, String expressNo, long expressId, String expressCorpCode, Callback<ExpressDetail> callback) {
        Map params = new HashMap();
        params.put("deliveryOrderId", saleOrderId);
        params.put("expressNo", expressNo);
        params.put("saleOrderId", expressId);
        params.put("expressSimpleName", expressCorpCode);
        return apiProvider.get().getSaleOrderExpressDetail(KpOperatorApiManager.create(params)).compose(transformer()).subscribe((resp) ->
        {
            if (callback != null) {
                callback.onSuccess(resp.data);
            }
        }, new SimpleErrorConsumer(callback));
    }

    /**
     * 按条件查询快递公司列表
     */
    public PageLoader<ExpressInfo> getExpressPager() {
        if (expressPager == null || expressPager.get() == null) {
            expressPager = new WeakReference<>(new PageLoader<ExpressInfo>(TAG) {
                @Override
                public Observable<ApiRespPageList<ExpressInfo>> requestPage(PageRequest pageRequest) {
                    return apiProvider.get().getExpressCorpList(pageRequest);
                }
            });
        }
        return expressPager.get();
    }

    /**
     * 新增销售订单
     */
    public Disposable addOrder(ShoppingCart shoppingCart, AddSaleOrderReq addSaleOrderReq, Callback<AddOrderResp> callback) {
        Logger.logInfoFormat(TAG, "addOrder shoppingCart %s", JsonHelper.getInstance().toJson(shoppingCart));
        Logger.logInfoFormat(TAG, "addOrder AddSaleOrderReq %s", JsonHelper.getInstance().toJson(addSaleOrderReq));
        // Same chain as updateOrder. The cart is saved first, then the order is created from
        // addSaleOrderReq, and the cart response is discarded.
        return apiProvider.get().updateShoppingCart(shoppingCart)
                .subscribeOn(scheduler)
                .flatMap(resp -> addOrderRequest(addSaleOrderReq, resp))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((resp) ->
                        onAddOrderSuccess(callback, resp)
                        , new SimpleErrorConsumer(callback));
    }

    /**
     * 按仓库校验购物车
     */
    public Disposable validateCartForWarehouse(int checkType, long oldWarehouseId, Callback<ValidateShoppingCartRes> callback) {
        Map params = new HashMap();
        ShoppingCart cart = getCart();
        params.put("checkType", checkType);
        params.put("warehouseId", oldWarehouseId);
        params.put("cartId", cart != null ? cart.cartId : 0);
        return apiProvider.get().validateWholeCartForBatchWarehouse(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe((resp) -> callback.onSuccess(resp.data)
                        , new SimpleErrorConsumer(callback));
    }

    /**
     * 按仓库校验订单
     */
    public Disposable validateOrderForWarehouse(long orderId, long oldWarehouseId, long checkType, Callback<ValidateShoppingCartRes> callback) {
        Map params = new HashMap();
        params.put("orderId", orderId);
        if (oldWarehouseId != -1L) {
            params.put("warehouseId", oldWarehouseId);
        }
        params.put("checkType", checkType);
        return apiProvider.get().validateWholeOrderBatchWarehouse(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe((resp) -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * 查询常用快递
     */
    public Disposable queryCommonExpress(Callback<ApiRespList<OrderExpressInfo>> callback) {
        return apiProvider.get().queryCommonExpress(KpOperatorApiManager.create(new HashMap()))
                .compose(transformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * 修改订单业务员
     */
    public Disposable updateOrderFollow(Order order, Staff newStaff, boolean changeWithNoStatus, Callback<VoidResp> callback) {
        Map params = new HashMap();
        params.put("orderId", order.orderId);
        params.put("version", order.sysVersion);
        params.put("followId", newStaff.staffId);
        params.put("followName", newStaff.staffName);
        params.put("forceStatus", changeWithNoStatus ? 1 : 0);
        return apiProvider.get().updateOrderFollow(KpOperatorApiManager.create(params)).compose(transformer()).subscribe((resp) -> {
            if (callback != null) {
                callback.onSuccess(VoidResp.DEFAULT);
            }
        }, new SimpleErrorConsumer(callback));
    }

    /**
     * 校验业务员信息
     */
    public Disposable verifyFollowUpdate(Order order, Staff newStaff, Callback<ValidateResult> callback) {
        Map params = new HashMap();
        params.put("orderId", order.orderId);
        params.put("version", order.sysVersion);
        params.put("followId", newStaff.staffId);
        params.put("followName", newStaff.staffName);
        params.put("forceStatus", 1);
        return apiProvider.get().verifyUpdateOrderFollow(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe((resp) -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * 校验客户
     */
    public Disposable verifyCustomerUpdate(Order order, long newCustomerId, Callback<ValidateResult> callback) {
        Map params = new HashMap();
        params.put("orderId", order.orderId);
        params.put("version", order.sysVersion);
        params.put("customerId", newCustomerId);
        params.put("forceStatus", 1);
        return apiProvider.get().verifyUpdateOrderCustomer(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe((resp) -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * 校验订单锁
     */
    public Disposable checkOrderLock(long orderId, int type, int orderType, Callback<ValidateResult> callback) {
        Map params = new HashMap();
        params.put("orderId", orderId);
        params.put("cartId", getCart().cartId);
        params.put("version", type);
        params.put("operationType", orderType);
        return apiProvider.get().checkLock(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe((resp) -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * 修改订单客户
     */
    public Disposable updateOrderCustomer(Order order, long newCustomerId, boolean changeWithNoStatus, Callback<VoidResp> callback) {
        Map params = new HashMap();
        params.put("orderId", order.orderId);
        params.put("version", order.sysVersion);
        params.put("customerId", newCustomerId);
        params.put("forceStatus", changeWithNoStatus ? 1 : 0);
        return apiProvider.get().updateOrderCustomer(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe((resp) -> {
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Sends the same OrderPageRequest type that orderPager pages with, and delivers only
     * resp.data. The callback must be non-null.
     */
    public Disposable getOrderStatistics(OrderPageRequest orderPageRequest, Callback<OrderStatisticsResp> callback) {
        return apiProvider.get().getOrderStatistics(orderPageRequest)
                .compose(transformer())
                .subscribe((resp) -> callback.onSuccess(resp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * 修改订单备注
     */
    public Disposable updateOrderRemark(long orderId, String remark, String remarkImage, Callback<VoidResp> callback) {
        Map params = new HashMap();
        params.put("orderId", orderId);
        params.put("remark", remark);
        params.put("remarkImage", remarkImage);
        return apiProvider.get().updateOrderRemark(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe((resp) ->
                        callback.onSuccess(VoidResp.DEFAULT), new SimpleErrorConsumer(callback));
    }

    /**
     * 修改快递订单信息
     */
    public Disposable updateDistribute(DistributionInfo deliveryInfo, Callback<ApiVoidResp> callback) {
        deliveryInfo.corpId = corpProvider.get().getCorpId();
        return apiProvider.get().updateDistribute(deliveryInfo).compose(transformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * 删除快递订单
     */
    public Disposable deleteDistribute(long distributeId, long saleOrderId, Callback<ApiVoidResp> callback) {
        Map params = new HashMap();
        params.put("extendId", distributeId);
        params.put("orderId", saleOrderId);
        return apiProvider.get().deleteDistribute(KpOperatorApiManager.create(params)).compose(transformer()).subscribe(callback::onSuccess,
                new SimpleErrorConsumer(callback));
    }

    /**
     * 根据商品id查询是否已添加订单
     */
    public Disposable queryHasAddOrder(long productId, Callback<Boolean> callback) {
        Map params = new HashMap();
        params.put("productId", productId);
        return apiProvider.get().queryHasAddOrder(KpOperatorApiManager.create(params)).compose(transformer()).subscribe((resp) -> {
            if (callback != null) {
                callback.onSuccess(resp.data);
            }
        }, new SimpleErrorConsumer(callback));
    }

    /**
     * 退货退款
     */
    public Disposable refundSaleOrder(OrderRefundReq req, Callback<ApiVoidResp> callback) {
        req.corpId = corpProvider.get().getCorpId();
        return apiProvider.get().refundSaleOrder(req)
                .compose(transformer())
                .subscribe((resp) -> {
                    if (callback != null) {
                        callback.onSuccess(resp);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * 更换订单地址
     */
    public Disposable changeOrderAddress(long orderId, long countryId, long provinceId, long cityId, long districtId,
                                   String customerAddress, long sysVersion, Callback<ApiVoidResp> callback) {
        Map params = new HashMap();
        params.put("customerAddress", customerAddress);
        params.put("orderId", orderId);
        params.put("cityId", cityId);
        params.put("countryId", countryId);
        params.put("districtId", districtId);
        params.put("provinceId", provinceId);
        params.put("sysVersion", sysVersion);
        return apiProvider.get().changeOrderAddress(KpOperatorApiManager.create(params)).compose(transformer()).subscribe((resp) -> {
            if (callback != null) {
                callback.onSuccess(resp);
            }
        }, new SimpleErrorConsumer(callback));
    }

    /**
     * 清空欠款
     */
    public Disposable clearDebtOrder(ClearDebtOrderRequest request, Callback<VoidResp> callback) {
        return apiProvider.get().clearDebtSaleOrder(request).compose(transformer()).subscribe((resp) -> {
            if (callback != null) {
                callback.onSuccess(VoidResp.DEFAULT);
            }
        }, new SimpleErrorConsumer(callback));
    }

    /**
     * The loader expects DebtOrderPageRequest pages.
     */
    public PageLoader<DebtOrder> getDebtOrderPager() {
        return debtOrderPager;
    }

    /**
     * 催收欠款
     */
    public Disposable receiveClearDebtOrder(ClearDebtOrderRequest request, Callback<VoidResp> callback) {
        return apiProvider.get().receiveClearDebtOrder(request).compose(transformer()).subscribe((resp) -> {
            if (callback != null) {
                callback.onSuccess(VoidResp.DEFAULT);
            }
        }, new SimpleErrorConsumer(callback));
    }

    /**
     * 刷新成本
     */
    public Disposable refreshOrderCost(long orderId, Callback<ApiVoidResp> callback) {
        Map params = new HashMap();
        params.put("orderId", orderId);
        return apiProvider.get().refreshOrderCost(KpOperatorApiManager.create(params)).compose(transformer()).subscribe(
                (resp) -> onRefreshCostSuccess(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * 获取下载表格链接
     */
    public Disposable getDownFormUrl(DownFromRequest request, Callback<String> callback) {
        return apiProvider.get().getDownFormUrl(request).compose(transformer()).subscribe((resp) -> {
            if (callback != null) {
                callback.onSuccess(resp.data);
            }
        }, new SimpleErrorConsumer(callback));
    }

    /**
     * 获取业务员排行榜导出链接
     */
    public Disposable getSalesmanRankUrl(SalesmanRankUrlReq salesmanRankUrlReq, Callback<String> callback) {
        return apiProvider.get().getSalesmanRankExcelUrl(salesmanRankUrlReq).compose(transformer()).subscribe((resp) -> {
            if (callback != null) {
                callback.onSuccess(resp.data);
            }
        }, new SimpleErrorConsumer(callback));
    }

    /**
     * 拷贝订单
     */
    public Disposable copyOrder(long orderId, Callback<ShoppingCart> callback) {
        Logger.logInfoFormat(TAG, "copyOrder %s", orderId);
        Map params = new HashMap();
        params.put("orderId", orderId);
        params.put("cartId", getCart().cartId);
        return apiProvider.get().copyOrder(KpOperatorApiManager.create(params)).compose(transformer()).subscribe(
                (resp) ->
                        onCopyOrderSuccess(orderId, callback, resp)
                , new SimpleErrorConsumer(callback));
    }

    /**
     * The price keys are cleared before cacheCart posts its CartUpdateEvent, so listeners reacting
     * to that event already see the cleared keys.
     */
    private void onCopyOrderSuccess(long orderId, Callback<ShoppingCart> callback, ApiResp<ShoppingCart> resp) throws Exception {
        Logger.logInfoFormat(TAG, "copyOrder %s success", orderId);
        clearCartPriceCache();
        cacheCart(resp.data);
        callback.onSuccess(resp.data);
    }

    /**
     * 开始编辑订单
     */
    public Disposable startEditOrder(Order order, Callback<ShoppingCart> callback) {
        Logger.logInfoFormat(TAG, "startEditOrder %s", JsonHelper.getInstance().toJson(order));
        Map params = new HashMap();
        params.put("orderId", order.orderId);
        params.put("cartId", getCart().cartId);
        params.put("version", order.sysVersion);
        return apiProvider.get().editOrder(KpOperatorApiManager.create(params)).compose(transformer()).subscribe(
                (resp) -> onStartEditOrderSuccess(order, callback, resp)
                , new SimpleErrorConsumer(callback));
    }

    /**
     * Same clear, cache, then callback order as onCopyOrderSuccess. The callback must be non-null.
     */
    private void onStartEditOrderSuccess(Order order, Callback<ShoppingCart> callback, ApiResp<ShoppingCart> resp) throws Exception {
        Logger.logInfoFormat(TAG, "startEditOrder %s success", order.orderId);
        clearCartPriceCache();
        cacheCart(resp.data);
        callback.onSuccess(resp.data);
    }

    /**
     * 单据冲正
     */
    public Disposable chargeBackOrder(long orderId, Callback<ShoppingCart> callback) {
        Logger.logInfoFormat(TAG, "chargeBackOrder %s", orderId);
        Map params = new HashMap();
        params.put("orderId", orderId);
        // Requires a cached cart, as in copyOrder.
        params.put("cartId", getCart().cartId);
        return apiProvider.get().chargeBackOrder(KpOperatorApiManager.create(params)).compose(transformer()).subscribe(
                (resp) -> onChargeBackSuccess(orderId, callback, resp)
                , new SimpleErrorConsumer(callback));
    }

    /**
     * 清空价格缓存，更新购物车后，清空
     */
    public void clearCartPriceCache() {
        StringCache.getInstance().put("shoppingCartPriceIndex", "", false);
        StringCache.getInstance().put("shoppingCartPriceTagId", "", false);
        StringCache.getInstance().put("shoppingCartPriceTagRatio", "", false);
    }

    /**
     * 单据作废
     */
    public Disposable obsoleteOrder(long orderId, int orderVersion, int orderType,
                              long cashId, String cashName,
                              boolean hasVerify, Callback<VoidResp> callback) {
        Logger.logInfoFormat(TAG, "obsoleteOrder %s %s", orderId, orderVersion);
        Map params = new HashMap();
        params.put("orderId", orderId);
        params.put("version", orderVersion);
        params.put("payTypeId", cashId);
        params.put("payTypeName", cashName);
        params.put("forceStatus", hasVerify ? 1 : 0);
        return apiProvider.get().obsoleteOrder(KpOperatorApiManager.create(params)).compose(transformer()).subscribe(
                (resp) -> onObsoleteOrderSuccess(orderId, orderType, callback, resp)
                , new SimpleErrorConsumer(callback));
    }

    /**
     * 出库锁单
     */
    public Disposable outStockOrder(long orderId, int orderVersion, int orderType, Callback<VoidResp> callback) {
        Logger.logInfoFormat(TAG, "outStockOrder %s %s", orderId, orderVersion);
        Map params = new HashMap();
        params.put("orderId", orderId);
        params.put("sysVersion", orderVersion);
        return apiProvider.get().outStockOrder(KpOperatorApiManager.create(params)).compose(transformer()).subscribe(
                (resp) -> onOutStockSuccess(orderId, orderType, callback, resp)
                , new SimpleErrorConsumer(callback));
    }

    /**
     * 删除草稿
     */
    public Disposable deleteDraft(List<Integer> errorVerifyCodes, long orderId, int orderVersion, Callback<VoidResp> callback) {
        Logger.logInfoFormat(TAG, "deleteDraft %s %s", orderId, orderVersion);
        Map params = new HashMap();
        params.put("orderId", orderId);
        params.put("version", orderVersion);
        return apiProvider.get().deleteDraft(KpOperatorApiManager.create(params)).compose(transformer()).subscribe(
                (resp) -> onDeleteDraftSuccess(orderId, callback, resp)
                , new SimpleErrorConsumer(callback, errorVerifyCodes));
    }

    /**
     * 确认云订单
     */
    public Disposable confirmCloudOrder(long orderId, int orderVersion, Store newStore, Warehouse newWarehouse, Callback<VoidResp> callback) {
        Logger.logInfoFormat(TAG, "confirmCloudOrder %s %s", orderId, orderVersion);
        Map params = new HashMap();
        params.put("orderId", orderId);
        params.put("version", orderVersion);
        if (newStore != null) {
            params.put("storeId", newStore.storeId);
            params.put("storeName", newStore.storeName);
        }

        if (newWarehouse != null) {
            params.put("warehouseId", newWarehouse.warehouseId);
            params.put("warehouseName", newWarehouse.warehouseName);
        }
        return apiProvider.get().confirmCloudOrder(KpOperatorApiManager.create(params)).compose(transformer()).subscribe(
                (resp) -> onConfirmCloudOrderSuccess(orderId, callback, resp)
                , new SimpleErrorConsumer(callback));
    }

    /**
     * 获取电子发票
     */
    public Disposable getElectronicBill(long orderId, Callback<ElectronicBillResp> callback) {
        Map params = new HashMap();
        params.put("orderId", orderId);
        return apiProvider.get().getElectronicBill(KpOperatorApiManager.create(params)).compose(transformer()).subscribe((resp) -> {
            if (callback != null) {
                callback.onSuccess(resp.data);
            }
        }, new SimpleErrorConsumer(callback));
    }

    /**
     * Success is handled by onBatchUpdateCartSuccess, which posts a ProductUpdateEvent with action
     * 2 and saleProductId 0 before calling the callback.
     */
    public Disposable startBatchUpdate(BatchUpdateSaleProductListReq batchUpdateSaleProductListReq, Callback<CommonResponse> callback) {
        Logger.logInfoFormat(TAG, "updateShoppingCart startBatchUpdate %s", batchUpdateSaleProductListReq);
        return apiProvider.get().startBatchUpdate(batchUpdateSaleProductListReq).compose(transformer())
                .subscribe((resp) ->
                        onBatchUpdateCartSuccess(batchUpdateSaleProductListReq, callback, resp)
                        , new SimpleErrorConsumer(callback));
    }

    /**
     * 获取小程序统计信息
     */
    public Disposable getMiniProgramStatistic(Callback<MinProgramStatistResp> callback) {
        // Starts from paramsProvider's base map and adds the account id from corpProvider.
        Map params = paramsProvider.get();
        params.put("accountId", corpProvider.get().getAccountId());
        return apiProvider.get().getMiniProgramStatisticInfo(KpOperatorApiManager.create(params)).compose(transformer()).subscribe((resp) -> {
            if (callback != null) {
                callback.onSuccess(resp.data);
            }
        }, new SimpleErrorConsumer(callback));
    }

    public Disposable getOrderFinanceList(long orderId, Callback<List<FinanceFlow>> callback) {
        Map params = new HashMap();
        params.put("orderId", orderId);
        // flowType is fixed at 1. The list is reversed in place before delivery, as in
        // getOperationRecords.
        params.put("flowType", 1);
        return apiProvider.get().getOrderFinanceList(KpOperatorApiManager.create(params)).compose(transformer()).subscribe((resp) -> {
            Collections.reverse(resp.data);
            if (callback != null) {
                callback.onSuccess(resp.data);
            }
        }, new SimpleErrorConsumer(callback));
    }

    /**
     * 获取发送记录
     */
    public Disposable getSendRecords(long saleOrderId, Callback<List<SendRecord>> callback) {
        Map params = new HashMap();
        params.put("saleOrderId", saleOrderId);
        return apiProvider.get().getSendRecords(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe((resp) -> {
                    // Reversed in place, so the server's last record is delivered first.
                    Collections.reverse(resp.data);
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * 新增快递订单
     */
    public Disposable addDistribute(DistributionInfo deliveryInfo, Callback<ApiVoidResp> callback) {
        deliveryInfo.corpId = corpProvider.get().getCorpId();
        return apiProvider.get().addDistribute(deliveryInfo).compose(transformer()).subscribe(
                callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    @Override
    public void load() {
        fetchCart(null);
    }

    @Override
    public boolean isReady() {
        boolean isReady = cart != null;
        if (!isReady) {
            load();
        }
        return isReady;
    }

    @Override
    public void clear() {
        cart = null;
    }

    public ShoppingCartRead getCartRead() {
        return cartRead;
    }

    /**
     * Replaces the cached cart without posting a CartUpdateEvent or clearing the price keys,
     * unlike cacheCart.
     */
    public void setCart(ShoppingCart cart) {
        this.cart = cart;
    }

    /**
     * Stores resp.data directly, without going through cacheCart, so no CartUpdateEvent is posted
     * for the initial fetch. A null response cart throws when the log line reads its cartId.
     */
    private void onCartFetched(Callback<ShoppingCart> callback, ApiResp<ShoppingCart> resp) throws Exception {
        cart = resp.data;
        Logger.logInfoFormat(TAG, "updateShoppingCart cache direct %s amount %s", cart.cartId, cart.amount);
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    private void onResetCartSuccess(Callback<ShoppingCart> callback, ApiResp<ShoppingCart> resp) throws Exception {
        Logger.logInfoFormat(TAG, "resetShoppingCart new %s", JsonHelper.getInstance().toJson(resp.data));
        clearCartPriceCache();
        cacheCart(resp.data);
        callback.onSuccess(resp.data);
    }

    /**
     * The only caller that passes true, so the CartUpdateEvent from a customer change is the only
     * one posted with notifyCustomer set.
     */
    private void onUpdateCustomerSuccess(Customer.CustomerInfo customerInfo, Callback<ShoppingCart> callback, ApiResp<ShoppingCart> resp) throws Exception {
        Logger.logInfoFormat(TAG, "updateShoppingCart customer %s success", customerInfo.customerId);
        clearCartPriceCache();
        cacheCartWithFlag(resp.data, true);

        callback.onSuccess(resp.data);
    }

    /**
     * The callback runs before the event is posted. The event carries the server's saleProduct,
     * while sameProduct comes from the caller's product.
     */
    private void onUpdateCartProductSuccess(ProductExtend copyProduct, Callback<UpdateOrderProductResp> callback,
                                            ProductExtend product, ApiResp<UpdateOrderProductResp> resp) throws Exception {
        Logger.logInfoFormat(TAG, "updateShoppingCart product %s success", copyProduct.saleProduct.productId);
        resp.data.saleProduct.getTotalQty();
        callback.onSuccess(resp.data);

        ProductUpdateEvent event = new ProductUpdateEvent(resp.data.saleProduct);
        // The copy still has the caller's saleProductId, so 0 means the product was new. For
        // example, an id of 0 gives action 1 and an id of 42 gives action 2.
        if (copyProduct.saleProduct.saleProductId == 0L) {
            event.action = 1;
        } else {
            event.action = 2;
        }
        event.sameProduct = product.sameProductStatus == 1;
        postEvent(event);
    }

    /**
     * Posts the delete event before the callback, which is the reverse of
     * onUpdateCartProductSuccess.
     */
    private void onDeleteCartProductSuccess(long cartProductId, Callback<UpdateOrderProductResp> callback, ApiResp<UpdateOrderProductResp> resp) throws Exception {
        Logger.logInfoFormat(TAG, "updateShoppingCart delete %s success", cartProductId);

        postEvent(new ProductUpdateEvent(3, cartProductId));
        callback.onSuccess(resp.data);
    }

    /**
     * The saved-cart response is ignored, and the order request depends only on addSaleOrderReq.
     */
    private ObservableSource<ApiResp<AddOrderResp>> updateOrderRequest(AddSaleOrderReq addSaleOrderReq, ApiResp<ShoppingCart> resp) throws Exception {
        return apiProvider.get().updateOrder(addSaleOrderReq);
    }

    /**
     * The server returns both the saved order and the cart that follows it. That cart replaces the
     * cached one, and action and status events with code 2 are posted for the order before the
     * callback runs.
     */
    private void onUpdateOrderSuccess(Callback<AddOrderResp> callback, ApiResp<AddOrderResp> resp) throws Exception {
        Logger.logInfoFormat(TAG, "updateOrder success %s %s", resp.data.saleOrder.orderId, resp.data.saleOrder.orderNum);
        clearCartPriceCache();
        cacheCart(resp.data.shoppingCart);
        postEvent(new OrderActionEvent(2, resp.data.saleOrder.orderId));
        postEvent(new OrderStatusEvent(2, resp.data.saleOrder.orderId));
        callback.onSuccess(resp.data);
    }

    /**
     * The event uses the order id from the response, not the orderId argument, which is only
     * logged.
     */
    private void onAddOrderFinanceSuccess(long orderId, Callback<Order> callback, ApiResp<Order> resp) throws Exception {
        Logger.logInfoFormat(TAG, "addOrderFinance %s success", orderId);
        postEvent(new OrderActionEvent(2, resp.data.orderId));
        callback.onSuccess(resp.data);
    }

    /**
     * The response here is a CommonResponse itself, not an ApiResp, so it goes to the callback
     * unchanged.
     */
    private void onBatchAddSuccess(BatchOrderReq batchOrderReq, Callback<CommonResponse> callback, CommonResponse resp) throws Exception {
        Logger.logInfoFormat(TAG, "updateShoppingCart delete %s success", batchOrderReq);
        postEvent(new ProductUpdateEvent(1, 0L));
        callback.onSuccess(resp);
    }

    /**
     * Same events and delivery as onBatchUpdateCartProductSuccess, used by startBatchUpdate.
     */
    private void onBatchUpdateCartSuccess(BatchUpdateSaleProductListReq batchUpdateSaleProductListReq, Callback<CommonResponse> callback, ApiResp<CommonResponse> resp) throws Exception {
        Logger.logInfoFormat(TAG, "updateShoppingCart delete %s success", batchUpdateSaleProductListReq);
        postEvent(new ProductUpdateEvent(2, 0L));
        callback.onSuccess(resp.data);
    }

    /**
     * Only stores and delivers the cart. The price keys are left as they are.
     */
    private void onUpdateCartSuccess(Callback<ShoppingCart> callback, ApiResp<ShoppingCart> resp) throws Exception {
        cacheCart(resp.data);
        callback.onSuccess(resp.data);
    }

    private void onBatchUpdateCartProductSuccess(BatchUpdateSaleProductListReq batchUpdateSaleProductListReq, Callback<CommonResponse> callback, ApiResp<CommonResponse> resp) throws Exception {
        Logger.logInfoFormat(TAG, "updateShoppingCart delete %s success", batchUpdateSaleProductListReq);
        postEvent(new ProductUpdateEvent(2, 0L));
        callback.onSuccess(resp.data);
    }

    /**
     * The callback is notified before the ExpressChangedEvent is posted, and the event is keyed by
     * the request's saleOrderId.
     */
    private void onAddOrderExpressSuccess(Callback<OrderExpressInfo> callback, AddOrderExpressReq addOrderExpressReq, OrderExpressInfo resp) throws Exception {
        notifyCallback(callback, resp);
        postEvent(new ExpressChangedEvent(addOrderExpressReq.saleOrderId, resp));
    }

    /**
     * Ignores the saved-cart response and creates the order from req alone.
     */
    private ObservableSource<ApiResp<AddOrderResp>> addOrderRequest(AddSaleOrderReq req, ApiResp<ShoppingCart> resp) throws Exception {
        return apiProvider.get().addOrder(req);
    }

    /**
     * Posts only an action event with code 1. updateOrder's handler posts action and status events
     * with code 2.
     */
    private void onAddOrderSuccess(Callback<AddOrderResp> callback, ApiResp<AddOrderResp> resp) throws Exception {
        Logger.logInfoFormat(TAG, "addOrder success %s %s", resp.data.saleOrder.orderId, resp.data.saleOrder.orderNum);
        clearCartPriceCache();
        cacheCart(resp.data.shoppingCart);
        postEvent(new OrderActionEvent(1, resp.data.saleOrder.orderId));
        callback.onSuccess(resp.data);
    }

    /**
     * The null info in the event marks the removal. The callback is optional here.
     */
    private void onDeleteOrderExpressSuccess(long saleOrderId, Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        postEvent(new ExpressChangedEvent(saleOrderId, null));
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    /**
     * orderType 1 posts OrderActionEvent(4, orderId), and any other type posts OrderStatusEvent(4,
     * orderId). In both cases a ProductActionEvent(2) follows before the callback.
     */
    private void onObsoleteOrderSuccess(long orderId, int orderType, Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        Logger.logInfoFormat(TAG, "obsoleteOrder %s success", orderId);

        if (orderType == 1) {
            postEvent(new OrderActionEvent(4, orderId));
        } else {
            postEvent(new OrderStatusEvent(4, orderId));
        }
        postEvent(new ProductManager.ProductActionEvent(2));
        callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * Same branching as onObsoleteOrderSuccess, with code 2 in place of 4.
     */
    private void onOutStockSuccess(long orderId, int orderType, Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        Logger.logInfoFormat(TAG, "outStockOrder %s success", orderId);

        if (orderType == 1) {
            postEvent(new OrderActionEvent(2, orderId));
        } else {
            postEvent(new OrderStatusEvent(2, orderId));
        }
        postEvent(new ProductManager.ProductActionEvent(2));
        callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * Posts an action event with code 3 for the deleted draft, then delivers VoidResp.DEFAULT.
     */
    private void onDeleteDraftSuccess(long orderId, Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        Logger.logInfoFormat(TAG, "deleteDraft %s success", orderId);
        postEvent(new OrderActionEvent(3, orderId));
        callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * Posts only a status event with code 2. Store and warehouse changes are not reported
     * separately.
     */
    private void onConfirmCloudOrderSuccess(long orderId, Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        Logger.logInfoFormat(TAG, "confirmCloudOrder %s", orderId);
        postEvent(new OrderStatusEvent(2, orderId));
        callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * Same clear, cache, then callback order as the copy and edit handlers.
     */
    private void onChargeBackSuccess(long orderId, Callback<ShoppingCart> callback, ApiResp<ShoppingCart> resp) throws Exception {
        Logger.logInfoFormat(TAG, "chargeBackOrder %s success", orderId);
        clearCartPriceCache();
        cacheCart(resp.data);
        callback.onSuccess(resp.data);
    }

    /**
     * The event is posted even when callback is null.
     */
    private void onRefreshCostSuccess(Callback<ApiVoidResp> callback, ApiVoidResp resp) throws Exception {
        postEvent(new CartRefreshEvent());
        if (callback != null) {
            callback.onSuccess(resp);
        }
    }

    /**
     * Stores a cart without asking listeners to notify the customer.
     */
    private void cacheCart(ShoppingCart cart) {
        cacheCartWithFlag(cart, false);
    }

    /**
     * The cart must be non-null, since the log line reads its cartId. It is stored as the live
     * field, and then a CartUpdateEvent built from that same object is posted.
     */
    private void cacheCartWithFlag(ShoppingCart cart, boolean notify) {
        Logger.logInfoFormat(TAG, "updateShoppingCart cache id %s amount %s", cart.cartId, cart.amount);
        this.cart = cart;
        CartUpdateEvent event = new CartUpdateEvent(cart);
        event.notifyCustomer = notify;
        postEvent(event);
    }
}
