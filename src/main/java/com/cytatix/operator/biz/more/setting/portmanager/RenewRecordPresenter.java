/*
 * Pages the renewal record list of service orders through a PageLoader from CorporationManager,
 * and handles the cancel and pay actions for each order. On first use, loadRecords registers a
 * view option and keeps its PageState in recordPage until onDestroy removes it. Page results reach
 * the view only through that option's callback. Before a cancel or pay action, checkOrderStatus
 * reads the order detail again, so the action is offered only if the order is still in the
 * expected state. Between attach and onDestroy the presenter listens on the default EventBus, and
 * each SettingResetEvent refreshes the list from the first page one second later.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.ServiceOrder;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.request.RenewRecordRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.branovo.operator.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RenewRecordPresenter extends BasePresenter<RenewRecordActivity> {
    private CorporationManager repository;
    private PageLoader<ServiceOrder> pageLoader;
    /**
     * Null until the first loadRecords call; once set, the registration lasts until onDestroy.
     */
    private PageState<ServiceOrder> recordPage;

    @Inject
    public RenewRecordPresenter(CorporationManager cm) {
        this.repository = cm;
        this.pageLoader = repository.getServiceOrderPresenter();
    }

    @Override
    public void attach(RenewRecordActivity view) {
        super.attach(view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (recordPage != null) {
            pageLoader.removeViewOption(recordPage);
        }
    }

    @Subscribe
    public void onServiceOrderUpdate(CorporationManager.SettingResetEvent event) {
        // Each event schedules its own delayed refresh, so several events produce several reloads.
        addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(this::reload, 1000L));
    }

    private void reload() {
        loadRecords(true);
    }

    /**
     * Sends cancelServiceOrder for the order. On success the list reloads from the top; on error
     * only the progress is hidden.
     */
    public void renewOrder(long orderId, long servicePayId) {
        view.showError("");
        addDisposable(repository.cancelServiceOrder(orderId, servicePayId, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideProgress();
                // Refreshes from the first page rather than changing the cancelled row in place.
                loadRecords(true);
            }
        }));
    }

    public void loadRecords(boolean refresh) {
        if (recordPage == null) {
            RenewRecordRequest param = new RenewRecordRequest();
            recordPage = pageLoader.addViewOption(param, new Callback<PageState<ServiceOrder>>() {
                @Override
                public void onError(Throwable e) {
                    view.updateEmptyView();
                }

                @Override
                public void onSuccess(PageState<ServiceOrder> state) {
                    view.showOrders(state.items, state.hasMore());
                }
            });
        }
        // true restarts from the first page, and false asks for the next page.
        addDisposable(refresh ? pageLoader.refreshTop() : pageLoader.loadNextPage());
    }

    /**
     * isCancel selects which check applies. Example: with isCancel true and status 3, the cancel
     * dialog opens with both ids. With isCancel false and pay status 1, payOrder opens payment;
     * pay status 2 shows the already-paid hint instead.
     */
    public void checkOrderStatus(long orderId, long servicePayId, boolean isCancel) {
        view.showError("");
        // Passes false here, while the payment screen's detail load passes true.
        addDisposable(repository.loadServiceOrderDetail(orderId, false, new Callback<ApiResp<ServiceOrder>>() {
            @Override
            public void onError(Throwable e) {
                // On failure, no dialog or payment opens; only progress is hidden.
                view.hideProgress();
            }

            @Override
            public void onSuccess(ApiResp<ServiceOrder> resp) {
                view.hideProgress();
                if (isCancel) {
                    // order status 3: waiting for payment
                    if (resp.data.orderStatus == 3) {
                        view.showCancelOrderDialog(orderId, servicePayId);
                    } else {
                        view.showMessageDialog(view.getString(R.string.renew_order_closed_hint));
                    }
                } else {
                    // pay status 2: paid
                    if (resp.data.payStatus == 2) {
                        view.showMessageDialog(view.getString(R.string.renew_order_paid_hint));
                    } else {
                        view.payOrder(orderId);
                    }
                }
            }
        }));
    }
}
