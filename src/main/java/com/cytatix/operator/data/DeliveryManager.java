/*
 * Wraps the delivery endpoints, covering tasks, orders, merged tasks, locks, remarks and express
 * info, as methods that each return a Disposable. Each call builds a parameter map or request
 * object, sends it through apiProvider.get(), composes transformer(), and subscribes. The success
 * branch passes the data on to the optional callback, and SimpleErrorConsumer handles errors.
 * Calls that change orders also post a DeliveryEvent or ExpressChangedEvent, so other parts can
 * refresh. Four PageLoader fields give paged access to tasks, orders, order details and merge
 * tasks; getDeliveryTaskDetail() runs its result through clearEmptySkuBatchs() before the callback
 * sees it.
 */
package com.cytatix.operator.data;

import com.cytatix.operator.data.ui.BasePresenter;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.pojo.Delivery;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.DvyProductBatchWarehouse;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.SortEntity;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffRead;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AddOrderExpressReq;
import com.cytatix.operator.remote.model.request.CreateDvyOrderReq;
import com.cytatix.operator.remote.model.request.DeliveryOrderDetailPageRequest;
import com.cytatix.operator.remote.model.request.DeliveryOrderPageRequest;
import com.cytatix.operator.remote.model.request.DeliveryTaskPageRequest;
import com.cytatix.operator.remote.model.request.MergeDeliveryPageRequest;
import com.cytatix.operator.remote.model.request.OrderDeliveryAll;
import com.cytatix.operator.remote.model.response.CheckMergeDeliveryTaskResp;
import com.cytatix.operator.remote.model.response.CommonResponse;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliveryManager extends BasePresenter {
    /**
     * Each pager overrides requestPage() and casts the generic PageRequest to one concrete request
     * type, so a caller must build that matching subclass or the cast throws ClassCastException;
     * all four share the tag "DeliveryManager".
     */
    private PageLoader<Delivery> deliveryTaskPager = new PageLoader<Delivery>("DeliveryManager") {
        @Override
        public io.reactivex.Observable<ApiRespPageList<Delivery>> requestPage(PageRequest request) {
            return apiProvider.get().getPageDeliveryTask((DeliveryTaskPageRequest) request);
        }
    };

    private PageLoader<DeliveryOrder> deliveryOrderPager = new PageLoader<DeliveryOrder>("DeliveryManager") {
        @Override
        public io.reactivex.Observable<ApiRespPageList<DeliveryOrder>> requestPage(PageRequest request) {
            return apiProvider.get().getPageDeliveryOrder((DeliveryOrderPageRequest) request);
        }
    };

    private PageLoader<DvyProductExtend> deliveryOrderDetailPager = new PageLoader<DvyProductExtend>("DeliveryManager") {
        @Override
        public io.reactivex.Observable<ApiRespPageList<DvyProductExtend>> requestPage(PageRequest request) {
            return apiProvider.get().getDeliveryOrderDetailPage((DeliveryOrderDetailPageRequest) request);
        }
    };

    private PageLoader<DvyProductExtend> mergeTaskPager = new PageLoader<DvyProductExtend>("DeliveryManager") {
        @Override
        public io.reactivex.Observable<ApiRespPageList<DvyProductExtend>> requestPage(PageRequest request) {
            return apiProvider.get().getPageMergeDeliveryTask((MergeDeliveryPageRequest) request);
        }
    };

    public PageLoader<DvyProductExtend> getDeliveryOrderDetailPager() {
        return deliveryOrderDetailPager;
    }

    public PageLoader<DeliveryOrder> getDeliveryOrderPager() {
        return deliveryOrderPager;
    }

    public Disposable getDeliveryTask(long taskId, final Callback<Delivery> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);

        return apiProvider.get().getDeliveryTask(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(
                        apiResp -> {
                            if (callback != null) {
                                callback.onSuccess(apiResp.data);
                            }
                        },
                        new SimpleErrorConsumer(callback)
                );
    }

    public Disposable getDeliveryTaskDetail(long taskId, final Callback<ApiRespExt<List<DvyProductExtend>, SortEntity>> callback) {
        // Starts from paramsProvider.get() rather than an empty HashMap, as checkMergeDelivery()
        // and completeMergeDelivery() also do.
        Map<String, Object> params = paramsProvider.get();
        params.put("taskId", taskId);
        params.put("interfaceVersion", 1);
        return apiProvider.get().getDeliveryTaskDetail(KpOperatorApiManager.create(params))
                .compose(transformer())
                .map(DeliveryManager::clearEmptySkuBatchs)
                .subscribe(
                        apiResp -> {
                            if (callback != null) {
                                callback.onSuccess(apiResp);
                            }
                        },
                        new SimpleErrorConsumer(callback)
                );
    }

    public PageLoader<Delivery> getDeliveryTaskPager() {
        return deliveryTaskPager;
    }

    public PageLoader<DvyProductExtend> getMergeTaskPager() {
        return mergeTaskPager;
    }

    public Disposable obsoleteDeliveryOrder(int version, final long orderId, final Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("version", version);
        params.put("orderId", orderId);
        // On success the DeliveryEvent is posted before the callback runs; orderId is final
        // because the success lambda captures it.
        return apiProvider.get().obsoleteDeliveryOrder(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(
                        apiVoidResp -> onOrderObsoleted(orderId, callback, apiVoidResp),
                        new SimpleErrorConsumer(callback)
                );
    }

    /**
     * 订单一键出库
     */
    public Disposable orderDeliveryAll(long orderId, long id, String name,
                                final Callback<CommonResponse> callback) {
        // Sends a typed request object rather than a map: corpId comes from corpProvider, the
        // follower from the session's current staff, and id and name are the target warehouse.
        OrderDeliveryAll deliveryAll = new OrderDeliveryAll();
        deliveryAll.corpId = corpProvider.get().getCorpId();
        deliveryAll.followId = SessionManager.getInstance().getStaffId();
        deliveryAll.followName = SessionManager.getInstance().getCurrentStaff().staffName;
        deliveryAll.orderId = orderId;
        deliveryAll.warehouseId = id;
        deliveryAll.warehouseName = name;
        return apiProvider.get().orderDeliveyAll(deliveryAll)
                .compose(transformer())
                .subscribe(
                        apiResp -> {
                            if (callback != null) {
                                callback.onSuccess(apiResp.data);
                            }
                        },
                        new SimpleErrorConsumer(callback)
                );
    }

    public Disposable remarkDeliveryOrder(final long orderId, String remark, final Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("remark", remark);
        params.put("orderId", orderId);
        return apiProvider.get().remarkDeliveryOrder(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(
                        apiVoidResp -> onOrderRemarked(orderId, callback, apiVoidResp),
                        new SimpleErrorConsumer(callback)
                );
    }

    public Disposable addDeliveryOrderExpress(final AddOrderExpressReq req, final Callback<OrderExpressInfo> callback) {
        return apiProvider.get().addDeliveryOrderExpress(req)
                .compose(transformer())
                .subscribe(
                        info -> onOrderExpressAdded(callback, req, info),
                        new SimpleErrorConsumer(callback)
                );
    }

    public Disposable batchCreateDeliveryOrder(List<Long> ids, Warehouse warehouse, final Callback<CommonResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // Uses the current staff and the given warehouse directly, so neither may be null.
        Staff staff = SessionManager.getInstance().getCurrentStaff();
        params.put("followId", staff.staffId);
        params.put("followName", staff.staffName);
        params.put("taskIds", ids);
        params.put("warehouseId", warehouse.warehouseId);
        params.put("warehouseName", warehouse.warehouseName);

        return apiProvider.get().batchCreateDeliveryOrder(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(
                        apiResp -> onBatchCreated(callback, apiResp),
                        new SimpleErrorConsumer(callback)
                );
    }

    public Disposable checkMergeDelivery(List<Long> taskIds, final Callback<CheckMergeDeliveryTaskResp> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("taskIds", taskIds);

        return apiProvider.get().checkMergeDelivery(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(
                        resp -> {
                            if (callback != null) {
                                callback.onSuccess(resp.data);
                            }
                        },
                        new SimpleErrorConsumer(callback)
                );
    }

    public Disposable checkProductWarehouse(long orderId, long warehouseId, String warehouseName, final Callback<List<DvyProductBatchWarehouse>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Follower fields come from getStaffRead() here, not getCurrentStaff() as in
        // batchCreateDeliveryOrder().
        StaffRead staffRead = SessionManager.getInstance().getStaffRead();
        params.put("followId", staffRead.getStaffId());
        params.put("followName", staffRead.getStaffName());
        params.put("orderId", orderId);
        params.put("warehouseId", warehouseId);
        params.put("warehouseName", warehouseName);

        return apiProvider.get().checkProductWarehouse(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(
                        listApiResp -> callback.onSuccess(listApiResp.data),
                        new SimpleErrorConsumer(callback)
                );
    }

    public Disposable checkTaskLock(long taskId, final Callback<CommonResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        return apiProvider.get().checkTaskLock(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(
                        apiResp -> {
                            if (callback != null) {
                                callback.onSuccess(apiResp.data);
                            }
                        },
                        new SimpleErrorConsumer(callback)
                );
    }

    public Disposable completeMergeDelivery(List<Long> taskIds, boolean updatePicker, final Callback<ApiVoidResp> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("taskIds", taskIds);
        // The flag goes to the server as an integer: true becomes 1 and false becomes 0.
        params.put("updatePicker", updatePicker ? 1 : 0);
        return apiProvider.get().completeMergeDelivery(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(
                        apiResp -> {
                            if (callback != null) {
                                callback.onSuccess(apiResp);
                            }
                        },
                        new SimpleErrorConsumer(callback)
                );
    }

    /**
     * Unlike createDeliveryOrder, a draft posts no DeliveryEvent.
     */
    public Disposable createDeliveryDraft(CreateDvyOrderReq req, final Callback<CommonResponse> callback) {
        return apiProvider.get().createDeliveryDraft(req)
                .compose(transformer())
                .subscribe(
                        apiResp -> {
                            if (callback != null) {
                                callback.onSuccess(apiResp.data);
                            }
                        },
                        new SimpleErrorConsumer(callback)
                );
    }

    public Disposable createDeliveryOrder(CreateDvyOrderReq req, final Callback<CommonResponse> callback) {
        return apiProvider.get().createDeliveryOrder(req)
                .compose(transformer())
                .subscribe(
                        apiResp -> onDeliveryOrderCreated(callback, apiResp),
                        new SimpleErrorConsumer(callback)
                );
    }

    public Disposable delDeliveryLock(long taskId, final Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);

        return apiProvider.get().delDeliveryLock(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(
                        apiResp -> {
                            if (callback != null) {
                                callback.onSuccess(apiResp);
                            }
                        },
                        new SimpleErrorConsumer(callback)
                );
    }

    public Disposable getDeliveryOrder(long orderId, final Callback<DeliveryOrder> callback) {
        Map<String, Object> params = new HashMap<>();
        // The key is "dvyOrderId", while getDeliveryOrderDetail() sends the same value as
        // "orderId".
        params.put("dvyOrderId", orderId);

        return apiProvider.get().getDeliveryOrder(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(
                        apiResp -> {
                            if (callback != null) {
                                callback.onSuccess(apiResp.data);
                            }
                        },
                        new SimpleErrorConsumer(callback)
                );
    }

    public Disposable getDeliveryOrderDetail(long orderId, final Callback<List<DvyProductExtend>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);

        return apiProvider.get().getDeliveryOrderDetail(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(
                        listApiResp -> {
                            if (callback != null) {
                                callback.onSuccess(listApiResp.data);
                            }
                        },
                        new SimpleErrorConsumer(callback)
                );
    }

    /**
     * Mutates the response in place and returns the same object, which lets it sit in an RxJava
     * map step (hence throws Exception). It assumes every entry has a non-null dvyProduct and
     * details list.
     */
    static ApiRespExt<List<DvyProductExtend>, SortEntity> clearEmptySkuBatchs(
            ApiRespExt<List<DvyProductExtend>, SortEntity> ext) throws Exception {
        // With product flag 0x8000 set, empty batch lists are replaced by null
        if (ext.data != null
                && (DataManager.getInstance().getCorporationManager().getCorpSetting().getProductFlag() & 0x8000L) != 0L) {
            for (DvyProductExtend extend : ext.data) {
                for (DvyProductExtend.DvyProduct.Detail detail : extend.dvyProduct.details) {
                    List<DvyProductExtend.DvyProduct.SkuBatchs> skuBatchs = detail.skuBatchs;
                    // Only empty lists are cleared: details with [], [b1] and null end as null,
                    // [b1] and null.
                    if (skuBatchs != null && skuBatchs.isEmpty()) {
                        detail.skuBatchs = null;
                    }
                }
            }
        }
        return ext;
    }

    private void onOrderExpressAdded(Callback<OrderExpressInfo> callback,
                                     AddOrderExpressReq req, OrderExpressInfo res) throws Exception {
        // Unlike the other success handlers, this one notifies the callback before posting its
        // event, and the event carries the request's deliveryOrderId.
        notifyCallback(callback, res);
        postEvent(new OrderManager.ExpressChangedEvent(req.deliveryOrderId, res));
    }

    private void onBatchCreated(Callback<CommonResponse> callback,
                                ApiResp<CommonResponse> apiResp) throws Exception {
        // There is no single new order to name, so the id is 0; onDeliveryOrderCreated() posts the
        // identical event.
        postEvent(new DeliveryEvent(1, 0));

        if (callback != null) {
            callback.onSuccess(apiResp.data);
        }
    }

    private void onDeliveryOrderCreated(Callback<CommonResponse> callback, ApiResp<CommonResponse> com) throws Exception {
        postEvent(new DeliveryEvent(1, 0));

        if (callback != null) {
            callback.onSuccess(com.data);
        }
    }

    private void onOrderObsoleted(long orderId, Callback<ApiVoidResp> callback,
                                  ApiVoidResp resp) throws Exception {
        // The event is posted before the callback, so listeners have already been told when the
        // caller's callback runs.
        postEvent(new DeliveryEvent(3, orderId));

        if (callback != null) {
            callback.onSuccess(resp);
        }
    }

    private void onOrderRemarked(long orderId, Callback<ApiVoidResp> callback,
                                 ApiVoidResp resp) throws Exception {
        postEvent(new DeliveryEvent(2, orderId));

        if (callback != null) {
            callback.onSuccess(resp);
        }
    }

    // 发货业务事件
    public static class DeliveryEvent {
        // 1-新建发货
        // 2-订单备注
        // 3-订单作废
        public int type;
        /**
         * The affected order id for types 2 and 3; 0 when a delivery is created.
         */
        public long id;

        public DeliveryEvent(int type, long id) {
            this.type = type;
            this.id = id;
        }
    }

    /**
     * Holds one String. The constructor is package-private, so only code in
     * com.cytatix.operator.data can create one; TaskHolder below is built the same way.
     */
    public static class OrderHolder {
        public String value;

        OrderHolder(String value) {
            this.value = value;
        }
    }

    public static class TaskHolder {
        public String value;

        TaskHolder(String value) {
            this.value = value;
        }
    }
}
