/*
 * Shows a paged product ranking with search and search history inside a StatisticActivity host.
 * One RankPageRequest is filled from the serialized filter in the arguments, then from
 * StatisticFilter events and from search text, and is passed to every presenter.loadData call.
 * Results come back through showData, and errors come back through updateEmptyView. The
 * isSearching flag is set by onSearchFocused and cleared by resetSearch; it decides whether typed
 * text filters the list and which empty-state image is shown. The productList is the same list
 * object the adapter displays, so it is only ever cleared and refilled in place.
 */
package com.cytatix.operator.biz.statistic.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.biz.statistic.StatisticActivity;
import com.cytatix.operator.biz.statistic.saleflow.SaleFlowActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.ProductStat;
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
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class ProductStatisticFragment extends BasePerfectFragment<ProductStatisticPresenter> {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_product_rank)
    RecyclerView rvProductRank;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.history_view)
    HistoryView historyView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    /**
     * True from search focus until resetSearch; gates onSearchTextChanged and picks the
     * empty-state image.
     */
    private boolean isSearching = false;
    /**
     * The flag from the last loaded result; onLoadMore only requests another page when it is true.
     */
    private boolean hasMore = false;
    /**
     * The single request object changed by the filter, events and search text, and sent with every
     * load.
     */
    private RankPageRequest rankRequest;
    /**
     * Shared by reference with the adapter, so it must never be reassigned after initData.
     */
    private List<ProductStat> productList;
    private ProductStatisticAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_rank;
    }

    @Override
    protected ProductStatisticPresenter createPresenter() {
        return new ProductStatisticPresenter();
    }

    @Override
    protected void initViews() {
        // LocalManager supplies the base request; the arguments then overwrite the time range,
        // sort key and category.
        rankRequest = LocalManager.getInstance().createRankPageRequest();
        if (getArguments() != null) {
            // The bytes come from newInstance and must deserialize to a StatisticFilter.
            StatisticActivity.StatisticFilter filter = (StatisticActivity.StatisticFilter) SerializeUtil.deserialize(getArguments().getByteArray("rank_params"));
            rankRequest.startTime = filter.startDate.getTime();
            rankRequest.endTime = filter.endDate.getTime();
            // A type of "selectDeliverQuantity" sorts by "quantityOfBaseUnit", and any other type
            // is used as the sort key unchanged; onRankParamsUpdate repeats this mapping, so keep
            // the two in step.
            rankRequest.sortKey = filter.type.equals("selectDeliverQuantity") ? "quantityOfBaseUnit" : filter.type;
            rankRequest.categoryIndex = filter.categoryId;
        }
        // Created here because initData hands this exact list to the adapter.
        productList = new ArrayList<>();
    }

    @Override
    protected void initListeners() {
        historyView.setOnHistoryItemClickListener((history, clear) -> {
            handleHistoryClick(history, clear);
        });
        // In onLoadMore, the next page is requested only when the last result reported more.
        // Otherwise finishRefresh() is called and no load is made.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasMore) {
                    presenter.loadData(false, rankRequest);
                } else {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadData(true, rankRequest);
            }
        });
        // Needs the adapter that initData creates, so initData must run before this.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
    }

    @Override
    protected void initData() {
        // Without this registration onRankParamsUpdate never receives filter changes; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);

        llData.setVisibility(View.VISIBLE);
        historyView.setVisibility(View.GONE);

        adapter = new ProductStatisticAdapter(R.layout.item_of_product_rank, productList);
        rvProductRank.setLayoutManager(new LinearLayoutManager(hostActivity));
        rvProductRank.setHasFixedSize(true);
        rvProductRank.addItemDecoration(new ListDividerDecoration(0, true));
        rvProductRank.setItemAnimator(new DefaultItemAnimator());
        rvProductRank.setAdapter(adapter);
        // First load always starts from the top page.
        presenter.loadData(true, rankRequest);
    }

    /**
     * Opens the sale flow of the clicked product over the current request's time range, with each
     * end sent as a serialized Date. The position indexes productList, which is the adapter's own
     * data.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(hostActivity, SaleFlowActivity.class);
        intent.putExtra("start_time", SerializeUtil.serialize(new Date(rankRequest.startTime)));
        intent.putExtra("end_time", SerializeUtil.serialize(new Date(rankRequest.endTime)));
        intent.putExtra("product_id", productList.get(position).productId);
        startActivity(intent);
    }

    /**
     * A plain click copies the history text into the host's search box and puts the cursor at the
     * end. A clear click does nothing when the history is null or empty; otherwise it asks for
     * confirmation and then clears both the shown list and the stored one.
     */
    private void handleHistoryClick(String history, boolean clear) {
        if (!clear) {
            // The cast requires the host to be a StatisticActivity.
            StatisticActivity hostActivity = (StatisticActivity) this.hostActivity;
            hostActivity.cetSearch.setText(history);
            ViewUtils.focusAndMoveCursorToEnd(hostActivity.cetSearch);
        } else {
            if (historyView.getHistoryList() == null || historyView.getHistoryList().isEmpty()) {
                return;
            }
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setContent(getString(R.string.clear_all_search_history));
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
        }
    }

    /**
     * Stores the filter as serialized bytes under "rank_params", which initViews reads back.
     */
    public static ProductStatisticFragment newInstance(StatisticActivity.StatisticFilter filter) {
        ProductStatisticFragment product = new ProductStatisticFragment();
        Bundle args = new Bundle();
        args.putByteArray("rank_params", SerializeUtil.serialize(filter));
        product.setArguments(args);
        return product;
    }

    /**
     * Only records the keyword in history and never loads anything. An empty keyword, or an empty
     * current result list, is not saved, so a search that found nothing is not kept.
     */
    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (productList.size() <= 0) {
            return;
        }
        presenter.saveSearchHistory(keyword);
    }

    /**
     * Leaves search mode and saves the text first, while productList still holds the search
     * results that decide whether it qualifies. It then clears the filter and the highlight and
     * reloads from the top.
     */
    public void resetSearch(String text) {
        isSearching = false;
        search(text);
        historyView.setVisibility(View.GONE);
        llData.setVisibility(View.VISIBLE);
        rankRequest.searchText = "";
        adapter.setKeyword("");
        presenter.loadData(true, rankRequest);
    }

    /**
     * Serves both the success path and the presenter's error path. It stops both the refresh and
     * the load-more indicators, then shows the image or the list based on productList alone;
     * INVISIBLE keeps the list's layout space.
     */
    public void updateEmptyView() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isSearching) {
            ivEmpty.setImageResource(R.mipmap.no_search_results);
        } else {
            ivEmpty.setImageResource(R.mipmap.no_goods_on_shelf);
        }
        if (productList.isEmpty()) {
            ivEmpty.setVisibility(View.VISIBLE);
            rvProductRank.setVisibility(View.INVISIBLE);
        } else {
            ivEmpty.setVisibility(View.INVISIBLE);
            rvProductRank.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the list's contents with the given items rather than appending to them, and turns
     * load-more on or off from hasMore.
     */
    public void showData(List<ProductStat> list, boolean hasMore) {
        historyView.setVisibility(View.GONE);
        llData.setVisibility(View.VISIBLE);
        ((StatisticActivity) hostActivity).commonTabLayout.setVisibility(View.VISIBLE);
        this.hasMore = hasMore;
        refreshLayout.setEnableLoadMore(hasMore);
        productList.clear();
        productList.addAll(list);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    public void onSearchSubmit(String text) {
        search(text);
    }

    /**
     * Acts only in search mode. An empty box shows the stored history and hides the data and the
     * tabs. Any other text becomes the request's search text and the highlight, and each change
     * reloads from the top page.
     */
    public void onSearchTextChanged(CharSequence s, int start, int before, int count) {
        if (!isSearching) {
            return;
        }
        String newVal = s.toString();
        if (TextUtils.isEmpty(newVal)) {
            historyView.setVisibility(View.VISIBLE);
            llData.setVisibility(View.GONE);
            ((StatisticActivity) hostActivity).commonTabLayout.setVisibility(View.GONE);
            historyView.setHistoryList(presenter.getSearchHistory());
        } else {
            historyView.setVisibility(View.GONE);
            rankRequest.searchText = newVal;
            adapter.setKeyword(newVal);
            presenter.loadData(true, rankRequest);
        }
    }

    /**
     * Enters search mode; the history list replaces the data only while the box is empty.
     */
    public void onSearchFocused(String text) {
        isSearching = true;
        if (TextUtils.isEmpty(text)) {
            historyView.setVisibility(View.VISIBLE);
            historyView.setHistoryList(presenter.getSearchHistory());
            llData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives filter changes posted on the default EventBus. It applies the same mapping as
     * initViews and reloads from the top, keeping any current search text.
     */
    @Subscribe
    public void onRankParamsUpdate(StatisticActivity.StatisticFilter filter) {
        rankRequest.startTime = filter.startDate.getTime();
        rankRequest.endTime = filter.endDate.getTime();
        rankRequest.sortKey = filter.type.equals("selectDeliverQuantity") ? "quantityOfBaseUnit" : filter.type;
        rankRequest.categoryIndex = filter.categoryId;
        presenter.loadData(true, rankRequest);
    }
}
