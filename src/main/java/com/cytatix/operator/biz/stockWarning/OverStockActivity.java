/*
 * Deprecated single-list screen of over-stock products that reuses OutStockActivity's layout and
 * adapter, with the tab bar hidden and alarm mode off. Pull-to-refresh and load-more call
 * OverStockPresenter.loadOverStock with refresh set to true or false. The presenter answers with
 * showData or, on error, finishRefresh. hasMoreData, set from each result, stops load-more
 * requests after the last page.
 */
package com.cytatix.operator.biz.stockWarning;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.statistic.saleflow.SaleFlowActivity;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

@Deprecated
public class OverStockActivity extends BasePerfectActivity<OverStockPresenter> {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.overstock_actionbar)
    SimpleActionBar simpleBar;
    @BindView(R.id.tv_top_text)
    TextView topTextView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Starts true, so load-more is allowed before any result has arrived.
     */
    private boolean hasMoreData = true;
    private OutStockAdapter adapter;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_out_stock);
        // The layout's tab bar is OutStockActivity's.
        findViewById(R.id.actionbar).setVisibility(View.GONE);
        simpleBar.setTitle(R.string.overstocktabtitle);
        topTextView.setText(R.string.over_stock_top_text);
        // This screen has no search, so the bar's right button is hidden.
        simpleBar.getRightRelativeLayout().setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpaceItemDecoration(activity.getResources()
                .getDimensionPixelOffset(com.jxccp.ui.R.dimen
                        .dp_6), 1));
        // false puts the shared adapter in plain stock mode, which shows the stock amount in black
        // instead of alarm text; nothing here changes it later.
        adapter = new OutStockAdapter(R.layout.adapter_out_stock_item, null, false,
                getQuantityPrecision(), getPricePrecision());
        recyclerView.setAdapter(adapter);
        bindListeners();
        // Listeners are bound first so this refresh reaches onRefresh and starts the first load.
        refreshLayout.autoRefresh();
    }

    @Override
    protected OverStockPresenter createPresenter() {
        return new OverStockPresenter();
    }

    private void bindListeners() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Opens the sale flow for the tapped product, passing only its id. productId is read from
     * product without a null check, so every item is expected to carry a product.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductExtend productExtend = (ProductExtend) adapter.getItem(position);
        if (productExtend != null) {
            Intent intent = new Intent(this, SaleFlowActivity.class);
            intent.putExtra("product_id", productExtend.product.productId);
            startActivity(intent);
        }
    }

    private void onRefresh(RefreshLayout layout) {
        presenter.loadOverStock(true);
    }

    /**
     * With no more pages, finishRefresh() is called on the layout instead of a presenter load.
     */
    private void onLoadMore(RefreshLayout layout) {
        if (hasMoreData) {
            presenter.loadOverStock(false);
        } else {
            layout.finishRefresh();
        }
    }

    /**
     * hasMore is kept for onLoadMore and also passed to setEnableLoadMore(). The returned list
     * replaces the adapter's data.
     */
    public void showData(List<ProductExtend> stockList, boolean hasMore) {
        hasMoreData = hasMore;
        refreshLayout.setEnableLoadMore(hasMore);
        finishRefresh();
        adapter.setNewData(stockList);
    }

    /**
     * A zero delay closes whichever indicator is showing. The presenter calls this on its own when
     * a load fails.
     */
    public void finishRefresh() {
        refreshLayout.finishLoadMore(0);
        refreshLayout.finishRefresh(0);
    }
}
