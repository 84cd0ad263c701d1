/*
 * Shows the customer ranking for the statistic screen and its keyword search. The filter arrives
 * serialized in the arguments and is copied into one RankPageRequest. Each reload edits that
 * request in place and asks the presenter to load again. The presenter answers through
 * showRankList or updateEmptyState. The host activity drives the search: showSearchHistory enters
 * search mode, and onSearchTextChanged either shows the history or reloads with the keyword.
 * submitSearch and resetSearch store the keyword, and resetSearch also leaves search mode. Filter
 * changes arrive through EventBus in onRankParamsUpdate.
 */
package com.cytatix.operator.biz.statistic.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.statistic.StatisticActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.CustomerStat;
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
 * 统计-客户排行
 */
@Deprecated
public class CustomerStatisticFragment extends BasePerfectFragment<CustomerRankPresenter> {

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.rv_customer_rank)
  RecyclerView rvCustomerRank;
  @BindView(R.id.history_view)
  HistoryView historyView;
  @BindView(R.id.iv_empty)
  ImageView ivEmpty;

  /**
   * Single request object shared with the presenter; the date range, sort key and search text are
   * changed on it before each reload.
   */
  private RankPageRequest rankRequest;
  private CustomerStatisticAdapter rankAdapter;

  /**
   * Same list instance the adapter was built with, so showRankList refills it rather than
   * replacing it.
   */
  private List<CustomerStat> customerStats;
  /**
   * True from showSearchHistory until resetSearch; it gates onSearchTextChanged and picks the
   * empty-state icon.
   */
  private boolean searching = false;
  /**
   * Last hasMore reported by the pager; onLoadMore asks for another page only when it is true.
   */
  private boolean hasMore = false;

  /**
   * The filter travels as a serialized byte array under rank_params, which initViews reads back.
   */
  public static CustomerStatisticFragment newInstance(StatisticActivity.StatisticFilter statisticFilter) {
    CustomerStatisticFragment fragment = new CustomerStatisticFragment();
    Bundle args = new Bundle();
    args.putByteArray("rank_params", SerializeUtil.serialize(statisticFilter));
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected CustomerRankPresenter createPresenter() {
    return new CustomerRankPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_customer_rank;
  }

  @Override
  protected void initViews() {
    // Built before the arguments are applied, so the filter's dates and type overwrite the
    // request's defaults.
    rankRequest = LocalManager.getInstance().createRankPageRequest();
    if (getArguments() != null) {
      StatisticActivity.StatisticFilter statisticFilter = (StatisticActivity.StatisticFilter) SerializeUtil
          .deserialize(getArguments().getByteArray("rank_params"));
      rankRequest.startTime = statisticFilter.startDate.getTime();
      rankRequest.endTime = statisticFilter.endDate.getTime();
      rankRequest.sortKey = statisticFilter.type;
    }
    customerStats = new ArrayList<>();
  }

  @Override
  protected void initListeners() {
    historyView.setOnHistoryItemClickListener((s, clear) -> handleHistoryClick(s, clear));
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (hasMore) {
          presenter.loadRank(false, rankRequest);
        } else {
          refreshLayout.finishRefresh();
        }
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadRank(true, rankRequest);
      }
    });

    rankAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
  }

  @Override
  protected void initData() {
    // Registered here and unregistered in onDestroy, so onRankParamsUpdate receives filter changes
    // while the fragment lives.
    EventBus.getDefault().register(this);
    refreshLayout.setVisibility(View.VISIBLE);
    historyView.setVisibility(View.GONE);

    // The adapter wraps customerStats directly; that list must stay the same instance.
    rankAdapter = new CustomerStatisticAdapter(R.layout.item_of_customer_rank, customerStats);
    rvCustomerRank.setLayoutManager(new LinearLayoutManager(hostActivity));
    rvCustomerRank.setHasFixedSize(true);
    rvCustomerRank.addItemDecoration(new ListDividerDecoration(0, true));
    rvCustomerRank.setItemAnimator(new DefaultItemAnimator());
    rvCustomerRank.setAdapter(rankAdapter);

    // First load with reload true, which also makes the presenter create its pager and register
    // this request.
    presenter.loadRank(true, rankRequest);
  }

  /**
   * 处理历史搜索点击
   *
   * @param s   搜索关键字
   * @param del 删除
   */
  private void handleHistoryClick(String s, boolean del) {
    // An empty history shows no dialog. Confirming clears both the visible list and the stored
    // history.
    if (del) {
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
          historyView.clearHistory();
          presenter.clearSearchHistory();
        }

        @Override
        public void onCancel(View view) {
        }
      });
      dialog.show();
    } else {
      // Picking a history entry only fills the activity's search box and moves the cursor to the
      // end; no load is started here.
      StatisticActivity activity = (StatisticActivity) hostActivity;
      activity.cetSearch.setText(s);
      ViewUtils.focusAndMoveCursorToEnd(activity.cetSearch);
    }
  }

  public void onSearchTextChanged(CharSequence s, int start, int before, int count) {
    // Text changes are ignored until showSearchHistory has put the screen into search mode.
    if (!searching) {
      return;
    }
    String searchText = s.toString();
    // Empty text swaps the list for the history view and hides the activity's tab bar. Non-empty
    // text puts the keyword into both the request and the adapter, then reloads from the first
    // page.
    if (TextUtils.isEmpty(searchText)) {
      historyView.setVisibility(View.VISIBLE);
      refreshLayout.setVisibility(View.GONE);
      ((StatisticActivity) hostActivity).commonTabLayout.setVisibility(View.GONE);
      historyView.setHistoryList(presenter.getSearchHistory());
    } else {
      historyView.setVisibility(View.GONE);
      rankRequest.searchText = searchText;
      rankAdapter.setSearchKeyword(searchText);
      presenter.loadRank(true, rankRequest);
    }
  }

  public void showSearchHistory(String s) {
    searching = true;
    if (TextUtils.isEmpty(s)) {
      historyView.setVisibility(View.VISIBLE);
      historyView.setHistoryList(presenter.getSearchHistory());
      refreshLayout.setVisibility(View.GONE);
    }
  }

  /**
   * 持久化搜索关键字
   */
  private void persistSearchKeyword(String keyword) {
    // A keyword is stored only if it is non-empty and the current list holds at least one result,
    // so a search that found nothing is not recorded.
    if (!TextUtils.isEmpty(keyword) && customerStats.size() > 0) {
      presenter.saveSearchHistory(keyword);
    }
  }

  public void submitSearch(String keyword) {
    persistSearchKeyword(keyword);
  }

  public void resetSearch(String keyword) {
    // Leaving search saves the keyword under the same rule, clears it from the request and
    // adapter, and reloads the unfiltered ranking.
    searching = false;
    persistSearchKeyword(keyword);
    historyView.setVisibility(View.GONE);
    refreshLayout.setVisibility(View.VISIBLE);
    rankRequest.searchText = "";
    rankAdapter.setSearchKeyword("");
    presenter.loadRank(true, rankRequest);
  }

  /**
   * Called by the presenter with the page's item list. The shown list is replaced rather than
   * appended to, and the tab bar is shown again.
   */
  public void showRankList(List<CustomerStat> stats, boolean hasMore) {
    historyView.setVisibility(View.GONE);
    refreshLayout.setVisibility(View.VISIBLE);
    ((StatisticActivity) hostActivity).commonTabLayout.setVisibility(View.VISIBLE);

    this.hasMore = hasMore;
    refreshLayout.setEnableLoadMore(hasMore);

    customerStats.clear();
    customerStats.addAll(stats);
    rankAdapter.notifyDataSetChanged();
    updateEmptyState();
  }

  public void updateEmptyState() {
    // Ends both the refresh and the load-more indicators, since this runs after either kind of
    // request and after errors.
    refreshLayout.finishLoadMore();
    refreshLayout.finishRefresh();
    if (searching) {
      ivEmpty.setImageResource(R.mipmap.no_search_results);
    } else {
      ivEmpty.setImageResource(R.mipmap.no_customer);
    }
    // Checks the shared list, so after an error it reflects the items from the last successful
    // load.
    if (customerStats.isEmpty()) {
      ivEmpty.setVisibility(View.VISIBLE);
      rvCustomerRank.setVisibility(View.INVISIBLE);
    } else {
      ivEmpty.setVisibility(View.INVISIBLE);
      rvCustomerRank.setVisibility(View.VISIBLE);
    }
  }

  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Rows flagged fluxionCustomer open nothing.
    if (customerStats.get(position).fluxionCustomer) {
      return;
    }
    CustomerDetailActivity.start(hostActivity, customerStats.get(position).customerId,null, 31,false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * 参数发生改变
   */
  @Subscribe
  public void onRankParamsUpdate(StatisticActivity.StatisticFilter statisticFilter) {
    // The request is updated in place and reloaded from the first page; any search text already
    // set stays in it.
    rankRequest.startTime = statisticFilter.startDate.getTime();
    rankRequest.endTime = statisticFilter.endDate.getTime();
    rankRequest.sortKey = statisticFilter.type;
    presenter.loadRank(true, rankRequest);
  }
}
