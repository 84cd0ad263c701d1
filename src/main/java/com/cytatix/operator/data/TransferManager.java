/*
 * Keeps the server's current transfer cart and wraps each cart, order and product call. Each call
 * builds a parameter map, sends it through apiProvider and transformer(), and routes errors to
 * SimpleErrorConsumer with the caller's callback. Success handlers replace the held cart and post
 * CartUpdateEvent, ProductUpdateEvent or OrderSyncEvent before or after notifying the caller.
 * Calls that read cart.cartId need loadCart to have succeeded first; isReady starts that load when
 * the cart is missing. Three PageLoaders page cart products, orders and order products. The
 * warehouse helpers combine an id stored in LocalManager with per-type default rules.
 */
package com.cytatix.operator.data;

import android.text.TextUtils;

import com.cytatix.operator.data.ui.BasePresenter;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AddTransferOrderReq;
import com.cytatix.operator.remote.model.request.PageTransferOrderProductReq;
import com.cytatix.operator.remote.model.request.PageTransferOrderReq;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest;
import com.cytatix.operator.remote.model.response.AddTransferOrderResp;
import com.cytatix.operator.remote.model.response.ApiMsgResp;
import com.cytatix.operator.remote.model.response.UpdateTransferOrderProductResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SerializeUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferManager extends BasePresenter {

    /**
     * Null before the first load and after clear(). Every method that reads cart.cartId throws
     * NullPointerException while it is null.
     */
    private TransferCart cart;
    /**
     * Sorts newest first by swapping the operands, so create times 100 and 200 sort as 200, 100.
     * statusComparator below sorts status ascending.
     */
    private static Comparator<Warehouse> createTimeComparator = (warehouse, warehouse2) -> Long.compare(warehouse2.createTime, warehouse.createTime);

    private static Comparator<Warehouse> statusComparator = (warehouse, warehouse2) -> Long.compare(warehouse.warehouseStatus, warehouse2.warehouseStatus);


    /**
     * Before each page request, stamps the request with the held cart id and the current staff.
     * The request must be a TransferShoppingCartPageRequest or the cast fails.
     */
    private PageLoader<ProductExtend> cartProductPager = new PageLoader<ProductExtend>("TransferManager") {
        @Override
        public Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest pageRequest) {
            TransferShoppingCartPageRequest req = (TransferShoppingCartPageRequest) pageRequest;
            req.cartId = cart.cartId;
            req.staffId = staffProvider.get().staffId;
            req.staffIdName = staffProvider.get().staffName;

            return apiProvider.get().getTransferShoppingCartProducts(req);
        }
    };

    private PageLoader<TransferOrder> orderPager = new PageLoader<TransferOrder>("TransferManager") {
        @Override
        public Observable<ApiRespPageList<TransferOrder>> requestPage(PageRequest req) {
            return apiProvider.get().getTransferOrderLisst((PageTransferOrderReq) req);
        }
    };

    private PageLoader<ProductExtend> orderProductPager = new PageLoader<ProductExtend>("TransferManager") {
        @Override
        public Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest req) {
            return apiProvider.get().getTransferOrderProduct((PageTransferOrderProductReq) req);
        }

        @Override
        protected ApiRespPageList<ProductExtend> transformList(PageState pageState, ApiRespPageList<ProductExtend> respPageList) {
            super.transformList(pageState, respPageList);
            return respPageList;
        }
    };

    @Override
    public void load() {
        loadCart(null);
    }

    @Override
    public void clear() {
        cart = null;
    }

    /**
     * Marks the returned warehouse selected, which changes the caller's list. With two outgoing
     * warehouses the result is null. Incoming types always get null. Any other type gets the first
     * entry, or null when the list is empty. A null type throws, as switch on a String does.
     */
    public static Warehouse pickDefaultWarehouse(List<Warehouse> warehouses, String localWarehouseType) {
        Warehouse warehouse = null;
        switch (localWarehouseType) {
            case "local.allot.warehouse_out":
                // 如果只有一个调出仓库时，默认选中
                if (warehouses.size() == 1) {
                    warehouse = warehouses.get(0);
                    warehouse.setSelected(true);
                }
                break;
            case "local.allot.warehouse_in":
                // 调入仓库不默认选中
                break;
            default:
                // 默认选中可用仓库的第一个
                if (warehouses.size() > 0) {
                    warehouse = warehouses.get(0);
                    warehouse.setSelected(true);
                }
        }
        return warehouse;
    }

    @Override
    public boolean isReady() {
        boolean ready = cart != null;
        if (!ready) {
            load();
        }
        return ready;
    }

    /**
     * The orderId goes into the map from paramsProvider, and KpOperatorApiManager.create turns
     * that map into the request body. The returned Disposable lets the caller cancel.
     */
    public Disposable checkOrderEditable(long orderId, final Callback<ApiMsgResp> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);

        return apiProvider.get().checkOrderCanEdit(KpOperatorApiManager.create(params))
                .compose(transformer()).subscribe(respond -> onOrderEditChecked(callback, respond), new SimpleErrorConsumer(callback));
    }

    private void onOrderEditChecked(Callback<ApiMsgResp> callback, ApiResp<ApiMsgResp> apiMsgResp) throws Exception {
        notifyCallback(callback, apiMsgResp.data);
    }

    /**
     * Sends the source warehouse together with the held cart's id.
     */
    public Disposable checkCart(long warehouseId, final Callback<ApiVoidResp> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("fromWarehouseId", warehouseId);
        params.put("cartId", cart.cartId);

        return apiProvider.get().checkTransferCart(KpOperatorApiManager.create(params))
                .compose(transformer()).subscribe(respond -> onCartChecked(callback, respond), new SimpleErrorConsumer(callback));
    }

    private void onCartChecked(Callback<ApiVoidResp> callback, ApiVoidResp apiVoidResp) throws Exception {
        notifyCallback(callback, apiVoidResp);
    }

    /**
     * Starts from a plain HashMap, so only cartId and staffId are sent, without the paramsProvider
     * entries. On success the cart is replaced and CartUpdateEvent is posted with both flags
     * false.
     */
    public Disposable clearCartBatch(final Callback<TransferCart> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cartId", cart.cartId);
        params.put("staffId", staffProvider.get().staffId);

        return apiProvider.get().clearBatchInfo(KpOperatorApiManager.create(params))
                .compose(transformer()).subscribe(respond -> onCartCleared(callback, respond), new SimpleErrorConsumer(callback));
    }

    private void onCartCleared(Callback<TransferCart> callback, ApiResp<TransferCart> respond) throws Exception {
        setCartAndPost(respond.data, false, false);
        notifyCallback(callback, respond.data);
    }

    /**
     * On success, notifies with VoidResp.DEFAULT and then posts order event type 4.
     */
    public Disposable obsoleteOrder(long orderId, final Callback<VoidResp> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);

        return apiProvider.get().obsoleteTransferOrder(KpOperatorApiManager.create(params))
                .compose(transformer()).subscribe(respond -> onObsoleteOrder(callback, orderId, respond), new SimpleErrorConsumer(callback));
    }

    private void onObsoleteOrder(Callback<VoidResp> callback, long orderId, ApiVoidResp apiVoidResp) throws Exception {
        notifyCallback(callback, VoidResp.DEFAULT);
        postOrderEvent(4, orderId);
    }

    /**
     * On success, posts order event type 2, the same code that updateOrderRemark uses.
     */
    public Disposable confirmOrder(long orderId, final Callback<VoidResp> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);

        return apiProvider.get().confirmTransferOrder(KpOperatorApiManager.create(params))
                .compose(transformer()).subscribe(respond -> onOrderConfirmed(callback, orderId, respond), new SimpleErrorConsumer(callback));
    }

    private void onOrderConfirmed(Callback<VoidResp> callback, long orderId, ApiVoidResp apiVoidResp) throws Exception {
        notifyCallback(callback, VoidResp.DEFAULT);
        postOrderEvent(2, orderId);
    }

    public void postProductEvent(int type, long orderProductId, TransferOrderProduct transferOrderProduct) {
        postEvent(new ProductUpdateEvent(type, orderProductId, transferOrderProduct));
    }

    /**
     * The callback runs before publishCart replaces the cart, so a getCart call inside the
     * callback still sees the previous cart.
     */
    public Disposable copyOrder(long orderId, final Callback<TransferCart> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);
        params.put("cartId", cart.cartId);

        return apiProvider.get().copyTransferOrder(KpOperatorApiManager.create(params))
                .compose(transformer()).subscribe(respond -> onOrderCopied(callback, respond), new SimpleErrorConsumer(callback));
    }

    private void onOrderCopied(Callback<TransferCart> callback, ApiResp<TransferCart> respond) throws Exception {
        notifyCallback(callback, respond.data);
        publishCart(respond.data);
    }

    /**
     * Sends staff and cart details in a plain HashMap. On success the cart field is replaced
     * without a CartUpdateEvent, and product event type 3 is posted with a null product.
     */
    public Disposable deleteOrderProduct(long orderProductId, final Callback<TransferCart> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cartId", cart.cartId);
        params.put("staffId", staffProvider.get().staffId);
        params.put("staffIdName", staffProvider.get().staffName);
        params.put("transferOrderProductId", orderProductId);

        return apiProvider.get().deleteTransferOrderProduct(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(respond -> onProductDeleted(orderProductId, callback, respond), new SimpleErrorConsumer(callback));
    }

    private void onProductDeleted(long orderProductId, Callback<TransferCart> callback, ApiResp<TransferCart> respond) throws Exception {
        cart = respond.data;
        postProductEvent(3, orderProductId, null);
        notifyCallback(callback, respond.data);
    }

    /**
     * Publishes the returned cart with forceReload true, unlike the other publishing paths.
     */
    public Disposable editOrder(long orderId, final Callback<TransferCart> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);

        return apiProvider.get().editTransferOrder(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(respond -> onOrderEditStarted(callback, respond), new SimpleErrorConsumer(callback));
    }

    private void onOrderEditStarted(Callback<TransferCart> callback, ApiResp<TransferCart> respond) throws Exception {
        notifyCallback(callback, respond.data);
        publishCartWithFlag(respond.data, true);
    }

    public Disposable queryOrder(long orderId, final Callback<TransferOrder> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);

        return apiProvider.get().queryTransferOrder(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(respond -> onOrderQueried(callback, respond), new SimpleErrorConsumer(callback));
    }

    private void onOrderQueried(Callback<TransferOrder> callback, ApiResp<TransferOrder> respond) throws Exception {
        notifyCallback(callback, respond.data);
    }

    /**
     * Sends only what paramsProvider supplies; the server decides which cart is returned.
     */
    public Disposable loadCart(final Callback<TransferCart> callback) {
        return apiProvider.get().getTransferShoppingCart(KpOperatorApiManager.create(paramsProvider.get()))
                .compose(transformer())
                .subscribe(respond -> onCartLoaded(callback, respond), new SimpleErrorConsumer(callback));
    }

    private void onCartLoaded(Callback<TransferCart> callback, ApiResp<TransferCart> respond) throws Exception {
        cart = respond.data;
        notifyCallback(callback, respond.data);
    }

    /**
     * Builds the same list as the outgoing case of loadWarehouseList, then applies the stored or
     * default choice.
     */
    public Warehouse getDefaultOutWarehouse() {
        List<Warehouse> warehouseList = DataManager.getInstance().getCorporationManager().getWarehousesFiltered(true);
        List<Warehouse> warehouses = DataManager.getInstance().getCorporationManager().filterWarehousesByStatus(warehouseList, 4);
        return selectWarehouse(warehouses, "local.allot.warehouse_out");
    }

    /**
     * A stored id must parse as a long, or NumberFormatException is thrown. When an id is stored,
     * every selection flag is cleared first. For example, stored "7" with ids 5 and 7 selects 7
     * and deselects 5; stored "9" clears both and then falls back to pickDefaultWarehouse. When
     * nothing is stored, existing flags are left as they are.
     */
    public Warehouse selectWarehouse(List<Warehouse> warehouses, String localWarehouseType) {
        String id = LocalManager.getInstance().getStoredString(localWarehouseType, false);
        Warehouse selectWarehouse = null;
        if (!TextUtils.isEmpty(id)) {
            long num = Long.parseLong(id);
            for (Warehouse warehouse : warehouses) {
                warehouse.setSelected(false);
                if (warehouse.warehouseId == num) {
                    warehouse.setSelected(true);
                    selectWarehouse = warehouse;
                }
            }
        }
        if (selectWarehouse == null && warehouses.size() != 0) {
            //选中仓库
            selectWarehouse = pickDefaultWarehouse(warehouses, localWarehouseType);
        }
        return selectWarehouse;
    }

    /**
     * Updates the cart on the server first and only then adds (isSaved true) or updates the order;
     * the first response is ignored. If the cart update fails, the order call is never made and
     * the error reaches the callback. On success the returned cart is published, the callback
     * runs, and order event type 1 carries the new order id.
     */
    public Disposable saveTransferOrder(AddTransferOrderReq addTransferOrderReq, TransferCart updatedCart, boolean isSaved, final Callback<AddTransferOrderResp> callback) {
        return apiProvider.get()
                .updateTransferCart(updatedCart)
                .flatMap(resp -> submitTransferOrder(isSaved, addTransferOrderReq, resp))
                .compose(transformer())
                .subscribe(resp -> onOrderSaved(callback, resp), new SimpleErrorConsumer(callback));
    }

    private ObservableSource<ApiResp<AddTransferOrderResp>> submitTransferOrder(boolean isSaved, AddTransferOrderReq addTransferOrderReq, ApiResp apiResp) throws Exception {
        return isSaved ? apiProvider.get().addTransferOrder(addTransferOrderReq) : apiProvider.get().updateTransferOrder(addTransferOrderReq);
    }

    private void onOrderSaved(Callback<AddTransferOrderResp> callback, ApiResp<AddTransferOrderResp> addTransferOrderRespApiResp) throws Exception {
        publishCart(addTransferOrderRespApiResp.data.transferOrderCartEntity);
        notifyCallback(callback, addTransferOrderRespApiResp.data);
        postOrderEvent(1, addTransferOrderRespApiResp.data.transferOrderEntity.orderId);
    }

    /**
     * Returns a deep copy, so callers can edit it without changing the held cart.
     */
    public TransferCart getCart() {
        return SerializeUtil.deepCopy(cart);
    }

    public TransferCart getTransferCart() {
        return getCart();
    }

    /**
     * Mutates the caller's product entity: its cartId is always overwritten, while fromWarehouseId
     * changes only when a default outgoing warehouse exists.
     */
    public Disposable updateOrderProduct(ProductExtend productExtend, Callback<UpdateTransferOrderProductResp> callback) {
        productExtend.transferOrderProductEntity.cartId = cart.cartId;
        Warehouse warehouse = getDefaultOutWarehouse();
        if (warehouse != null) {
            productExtend.transferOrderProductEntity.fromWarehouseId = warehouse.warehouseId;
        }

        return apiProvider.get().updateTransferOrderProduct(productExtend.transferOrderProductEntity)
                .compose(transformer())
                .subscribe(respond -> onProductUpdated(productExtend, callback, respond), new SimpleErrorConsumer(callback));
    }

    /**
     * The event type comes from the request's id: 0 means the product was new (type 1), otherwise
     * type 2. The id posted is the one the server returned. The callback is called directly, so it
     * must not be null. The cart is replaced without a CartUpdateEvent.
     */
    private void onProductUpdated(ProductExtend productExtend, Callback<UpdateTransferOrderProductResp> callback, ApiResp<UpdateTransferOrderProductResp> respond) throws Exception {
        cart = respond.data.transferOrderCartEntity;
        postProductEvent(
                productExtend.transferOrderProductEntity.transferOrderProductId == 0 ? 1 : 2,
                respond.data.transferOrderProductEntity.transferOrderProductId,
                respond.data.transferOrderProductEntity);
        callback.onSuccess(respond.data);
    }

    public PageLoader<ProductExtend> getCartProductPager() {
        return cartProductPager;
    }

    public PageLoader<TransferOrder> getOrderPager() {
        return orderPager;
    }

    public PageLoader<ProductExtend> getOrderProductPager() {
        return orderProductPager;
    }

    /**
     * On success the cart is published, with reload false and query true, before the callback
     * runs.
     */
    public Disposable resetCart(final Callback<TransferCart> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("cartId", cart.cartId);

        return apiProvider.get().resetTransferCart(KpOperatorApiManager.create(params))
                .compose(transformer()).subscribe(respond -> onCartReset(callback, respond), new SimpleErrorConsumer(callback));
    }

    private void onCartReset(Callback<TransferCart> callback, ApiResp<TransferCart> respond) throws Exception {
        publishCart(respond.data);
        notifyCallback(callback, respond.data);
    }

    public Disposable updateOrderRemark(long orderId, String remark, Callback<VoidResp> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);
        params.put("remark", remark);

        return apiProvider.get().updateTransferOrderRemark(KpOperatorApiManager.create(params))
                .compose(transformer()).subscribe(respond -> onRemarkUpdated(callback, orderId, respond), new SimpleErrorConsumer(callback));
    }

    private void onRemarkUpdated(Callback<VoidResp> callback, long orderId, ApiVoidResp apiVoidResp) throws Exception {
        notifyCallback(callback, VoidResp.DEFAULT);
        postOrderEvent(2, orderId);
    }

    /**
     * Checks the whole held cart on the server; the cart field is not changed.
     */
    public Disposable validateCart(final Callback<ApiVoidResp> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("cartId", cart.cartId);

        return apiProvider.get().validateTransferWholeCart(KpOperatorApiManager.create(params))
                .compose(transformer()).subscribe(respond -> onCartValidated(callback, respond), new SimpleErrorConsumer(callback));
    }

    private void onCartValidated(Callback<ApiVoidResp> callback, ApiResp<ApiVoidResp> respond) throws Exception {
        notifyCallback(callback, respond.data);
    }

    private void onProductRefreshed(Callback<ProductExtend> callback, ApiResp<ProductExtend> respond) throws Exception {
        notifyCallback(callback, respond.data);
    }

    private void publishCart(TransferCart transferCart) {
        publishCartWithFlag(transferCart, false);
    }

    private void publishCartWithFlag(TransferCart transferCart, boolean isNeedReload) {
        setCartAndPost(transferCart, isNeedReload, true);
    }

    /**
     * The field is set before posting, so listeners that call getCart see the new cart.
     * publishCart sends flags (false, true), editOrder sends (true, true) and clearCartBatch sends
     * (false, false).
     */
    private void setCartAndPost(TransferCart transferCart, boolean isNeedReload, boolean isNeedQuery) {
        cart = transferCart;
        postEvent(new CartUpdateEvent(transferCart, isNeedReload, isNeedQuery));
    }

    /**
     * Sends only the cart product id and leaves the held cart untouched.
     */
    public Disposable refreshProduct(long id, final Callback<ProductExtend> productExtendCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("transferOrderCartProductId", id);

        return apiProvider.get().refreshProduct(KpOperatorApiManager.create(params))
                .compose(transformer()).subscribe(respond -> onProductRefreshed(productExtendCallback, respond), new SimpleErrorConsumer(productExtendCallback));
    }

    /**
     * Outgoing and incoming lists both keep status 4; outgoing starts from
     * getWarehousesFiltered(true) and incoming from the cached list. For order filters the list is
     * sorted twice, and the second sort is stable. For example, A(status 1, time 100), B(2, 300)
     * and C(1, 200) become B, C, A, then C, A, B. The list is then passed to
     * addAllWarehouseOption. A null result becomes an empty list.
     */
    public List<Warehouse> loadWarehouseList(String localWarehouseType) {
        List<Warehouse> list;
        switch (localWarehouseType) {
            case "local.allot.warehouse_out":
                list = DataManager.getInstance().getCorporationManager().getWarehousesFiltered(true);
                list = DataManager.getInstance().getCorporationManager().filterWarehousesByStatus(list, 4);
                break;
            case "local.allot.warehouse_in":
                list = DataManager.getInstance().getCorporationManager().getWarehousesCached();
                list = DataManager.getInstance().getCorporationManager().filterWarehousesByStatus(list, 4);
                break;
            case "local.allot.order.warehouse_out":
            case "local.allot.order.warehouse_in":
                // 先按创建时间倒序，再按状态排序
                list = DataManager.getInstance().getCorporationManager().getAllWarehouses();
                Collections.sort(list, createTimeComparator);
                Collections.sort(list, statusComparator);
                CorporationManager.addAllWarehouseOption(list);
                break;
            default:
                list = DataManager.getInstance().getCorporationManager().getWarehousesWithAll();
        }
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Codes used in this class: 1 after saving, 2 after confirming or editing a remark, 4 after
     * marking an order obsolete.
     */
    public void postOrderEvent(int type, long orderId) {
        postEvent(new OrderSyncEvent(type, orderId));
    }

    /**
     * Outgoing maps to 2, and incoming or any other value maps to 1. A null type throws.
     */
    public int resolveAllotType(String localWarehouseType) {
        switch (localWarehouseType) {
            case "local.allot.warehouse_out":
                return 2;
            case "local.allot.warehouse_in":
            default:
                return 1;
        }
    }

    public static class OrderSyncEvent {
        public OrderSyncEvent(int type, long orderId) {
        }
    }

    /**
     * Type 1 is posted for a newly added product, 2 for an updated one and 3 for a deletion, which
     * has a null product.
     */
    public static class ProductUpdateEvent {
        public ProductUpdateEvent(int type, long orderProductId, TransferOrderProduct product) {
            this.type = type;
            this.orderProductId = orderProductId;
            this.product = product;
        }

        public int type;
        public long orderProductId;
        public TransferOrderProduct product;
    }

    /**
     * Posted by setCartAndPost every time the held cart is replaced through it.
     */
    public static class CartUpdateEvent {
        public TransferCart cart;
        public boolean forceReload;
        public boolean notifyListeners;

        public CartUpdateEvent(TransferCart cart, boolean forceReload, boolean notifyListeners) {
            this.cart = cart;
            this.forceReload = forceReload;
            this.notifyListeners = notifyListeners;
        }
    }

    public static class StringHolder {
        public String name;

        public StringHolder(String name) {
            this.name = name;
        }
    }
}
