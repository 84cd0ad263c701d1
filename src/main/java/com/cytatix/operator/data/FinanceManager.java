/*
 * Presenter that wraps the operator backend's finance endpoints: flow, fund, settlement and rebate
 * lists are exposed as PageLoader instances, and the one-shot queries and updates each return a
 * Disposable and report to a Callback. Most one-shot calls build a parameter map, wrap it with
 * KpOperatorApiManager.create, apply the inherited transformer() and route errors to
 * SimpleErrorConsumer. Several requests are filled in from SessionManager (staff, corp, device)
 * before sending. Adding, updating or deleting a custom flow type also posts a FlowChangedEvent.
 * The pay-status call polls on its own schedulers until disposed.
 */
package com.cytatix.operator.data;

import com.annimon.stream.Stream;

import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.BasePresenter;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.FlowPrintInfo;
import com.cytatix.operator.pojo.QrcodeRebateCustomer;
import com.cytatix.operator.pojo.RebateOrder;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AddCustomFlow;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;
import com.cytatix.operator.remote.model.request.AddSupplierFinanceRequest;
import com.cytatix.operator.remote.model.request.BalanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.DebtFlowPageRequest;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.FinancePageRequest;
import com.cytatix.operator.remote.model.request.FundPageRequest;
import com.cytatix.operator.remote.model.request.PayUpRebateReq;
import com.cytatix.operator.remote.model.request.RebateCustomersReq;
import com.cytatix.operator.remote.model.request.SettleRecordPageReq;
import com.cytatix.operator.remote.model.request.UpdateFinanceReq;
import com.cytatix.operator.remote.model.response.CustomerFinanceEntity;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.remote.model.response.OrderScanPayResp;
import com.cytatix.operator.remote.model.response.VoidResp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Each PageLoader below casts the incoming PageRequest to one concrete request type, so callers
 * must feed each loader the matching request class or the cast throws ClassCastException.
 */
public class FinanceManager extends BasePresenter {
    private PageLoader<FinanceFlow> payFlows = new PageLoader<FinanceFlow>("FinanceManager") {
        @Override
        public Observable<ApiRespPageList<FinanceFlow>> requestPage(PageRequest nextPage) {
            // The request must be a FinancePageRequest; pay flows and income flows share this
            // request type but hit different endpoints.
            return apiProvider.get().getPayFlowPageList((FinancePageRequest) nextPage);
        }
    };

    private PageLoader<FinanceFlow> incomeFlows = new PageLoader<FinanceFlow>("FinanceManager") {
        @Override
        public Observable<ApiRespPageList<FinanceFlow>> requestPage(PageRequest nextPage) {
            return apiProvider.get().getIncomeFlowPageList((FinancePageRequest) nextPage);
        }
    };

    private PageLoader<FinanceFlow> fundFlows = new PageLoader<FinanceFlow>("FinanceManager") {
        @Override
        public Observable<ApiRespPageList<FinanceFlow>> requestPage(PageRequest nextPage) {
            // Fund flows reuse FinanceFlow as the item type but page with a FundPageRequest.
            return apiProvider.get().getFundPageList((FundPageRequest) nextPage);
        }
    };

    private PageLoader<SettleRecord> settleRecords = new PageLoader<SettleRecord>("FinanceManager") {
        @Override
        public Observable<ApiRespPageList<SettleRecord>> requestPage(PageRequest nextPage) {
            // Settlement records are paged with SettleRecordPageReq and yield SettleRecord items,
            // unlike the other flow loaders.
            return apiProvider.get().getSettleRecordList((SettleRecordPageReq) nextPage);
        }
    };

    /**
     * customerId 为空时查询供应商余额流水
     */
    private PageLoader<FinanceFlow> balanceFlows = new PageLoader<FinanceFlow>("FinanceManager") {
        @Override
        public Observable<ApiRespPageList<FinanceFlow>> requestPage(PageRequest nextPage) {
            BalanceFlowPageRequest request = (BalanceFlowPageRequest) nextPage;
            // A non-null customerId switches from the supplier endpoint to the customer endpoint;
            // both take the same BalanceFlowPageRequest.
            if (request.customerId == null) {
                return apiProvider.get().getSupplierBalanceFlowPageList(request);
            } else {
                return apiProvider.get().getCustomerBalanceFlowPageList(request);
            }
        }
    };

    private PageLoader<QrcodeRebateCustomer> rebateCustomers = new PageLoader<QrcodeRebateCustomer>("FinanceManager") {
        @Override
        public Observable<ApiRespPageList<QrcodeRebateCustomer>> requestPage(PageRequest nextPage) {
            RebateCustomersReq request = (RebateCustomersReq) nextPage;
            return apiProvider.get().getRebateCustomers(request);
        }
    };

    private PageLoader<FinanceFlow> debtFlows = new PageLoader<FinanceFlow>("FinanceManager") {
        @Override
        public Observable<ApiRespPageList<FinanceFlow>> requestPage(PageRequest nextPage) {
            DebtFlowPageRequest request = (DebtFlowPageRequest) nextPage;
            // Same split as balanceFlows: a null customerId means the supplier's debt flows,
            // otherwise that customer's.
            if (request.customerId == null) {
                return apiProvider.get().getSupplierDebtFlowPageList(request);
            } else {
                return apiProvider.get().getCustomerDebtFlowPageList(request);
            }
        }
    };

    private PageLoader<FinanceFlow> financeFlows = new PageLoader<FinanceFlow>("FinanceManager") {
        @Override
        public Observable<ApiRespPageList<FinanceFlow>> requestPage(PageRequest nextPage) {
            FinanceFlowPageRequest request = (FinanceFlowPageRequest) nextPage;
            // Endpoint choice is a two-level table: customerId picks supplier or customer, then
            // flowType 0 picks the plain flow page, otherwise includeDetail picks order list
            // (false) or order detail (true). Only the two customer order endpoints return
            // CustomerFinanceEntity pages and need mapping; e.g. customerId=5, flowType=2,
            // includeDetail=true goes to the detail endpoint and then mapCustomerDetailPage.
            if (request.customerId == null) {
                if (request.flowType == 0) {
                    return apiProvider.get().getSupplierFinanceFlowPageList(request);
                } else if (!request.includeDetail) {
                    return apiProvider.get().getSupplierFinanceFlowOrderList(request);
                } else {
                    return apiProvider.get().getSupplierFinanceFlowOrderDetailList(request);
                }
            } else {
                if (request.flowType == 0) {
                    return apiProvider.get().getCustomerFinanceFlowPageList(request);
                } else if (!request.includeDetail) {
                    return apiProvider.get().getCustomerFinanceFlowOrderPageList(request)
                            .map(this::mapCustomerPage);
                } else {
                    return apiProvider.get().getCustomerFinanceFlowOrderDetailPageList(request)
                            .map(this::mapCustomerDetailPage);
                }
            }
        }

        // Both mapping helpers delegate to the outer toFinanceFlowPage; the raw return type lets
        // the mapped Observable satisfy the FinanceFlow page signature, and the throws clause
        // matches RxJava's Function.apply.
        private ApiRespPageList mapCustomerPage(ApiRespPageList<CustomerFinanceEntity> flowPage) throws Exception {
            return toFinanceFlowPage(flowPage);
        }

        private ApiRespPageList mapCustomerDetailPage(ApiRespPageList<CustomerFinanceEntity> flowPage) throws Exception {
            return toFinanceFlowPage(flowPage);
        }
    };

    /**
     * Each getter hands out the single loader instance held by this manager, so every caller of
     * the same getter works with the same PageLoader.
     */
    public PageLoader<FinanceFlow> getPayFlows() {
        return payFlows;
    }

    public PageLoader<FinanceFlow> getIncomeFlows() {
        return incomeFlows;
    }

    public PageLoader<FinanceFlow> getFundFlows() {
        return fundFlows;
    }

    public PageLoader<FinanceFlow> getBalanceFlows() {
        return balanceFlows;
    }

    public PageLoader<QrcodeRebateCustomer> getRebateCustomers() {
        return rebateCustomers;
    }

    public PageLoader<SettleRecord> getSettleRecords() {
        return settleRecords;
    }

    public PageLoader<FinanceFlow> getDebtFlows() {
        return debtFlows;
    }

    public PageLoader<FinanceFlow> getFinanceFlows() {
        return financeFlows;
    }

    /**
     * settleId is sent as a one-entry parameter map; only the response's data field reaches the
     * callback, and a null callback skips success reporting while errors still go through
     * SimpleErrorConsumer.
     */
    public Disposable getSettleRecord(final long settleId, final Callback<SettleRecord> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("settleId", settleId);

        return apiProvider.get().getSettleRecord(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(apiResp -> {
                    if (callback != null) {
                        callback.onSuccess(apiResp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * The settlement record identified by mixId is marked obsolete; the server's resulting list of
     * SettleRecord is passed to the callback.
     */
    public Disposable obsoleteSettleRecord(String mixId, final Callback<List<SettleRecord>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mixId", mixId);

        return apiProvider.get().obsoleteSettleRecord(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(respList -> {
                    if (callback != null) {
                        callback.onSuccess(respList.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Sends both customer id and name; the whole ApiVoidResp, not a data field, is delivered on
     * success.
     */
    public Disposable getRebateLock(long customerId, String customerName, Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("customerName", customerName);

        return apiProvider.get().getRebateLock(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(apiResp -> {
                    if (callback != null) {
                        callback.onSuccess(apiResp);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public Disposable unlockRebate(long customerId, final Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);

        return apiProvider.get().unlockRebate(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(apiResp -> {
                    if (callback != null) {
                        callback.onSuccess(apiResp);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * The time bounds are forwarded unchanged as longs; interpretation of their unit is left to
     * the server.
     */
    public Disposable getRebateOrders(long customerId, long startTime, long endTime, final Callback<List<RebateOrder>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);

        return apiProvider.get().getRebateOrders(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(respList -> {
                    if (callback != null) {
                        callback.onSuccess(respList.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * The PayUpRebateReq body is sent as given, without session fields being filled in.
     */
    public Disposable clearRebateDebt(PayUpRebateReq request, final Callback<ApiVoidResp> callback) {
        return apiProvider.get().clearRebateDebt(request)
                .compose(transformer())
                .subscribe(apiResp -> {
                    if (callback != null) {
                        callback.onSuccess(apiResp);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public Disposable addCustomFlow(AddCustomFlow request, Callback<ApiVoidResp> callback) {
        // The follow-up staff and corp fields are overwritten from the session, so any values the
        // caller set on these fields are replaced.
        request.followId = SessionManager.getInstance().getStaffRead().getStaffId();
        request.followName = SessionManager.getInstance().getStaffRead().getStaffName();
        request.corpId = SessionManager.getInstance().getSession().getCorpId();
        return apiProvider.get().saveCustomFlow(request)
                .compose(transformer())
                .subscribe(voidResp -> onCustomFlowSaved(callback, voidResp), new SimpleErrorConsumer(callback));
    }

    /**
     * Unlike the flow-type handlers, saving a custom flow posts no FlowChangedEvent.
     */
    private void onCustomFlowSaved(Callback<ApiVoidResp> callback, ApiVoidResp voidResp) {
        notifyCallback(callback, voidResp);
    }

    /**
     * The deleting staff member is taken from getCurrentStaff(). The callback must be non-null, because
     * the method reference callback::onSuccess throws NullPointerException as soon as it is
     * evaluated.
     */
    public Disposable deleteCustomFlow(String financeId, final Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("financeId", financeId);
        // Staff id and name come from getCurrentStaff(), while addCustomFlow and updateIncomeFlow
        // use getStaffRead().
        params.put("staffId", SessionManager.getInstance().getCurrentStaff().staffId);
        params.put("staffName", SessionManager.getInstance().getCurrentStaff().staffName);

        return apiProvider.get().deleteCustomFlow(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * Empty marker event posted after a flow type is added, updated or deleted; it carries no
     * data, so listeners must reload the type list themselves.
     */
    public static class FlowChangedEvent {
    }

    public Disposable getFinanceFlowShareUrl(FinanceFlowPageRequest request, final Callback<String> callback) {
        // customerId decides between the customer and supplier share-URL endpoints; the callback
        // is called without a null check, so it must be non-null.
        if (request.customerId != null) {
            return apiProvider.get().getFinanceFlowShareUrl(request)
                    .compose(transformer())
                    .subscribe(respList -> callback.onSuccess(respList.data), new SimpleErrorConsumer(callback));
        } else {
            return apiProvider.get().getSupplierFinanceFlowShareUrl(request)
                    .compose(transformer())
                    .subscribe(respList -> callback.onSuccess(respList.data), new SimpleErrorConsumer(callback));
        }
    }

    public Disposable getIncomeFlowDetail(String financeId, final Callback<FinanceFlow> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("financeId", financeId);

        // The callback receives the FinanceFlow from data and must be non-null.
        return apiProvider.get().getIncomeFlowDetail(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(respList -> callback.onSuccess(respList.data), new SimpleErrorConsumer(callback));
    }

    public Disposable updateIncomeFlow(UpdateFinanceReq request, final Callback<VoidResp> callback) {
        // Corp id comes from corpProvider here, not from the session as in addCustomFlow; staff
        // fields are overwritten from SessionManager.
        request.corpId = corpProvider.get().getCorpId();
        request.staffId = SessionManager.getInstance().getStaffRead().getStaffId();
        request.staffName = SessionManager.getInstance().getStaffRead().getStaffName();
        return apiProvider.get().updateIncomeFlow(request)
                .compose(transformer())
                .subscribe(voidResp -> callback.onSuccess(VoidResp.DEFAULT), new SimpleErrorConsumer(callback));
    }

    /**
     * Customer and supplier finance entries differ only in endpoint and request type; both report
     * VoidResp.DEFAULT on success and tolerate a null callback.
     */
    public Disposable addCustomerFinance(AddCustomerFinanceRequest request, final Callback<VoidResp> callback) {
        return apiProvider.get().addCustomerFinance(request)
                .compose(transformer())
                .subscribe(voidResp -> {
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public Disposable addSupplierFinance(AddSupplierFinanceRequest request, final Callback<VoidResp> callback) {
        return apiProvider.get().addSupplierFinance(request)
                .compose(transformer())
                .subscribe(voidResp -> {
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * The type name is sent under the key flowTypeName; on success onFlowTypeAdded notifies the
     * callback and then posts FlowChangedEvent.
     */
    public Disposable addFlowType(@CustomFlowType.TypeValue int type, String typeName, int shareCostType, Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("flowTypeName", typeName);
        params.put("shareCostType", shareCostType);
        return apiProvider.get().addFlowType(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> onFlowTypeAdded(callback, resp), new SimpleErrorConsumer(callback));
    }

    private void onFlowTypeAdded(Callback<ApiVoidResp> callback, ApiVoidResp resp) {
        notifyCallback(callback, resp);
        postEvent(new FlowChangedEvent());
    }

    public Disposable checkFlowExist(int flowType, Callback<Boolean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("flowType", flowType);

        // The Boolean from data is passed straight to a callback that must be non-null.
        return apiProvider.get().checkFlowExist(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> callback.onSuccess(resp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * The CustomFlowType object itself is the request body; on success a FlowChangedEvent follows
     * the callback.
     */
    public Disposable updateFlowType(CustomFlowType customFlowType, Callback<ApiVoidResp> callback) {
        return apiProvider.get().updateFlowType(customFlowType)
                .compose(transformer())
                .subscribe(resp -> onFlowTypeUpdated(callback, resp), new SimpleErrorConsumer(callback));
    }

    private void onFlowTypeUpdated(Callback<ApiVoidResp> callback, ApiVoidResp resp) {
        notifyCallback(callback, resp);
        postEvent(new FlowChangedEvent());
    }

    /**
     * Deletion is by flowTypeId; like add and update it posts FlowChangedEvent after notifying the
     * callback.
     */
    public Disposable deleteFlowType(long flowTypeId, Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("flowTypeId", flowTypeId);
        return apiProvider.get().deleteFlowType(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> onFlowTypeDeleted(callback, resp), new SimpleErrorConsumer(callback));
    }

    private void onFlowTypeDeleted(Callback<ApiVoidResp> callback, ApiVoidResp resp) {
        notifyCallback(callback, resp);
        postEvent(new FlowChangedEvent());
    }

    public Disposable getFlowTypeList(int type, Callback<List<CustomFlowType>> callback) {
        Map<String, Object> params = new HashMap<>();
        // A type of 0 omits the key entirely, so the server receives no type filter and returns
        // every flow type.
        if (type != 0) {
            params.put("type", type);
        }
        return apiProvider.get().getFlowTypeList(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(typeResp -> onFlowTypesLoaded(callback, typeResp), new SimpleErrorConsumer(callback));
    }

    private void onFlowTypesLoaded(Callback<List<CustomFlowType>> callback, ApiRespList<CustomFlowType> typeResp) {
        notifyCallback(callback, typeResp.data);
    }

    public Disposable getOrderMicroPay(long orderId, String authCode, Callback<OrderScanPayResp> callback) {
        // Starts from the map supplied by paramsProvider instead of a fresh HashMap; the scanned
        // authCode is sent under thirdOrderId.
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);
        params.put("thirdOrderId", authCode);
        return apiProvider.get().getOrderMicroPay(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> onOrderMicroPaid(callback, resp), new SimpleErrorConsumer(callback, true));
    }

    private void onOrderMicroPaid(Callback<OrderScanPayResp> callback, ApiResp<OrderScanPayResp> resp) {
        notifyCallback(callback, resp.data);
    }

    public Disposable getOrderScanPayInfo(long orderId, String authCode, Callback<OrderPayStatusResp> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);
        // Here the scanned code travels under authCode, unlike getOrderMicroPay which sends it as
        // thirdOrderId.
        params.put("authCode", authCode);
        return apiProvider.get().getOrderScanPayInfo(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> onOrderScanPayInfoLoaded(callback, resp), new SimpleErrorConsumer(callback, true));
    }

    private void onOrderScanPayInfoLoaded(Callback<OrderPayStatusResp> callback, ApiResp<OrderPayStatusResp> resp) {
        notifyCallback(callback, resp.data);
    }

    public Disposable reportLocation(double lat, double lng, final Callback<ApiVoidResp> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("latitude", lat);
        params.put("longitude", lng);
        // The device uuid is read from the session on each report, alongside the raw latitude and
        // longitude.
        params.put("deviceUuid", SessionManager.getInstance().getDevice().uuid);
        return apiProvider.get().reportLocation(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> onLocationReported(callback, resp), new SimpleErrorConsumer(callback, false));
    }

    private void onLocationReported(Callback<ApiVoidResp> callback, ApiVoidResp resp) {
        notifyCallback(callback, resp);
    }

    public Disposable closePayOrder(long orderId, String orderSn, String authCode, Callback<ApiVoidResp> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);
        params.put("authCode", authCode);
        // orderSn is sent as thirdOrderId together with the orderId and authCode.
        params.put("thirdOrderId", orderSn);

        return apiProvider.get().closePayOrder(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> onPayOrderClosed(callback, resp), new SimpleErrorConsumer(callback, false));
    }

    private void onPayOrderClosed(Callback<ApiVoidResp> callback, ApiVoidResp resp) {
        notifyCallback(callback, resp);
    }

    /**
     * Polls the pay status without transformer(): each response is delayed one second (errors too,
     * since delayError is true), repeat() resubscribes after every completion, and each result
     * reaches the callback on the main thread, so polling continues until the returned Disposable
     * is disposed.
     */
    public Disposable getPayOrderStatus(long orderId, String orderSn, Callback<OrderPayStatusResp> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("orderId", orderId);
        params.put("thirdOrderId", orderSn);

        return apiProvider.get().getPayOrderStatus(KpOperatorApiManager.create(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .delay(1L, TimeUnit.SECONDS, true)
                .repeat().retry(throwable -> {
                    // Every failure is wrapped and posted to EventDispatcher, and returning true
                    // resubscribes, so errors are broadcast rather than passed to the
                    // SimpleErrorConsumer.
                    ApiException apiException = ApiException.wrap(throwable);
                    EventDispatcher.getInstance().postEvent(apiException);
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onPayOrderStatusLoaded(callback, resp), new SimpleErrorConsumer(callback, false));
    }

    private void onPayOrderStatusLoaded(Callback<OrderPayStatusResp> callback, ApiResp<OrderPayStatusResp> resp) {
        notifyCallback(callback, resp.data);
    }

    public Disposable getFlowPrintInfo(String financeId, Callback<FlowPrintInfo> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("financeId", financeId);
        // The callback receives the FlowPrintInfo from data and must be non-null.
        return apiProvider.get().getFlowPrintInfo(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> callback.onSuccess(resp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * Copies every paging field from the customer page to a new FinanceFlow page, then converts
     * items: type 0 takes saleEntity as is, any other type converts customerArrearEntity via
     * toFlow(). For example items typed [0, 1] become [saleEntity, customerArrearEntity.toFlow()],
     * in the same order.
     */
    private ApiRespPageList<FinanceFlow> toFinanceFlowPage(ApiRespPageList<CustomerFinanceEntity> flowPage) {
        ApiRespPageList<FinanceFlow> respPageList = new ApiRespPageList<>();
        respPageList.extend = flowPage.extend;
        respPageList.code = flowPage.code;
        respPageList.endTime = flowPage.endTime;
        respPageList.hasNextPage = flowPage.hasNextPage;
        respPageList.pageNum = flowPage.pageNum;
        respPageList.pages = flowPage.pages;
        respPageList.pageSize = flowPage.pageSize;
        respPageList.requestId = flowPage.requestId;
        respPageList.total = flowPage.total;
        respPageList.data = Stream.of(flowPage.data)
                .map(item -> item.type == 0 ? item.saleEntity : item.customerArrearEntity.toFlow())
                .toList();
        return respPageList;
    }
}
