/*
 * Shows a paged, pull-to-refresh list of ports and, depending on which service fees are loaded,
 * offers buying or renewing ports. initViews creates the port and fee lists. initData builds the
 * adapter over the port list, then asks the presenter for fees and the first page of ports.
 * initListeners wires refresh, paging, row clicks and the top-bar entry. Results come back through
 * showPorts and showServiceFees, and the click handlers later scan the stored fees: type 3 drives
 * buying and type 1 drives renewing.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jxccp.ui.R;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @discription 端口管理界面。
 */
public class PortManagerActivity extends BasePerfectActivity<PortManagerPresenter> {

    /**
     * The injected instance is what createPresenter returns, so injection must be done before the
     * base class asks for the presenter; needsInjection returns true for this reason.
     */
    @Inject
    PortManagerPresenter presenter;

    @BindView(com.branovo.operator.R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(com.branovo.operator.R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(com.branovo.operator.R.id.rv_port)
    RecyclerView rvPort;
    @BindView(com.branovo.operator.R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(com.branovo.operator.R.id.tv_need_renew)
    TextView tvNeedRenew;
    @BindView(com.branovo.operator.R.id.fl_bottom)
    FrameLayout frameLayout;
    @BindView(com.branovo.operator.R.id.tv_buy_port)
    TextView tvBuyPort;


    /**
     * Created in initData, and initListeners dereferences it, so initData must have run before
     * initListeners.
     */
    private PortManagerAdapter adapter;
    /**
     * Created in initViews and handed to the adapter in initData; showPorts changes only its
     * contents, never the reference, so the list given to the adapter is the one being refilled.
     */
    private List<Port> ports;
    /**
     * Filled only by showServiceFees, so it stays empty when corpType is 1; the click handlers
     * then find no template id and return without doing anything.
     */
    private List<ServiceFee> serviceFees;

    @Override
    protected PortManagerPresenter createPresenter() {
        return presenter;
    }


    /**
     * Refresh and load-more results both arrive here, and the list is replaced, not appended to,
     * so the caller must pass every row to show; hasMore enables or disables load-more for the
     * next pull.
     */
    public void showPorts(List<Port> ports, boolean hasMore) {
        refreshLayout.setEnableLoadMore(hasMore);
        this.ports.clear();
        this.ports.addAll(ports);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @OnClick({com.branovo.operator.R.id.tv_buy_port, com.branovo.operator.R.id.tv_need_renew})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.branovo.operator.R.id.tv_buy_port:
                // Uses the first fee of type 3; a templateId still 0 after the loop means no such
                // fee was found, or its id is 0, and the tap is ignored.
                long templateId = 0L;
                for (ServiceFee serviceFee : serviceFees) {
                    if (serviceFee.type == 3) {
                        templateId = serviceFee.templateId;
                        break;
                    }
                }
                if (templateId == 0)
                    return;
                Intent buyPortIntent = new Intent(activity, BuyPortActivity.class);
                buyPortIntent.putExtra("template_id", templateId);
                startActivity(buyPortIntent);
                break;
            case com.branovo.operator.R.id.tv_need_renew:
                // Renewal takes both the template id and the cap on how many ports may be renewed
                // from the first type 1 fee; the last two arguments to ChoosePortActivity.start
                // are passed as null.
                long renewTemplateId = 0L;
                int renewMaxPortNumber = 0;
                for (ServiceFee serviceFee : serviceFees) {
                    if (serviceFee.type == 1) {
                        renewTemplateId = serviceFee.templateId;
                        renewMaxPortNumber = serviceFee.renewMaxPortNum;
                        break;
                    }
                }
                if (renewTemplateId == 0)
                    return;
                ChoosePortActivity.start(activity, renewTemplateId, renewMaxPortNumber, null, null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // initData passes ports to the adapter, so these lists must already exist when initData
        // runs.
        ports = new ArrayList<>();
        serviceFees = new ArrayList<>();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // A pull-down refresh asks for the first page (true), and load-more asks for the next page
        // (false); both answers go through showPorts.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadPorts(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadPorts(false);
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            onPortItemClick(adapter, view, position);
        });

        // Opens the renewal records; whether this area is shown at all is decided in initData.
        topBar.getRightRelativeLayout().setOnClickListener(this::onRenewRecordClick);
    }

    @Override
    protected void initData() {
        setContentView(com.branovo.operator.R.layout.activity_port_manager);
        // Hidden first, then given its final visibility at the end of this method once the staff
        // role is known.
        topBar.getRightRelativeLayout().setVisibility(View.GONE);
        adapter = new PortManagerAdapter(com.branovo.operator.R.layout.item_of_port_manager, ports);
        rvPort.setLayoutManager(new LinearLayoutManager(activity));
        rvPort.setHasFixedSize(true);
        rvPort.setItemAnimator(new DefaultItemAnimator());
        rvPort.addItemDecoration(new SpaceItemDecoration(activity.getResources().getDimensionPixelOffset(R.dimen.dp_10)
                , LinearLayoutManager.VERTICAL));
        rvPort.setAdapter(adapter);
        // Fees are fetched only when corpType is not 1; otherwise no fee is shown and the bottom
        // buttons keep the visibility set in the layout.
        if (KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation().corpType != 1) {
            presenter.loadServiceFees();
        }
        // Only staff whose notBoss() is false see the renewal-record entry, which overrides the
        // GONE set above.
        topBar.getRightRelativeLayout().setVisibility(KpApp.getAppComponent().getSessionManager().getCurrentStaff().notBoss() ? View.GONE : View.VISIBLE);
        presenter.loadPorts(true);
    }

    /**
     * Ends both the refresh and the load-more animation, whichever is running. INVISIBLE rather
     * than GONE keeps the empty image's space in the layout.
     */
    public void updateEmptyView() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (ports.isEmpty()) {
            ivEmpty.setVisibility(View.VISIBLE);
        } else {
            ivEmpty.setVisibility(View.INVISIBLE);
        }
    }

    private void onRenewRecordClick(View v) {
        Intent intent = new Intent(activity, RenewRecordActivity.class);
        startActivity(intent);
    }

    private void onPortItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(activity, PortDetailActivity.class);
        intent.putExtra("port_id", ports.get(position).portId);
        // The renew button is VISIBLE only when showServiceFees found a type 1 fee, so the detail
        // screen offers renewal only under the same condition.
        boolean showRenew = tvNeedRenew.getVisibility() == View.VISIBLE;
        intent.putExtra("show_renew", showRenew);
        if (showRenew) {
            long templateId = 0L;
            int renewMaxPortNumber = 0;
            for (ServiceFee serviceFee : serviceFees) {
                if (serviceFee.type == 1) {
                    templateId = serviceFee.templateId;
                    renewMaxPortNumber = serviceFee.renewMaxPortNum;
                    break;
                }
            }
            // With renewal shown but no usable template id, the detail screen is not opened at
            // all.
            if (templateId == 0)
                return;
            intent.putExtra("renew_max_port_number", renewMaxPortNumber);
            intent.putExtra("template_id", templateId);
        }
        startActivity(intent);
    }

    /**
     * Linear scan that stops at the first fee with a matching type; an empty fee list gives false.
     */
    private boolean hasServiceFee(int serviceFeeType) {
        boolean hasType = false;
        for (ServiceFee serviceFee : serviceFees) {
            if (serviceFee.type == serviceFeeType) {
                hasType = true;
                break;
            }
        }
        return hasType;
    }

    public void showServiceFees(List<ServiceFee> serviceFees) {
        this.serviceFees.clear();
        this.serviceFees.addAll(serviceFees);
        // For example, fee types [1, 3] show both buttons, [3] shows only buy, restyled as white
        // text on the red selector, [1] shows only renew, and [] hides the whole bottom bar.
        boolean hasBuyPort = hasServiceFee(3);
        boolean hasRenewPort = hasServiceFee(1);
        if (hasBuyPort && hasRenewPort) {
            frameLayout.setVisibility(View.VISIBLE);
            tvNeedRenew.setVisibility(View.VISIBLE);
            tvBuyPort.setVisibility(View.VISIBLE);
        } else if (hasBuyPort) {
            frameLayout.setVisibility(View.VISIBLE);
            tvNeedRenew.setVisibility(View.GONE);
            tvBuyPort.setVisibility(View.VISIBLE);
            tvBuyPort.setTextColor(ContextCompat.getColor(activity, R.color.white));
            tvBuyPort.setBackground(ContextCompat.getDrawable(activity, com.branovo.operator.R.drawable.selector_red));
        } else if (hasRenewPort) {
            frameLayout.setVisibility(View.VISIBLE);
            tvNeedRenew.setVisibility(View.VISIBLE);
            tvBuyPort.setVisibility(View.GONE);
        } else {
            frameLayout.setVisibility(View.GONE);
            tvBuyPort.setVisibility(View.GONE);
            tvNeedRenew.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean needsInjection() {
        return true;
    }
}
