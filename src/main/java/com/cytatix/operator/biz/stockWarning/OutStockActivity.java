/*
 * Deprecated screen that lists products in two tabs, out-of-stock (searchable) and over-stock, in
 * a list with pull-to-refresh and paging. Refresh, load-more, tab changes and search edits all go
 * through loadData, which picks the presenter call for the current tab. The presenter answers with
 * showData on success or finishRefresh on error. isOutStockTab is the shared state that decides
 * the presenter call, the adapter's alarm mode and the header text, so a tab change updates all
 * three before reloading. Tapping a row opens SaleFlowActivity for that product.
 */
package com.cytatix.operator.biz.stockWarning;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.statistic.saleflow.SaleFlowActivity;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

@Deprecated
public class OutStockActivity extends BasePerfectActivity<OutStockPresenter> {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.actionbar)
    CommonTabActionBar simpleBar;
    @BindView(R.id.tv_top_text)
    TextView topTextView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_search)
    ClearableEditText searchEdit;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Set from each result in showData; once the last page has arrived, onLoadMore stops asking
     * the presenter for more.
     */
    private boolean hasMoreData = true;
    private OutStockAdapter adapter;
    /**
     * True for tab 0. It starts true, so the first automatic refresh loads the searchable list and
     * the adapter starts in alarm mode.
     */
    private boolean isOutStockTab = true;

    @Override
    protected void initData() {
        // Bound views are used right after this, so this layout must hold every id the view
        // binding looks up.
        setContentView(R.layout.activity_out_stock);
        simpleBar.setTitlesRes(getString(R.string.outstocktabtitle), getString(R.string.overstocktabtitle));
        // The layout's other bar is OverStockActivity's.
        findViewById(R.id.overstock_actionbar).setVisibility(View.GONE);
        refreshTopText();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Adds a dp_6 gap between rows.
        recyclerView.addItemDecoration(new SpaceItemDecoration(activity.getResources()
                .getDimensionPixelOffset(com.jxccp.ui.R.dimen
                        .dp_6), 1));
        // Starts with no data; rows arrive through showData. The alarm flag passed here must match
        // isOutStockTab, which the tab listener keeps in sync later.
        adapter = new OutStockAdapter(R.layout.adapter_out_stock_item, null, isOutStockTab,
                getQuantityPrecision(), getPricePrecision());
        recyclerView.setAdapter(adapter);
        bindListeners();
        // Runs after bindListeners so the refresh listener is already in place when this refresh
        // fires; that listener starts the first load.
        refreshLayout.autoRefresh();
    }

    @Override
    protected OutStockPresenter createPresenter() {
        return new OutStockPresenter();
    }

    /**
     * Ends both the load-more and refresh indicators with no delay, since either gesture may have
     * started the load. The presenter calls this on its own when a load fails.
     */
    public void finishRefresh() {
        refreshLayout.finishLoadMore(0);
        refreshLayout.finishRefresh(0);
    }

    @OnClick({R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Hides the search row again, undoing what the right-button handler in
                // initListeners shows.
                searchEdit.setText("");
                tvCancel.setVisibility(View.GONE);
                searchEdit.setVisibility(View.GONE);
                ViewUtils.hideSoftInput(searchEdit);
                break;

            default:
                break;
        }
    }

    @Override
    protected void initListeners() {
        // The right button is visible only on the out-of-stock tab. It reveals the search field
        // and its cancel button.
        simpleBar.setRightOnClickListener(aVoid -> {
            tvCancel.setVisibility(View.VISIBLE);
            searchEdit.setVisibility(View.VISIBLE);
            ViewUtils.showKeyboard(searchEdit);
        });
        simpleBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The order matters. The flag is set before loadData so the reload goes to the
                // presenter call for the new tab. The adapter mode is switched first so the
                // reloaded rows bind in the new mode.
                isOutStockTab = position == 0;
                adapter.setAlarmMode(isOutStockTab);
                refreshTopText();
                loadData(true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        searchEdit.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change restarts from the first page with the current text. On the
                // over-stock tab loadData ignores the text.
                loadData(true);
            }
        });
    }

    private void refreshTopText() {
        if (isOutStockTab) {
            simpleBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
            // The out-of-stock header depends on bit 0x10 of the corporation's productFlag: when
            // the bit is set it shows text 1, otherwise text 2.
            if ((KpApp.getAppComponent().getDataManager().getCorporationManager().getProductSetting().productFlag & 0x10L) !=
                    0L) {
                topTextView.setText(R.string.out_stock_top_text_1);
            } else {
                topTextView.setText(R.string.out_stock_top_text_2);
            }
        } else {
            simpleBar.getRightRelativeLayout().setVisibility(View.GONE);
            topTextView.setText(R.string.over_stock_top_text);
        }
    }

    private void bindListeners() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Only the product id is passed on. productId is read without a null check on product, so
     * every non-null item must carry a product.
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
        loadData(true);
    }

    /**
     * With no more pages, finishRefresh() is called on the layout instead of a presenter load.
     */
    private void onLoadMore(RefreshLayout layout) {
        if (hasMoreData) {
            loadData(false);
        } else {
            layout.finishRefresh();
        }
    }

    /**
     * refresh true reloads from the first page; false asks for the next page. Only the
     * out-of-stock call carries the search text.
     */
    private void loadData(boolean refresh) {
        if (isOutStockTab) {
            presenter.loadWithSearch(refresh, searchEdit.getText().toString());
        } else {
            presenter.loadWithoutSearch(refresh);
        }
    }

    /**
     * hasMore is kept for onLoadMore and also passed to setEnableLoadMore(). The returned list
     * replaces the adapter's data outright.
     */
    public void showData(List<ProductExtend> stockList, boolean hasMore) {
        hasMoreData = hasMore;
        refreshLayout.setEnableLoadMore(hasMore);
        // Indicators are closed before the new rows are set, whichever gesture started the load.
        finishRefresh();
        adapter.setNewData(stockList);
    }
}
