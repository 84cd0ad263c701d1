/*
 * Lists service orders in a paged, pull-to-refresh list and handles three row actions: viewing the
 * contract, cancelling, and paying. Cancel and pay taps first go to presenter.checkOrderStatus,
 * with the flag true for cancel and false for pay. showCancelOrderDialog, showMessageDialog and
 * payOrder are never called within this class. initViews creates the order list, initData builds
 * the adapter over it and loads the first page, and initListeners wires refresh, paging and child
 * clicks.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.bulletin.contract.ContractWebActivity;
import com.cytatix.operator.pojo.ServiceOrder;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @discription 续费记录界面。
 */
public class RenewRecordActivity extends BasePerfectActivity<RenewRecordPresenter> {

    /**
     * Returned by createPresenter, so it must be injected first; needsInjection returns true.
     */
    @Inject
    RenewRecordPresenter presenter;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rv_renew_record)
    RecyclerView rvRenewRecord;

    private RenewRecordAdapter adapter;
    /**
     * Created in initViews and given to the adapter in initData; showOrders refills it in place.
     */
    private List<ServiceOrder> orders;

    @Override
    protected RenewRecordPresenter createPresenter() {
        return presenter;
    }

    /**
     * Replaces every row rather than appending, for refresh and load-more alike; hasMore decides
     * whether load-more stays enabled.
     */
    public void showOrders(List<ServiceOrder> orders, boolean hasMore) {
        refreshLayout.setEnableLoadMore(hasMore);
        this.orders.clear();
        this.orders.addAll(orders);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @Override
    protected void initViews() {
        super.initViews();
        orders = new ArrayList<>();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Refresh requests the first page (true) and load-more the next (false).
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadRecords(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadRecords(false);
            }
        });

        // Child-view clicks, not whole-row clicks, drive the actions; the adapter must exist here,
        // and only initData creates it.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onRecordChildClick(adapter, view, position));
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_renew_record);
        adapter = new RenewRecordAdapter(R.layout.item_of_renew_record, orders);
        rvRenewRecord.setLayoutManager(new LinearLayoutManager(activity));
        rvRenewRecord.setHasFixedSize(true);
        rvRenewRecord.setItemAnimator(new DefaultItemAnimator());
        rvRenewRecord.addItemDecoration(new SpaceItemDecoration(activity.getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_10)
                , LinearLayoutManager.VERTICAL));
        rvRenewRecord.setAdapter(adapter);
        // The first load happens as soon as the list is set up, with no pull gesture needed.
        presenter.loadRecords(true);
    }


    private void onRecordChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes orders directly, so it relies on the list and the adapter holding
        // the same rows.
        ServiceOrder serviceOrder = orders.get(position);
        switch (view.getId()) {
            case R.id.tv_look_contract:
                Intent intent = new Intent(activity, ContractWebActivity.class);
                intent.putExtra("order_id", serviceOrder.orderId);
                startActivity(intent);
                break;
            case R.id.tv_cancel_order:
                // Cancel and pay both pass the order id and sysVersion; only the last flag tells
                // the presenter which action was tapped.
                presenter.checkOrderStatus(serviceOrder.orderId, serviceOrder.sysVersion, true);
                break;
            case R.id.tv_go_pay:
                presenter.checkOrderStatus(serviceOrder.orderId, serviceOrder.sysVersion, false);
                break;
            default:
                break;
        }
    }

    /**
     * Confirming calls presenter.renewOrder with the same order id and sysVersion it was given.
     */
    public void showCancelOrderDialog(long orderId, long sysVersion) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.renew_order_cancel_hint));
        builder.setConfirmText(getString(R.string.renew_cancel_order));
        builder.setCancelText(getString(R.string.temporarily_not_cancel));
        TwoButtonDialog dialog = builder.build(activity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                presenter.renewOrder(orderId, sysVersion);
            }

            @Override
            public void onCancel(View v) {
            }
        });
        dialog.show();
    }

    /**
     * A single-button notice whose title is the given message and whose only button is the I-know
     * text.
     */
    public void showMessageDialog(String message) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(message);
        builder.setBottomText(getString(R.string.iknow));
        OneButtonDialog dialog = builder.build(activity);
        dialog.show();
    }

    /**
     * Same pattern as the port list: stop both animations, then show the empty image only when no
     * order is loaded.
     */
    public void updateEmptyView() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (orders.isEmpty()) {
            ivEmpty.setVisibility(View.VISIBLE);
        } else {
            ivEmpty.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * When WxApiManager reports it is installed, payment hands the scene from encodeLongList to
     * launchTabbarPage. Otherwise PayOrderActivity opens with the order id.
     */
    public void payOrder(long orderId) {
        if (WxApiManager.getInstance().isInstalled()) {
            // encodeLongList receives corpId, orderId and 20000003L, in that order.
            List<Long> serviceOrders = new ArrayList<>();
            serviceOrders.add(KpApp.getAppComponent().getSessionManager().getLoginInfo().getCorpId());
            serviceOrders.add(orderId);
            serviceOrders.add(20000003L);
            // The encoded string goes to launchTabbarPage exactly as returned, with no further
            // change.
            String url = KpApp.getAppComponent().getDataManager().getCorporationManager().encodeLongList(serviceOrders);
            WxApiManager.getInstance().launchTabbarPage(url);
        } else {
            // Fallback path: only the order id is handed to PayOrderActivity.
            Intent intent = new Intent(activity, PayOrderActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
        }
    }

    @Override
    public boolean needsInjection() {
        return true;
    }
}
