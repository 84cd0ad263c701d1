/*
 * Shows one month's sale detail, with a totals header and a day-by-day list. initViews reads the
 * year and month from the intent. initData inflates the layout, wires the list and asks
 * SaleParticularPresenter to load. The presenter then calls back into showSaleStats and
 * showDailyStats with the result.
 */
package com.cytatix.operator.biz.statistic.summary.sale;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.pojo.SaleSummaryEntity;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @deprecated
 */
@Deprecated
public class SaleParticularActivity extends BasePerfectActivity<SaleParticularPresenter> {

    @BindView(R.id.tv_sale_money)
    TextView tvSaleMoney;
    @BindView(R.id.tv_sale_quantity)
    TextView tvSaleQuantity;
    @BindView(R.id.tv_sale_order_count)
    TextView tvSaleOrderCount;
    @BindView(R.id.tv_sale_profit)
    TextView tvSaleProfit;
    @BindView(R.id.rv_sale_particular)
    RecyclerView rvSaleParticular;
    @BindView(R.id.sale_profit_line)
    View saleProfitLine;
    @BindView(R.id.ll_sale_profit)
    LinearLayout llSaleProfit;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_sale_title)
    TextView tvSaleTitle;

    /**
     * Both come from intent extras that SaleSummaryFragment sets; a missing extra leaves 0.
     */
    private int year;
    private int month;

    private SaleSummaryAdapter summaryAdapter;

    /**
     * This is the backing list given to summaryAdapter, so it is refilled in place and never
     * reassigned; otherwise the adapter would keep showing the old list.
     */
    private List<SaleSummaryEntity> saleSummaries;


    @Override
    protected SaleParticularPresenter createPresenter() {
        return new SaleParticularPresenter();
    }

    @Override
    protected void initViews() {
        saleSummaries = new ArrayList<>();
        year = getIntent().getIntExtra("year", 0);
        month = getIntent().getIntExtra("month", 0);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_sale_particular);
        // The month number is filled into the month_sale format string.
        tvSaleTitle.setText(String.format(getString(R.string.month_sale), month));
        // Passing false puts the adapter in day mode, so content rows are labelled with each
        // entry's day field.
        summaryAdapter = new SaleSummaryAdapter(saleSummaries, false);
        rvSaleParticular.setLayoutManager(new LinearLayoutManager(activity));
        rvSaleParticular.setAdapter(summaryAdapter);

        // This runs last, after the adapter is attached, because the presenter's callbacks write
        // into these views and this list.
        presenter.loadParticular(year, month);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * The presenter calls this when loading fails, which closes the screen.
     */
    public void onBackClick() {
        onBackPressed();
    }

    /**
     * Shows the month's totals; the profit row depends on the profit authority.
     */
    public void showSaleStats(SaleSummaryEntity saleSummaryEntity) {
        // The money amount is rounded half up to the price precision and the quantity to the
        // quantity precision, both taken from the base activity.
        tvSaleMoney.setText(NumberFormatUtil.formatHalfUp(saleSummaryEntity.receivable, getPricePrecision()));
        tvSaleQuantity.setText(NumberFormatUtil.formatHalfUp(saleSummaryEntity.quantity, getQuantityPrecision()));
        tvSaleOrderCount.setText(String.valueOf(saleSummaryEntity.orderCount));
        tvSaleProfit.setText(NumberFormatUtil.formatHalfUp(saleSummaryEntity.profit, getPricePrecision()));
        // The profit text is always set, and only the visibility of the divider and row is decided
        // from authority 32L, with View.INVISIBLE passed as the hidden state.
        AuthorityUtils.updateVisibilityByAuthority(View.INVISIBLE, 32L, saleProfitLine, llSaleProfit);
    }

    /**
     * Shows the daily entries of the month.
     */
    public void showDailyStats(List<SaleSummaryEntity> saleSummaryEntities) {
        for (int i = 0; i < saleSummaryEntities.size(); i++) {
            SaleSummaryEntity saleSummaryEntity = saleSummaryEntities.get(i);
            // Type 1 selects the content layout in SaleSummaryAdapter, so no daily entry is drawn
            // as a title.
            saleSummaryEntity.type = 1;
        }
        saleSummaries.clear();
        saleSummaries.addAll(saleSummaryEntities);
        summaryAdapter.notifyDataSetChanged();
        // An empty result shows the no-data text in place of the list.
        tvNoData.setVisibility(saleSummaries.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
