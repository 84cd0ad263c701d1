/*
 * Presenter for the order list fragment. It builds the status tabs and date presets, loads paged
 * orders and totals through OrderManager, and runs delivery, void, edit and lock-check calls,
 * passing each result back to the view. attach registers it on the EventBus, and onDestroy
 * unregisters it and removes its page from the pager. loadOrderPage must run first, because its
 * first call creates orderPager and orderPage; until then reloadOrders and resetPagingCursor
 * return without doing anything. Order and company events set needReload, clear the paging cursor
 * and schedule reloadOrders one second later, and a successful page load clears needReload again.
 */
package com.cytatix.operator.biz.order.orderlist;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.SaleActivity;
import com.cytatix.operator.biz.customer.historyorder.HistoryOrderActivity;
import com.cytatix.operator.common.date.DateRange;
import com.cytatix.operator.common.date.DateRangeFactory;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DeliveryManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.image.IndexedItem;
import com.cytatix.operator.pojo.DvyProductBatchWarehouse;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.OrderPageRequest;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.OrderStatisticsResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.branovo.operator.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderListPresenter extends BasePresenter<OrderListFragment> {

    /**
     * Mode of the latest loadOrderPage call. The page callback is created only once, so it reads
     * this field rather than a captured value and follows every later call.
     */
    private boolean statisticalQuery;

    // 是否需要刷新当前订单列表页
    private boolean needReload = true;

    /**
     * Created lazily by the first loadOrderPage and null before that. reloadOrders returns early
     * while it is null.
     */
    private PageLoader<Order> orderPager;
    /**
     * The view option registered on orderPager. resetPagingCursor reads its request and edits that
     * request in place.
     */
    private PageState<Order> orderPage;

    @Inject
    OrderManager orderRepository;

    @Inject
    CorporationManager companyManager;

    @Inject
    DeliveryManager deliveryApi;

    @Inject
    ModuleChecker featureConfig;


    @Inject
    OrderListPresenter() {
    }


    /**
     * Tab order is fixed: ids 7, then 0 (the only tab built with true), then 1. Ids 5, 8 and 6 are
     * added only when module 1 is enabled, and 8 also needs productFlag bit 0x80. Id 2 is added
     * only when the corp has cloud, and ids 3, 9 and 4 always close the list. Example: with module
     * 1 off and no cloud, the ids are 7, 0, 1, 3, 9, 4.
     */
    public List<IndexedItem> buildStatusTabs() {
        List<IndexedItem> types = new ArrayList<>();
        types.add(new IndexedItem(7, view.getString(R.string.all), false));
        types.add(new IndexedItem(0, view.getString(R.string.order_confirmed), true));
        types.add(new IndexedItem(1, view.getString(R.string.order_draft), false));

        if (featureConfig.isModule1Enabled()) {
            types.add(new IndexedItem(5, view.getString(R.string.delivery_wait), false));
            if ((companyManager.getProductSetting().productFlag & 0x80L) != 0L) {
                types.add(new IndexedItem(8, view.getString(R.string.delivery_sending), false));
            }
            types.add(new IndexedItem(6, view.getString(R.string.delivery_sent), false));
        }
        if (CorpDataUtils.getCorpRead().isHasCloud()) {
            types.add(new IndexedItem(2, view.getString(R.string.order_stocked), false));
        }
        types.add(new IndexedItem(3, view.getString(R.string.debt_order), false));
        types.add(new IndexedItem(9, view.getString(R.string.return_order), false));
        types.add(new IndexedItem(4, view.getString(R.string.order_invalid), false));
        return types;
    }

    public List<DateRange> getDateRangeTypes() {
        return DateRangeFactory.createPresetRanges(2,
                3, 4, 5, 6,
                8);
    }

    /**
     * 加载订单列表数据
     */
    public void loadOrderPage(boolean statisticalQuery, OrderPageRequest pageRequest) {
        // A statistical query starts from the top, so maxTime and excludeIds are cleared and the
        // page is refreshed. Otherwise the next page is appended with loadMore and the existing
        // cursor fields are kept.
        this.statisticalQuery = statisticalQuery;
        if (statisticalQuery) {
            // 查询统计的时候需要清空max时间
            pageRequest.maxTime = null;
            pageRequest.excludeIds = null;
        }
        /* 查询时间超出范围则不进行统计 */
        pageRequest.statisticalOrder = !DateRangeFactory.exceedsMaxRange(pageRequest.startTime, pageRequest.endTime, 1);
        // Only the first call registers the view option and its callback. Later calls skip this
        // block and page or refresh the existing orderPage.
        if (orderPager == null) {
            orderPager = orderRepository.getSaleOrderPager();
            orderPage = orderPager.addViewOption(pageRequest, new Callback<PageState<Order>>() {
                @Override
                public void onSuccess(PageState<Order> orderPageState) {
                    // needReload is cleared on each successful page. After that, a reload in
                    // SaleActivity waits until an event or a delivery sets it again.
                    needReload = false;
                    view.onOrdersLoaded(orderPageState.items, orderPageState.hasNextPage(), OrderListPresenter.this.statisticalQuery);

                    //获取返回数据中的值
                    if (OrderListPresenter.this.statisticalQuery) {
                        // Five totals are read by key from the page response and passed to the
                        // view with the final flag false. loadOrderStatistics passes true instead.
                        Double sumReceivable = orderPageState.getDouble("sumReceivable");
                        Double sumDebt = orderPageState.getDouble("sumDebt");
                        Double sumQuantity = orderPageState.getDouble("sumQuantity");
                        Double sumOrderCount = orderPageState.getDouble("sumOrderCount");
                        Double sumSummationReceivable = orderPageState.getDouble("sumSummationReceivable");
                        view.onStatisticsLoaded(sumReceivable, sumSummationReceivable, sumDebt, sumQuantity, sumOrderCount, false);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // A failed page load only refreshes the empty-state view. needReload stays as
                    // it was.
                    view.updateEmptyView();
                }
            });
        }

        // A range type of 1 with both times at 0 is rewritten to 4. This happens after
        // statisticalOrder has already been computed from those zero times.
        if (pageRequest.rangeType == 1 && pageRequest.startTime == 0 && pageRequest.endTime == 0) {
            pageRequest.rangeType = 4;
        }

        // Example: loadOrderPage(true, req) clears the cursor and calls refreshFrom, while
        // loadOrderPage(false, req) keeps the cursor and calls loadMore.
        if (statisticalQuery) {
            addDisposable(orderPager.refreshFrom(orderPage));
        } else {
            addDisposable(orderPager.loadMore(orderPage));
        }
    }

    /**
     * 加载订单统计数据
     */
    public void loadOrderStatistics(OrderPageRequest orderPageRequest) {
        // The view's showError("") is paired with hideProgress in both callbacks.
        view.showError("");
        addDisposable(orderRepository.getOrderStatistics(orderPageRequest, new Callback<OrderStatisticsResp>() {
            @Override
            public void onSuccess(OrderStatisticsResp orderStatisticsResp) {
                view.hideProgress();

                // The totals come from a dedicated statistics response, and the final flag is true
                // here.
                view.onStatisticsLoaded(orderStatisticsResp.sumReceivable, orderStatisticsResp.sumSummationReceivable,
                        orderStatisticsResp.sumDebt, orderStatisticsResp.sumQuantity,
                        orderStatisticsResp.sumOrderCount, true);
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }
        }));
    }

    public void loadStaffList() {
        // A failed load is ignored, and the view receives no staff list.
        addDisposable(companyManager.loadActiveStaffs(true, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> staffs) {
                view.addAllStaffOption(staffs);
            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }

    @Override
    public void attach(OrderListFragment view) {
        super.attach(view);
        // Registration happens after super.attach so view is already set when the first event is
        // delivered.
        EventBus.getDefault().register(this);
    }

    /**
     * With productFlag bit 0x8000 set and batches not yet checked, the call first goes to
     * loadDeliveryBatches. That method calls back in here with isBatchChecked true when there are
     * no conflicts, so the check runs at most once per delivery.
     */
    public void deliverOrder(long orderId, long sourceWarehouseId, String dvyNo, boolean isBatchChecked) {
        view.showError("");
        if (!isBatchChecked && (CorpDataUtils.getProductSetting().productFlag & 0x8000L) != 0L) {
            //要检查来货仓库
            loadDeliveryBatches(orderId, sourceWarehouseId, dvyNo);
        } else {
            // On success, the warehouse id is saved as a string, the list is marked stale, its
            // cursor is reset, and reloadOrders runs on the main thread after 1000 ms.
            addDisposable(deliveryApi.orderDeliveryAll(orderId, sourceWarehouseId, dvyNo, new Callback<CommonResponse>() {
                @Override
                public void onSuccess(CommonResponse commonResponse) {
                    view.hideProgress();

                    //更新本地值记录
                    LocalManager.getInstance().saveStringWithScope("local.delivery.operation.warehouse",
                            sourceWarehouseId + "", false);

                    needReload = true;
                    resetPagingCursor();
                    view.tryShowTipToast(orderId, commonResponse.id);
                    addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(
                            () -> {
                                reloadOrders();
                            }, 1000));
                }

                @Override
                public void onError(Throwable t) {
                    view.hideProgress();
                    ApiException apiException = ApiException.wrap(t);
                    // Only codes 210104 and 400024 show the server message. Any other failure just
                    // hides the progress.
                    if (apiException.getCode() == 210104 ||
                            apiException.getCode() == 400024) {
                        view.showErrorMessage(apiException.getMsg());
                    }
                }

            }));
        }
    }

    //根据订单获取当前订单所选择的仓库订货批次情况
    private void loadDeliveryBatches(long orderId, long sourceWarehouseId, String dvyNo) {
        addDisposable(deliveryApi.checkProductWarehouse(orderId, sourceWarehouseId, dvyNo, new Callback<List<DvyProductBatchWarehouse>>() {
            @Override
            public void onSuccess(List<DvyProductBatchWarehouse> dvyProductBatchWarehouses) {
                // A null or empty list means no batch conflicts, so the delivery proceeds with the
                // check marked done.
                if (dvyProductBatchWarehouses == null || dvyProductBatchWarehouses.isEmpty()) {
                    deliverOrder(orderId, sourceWarehouseId, dvyNo, true);
                } else {
                    // The dialog receives all delivery arguments, so it has what it needs to start
                    // the delivery again.
                    view.showWarehouseErrorDialog(dvyProductBatchWarehouses, orderId, sourceWarehouseId, dvyNo);
                }
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }

        }));
    }


    @Subscribe
    public void onOrderUpdateEvent(OrderManager.OrderActionEvent event) {
        // Each of the five event handlers does the same thing: it marks the list stale, clears the
        // cursor, and schedules reloadOrders one second later, tracked with addDisposable.
        needReload = true;
        resetPagingCursor();
        addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(() -> {
            reloadOrders();
        },1000));
    }

    @Subscribe
    public void onUpdateOrderExpressEvent(OrderManager.ExpressChangedEvent event) {
        needReload = true;
        resetPagingCursor();
        addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(() -> {
            reloadOrders();
        },1000));
    }

    @Subscribe
    public void onCloudOrderUpdateEvent(OrderManager.OrderStatusEvent event) {
        needReload = true;
        resetPagingCursor();
        addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(() -> {
            reloadOrders();
        },1000));
    }

    @Subscribe
    public void onCustomerCompanyUpdate(CorporationManager.CompanyMemberChangedEvent event) {
        needReload = true;
        resetPagingCursor();
        addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(() -> {
            reloadOrders();
        },1000));
    }

    @Subscribe
    public void onNewCloudPay(OrderManager.SearchTextEvent event) {
        needReload = true;
        resetPagingCursor();
        addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(() -> {
            reloadOrders();
        },1000));
    }

    @Subscribe
    public void onUpdateCorporationSetting(CorporationManager.CorporationSettingLoadedEvent event) {
        // Both precision arguments receive the same price precision value.
        view.updatePrecision(KpApp.getAppComponent().getDataManager().getCorporationManager().getPricePrecision(),
                KpApp.getAppComponent().getDataManager().getCorporationManager().getPricePrecision());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops event handlers from calling into the destroyed view. The page option
        // is removed only if loadOrderPage ever created it.
        EventBus.getDefault().unregister(this);
        if (orderPage != null) orderPager.removeViewOption(orderPage);
    }

    /**
     * 作废订单调用接口
     */
    public void voidOrder(Order order) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getOrderManager().
                outStockOrder(order.orderId, order.sysVersion, order.source, new Callback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp orderResp) {
                        // Both outcomes only hide the progress, and this method does not reload
                        // the list.
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideProgress();
                    }
                }));
    }

    public void openOrderAsCart(Order order) {
        view.setStatus(R.string.saving);
        addDisposable(KpApp.getAppComponent().getDataManager().getOrderManager().
                startEditOrder(order, new Callback<ShoppingCart>() {
                    @Override
                    public void onSuccess(ShoppingCart shoppingCart) {
                        view.hideProgress();
                        // A successful conversion to a cart finishes the screen through the view.
                        view.finishAndReturn();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideProgress();
                        handleOrderError(t);
                        // After a failure, known error codes are shown, then fetchCart(null) is
                        // called.
                        KpApp.getAppComponent().getDataManager().getOrderManager().fetchCart(null);
                    }
                }));
    }

    /**
     * 验证订单如果不能被更改则弹出错误提示
     */
    public void validateOrder(Order order) {
        view.setStatus(R.string.saving);
        addDisposable(KpApp.getAppComponent().getDataManager().getOrderManager().
                checkOrderLock(order.orderId, order.sysVersion, 0, new Callback<ValidateResult>() {
                    @Override
                    public void onSuccess(ValidateResult validateResult) {
                        view.hideProgress();
                        // An empty msg means the order may be edited. The message is passed along
                        // so the view can show why it may not.
                        view.checkEditPermission(TextUtils.isEmpty(validateResult.msg), validateResult.msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideProgress();
                        handleOrderError(t);
                    }
                }));
    }

    /**
     * 对订单错误统一处理
     *
     */
    private void handleOrderError(Throwable t) {
        // Only the seven listed codes show the server message. Every other error is dropped
        // without any feedback.
        ApiException exception = ApiException.wrap(t);
        switch (exception.getCode()) {
            case 210028:
            case 210029:
            case 210041:
            case 210045:
            case 210103:
            case 210104:
            case 210114:
                view.showErrorMessage(exception.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * 每次刷新都需要重新初始化数据
     */
    private void resetPagingCursor() {
        // orderPage exists only after the first loadOrderPage call; before it there is nothing to
        // reset. The shared request object is modified in place.
        if (orderPage == null) return;
        OrderPageRequest orderPageRequest = (OrderPageRequest) orderPage.request;
        orderPageRequest.maxTime = null;
        orderPageRequest.excludeIds = null;
    }

    /**
     * 刷新当前订单列表
     */
    public void reloadOrders() {
        // Nothing happens until the first loadOrderPage call. In SaleActivity, a refresh happens
        // only when the parent fragment is visible and needReload is true. In
        // HistoryOrderActivity, a refresh always happens, and any other host gets no refresh.
        if (orderPager == null) return;
        if(view.getActivity() instanceof SaleActivity){
            if(view!=null&&  view.getParentFragment().isVisible() && needReload){
                resetPagingCursor();
                orderPager.refreshTop();
                return;
            }
        }
        if(view.getActivity() instanceof HistoryOrderActivity){
           resetPagingCursor();
           orderPager.refreshTop();
        }
    }
}
