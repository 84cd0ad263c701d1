/*
 * Shows a paged staff ranking with search and search history inside a StatisticActivity. A date
 * range and sort key arrive in the arguments and later through EventBus. Both are copied into one
 * RankPageRequest, which goes to presenter.loadRank. The presenter answers with onRankLoaded or
 * updateEmptyState. While searching, an empty query shows stored history in place of the list. A
 * non-empty query sets the request's searchText and the adapter keyword, then reloads from the
 * top.
 */
package com.cytatix.operator.biz.statistic.salesman;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.biz.statistic.StatisticActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.StaffStat;
import com.cytatix.operator.remote.model.request.RankPageRequest;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.HistoryView;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 排行
 */
@Deprecated
public class SalesmanStatisticFragment extends BasePerfectFragment<SalesmanStatisticPresenter> {

    /**
     * Filled by the generated binding class and set back to null when it unbinds.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_salesman_rank)
    RecyclerView rvSalesmanRank;
    @BindView(R.id.history_view)
    HistoryView historyView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    private SalesmanStatisticAdapter adapter;
    /**
     * The same list instance is handed to the adapter. onRankLoaded refills it in place, so it
     * must never be reassigned.
     */
    private List<StaffStat> staffStats;

    /**
     * The presenter gives this object to its pager only on the first load. Later filter and search
     * changes must therefore mutate this instance, never replace it.
     */
    private RankPageRequest rankRequest;

    /**
     * Decides whether text changes are handled and which empty-state image is shown.
     */
    private boolean searching = false;
    private boolean hasMore = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_salesman_rank;
    }

    @Override
    protected void initViews() {
        // Starts from the LocalManager defaults. When arguments are present, their dates and sort
        // key override those defaults.
        rankRequest = LocalManager.getInstance().createRankPageRequest();
        if (getArguments() != null) {
            // Reads the bytes that newInstance stored under "rank_params"; the cast assumes that
            // type.
            StatisticActivity.StatisticFilter filter = (StatisticActivity.StatisticFilter) SerializeUtil
                    .deserialize(getArguments().getByteArray("rank_params"));
            rankRequest.startTime = filter.startDate.getTime();
            rankRequest.endTime = filter.endDate.getTime();
            rankRequest.sortKey = filter.type;
        }
        staffStats = new ArrayList<>();
    }

    @Override
    protected void initListeners() {
        historyView.setOnHistoryItemClickListener(this::onHistoryItemClick);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A next-page request is sent only when the last result reported more pages.
                if (hasMore) {
                    presenter.loadRank(false, rankRequest);
                } else {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from the first page with the current filter and search
                // text.
                presenter.loadRank(true, rankRequest);
            }
        });
    }

    /**
     * isClear separates tapping a history entry, which copies it into the host search box, from
     * the clear-all action, which asks for confirmation first.
     */
    private void onHistoryItemClick(String item, boolean isClear) {
        if (!isClear) {
            StatisticActivity hostActivity = (StatisticActivity) this.hostActivity;
            hostActivity.cetSearch.setText(item);
            ViewUtils.focusAndMoveCursorToEnd(hostActivity.cetSearch);
        } else {
            // When there is no history, no dialog is shown.
            if (historyView.getHistoryList() == null || historyView.getHistoryList().isEmpty()) {
                return;
            }
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(getString(R.string.clear_all_search_history));
            builder.setConfirmText(getString(R.string.clear));
            TwoButtonDialog dialog = builder.build(hostActivity);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(View view) {
                    // Clears both the displayed list and the stored history. Cancel leaves both as
                    // they are.
                    historyView.clearHistory();
                    presenter.clearSearchHistory();
                }

                @Override
                public void onCancel(View view) {

                }
            });
            dialog.show();
        }
    }

    @Override
    protected void initData() {
        // Registered before the first load and unregistered in onDestroy, so filter changes from
        // the host reach this fragment while it lives.
        EventBus.getDefault().register(this);
        refreshLayout.setVisibility(View.VISIBLE);
        historyView.setVisibility(View.GONE);
        adapter = new SalesmanStatisticAdapter(R.layout.item_of_salesman_rank, staffStats);
        rvSalesmanRank.setLayoutManager(new LinearLayoutManager(hostActivity));
        rvSalesmanRank.setHasFixedSize(true);
        rvSalesmanRank.addItemDecoration(new ListDividerDecoration(0, true));
        rvSalesmanRank.setItemAnimator(new DefaultItemAnimator());
        rvSalesmanRank.setAdapter(adapter);
        // The first load creates the presenter's pager and binds rankRequest to it.
        presenter.loadRank(true, rankRequest);
    }

    /**
     * Only turns on the searching flag. History replaces the list only when the box is empty;
     * otherwise the current results stay on screen.
     */
    public void enterSearch(String searchKey) {
        searching = true;
        if (TextUtils.isEmpty(searchKey)) {
            historyView.setVisibility(View.VISIBLE);
            historyView.setHistoryList(presenter.getSearchHistory());
            refreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The keyword is recorded before the reload, because recordSearchKeyword checks the current
     * search results. Then the search text and highlight are cleared and the unfiltered ranking is
     * fetched.
     */
    public void exitSearch(String currentKeyword) {
        searching = false;
        recordSearchKeyword(currentKeyword);
        historyView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        rankRequest.searchText = "";
        adapter.setKeyword("");
        presenter.loadRank(true, rankRequest);
    }

    public void onSearchSubmit(String content) {
        recordSearchKeyword(content);
    }

    /**
     * Ignored outside search mode. Each non-empty change starts a fresh top-page load, while an
     * empty query also hides the host's tab bar.
     */
    public void onSearchTextChanged(CharSequence s, int start, int before, int count) {
        if (!searching) {
            return;
        }
        String searchKeyword = s.toString();
        if (TextUtils.isEmpty(searchKeyword)) {
            historyView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            ((StatisticActivity) hostActivity).commonTabLayout.setVisibility(View.GONE);
            historyView.setHistoryList(presenter.getSearchHistory());
        } else {
            historyView.setVisibility(View.GONE);
            rankRequest.searchText = searchKeyword;
            adapter.setKeyword(searchKeyword);
            presenter.loadRank(true, rankRequest);
        }
    }

    /**
     * The filter is kept as a serialized byte array in the arguments Bundle, and initViews reads
     * it back.
     */
    public static SalesmanStatisticFragment newInstance(StatisticActivity.StatisticFilter filter) {
        SalesmanStatisticFragment fragment = new SalesmanStatisticFragment();
        Bundle args = new Bundle();
        args.putByteArray("rank_params", SerializeUtil.serialize(filter));
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Only non-empty keywords that produced at least one row are saved. For example, "li" with
     * three matches is stored, while a query with zero rows is not.
     */
    private void recordSearchKeyword(String keyword) {
        if (!TextUtils.isEmpty(keyword) && staffStats.size() > 0) {
            presenter.saveSearchHistory(keyword);
        }
    }

    /**
     * Called after every load and on errors. It stops both indicators, picks the image by search
     * mode, and shows either the image or the list depending on whether rows exist.
     */
    public void updateEmptyState() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (searching) {
            ivEmpty.setImageResource(R.mipmap.no_search_results);

        } else {
            ivEmpty.setImageResource(R.mipmap.no_customer);

        }
        if (staffStats.isEmpty()) {
            ivEmpty.setVisibility(View.VISIBLE);
            rvSalesmanRank.setVisibility(View.INVISIBLE);
        } else {
            ivEmpty.setVisibility(View.INVISIBLE);
            rvSalesmanRank.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the whole list with staffs, so staffs must hold every row to display, not just the
     * latest page. It also restores the list and the host tab bar that searching hid.
     */
    public void onRankLoaded(List<StaffStat> staffs, boolean hasMore) {
        historyView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        ((StatisticActivity) hostActivity).commonTabLayout.setVisibility(View.VISIBLE);
        this.hasMore = hasMore;
        // Turns off load-more once the pager reports no further pages.
        refreshLayout.setEnableLoadMore(hasMore);
        staffStats.clear();
        staffStats.addAll(staffs);
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    protected SalesmanStatisticPresenter createPresenter() {
        return new SalesmanStatisticPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps searchText, so a new range or sort key reloads the current search results from the
     * top.
     */
    @Subscribe
    public void onRankParamsUpdate(StatisticActivity.StatisticFilter filter) {
        rankRequest.startTime = filter.startDate.getTime();
        rankRequest.endTime = filter.endDate.getTime();
        rankRequest.sortKey = filter.type;
        presenter.loadRank(true, rankRequest);
    }
}
