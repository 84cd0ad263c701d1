/*
 * Shows a pull-to-refresh, paged list of bulletin messages that each carry a contract, and opens
 * the chosen contract in ContractWebActivity. The injected ContractListPresenter does the loading:
 * initData builds the RecyclerView around msgList and asks for the first page, and pull-down and
 * scroll-to-bottom ask for a refresh or the next page. The presenter answers through showList or
 * updateEmptyView. msgList is shared with ContractListAdapter, so it is changed in place and
 * followed by a notify call rather than replaced. When the contract screen returns RESULT_OK, the
 * list reloads from the top.
 */
package com.cytatix.operator.biz.bulletin.contract;

import android.app.Activity;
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
import com.cytatix.operator.pojo.BulletinStaffMsg;
import com.cytatix.operator.pojo.ElecContract;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ContractListActivity extends BasePerfectActivity<ContractListPresenter> {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rv_electronic)
    RecyclerView rvElectronic;

    /**
     * Set by ContractListActivity_MembersInjector; createPresenter returns this field, so it is
     * null unless injection has already run.
     */
    @Inject
    ContractListPresenter presenter;

    private ContractListAdapter adapter;
    /**
     * Backing list handed to the adapter; showList clears and refills this same object so the
     * adapter keeps seeing it.
     */
    private List<BulletinStaffMsg> msgList;

    @Override
    protected ContractListPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The adapter built in initData takes this list, so it has to exist by then.
        msgList = new ArrayList<>();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // true reloads from the first page and false asks for the next one; both end in showList
        // or updateEmptyView, which stop the spinners.
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.requestList(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.requestList(false);
            }
        });

        // The lambda's adapter parameter shadows the field of the same name.
        adapter.setOnItemClickListener((adapter, view, position) -> openContract(adapter, view, position));
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_contract_list);
        adapter = new ContractListAdapter(R.layout.item_of_contract, msgList);
        rvElectronic.setLayoutManager(new LinearLayoutManager(activity));
        rvElectronic.setHasFixedSize(true);
        rvElectronic.setItemAnimator(new DefaultItemAnimator());
        rvElectronic.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        rvElectronic.setAdapter(adapter);
        // The first load runs as a refresh, the same path as a pull-down.
        presenter.requestList(true);
    }

    /**
     * Runs after every successful showList and directly on load errors. Finishing both refresh and
     * load-more covers whichever gesture started the request. On error msgList keeps its earlier
     * items, so the empty image reflects what is still shown.
     */
    public void updateEmptyView() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (msgList.isEmpty()) {
            ivEmpty.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the image's space in the layout, unlike GONE.
            ivEmpty.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces everything shown with staffMsgList; hasMore false turns off load-more so no further
     * page is asked for.
     */
    public void showList(List<BulletinStaffMsg> staffMsgList, boolean hasMore) {
        refreshLayout.setEnableLoadMore(hasMore);
        msgList.clear();
        msgList.addAll(staffMsgList);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }


    /**
     * position indexes msgList directly, which matches the rows because the adapter holds the same
     * list. An unread message is marked read first. Then pulletinContent is parsed as ElecContract
     * JSON, and its contractId goes out as "order_id", which ContractWebActivity reads as a long
     * and rejects when 0.
     */
    private void openContract(BaseQuickAdapter adapter, View view, int position) {
        BulletinStaffMsg msg = msgList.get(position);
        if (msg.isUnRead()) {
            presenter.markRead(msg);
        }
        ElecContract elecContract = new com.google.gson.Gson().fromJson(msg.pulletinContent, ElecContract.class);
        Intent intent = new Intent(activity, ContractWebActivity.class);
        intent.putExtra("order_id", elecContract.contractId);
        ActivityLauncher.withActivity(activity).startForResult(intent, (resultCode, data) -> onContractResult(resultCode, data));
    }

    /**
     * Only RESULT_OK, set when the page calls onStatusChanged, triggers a reload; backing out
     * leaves the list as it is.
     */
    private void onContractResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            presenter.requestList(true);
        }
    }

    @Override
    public boolean needsInjection() {
        return true;
    }
}
