/*
 * Acts as the client-side store for stock purchasing: it holds one StockShoppingCart and exposes
 * page loaders for cart products, stock orders, order products, debt orders, stock flows and fast
 * orders. Most public request methods either build a parameter map or take a request object, send
 * it through apiProvider.get(), apply transformer() and subscribe a success handler together with
 * a SimpleErrorConsumer. The private on* handlers are where shared state changes. They replace the
 * held cart, directly or through setCartAndNotify, and post the nested event types before or after
 * handing the result to the Callback. The held cart is filled by load or loadShoppingCart and
 * dropped by clear. It is read by the cart-bound calls and by the cart product loader, so those
 * must run after a successful load.
 */
package com.cytatix.operator.data;

import com.cytatix.operator.data.ui.BasePresenter;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.BatchStockProductRequest;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.pojo.DeliOrderDetail;
import com.cytatix.operator.pojo.FastOrderResponse;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.InStockTaskBean;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.pojo.StockFlow;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockOrderOperateRecord;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.pojo.WarehousingSheetPageReq;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiRespExtendList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AddOrUpdateStockOrderRequest;
import com.cytatix.operator.remote.model.request.AddStockOrderFinanceRequest;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.request.CreateInStockTaskReq;
import com.cytatix.operator.remote.model.request.DebtOrderPageRequest;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;
import com.cytatix.operator.remote.model.request.FastOrderDetailRequest;
import com.cytatix.operator.remote.model.request.InventoryProductPageRequest;
import com.cytatix.operator.remote.model.request.InventorySheetPageRequest;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;
import com.cytatix.operator.remote.model.request.RefundStockOrderReq;
import com.cytatix.operator.remote.model.request.ReplenishmentProductRequest;
import com.cytatix.operator.remote.model.request.StockFlowPageRequest;
import com.cytatix.operator.remote.model.request.StockOrderPageRequest;
import com.cytatix.operator.remote.model.request.StockShoppingCartPageRequest;
import com.cytatix.operator.remote.model.request.UpdateInventoryProductReq;
import com.cytatix.operator.remote.model.response.AddStockOrderResp;
import com.cytatix.operator.remote.model.response.BatchOutOfStockResp;
import com.cytatix.operator.remote.model.response.CheckCreateTaskRes;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.InventoryProductExt;
import com.cytatix.operator.remote.model.response.StockOrderStatisticsResp;
import com.cytatix.operator.remote.model.response.UpdateStockOrderProductResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.SerializeUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the current stock shopping cart and the page loaders for stock data, and wraps each stock
 * API call so that results reach the given Callback and the posted events. Methods that read
 * cart.cartId directly need the cart loaded first (see isReady). checkStockCart and
 * validateWholeCart instead send cartId 0 when no cart is held. Some calls start from
 * paramsProvider.get(), others from a new HashMap holding only their own keys.
 */
public class StockManager extends BasePresenter {

    /**
     * Null until the first load succeeds, and null again after clear. onCartLoaded,
     * onCartProductUpdated and onCartProductDeleted assign it directly, even when the response
     * carries null and without posting a CartUpdateEvent. setCartAndNotify instead keeps the old
     * value when given null.
     */
    private StockShoppingCart cart;

    /**
     * Pages through the products of the held cart. Its requests depend on the cart being loaded,
     * unlike the other loaders, which only use what the caller puts in the request.
     */
    private PageLoader<ProductExtend> cartProducts = new PageLoader<ProductExtend>("StockManager") {
        @Override
        public Observable<ApiRespPageList<ProductExtend>> requestPage(
            PageRequest request) {
            // The loader must be driven with a StockShoppingCartPageRequest; any other PageRequest
            // type throws ClassCastException here.
            StockShoppingCartPageRequest cartRequest = (StockShoppingCartPageRequest) request;
            // cartId is read again on every page request, so if the held cart is replaced between
            // pages, later pages are fetched for the new cart id. A null cart throws
            // NullPointerException.
            cartRequest.cartId = cart.cartId;
            // The staff id comes from SessionManager here and in orderProducts, whereas the
            // in-stock task calls take it from corpProvider.
            cartRequest.staffId = SessionManager.getInstance().getStaffId();
            return apiProvider.get().getStockShoppingCartProducts(cartRequest);
        }
    };

    private PageLoader<StockOrder> orders = new PageLoader<StockOrder>("StockManager") {

        @Override
        public Observable<ApiRespPageList<StockOrder>> requestPage(PageRequest request) {
            // The request must be a StockOrderPageRequest, which is also the type
            // getStockOrderStatistics accepts, so one request object can drive both the list and
            // its totals.
            return apiProvider.get().getStockOrderPageList((StockOrderPageRequest) request);
        }

        @Override
        protected ApiRespPageList<StockOrder> transformList(PageState state,
            ApiRespPageList<StockOrder> ret) {
            Map<String, String> extend = new HashMap<>();
            if (ret.extend != null) {
                for (String tick : ret.extend.keySet()) {
                    try {
                        long time = Long.parseLong(tick);
                        extend.put(DateUtil.formatTime(time, "MM-dd"), String.valueOf(ret.extend.get(
                            tick)));
                    } catch (Exception e) {

                    }
                }
            }

            return ret;
        }
    };

    private PageLoader<ProductExtend> orderProducts = new PageLoader<ProductExtend>(
        "StockManager") {
        @Override
        public Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest request) {
            // The loader must be driven with an OrderDetailPageRequest. The staff id is filled in
            // on that same object, so the caller does not set it.
            OrderDetailPageRequest orderRequest = (OrderDetailPageRequest) request;
            orderRequest.staffId = SessionManager.getInstance().getStaffId();
            return apiProvider.get().getStockOrderDetailProducts(orderRequest);
        }
    };

    private PageLoader<DebtOrder> debtOrders = new PageLoader<DebtOrder>("StockManager") {
        @Override
        public Observable<ApiRespPageList<DebtOrder>> requestPage(PageRequest request) {
            // Requires a DebtOrderPageRequest; the page is returned without any change.
            return apiProvider.get().getDebtStockOrder((DebtOrderPageRequest) request);
        }
    };

    private PageLoader<StockFlow> stockFlows = new PageLoader<StockFlow>("StockManager") {
        @Override
        protected ApiRespPageList<StockFlow> transformList(PageState state,
            ApiRespPageList<StockFlow> ret) {
            // Runs on each page before it is handed on. Every StockFlow gets dateStr formatted
            // from createTime with the pattern yyyy-MM-dd, and getUnitList is called on it, so the
            // UI can show the date without formatting it again.
            for (StockFlow flow : ret.data) {
                flow.dateStr = DateUtil.formatTime(flow.createTime, "yyyy-MM-dd");
                flow.getUnitList();
            }
            return ret;
        }

        @Override
        public Observable<ApiRespPageList<StockFlow>> requestPage(PageRequest request) {
            return apiProvider.get().getStockFlowPageList((StockFlowPageRequest) request);
        }
    };

    private PageLoader<Order> fastOrders = new PageLoader<Order>("StockManager") {
        @Override
        public Observable<ApiRespPageList<Order>> requestPage(PageRequest request) {
            // Unlike the other loaders there is no cast here, so any PageRequest subtype can drive
            // the fast order list.
            return apiProvider.get().getFastOrders(request);
        }
    };

    private PageLoader<ProductExtend> fastOrderProducts = new PageLoader<ProductExtend>(
        "StockManager") {
        @Override
        public Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest request) {
            // The request must be a FastOrderDetailRequest.
            return apiProvider.get().getFastOrderDetailProducts((FastOrderDetailRequest) request);
        }

        @Override
        protected void onDataLoaded(PageState<ProductExtend> state,
            ApiRespPageList<ProductExtend> lastResp) {
            // Walks state.items after each load rather than the new response page. Each item
            // therefore gets getTotalQty and checkIsHasBatch(item.product) on its saleProduct.
            // Both saleProduct and product must be present on every item, or this throws.
            List<ProductExtend> items = state.items;
            for (ProductExtend item : items) {
                item.saleProduct.getTotalQty();
                item.saleProduct.checkIsHasBatch(item.product);
            }
        }
    };

    /**
     * Reads the held cart's id, so the cart must be loaded. On success the callback gets
     * VoidResp.DEFAULT rather than the response; no event is posted and the held cart is left
     * unchanged.
     */
    public Disposable checkWarehouseCopy(String warehouseName, long warehouseId,
        final Callback<VoidResp> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("warehouseName", warehouseName);
        params.put("cartId", cart.cartId);
        params.put("warehouseId", warehouseId);
        return apiProvider.get()
            .checkCopy(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(apiResp -> {
                if (callback != null) {
                    callback.onSuccess(VoidResp.DEFAULT);
                }
            }, new SimpleErrorConsumer(callback));
    }

    /**
     * Only asks whether a task can be created and hands back the response data. Unlike
     * createInStockTask, it posts no InStockTaskEvent.
     */
    public Disposable checkCreateInStockTask(CreateInStockTaskReq createInStockTaskReq,
        Callback<CheckCreateTaskRes> callback) {
        return apiProvider.get()
            .checkCreateTask(createInStockTaskReq)
            .compose(transformer())
            .subscribe(apiResp -> {
                if (callback != null) {
                    callback.onSuccess(apiResp.data);
                }
            }, new SimpleErrorConsumer(callback));
    }

    /**
     * Starts from a fresh HashMap, so none of the base parameters from paramsProvider are sent.
     * The follow-up events depend on the returned enterStatus; see onFastOrderChecked.
     */
    public Disposable checkFastOrderStatus(long fastOrderId, Callback<FastOrderResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("fastOrderId", fastOrderId);
        return apiProvider.get()
            .checkFastOrderStatus(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(apiResp -> onFastOrderChecked(fastOrderId, callback, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * An id of 0 means absent and its key is left out. For example, cartId 0 with orderId 88 sends
     * only orderId 88 on top of the base parameters. With both ids 0, only the base parameters are
     * sent.
     */
    public Disposable checkHavePurchasePrice(long cartId, long orderId, Callback<CheckStockOrderResp> callback) {
        Map<String, Object> params = paramsProvider.get();
        if (orderId != 0) {
            params.put("orderId", orderId);
        }
        if (cartId != 0) {
            params.put("cartId", cartId);
        }

        return apiProvider.get()
            .checkHavePurchasePrice(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(apiResp -> {
                if (callback != null) {
                    callback.onSuccess(apiResp.data);
                }
            }, new SimpleErrorConsumer(callback));
    }

    /**
     * The callback is called without a null check, so callers must pass one.
     */
    public Disposable checkOutOfStock(ReplenishmentProductRequest replenishmentProductRequest,
        Callback<CommonResponse> callback) {
        return apiProvider.get()
            .checkOutOfStock(replenishmentProductRequest)
            .compose(transformer())
            .subscribe(apiResp -> callback.onSuccess(apiResp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * The callback is called without a null check, so callers must pass one. No event is posted
     * and the held cart is left unchanged.
     */
    public Disposable checkStockCart(final Callback<VoidResp> callback) {
        Map<String, Object> params = paramsProvider.get();
        long cartId = cart != null ? cart.cartId : 0L;
        params.put("cartId", cartId);
        return apiProvider.get()
            .checkStockCart(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(apiResp -> callback.onSuccess(VoidResp.DEFAULT), new SimpleErrorConsumer(callback));
    }

    /**
     * Sends the request object as given and reports only VoidResp.DEFAULT. clearDebtStockOrderPat
     * has the same shape but calls patClearDebtStockOrder.
     */
    public Disposable clearDebtStockOrder(ClearDebtOrderRequest clearDebtOrderRequest,
        final Callback<VoidResp> callback) {
        return apiProvider.get()
            .clearDebtStockOrder(clearDebtOrderRequest)
            .compose(transformer())
            .subscribe(apiResp -> {
                if (callback != null) {
                    callback.onSuccess(VoidResp.DEFAULT);
                }
            }, new SimpleErrorConsumer(callback));
    }

    /**
     * Uses the held cart's id, so the cart must be loaded. The server response replaces the held
     * cart in onCopyStockOrder.
     */
    public Disposable copyStockOrder(long orderId, Callback<VoidResp> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);
        params.put("cartId", cart.cartId);
        return apiProvider.get()
            .copyStockOrder(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(apiResp -> onCopyStockOrder(orderId, callback, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * On success, onInStockTaskCreated posts an InStockTaskEvent for the request's stockOrderId
     * before the callback runs.
     */
    public Disposable createInStockTask(CreateInStockTaskReq createInStockTaskReq,
        Callback<CommonResponse> callback) {
        return apiProvider.get()
            .createInStockTask(createInStockTaskReq)
            .compose(transformer())
            .subscribe(apiResp -> onInStockTaskCreated(createInStockTaskReq, callback, apiResp),
                new SimpleErrorConsumer(callback));
    }

    /**
     * Sends no parameters at all. The new sheet arrives in resp.data, and the callback must not be
     * null.
     */
    public Disposable createInventoryOrder(Callback<InventorySheet> callback) {
        return apiProvider.get()
            .createInventoryOrder()
            .compose(transformer())
            .subscribe(resp -> callback.onSuccess(resp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * Starts from a fresh HashMap with only fastOrderId. onFastOrderDeleted passes the whole
     * ApiVoidResp to the callback after posting an OrderOperation.
     */
    public Disposable deleteFastOrder(long fastOrderId, Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("fastOrderId", fastOrderId);
        return apiProvider.get()
            .delFastOrder(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> onFastOrderDeleted(fastOrderId, callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * productId is sent under the key productId here and in addInventoryProduct, while
     * getInventoryProductDetail sends its id under stockInventorySheetProductId.
     */
    public Disposable deleteInventoryProduct(long stockInventorySheetId, long productId,
        Callback<InventorySheet> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("stockInventorySheetId", stockInventorySheetId);
        params.put("productId", productId);
        return apiProvider.get()
            .delInventoryProduct(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> callback.onSuccess(resp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * Needs the held cart for cartId. The server returns the updated cart, which replaces the held
     * one in onCartProductDeleted.
     */
    public Disposable deleteShoppingCartProduct(long stockOrderProductId,
        Callback<StockShoppingCart> callback) {
        Logger.logInfoFormat("StockManager", "deleteShoppingCartProduct %s", stockOrderProductId);

        Map<String, Object> params = paramsProvider.get();
        params.put("cartId", cart.cartId);
        params.put("stockOrderProductId", stockOrderProductId);
        return apiProvider.get()
            .deleteStockShoppingCartProduct(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> onCartProductDeleted(stockOrderProductId, callback, resp),
                new SimpleErrorConsumer(callback));
    }

    /**
     * No event is posted; the response goes to the callback through notifyCallback.
     */
    public Disposable submitDeliOrder(DeliSaveOrderReq deliSaveOrderReq,
        Callback<ApiVoidResp> callback) {
        return apiProvider.get().deliSubmitFastOrder(deliSaveOrderReq)
            .compose(transformer())
            .subscribe(resp -> onDeliOrderSubmitted(callback, resp),
                new SimpleErrorConsumer(callback));
    }

    /**
     * Starts from a fresh HashMap holding only the number string; no base parameters are sent.
     */
    public Disposable findDeliOrder(String number, Callback<DeliOrderDetail> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("number", number);
        return apiProvider.get()
            .dlStockFindOrder(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(apiResp -> onDeliOrderFound(callback, apiResp),
                new SimpleErrorConsumer(callback));
    }

    /**
     * Returns the same loader instance on every call, so callers share its paging state. The other
     * loader getters do the same.
     */
    public PageLoader<DebtOrder> getDebtOrders() {
        return debtOrders;
    }

    /**
     * Sends only orderId. getStockPartOrderElectronicBill is the same call for a part order and
     * sends partOrderId instead.
     */
    public Disposable getElectronicBill(long orderId, Callback<ElectronicBillResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        return apiProvider.get()
            .getStockElectronicBill(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(apiResp -> {
                if (callback != null) {
                    callback.onSuccess(apiResp.data);
                }
            }, new SimpleErrorConsumer(callback));
    }

    /**
     * Sends only fastOrderId and hands back resp.data. Nothing in this manager's state changes.
     */
    public Disposable getFastOrderDetail(long fastOrderId, Callback<Order> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("fastOrderId", fastOrderId);
        return apiProvider.get()
            .getFastOrderDetail(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> {
                if (callback != null) {
                    callback.onSuccess(resp.data);
                }
            }, new SimpleErrorConsumer(callback));
    }

    public PageLoader<Order> getFastOrders() {
        return fastOrders;
    }

    public PageLoader<ProductExtend> getFastOrderProducts() {
        return fastOrderProducts;
    }

    /**
     * On success, onStockOrderObsoleted posts an OrderRefreshEvent for orderId.
     * obsoleteStockPartOrder posts nothing.
     */
    public Disposable obsoleteStockOrder(long orderId, Callback<VoidResp> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);
        return apiProvider.get()
            .obsolete(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> onStockOrderObsoleted(orderId, callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Starts from a fresh HashMap; staffId comes from corpProvider rather than being passed in.
     */
    public Disposable getInStockTask(long stockOrderId,
        Callback<InStockTaskBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", corpProvider.get().getStaffId());
        params.put("stockOrderId", stockOrderId);

        return apiProvider.get()
            .getInStockTaskBean(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(apiResp -> {
                if (callback != null) {
                    callback.onSuccess(apiResp.data);
                }
            }, new SimpleErrorConsumer(callback));
    }

    /**
     * Same flow as clearDebtStockOrder, but through patClearDebtStockOrder.
     */
    public Disposable clearDebtStockOrderPat(ClearDebtOrderRequest clearDebtOrderRequest,
        final Callback<VoidResp> callback) {
        return apiProvider.get()
            .patClearDebtStockOrder(clearDebtOrderRequest)
            .compose(transformer())
            .subscribe(apiResp -> {
                if (callback != null) {
                    callback.onSuccess(VoidResp.DEFAULT);
                }
            }, new SimpleErrorConsumer(callback));
    }

    /**
     * sortKey is put into the map even when null, and sortDirection is sent as the int the caller
     * gives. staffId comes from corpProvider.
     */
    public Disposable getInStockTaskProducts(long stockOrderId, String sortKey,
        int sortDirection, Callback<List<StockPartTaskProductExtend>> callback) {

        Map<String, Object> params = new HashMap<>();
        params.put("staffId", corpProvider.get().getStaffId());
        params.put("stockOrderId", stockOrderId);
        params.put("sortKey", sortKey);
        params.put("sortDirection", sortDirection);
        return apiProvider.get()
            .getInStockTaskProduct(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(apiResp -> {
                if (callback != null) {
                    callback.onSuccess(apiResp.data);
                }
            }, new SimpleErrorConsumer(callback));
    }

    /**
     * Needs the held cart for cartId. The refreshed product is handed to the callback, but the
     * held cart is not replaced and no event is posted.
     */
    public Disposable refreshShoppingCartProduct(long stockOrderProductId,
        Callback<ProductExtend> callback) {
        Logger.logInfo("StockManager", "refreshShoppingCartProduct");
        Map<String, Object> params = paramsProvider.get();
        params.put("cartId", cart.cartId);
        params.put("stockOrderProductId", stockOrderProductId);
        return apiProvider.get()
            .refreshStockShoppingCartProduct(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> {
                // This logs resp.data.stockOrderProduct.productId before the callback runs. If
                // data or stockOrderProduct is null, the exception is routed by RxJava to the
                // SimpleErrorConsumer and onSuccess is never called.
                Logger.logInfoFormat("StockManager", "refreshShoppingCartProduct stockOrder %s success", resp.data.stockOrderProduct.productId);
                callback.onSuccess(resp.data);
            }, new SimpleErrorConsumer(callback));
    }

    /**
     * Takes the same request type as the orders loader; the callback must be non-null.
     */
    public Disposable getStockOrderStatistics(StockOrderPageRequest stockOrderPageRequest,
        Callback<StockOrderStatisticsResp> callback) {
        return apiProvider.get()
            .getStockOrderStatistics(stockOrderPageRequest)
            .compose(transformer())
            .subscribe(resp -> callback.onSuccess(resp.data), new SimpleErrorConsumer(callback));
    }

    public Disposable refundStockOrder(RefundStockOrderReq refundStockOrderReq,
        Callback<ApiVoidResp> callback) {
        // Overwrites corpId on the caller's request object before sending, so any corpId the
        // caller set is replaced.
        refundStockOrderReq.corpId = corpProvider.get().getCorpId();
        List<Integer> exceptionList = new ArrayList<>();
        // The same code 100005 is listed for addStockOrderFinance. A new list is built on every
        // call.
        exceptionList.add(100005);
        return apiProvider.get()
            .refundStockOrder(refundStockOrderReq)
            .compose(transformer())
            .subscribe(resp -> onRefundDone(callback, resp), new SimpleErrorConsumer(callback, exceptionList));
    }

    public PageLoader<StockFlow> getStockFlows() {
        return stockFlows;
    }

    /**
     * The callback receives the whole ApiVoidResp rather than VoidResp.DEFAULT, as in
     * submitFastOrder and addByStockOut.
     */
    public Disposable releaseTaskLock(long stockOrderId, Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", corpProvider.get().getStaffId());
        params.put("stockOrderId", stockOrderId);
        return apiProvider.get()
            .releaseTaskLock(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> {
                if (callback != null) {
                    callback.onSuccess(resp);
                }
            }, new SimpleErrorConsumer(callback));

    }

    /**
     * financeFlowStatus is sent as the key set to 1 only when true and is left out otherwise.
     * addPrintCount is always sent as a boolean.
     */
    public Disposable getStockOrder(long orderId, boolean financeFlowStatus,
        boolean addPrintCount, Callback<ApiRespExt<StockOrder, SaleOrderExt>> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);
        if (financeFlowStatus) {
            params.put("financeFlowStatus", 1);
        }
        params.put("addPrintCount", addPrintCount);

        // callback::onSuccess evaluates callback at once, so a null callback throws
        // NullPointerException here before the request is subscribed. The callback receives the
        // whole ApiRespExt, not just its data.
        return apiProvider.get()
            .getStockOrder(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * Needs the held cart for cartId. The new cart from the server replaces it through setCart,
     * which posts a CartUpdateEvent with needsRefresh true.
     */
    public Disposable resetShoppingCart(Callback<StockShoppingCart> callback) {
        Logger.logInfo("StockManager", "resetShoppingCart");
        Map<String, Object> params = paramsProvider.get();
        params.put("cartId", cart.cartId);

        return apiProvider.get()
            .resetStockShoppingCart(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> onCartReset(callback, resp),
                new SimpleErrorConsumer(callback));
    }

    public PageLoader<ProductExtend> getOrderProducts() {
        return orderProducts;
    }

    /**
     * On success, the returned cart replaces the held one through setCart, and the callback then
     * gets the same cart.
     */
    public Disposable returnProduct(long orderId, Callback<StockShoppingCart> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);
        return apiProvider.get()
            .returnProduct(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> onProductReturned(callback, resp),
                new SimpleErrorConsumer(callback));
    }

    /**
     * Loads the cart with no callback. The only outcome is the held cart being set in
     * onCartLoaded, and that handler posts no CartUpdateEvent.
     */
    @Override
    public void load() {
        loadShoppingCart(null);
    }

    /**
     * Read-only lookup: it hands back the records list and changes no held state.
     */
    public Disposable getStockOrderOperateRecords(long orderId,
        Callback<List<StockOrderOperateRecord>> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);

        return apiProvider.get()
            .getStockOrderOperateRecord(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(apiResp -> {
                if (callback != null) {
                    callback.onSuccess(apiResp.data);
                }
            }, new SimpleErrorConsumer(callback));
    }

    /**
     * Like returnProduct, the response cart replaces the held one through setCart before the
     * callback runs.
     */
    public Disposable startEditStockOrder(long orderId, Callback<StockShoppingCart> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);
        return apiProvider.get()
            .startEditStockOrder(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> onEditStarted(callback, resp),
                new SimpleErrorConsumer(callback));
    }

    /**
     * Drops only the held cart; the page loaders keep their state. Cart-bound calls then throw
     * until a load completes.
     */
    @Override
    public void clear() {
        cart = null;
    }

    public PageLoader<StockOrder> getOrders() {
        return orders;
    }

    /**
     * The result flows to onBatchOperationDone, which is the only caller of setCartAndNotify with
     * needsRefresh false.
     */
    public Disposable stockBatchOperation(BatchStockProductRequest batchStockProductRequest,
        final Callback<StockShoppingCart> callback) {
        return apiProvider.get()
            .stockBatchOperation(batchStockProductRequest)
            .compose(transformer())
            .subscribe(resp -> onBatchOperationDone(callback, resp),
                new SimpleErrorConsumer(callback));
    }

    /**
     * flowType is fixed at 1 for every call; only orderId varies.
     */
    public Disposable getStockOrderPayRecords(long orderId,
        Callback<List<FinanceFlow>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("flowType", 1);
        return apiProvider.get()
            .getStockOrderPayRecord(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(apiResp -> {
                if (callback != null) {
                    callback.onSuccess(apiResp.data);
                }
            }, new SimpleErrorConsumer(callback));
    }

    public Disposable getStockPartOrderElectronicBill(long partOrderId, Callback<ElectronicBillResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("partOrderId", partOrderId);
        return apiProvider.get()
            .stockPartOrderElectronic(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(apiResp -> {
                if (callback != null) {
                    callback.onSuccess(apiResp.data);
                }
            }, new SimpleErrorConsumer(callback));
    }

    /**
     * Reads the cart id through the StockManager returned by DataManager.getInstance(), not this
     * instance directly. That instance must hold a loaded cart for the id to be meaningful.
     */
    public Disposable getStockProductExtend(long productId, Callback<ProductExtend> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("cartId", DataManager.getInstance().getStockManager().copyCart().cartId);
        params.put("productId", productId);
        return apiProvider.get()
            .getStockProductExtend(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> callback.onSuccess(resp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * Sends the follower id and name with the part order id. The callback gets VoidResp.DEFAULT
     * and no event is posted.
     */
    public Disposable obsoleteStockPartOrder(long partOrderId, long followerId,
        String followerName, Callback<VoidResp> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("followerId", followerId);
        params.put("followerName", followerName);
        params.put("partOrderId", partOrderId);
        return apiProvider.get()
            .stockPartOrderObsolete(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> {
                if (callback != null) {
                    callback.onSuccess(VoidResp.DEFAULT);
                }
            }, new SimpleErrorConsumer(callback));
    }

    /**
     * Sends only the base parameters from paramsProvider.get() with no cartId; it is the one call
     * that can start with no held cart. The returned cart is stored in onCartLoaded.
     */
    public Disposable loadShoppingCart(Callback<StockShoppingCart> callback) {
        return apiProvider.get()
            .getStockShoppingCart(KpOperatorApiManager.create(paramsProvider.get()))
            .compose(transformer())
            .subscribe(resp -> onCartLoaded(callback, resp),
                new SimpleErrorConsumer(callback));
    }

    public Disposable queryStockPartOrder(long partOrderId,
        Callback<WarehousingSheetBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("partOrderId", partOrderId);
        return apiProvider.get()
            .stockPartOrderQuery(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> callback.onSuccess(resp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * Returns SerializeUtil.deepCopy of the held cart. getStockShoppingCart, getStockCart,
     * updateCartSupplier and getStockProductExtend all go through it.
     */
    public StockShoppingCart copyCart() {
        return SerializeUtil.deepCopy(this.cart);
    }

    /**
     * Same result as getStockCart; both return copyCart().
     */
    public StockShoppingCart getStockShoppingCart() {
        return copyCart();
    }

    public StockShoppingCart getStockCart() {
        return copyCart();
    }

    /**
     * staffId is passed in by the caller here, whereas the in-stock task calls read it from
     * corpProvider.
     */
    public Disposable updateStockPartOrderRemark(long staffId, long partOrderId, String remark,
        Callback<Boolean> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("remark", remark);
        params.put("staffId", staffId);
        params.put("partOrderId", partOrderId);
        return apiProvider.get()
            .stockPartOrderUpdateRemark(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> {
                if (callback != null) {
                    callback.onSuccess(resp.data);
                }
            }, new SimpleErrorConsumer(callback));
    }

    public PageLoader<ProductExtend> getCartProducts() {
        return cartProducts;
    }

    /**
     * Hands back only apiResp.data, so any paging metadata in the response is not passed on.
     */
    public Disposable getStockPartProducts(WarehousingSheetPageReq warehousingSheetPageReq,
        Callback<List<StockPartTaskProductExtend>> callback) {

        return apiProvider.get()
            .stockPartProductPageList(warehousingSheetPageReq)
            .compose(transformer())
            .subscribe(apiResp -> callback.onSuccess(apiResp.data),
                new SimpleErrorConsumer(callback));
    }

    /**
     * On success, onStockInStocked posts an OrderRefreshEvent for orderId before the callback
     * runs.
     */
    public Disposable inStock(long orderId, final Callback<VoidResp> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);
        return apiProvider.get()
            .inStock(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> onStockInStocked(orderId, callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * warehouse must be non-null because both its id and its name are read. The callback receives
     * the whole ApiVoidResp.
     */
    public Disposable submitFastOrder(long fastOrderId, long supplierId, Warehouse warehouse,
        boolean stockStatus, Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("fastOrderId", fastOrderId);
        params.put("warehouseId", warehouse.warehouseId);
        params.put("warehouseName", warehouse.warehouseName);
        params.put("stockStatus", stockStatus);
        params.put("supplierId", supplierId);

        return apiProvider.get()
            .submitFastOrder(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> {
                if (callback != null) {
                    callback.onSuccess(resp);
                }
            }, new SimpleErrorConsumer(callback));
    }

    /**
     * The productId argument is sent under the key stockInventorySheetProductId, not productId.
     */
    public Disposable getInventoryProductDetail(long sheetId, long productId,
        Callback<InventoryProduct> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("stockInventorySheetId", sheetId);
        params.put("stockInventorySheetProductId", productId);
        return apiProvider.get()
            .inventoryProductDetail(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> callback.onSuccess(resp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * The whole sheet object is sent as the request body, and the server's version of the sheet
     * comes back through the callback.
     */
    public Disposable updateInventoryOrder(InventorySheet sheet, Callback<InventorySheet> callback) {
        return apiProvider.get()
            .updateInventoryOrder(sheet)
            .compose(transformer())
            .subscribe(resp -> callback.onSuccess(resp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * Returns whether a cart was held at the moment of the call. When none is held it returns
     * false and starts an asynchronous load; a later call returns true once onCartLoaded has
     * stored a non-null cart.
     */
    @Override
    public boolean isReady() {
        boolean ret = cart != null;
        if (!ret) {
            load();
        }
        return ret;
    }

    /**
     * Unlike the other inventory calls, the callback receives the whole response, so it can read
     * both the list and its extension data.
     */
    public Disposable getInventoryProductPage(InventoryProductPageRequest request,
        Callback<ApiRespExtendList<InventoryProduct, InventoryProductExt>> callback) {
        return apiProvider.get()
            .inventoryProductPageList(request)
            .compose(transformer())
            .subscribe(resp -> callback.onSuccess(resp),
                new SimpleErrorConsumer(callback));
    }

    /**
     * The callback must not be null; it gets VoidResp.DEFAULT on success.
     */
    public Disposable updateInventoryProduct(UpdateInventoryProductReq req,
        final Callback<VoidResp> callback) {
        return apiProvider.get()
            .updateInventoryProduct(req)
            .compose(transformer())
            .subscribe(resp -> callback.onSuccess(VoidResp.DEFAULT),
                new SimpleErrorConsumer(callback));
    }

    /**
     * Sends the sheet as the request body and reports only VoidResp.DEFAULT.
     */
    public Disposable dealInventoryProfit(InventorySheet sheet, Callback<VoidResp> callback) {
        return apiProvider.get()
            .inventoryProfitDeal(sheet)
            .compose(transformer())
            .subscribe(resp -> callback.onSuccess(VoidResp.DEFAULT), new SimpleErrorConsumer(callback));
    }

    /**
     * orderId and sysVersion are read from the given order, so it must be non-null.
     * onOrderSupplierUpdated calls the callback without a null check.
     */
    public Disposable updateOrderSupplier(StockOrder order, long supplierId,
        final Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", order.orderId);
        params.put("sysVersion", order.sysVersion);
        params.put("supplierId", supplierId);

        return apiProvider.get()
            .updateOrderSupplier(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> onOrderSupplierUpdated(order, callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Sends the sheet id under stockInventorySheetId on top of the base parameters.
     */
    public Disposable getInventorySheetDetail(long id, Callback<InventorySheet> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("stockInventorySheetId", id);
        return apiProvider.get()
            .inventorySheetDetail(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> callback.onSuccess(resp.data),
                new SimpleErrorConsumer(callback));
    }

    /**
     * Sends seven cart fields read from _cart rather than the held cart. The held cart changes
     * only when the server answers, in onCartUpdated.
     */
    public Disposable updateShoppingCart(StockShoppingCart _cart,
        Callback<StockShoppingCart> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("cartId", _cart.cartId);
        params.put("orderId", _cart.orderId);
        params.put("supplierId", _cart.supplierId);
        params.put("sortKey", _cart.sortKey);
        params.put("sortDirection", _cart.sortDirection);
        params.put("warehouseId", _cart.warehouseId);
        params.put("warehouseName", _cart.warehouseName);

        return apiProvider.get()
            .updateStockShoppingCart(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> onCartUpdated(callback, resp),
                new SimpleErrorConsumer(callback));
    }

    /**
     * Hands back only resp.data, the list of sheets.
     */
    public Disposable getInventorySheetPage(InventorySheetPageRequest request,
        Callback<List<InventorySheet>> callback) {
        return apiProvider.get()
            .inventorySheetPageList(request)
            .compose(transformer())
            .subscribe(resp -> callback.onSuccess(resp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * Copies the held cart, changes only supplierId on the copy and sends it through
     * updateShoppingCart, so the other six fields go out with their current values.
     */
    public Disposable updateCartSupplier(Supplier supplier, Callback<StockShoppingCart> callback) {
        Logger.logInfoFormat("StockManager", "updateShoppingCart Supplier %s %s",
            supplier.supplierId, supplier.supplierName);
        StockShoppingCart newCart = copyCart();
        newCart.supplierId = supplier.supplierId;
        return updateShoppingCart(newCart, callback);
    }

    public Disposable updateCartProduct(ProductExtend productExtend,
        Callback<UpdateStockOrderProductResp> callback) {
        Logger.logInfoFormat("StockManager", "updateShoppingCartProduct %s %s",
            productExtend.product.productId, productExtend.stockOrderProduct.getLog());
        // Writes the held cart's id into the caller's stockOrderProduct. The object passed in is
        // therefore changed even if the request fails.
        productExtend.stockOrderProduct.cartId = cart.cartId;
        return apiProvider.get()
            .updateStockShoppingCartProduct(productExtend.stockOrderProduct)
            .compose(transformer())
            .subscribe(resp -> onCartProductUpdated(productExtend, callback, resp),
                new SimpleErrorConsumer(callback));
    }

    public Disposable updateStockOrder(AddOrUpdateStockOrderRequest addOrUpdateStockOrderRequest,
        final Callback<AddStockOrderResp> callback) {
        // Code 380082 is listed the same way in addStockOrder. Keep the two lists in step when
        // one changes.
        final List<Integer> errCodes = new ArrayList<>();
        errCodes.add(380082);
        // The result goes to onStockOrderSaved, which posts OrderRefreshEvent action 2, where
        // addStockOrder posts action 1.
        return apiProvider.get()
            .updateStockOrder(addOrUpdateStockOrderRequest)
            .compose(transformer())
            .subscribe(resp -> onStockOrderSaved(callback, resp),
                new SimpleErrorConsumer(callback, errCodes));
    }

    /**
     * imageList is sent as one string under remarkImage.
     */
    public Disposable updateStockRemark(long orderId, String remark, String imageList,
        final Callback<VoidResp> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("remark", remark);
        params.put("orderId", orderId);
        params.put("remarkImage", imageList);

        return apiProvider.get()
            .updateStockRemark(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> onStockRemarkUpdated(orderId, callback, resp),
                new SimpleErrorConsumer(callback));
    }

    /**
     * The callback is called without a null check.
     */
    public Disposable validateWholeCart(Callback<VoidResp> callback) {
        Map<String, Object> params = paramsProvider.get();
        // With no cart held, cartId 0 is sent, as in checkStockCart.
        long cartId = (cart != null) ? cart.cartId : 0L;
        params.put("cartId", cartId);
        return apiProvider.get()
            .stockValidateWholeCart(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> callback.onSuccess(VoidResp.DEFAULT),
                new SimpleErrorConsumer(callback));
    }

    /**
     * The callback receives the whole ApiVoidResp, and no event is posted.
     */
    public Disposable addByStockOut(long orderId, Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        return apiProvider.get()
            .addByStockOut(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> {
                if (callback != null) {
                    callback.onSuccess(resp);
                }
            }, new SimpleErrorConsumer(callback));
    }

    public Disposable getStockPartOrderPage(WarehousingSheetPageReq warehousingSheetPageReq,
        Callback<List<WarehousingSheetBean>> callback) {
        return apiProvider.get()
            .stockPartOrderPageList(warehousingSheetPageReq)
            .compose(transformer())
            .subscribe(apiResp -> callback.onSuccess(apiResp.data),
                new SimpleErrorConsumer(callback));
    }

    /**
     * The new sheet product comes back through resp.data; the callback must be non-null.
     */
    public Disposable addInventoryProduct(long sheetId, long productId,
        final Callback<InventoryProduct> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("stockInventorySheetId", sheetId);
        params.put("productId", productId);

        return apiProvider.get()
            .addInventoryProduct(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(resp -> callback.onSuccess(resp.data),
                new SimpleErrorConsumer(callback));
    }

    /**
     * Same request type and error-code list as updateStockOrder. Success goes to
     * onStockOrderAddedFromCart instead.
     */
    public Disposable addStockOrder(AddOrUpdateStockOrderRequest addOrUpdateStockOrderRequest,
        final Callback<AddStockOrderResp> callback) {
        final List<Integer> errCodes = new ArrayList<>();
        errCodes.add(380082);
        return apiProvider.get()
            .addStockOrder(addOrUpdateStockOrderRequest)
            .compose(transformer())
            .subscribe(resp -> onStockOrderAddedFromCart(callback, resp),
                new SimpleErrorConsumer(callback, errCodes));
    }

    /**
     * Code 100005 is handed to the SimpleErrorConsumer, as in refundStockOrder.
     */
    public Disposable addStockOrderFinance(AddStockOrderFinanceRequest stockOrderFinanceRequest,
        final Callback<AddStockOrderResp> callback) {
        final List<Integer> errCodes = new ArrayList<>();
        errCodes.add(100005);
        return apiProvider.get()
            .addStockOrderFinance(stockOrderFinanceRequest)
            .compose(transformer())
            .subscribe(resp -> onFinanceAdded(stockOrderFinanceRequest, callback, resp),
                new SimpleErrorConsumer(callback, errCodes));
    }

    /**
     * The response is a BatchOutOfStockResp rather than an ApiResp wrapper; onBatchOutOfStockAdded
     * reads stockOrderCart from it directly.
     */
    public Disposable batchAddForOutOfStock(ReplenishmentProductRequest replenishmentProductRequest,
        final Callback<VoidResp> callback) {
        return apiProvider.get()
            .batchAddForOutOfStock(replenishmentProductRequest)
            .compose(transformer())
            .subscribe(resp -> onBatchOutOfStockAdded(callback, resp),
                new SimpleErrorConsumer(callback));
    }

    /**
     * Builds on the base parameters and adds staffId from corpProvider, whereas getInStockTask
     * starts from a fresh map.
     */
    public Disposable checkCanBatchInStock(long stockOrderId, Callback<ValidateResult> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("stockOrderId", stockOrderId);
        params.put("staffId", corpProvider.get().getStaffId());
        return apiProvider.get()
            .checkCanBatchInStock(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(apiResp -> {
                if (callback != null) {
                    callback.onSuccess(apiResp.data);
                }
            }, new SimpleErrorConsumer(callback));
    }

    /**
     * Hands the ValidateResult to the callback as it is and posts no event.
     */
    public Disposable checkCanEditStockOrder(long orderId, Callback<ValidateResult> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);
        return apiProvider.get()
            .checkCanEditStockOrder(KpOperatorApiManager.create(params))
            .compose(transformer())
            .subscribe(apiResp -> {
                if (callback != null) {
                    callback.onSuccess(apiResp.data);
                }
            }, new SimpleErrorConsumer(callback));
    }

    /**
     * Like every on* handler, it runs inside an RxJava Consumer, so an exception here, such as a
     * null response, goes to the SimpleErrorConsumer. The refresh event is posted before setCart
     * posts its CartUpdateEvent, so subscribers see them in that order.
     */
    private void onCopyStockOrder(long orderId, Callback<VoidResp> callback,
        ApiResp<StockShoppingCart> apiResp) throws Exception {
        postEvent(new OrderRefreshEvent(2, orderId));
        setCart(apiResp.data);
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private void onInStockTaskCreated(CreateInStockTaskReq createInStockTaskReq,
        Callback<CommonResponse> callback, ApiResp<CommonResponse> apiResp) throws Exception {
        // The event carries the stockOrderId from the request, not from the response.
        postEvent(new InStockTaskEvent(1, createInStockTaskReq.stockOrderId));
        if (callback != null) {
            callback.onSuccess(apiResp.data);
        }
    }

    private void onOrderSupplierUpdated(StockOrder order, Callback<VoidResp> callback,
        ApiVoidResp resp) throws Exception {
        // The callback is called without a null check, so updateOrderSupplier needs a non-null
        // one.
        postEvent(new OrderRefreshEvent(2, order.orderId));
        callback.onSuccess(VoidResp.DEFAULT);
    }

    private void onCartUpdated(Callback<StockShoppingCart> callback,
        ApiResp<StockShoppingCart> resp) throws Exception {
        // The held cart is replaced and CartUpdateEvent is posted before the callback, so the
        // callback can already read the new state through copyCart.
        setCartAndNotify(resp.data, true);
        callback.onSuccess(resp.data);
    }

    private void onFastOrderDeleted(long fastOrderId, Callback<ApiVoidResp> callback,
        ApiVoidResp resp) throws Exception {
        // Posts the same OrderOperation action 3 that onFastOrderChecked posts when enterStatus is
        // 2.
        postEvent(new OrderOperation(3, fastOrderId));
        if (callback != null) {
            callback.onSuccess(resp);
        }
    }

    private void onCartProductUpdated(ProductExtend productExtend,
        Callback<UpdateStockOrderProductResp> callback, ApiResp<UpdateStockOrderProductResp> resp)
        throws Exception {
        Logger.logInfoFormat("StockManager", "updateShoppingCartProduct %s success",
            productExtend.product.productId);
        // Assigned directly, so no CartUpdateEvent is posted and a null stockOrderCart clears the
        // held cart.
        cart = resp.data.stockOrderCart;

        CartProductOperation operation = new CartProductOperation(resp.data.stockOrderProduct);
        // The request's id decides the action. A product sent with stockOrderProductId 0 gets
        // action 1; one sent with an existing id, for example 57, gets action 2. The event itself
        // carries the product returned by the server.
        if (productExtend.stockOrderProduct.stockOrderProductId == 0) {
            operation.action = 1;
        } else {
            operation.action = 2;
        }
        postEvent(operation);

        callback.onSuccess(resp.data);
    }

    private void onCartProductDeleted(long stockOrderProductId, Callback<StockShoppingCart> callback,
        ApiResp<StockShoppingCart> resp) throws Exception {
        Logger.logInfoFormat("StockManager", "deleteShoppingCartProduct %s success",
            stockOrderProductId);
        // Assigned directly, like onCartLoaded, so only the CartProductOperation with action 3 and
        // the deleted id is posted.
        cart = resp.data;
        postEvent(new CartProductOperation(3, stockOrderProductId));
        callback.onSuccess(resp.data);
    }

    private void onStockOrderSaved(Callback<AddStockOrderResp> callback,
        ApiResp<AddStockOrderResp> resp) throws Exception {
        // setCart runs before resp.data.stockOrder is read, so a missing stockOrder throws only
        // after the cart has been replaced.
        setCart(resp.data.stockOrderCart);
        postEvent(new OrderRefreshEvent(2, resp.data.stockOrder.orderId));
        callback.onSuccess(resp.data);
    }

    private void onDeliOrderSubmitted(Callback<ApiVoidResp> callback, ApiVoidResp resp) throws Exception {
        // No event is posted and the held cart is untouched.
        notifyCallback(callback, resp);
    }

    private void onStockRemarkUpdated(long orderId, Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        // The callback gets VoidResp.DEFAULT; the saved remark is not echoed back.
        postEvent(new OrderRefreshEvent(2, orderId));
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private void onDeliOrderFound(Callback<DeliOrderDetail> callback,
        ApiResp<DeliOrderDetail> apiResp) throws Exception {
        // Only the data part of the response reaches the callback.
        notifyCallback(callback, apiResp.data);
    }

    private void onCartLoaded(Callback<StockShoppingCart> callback,
        ApiResp<StockShoppingCart> apiResp) throws Exception {
        // Stored as returned, even if null, and no CartUpdateEvent is posted.
        cart = apiResp.data;
        if (callback != null) {
            callback.onSuccess(apiResp.data);
        }
    }

    private void onStockInStocked(long orderId, final Callback<VoidResp> callback,
        ApiVoidResp resp) throws Exception {
        // Refresh event first, then the callback if there is one.
        postEvent(new OrderRefreshEvent(2, orderId));
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private void onStockOrderObsoleted(long orderId, Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        // Same order as onStockInStocked: refresh event first, then the callback.
        postEvent(new OrderRefreshEvent(2, orderId));
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    /**
     * Every cart change made through setCart posts a CartUpdateEvent with needsRefresh true.
     */
    private void setCart(final StockShoppingCart cart) {
        setCartAndNotify(cart, true);
    }

    private void onRefundDone(Callback<ApiVoidResp> callback, ApiVoidResp resp) throws Exception {

        // Like onDeliOrderSubmitted, it only forwards the response to notifyCallback.
        notifyCallback(callback, resp);
    }

    private void setCartAndNotify(final StockShoppingCart cart, boolean needsRefresh) {
        // 只有在cart不为空的时候才替换，否则不替换
        if (cart != null) {
            this.cart = cart;
        }
        // The event is posted even when cart is null. CartUpdateEvent then keeps a null cart and
        // supplierId 0, while the held cart stays as it was.
        CartUpdateEvent cartUpdateEvent = new CartUpdateEvent(cart);
        cartUpdateEvent.needsRefresh = needsRefresh;
        postEvent(cartUpdateEvent);
    }

    private void onStockOrderAddedFromCart(Callback<AddStockOrderResp> callback,
        ApiResp<AddStockOrderResp> resp) throws Exception {
        setCart(resp.data.stockOrderCart);
        // A new order from the cart posts OrderRefreshEvent action 1, where updating an order
        // posts action 2.
        postEvent(new OrderRefreshEvent(1, resp.data.stockOrder.orderId));
        callback.onSuccess(resp.data);
    }

    private void onFinanceAdded(AddStockOrderFinanceRequest stockOrderFinanceRequest,
        Callback<AddStockOrderResp> callback, ApiResp<AddStockOrderResp> resp) throws Exception {
        // The order id comes from the request, because the response's order is not read here.
        postEvent(new OrderRefreshEvent(2, stockOrderFinanceRequest.orderId));
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    private void onCartReset(Callback<StockShoppingCart> callback,
        ApiResp<StockShoppingCart> resp) throws Exception {
        // The whole new cart is serialized to JSON for the log before it replaces the held cart.
        Logger.logInfoFormat("StockManager", "resetShoppingCart new %s",
            JsonHelper.getInstance().toJson(resp.data));
        setCart(resp.data);
        callback.onSuccess(resp.data);
    }

    private void onBatchOutOfStockAdded(Callback<VoidResp> callback, BatchOutOfStockResp resp) throws Exception {
        // The callback runs before setCart, so copyCart inside the callback still returns the
        // previous cart.
        callback.onSuccess(VoidResp.DEFAULT);
        setCart(resp.stockOrderCart);
    }

    private void onProductReturned(Callback<StockShoppingCart> callback,
        ApiResp<StockShoppingCart> data) throws Exception {
        // setCart runs before the null check on the callback, so the cart is replaced even when no
        // callback is given.
        setCart(data.data);
        if (callback != null) {
            callback.onSuccess(data.data);
        }
    }

    private void onEditStarted(Callback<StockShoppingCart> callback,
        ApiResp<StockShoppingCart> resp) throws Exception {
        // The response cart replaces the held one and a CartUpdateEvent is posted before the
        // callback runs.
        setCart(resp.data);
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    private void onBatchOperationDone(Callback<StockShoppingCart> callback,
        ApiResp<StockShoppingCart> resp) throws Exception {
        // A CartProductOperation with action 1 and id 0 is posted first. The cart event then
        // follows with needsRefresh false.
        postEvent(new CartProductOperation(1, 0));
        setCartAndNotify(resp.data, false);
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    private void onFastOrderChecked(long fastOrderId, Callback<FastOrderResponse> callback,
        ApiResp<FastOrderResponse> apiResp) throws Exception {
        // Both events are posted only for enterStatus 2; for other values only the callback runs.
        // The refresh event carries orderId 0 rather than fastOrderId.
        if (apiResp.data.enterStatus == 2) {
            postEvent(new OrderOperation(3, fastOrderId));
            postEvent(new OrderRefreshEvent(1, 0));
        }
        if (callback != null) {
            callback.onSuccess(apiResp.data);
        }
    }

    public static class EmptyEvent {

    }

    public static class TextHolder {
        public String text;

        public TextHolder(String text) {
            this.text = text;
        }
    }

    /**
     * Posted by setCartAndNotify; carries the cart, a supplier id and the needsRefresh flag.
     */
    public static class CartUpdateEvent {

        public StockShoppingCart cart;
        public long supplierId;
        public boolean needsRefresh;

        public CartUpdateEvent(StockShoppingCart cart) {
            if (cart != null) {
                this.cart = cart;
                // A cart on its default supplier reports supplierId 0, whatever its own supplierId
                // holds. For example, a default cart with supplierId 12 gives 0, and a non-default
                // cart with supplierId 12 gives 12.
                this.supplierId = cart.isDefaultSupplier() ? 0 : cart.supplierId;
                String supplierName = cart.supplierName;
            }
        }
    }

    /**
     * Posted after cart product changes. The (action, id) form is used for deletes and batch
     * operations; the product form is used for updates, where action is set afterwards.
     */
    public static class CartProductOperation {

        public long stockOrderProductId;
        public StockOrderProduct orderProduct;
        public int action;

        public CartProductOperation(int action, long stockOrderProductId) {
            this.action = action;
            this.stockOrderProductId = stockOrderProductId;
        }

        /**
         * Leaves action at 0 until the caller sets it, as onCartProductUpdated does. orderProduct
         * must be non-null because its id is read here.
         */
        public CartProductOperation(StockOrderProduct orderProduct) {
            this.orderProduct = orderProduct;
            this.stockOrderProductId = orderProduct.stockOrderProductId;
        }
    }

    public static class OrderRefreshEvent {

        public OrderRefreshEvent(int action, long orderId) {

        }
    }

    public static class InStockTaskEvent {

        public InStockTaskEvent(int action, long orderId) {

        }
    }

    /**
     * Posted with action 3 and a fast order id by onFastOrderDeleted, and by onFastOrderChecked
     * when enterStatus is 2.
     */
    public static class OrderOperation {

        public long targetId;
        public int action;

        public OrderOperation(int action, long targetId) {
            this.action = action;
            this.targetId = targetId;
        }
    }

}
