/*
 * Shows one month's in-stock detail. The year and month arrive as intent extras, and the presenter
 * loads that month's records. It then calls back into showSummaries and showTotals to fill the
 * list and the three total fields. The list uses the shared summary adapter in day mode, and the
 * profit row and its divider line are hidden.
 */
package com.cytatix.operator.biz.statistic.summary.instock;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.pojo.InStockSummary;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 入库单月度明细界面
 */
@Deprecated
public class InStockParticularActivity extends BasePerfectActivity<InStockParticularPresenter> {

    @BindView(R.id.tv_sale_title)
    TextView tvTitle;

    @BindView(R.id.tv_sale_money)
    TextView tvInStockMoney;

    @BindView(R.id.tv_sale_quantity)
    TextView tvInStockQuantity;

    @BindView(R.id.tv_sale_quantity_title)
    TextView inStockQuantityTitle;

    @BindView(R.id.tv_sale_order_count)
    TextView tvInStockOrderCount;

    @BindView(R.id.sale_profit_line)
    View inStockProfitLine;

    @BindView(R.id.ll_sale_profit)
    LinearLayout llInStockProfit;

    @BindView(R.id.rv_in_stock_particular)
    RecyclerView rvInStockParticular;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private InStockSummaryAdapter adapter;
    private List<InStockSummary.InStockSummaryEntity> summaries;
    private int year;
    private int month;

    @Override
    protected void initViews() {
        summaries = new ArrayList<>();
        // These keys match the extras the summary fragment puts when a month row is tapped. A
        // missing extra yields 0, and that 0 is passed unchanged to the presenter.
        year = getIntent().getIntExtra("year", 0);
        month = getIntent().getIntExtra("month", 0);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_in_stock_particular);
        tvTitle.setText(String.format(getString(R.string.month_in_stock), month));
        inStockQuantityTitle.setText(getString(R.string.in_stock_quantity));
        llInStockProfit.setVisibility(View.GONE);
        inStockProfitLine.setVisibility(View.GONE);
        // The adapter is built on this same summaries list, so later updates must change that list
        // in place rather than replace it. Passing false selects day wording for content rows.
        adapter = new InStockSummaryAdapter(summaries, false);
        rvInStockParticular.setLayoutManager(new LinearLayoutManager(activity));
        rvInStockParticular.setAdapter(adapter);
        // The load starts only after the adapter is attached, because the presenter's success
        // callback ends in showSummaries, which notifies this adapter.
        presenter.loadSummary(year, month);
    }

    @Override
    protected void initListeners() {

    }

    public void goBack() {
        onBackPressed();
    }

    /**
     * Amount and quantity are formatted with precisions supplied by the base class. Order count is
     * formatted with 0 decimal places.
     */
    public void showTotals(double amount, double quantity, double orderCount) {
        tvInStockMoney.setText(NumberFormatUtil.formatHalfUp(amount, getPricePrecision()));
        tvInStockQuantity.setText(NumberFormatUtil.formatHalfUp(quantity, getQuantityPrecision()));
        tvInStockOrderCount.setText(NumberFormatUtil.formatHalfUp(orderCount, 0));
    }

    public void showSummaries(List<InStockSummary.InStockSummaryEntity> datas) {
        // Every record is forced to type 1 so the adapter draws it as a content row and never as a
        // year title. This mutates the objects in the caller's list.
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).type = 1;
        }
        // The list is cleared and refilled instead of reassigned, which keeps the adapter's list
        // reference valid. An empty result shows the no-data text and hides it otherwise.
        summaries.clear();
        summaries.addAll(datas);
        adapter.notifyDataSetChanged();
        tvNoData.setVisibility(summaries.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected InStockParticularPresenter createPresenter() {
        return new InStockParticularPresenter();
    }
}
