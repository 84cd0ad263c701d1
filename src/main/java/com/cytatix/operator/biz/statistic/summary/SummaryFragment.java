/*
 * Shows today's sale, in-stock and stock-warning totals on a pull-to-refresh screen, with a tab
 * bar that swaps between three child fragments that are created only when first opened. initViews
 * reads the precisions, builds the tab labels and sets up three empty child slots. initListeners
 * wires the drawer button, the tabs and pull-to-refresh. initData adds and shows the sale child
 * and asks SummaryPresenter for the totals, which come back through showSummary or, on error,
 * finishRefresh. A refresh reloads the totals and every child created so far, and the top-bar
 * avatar is redrawn on each StaffChangedEvent received through EventBus.
 */
package com.cytatix.operator.biz.statistic.summary;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.statistic.summary.instock.InStockSummaryFragment;
import com.cytatix.operator.biz.statistic.summary.sale.SaleSummaryFragment;
import com.cytatix.operator.biz.statistic.summary.warning.WarningSummaryFragment;
import com.cytatix.operator.biz.stockWarning.OutStockActivity;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.image.TabItem;
import com.cytatix.operator.pojo.TodaySummaryStatistic;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

/**
 * The presenter from the base class calls back into showSummary and finishRefresh, so it needs
 * these two public methods.
 */
@Deprecated
public class SummaryFragment extends BasePerfectFragment<SummaryPresenter> {


    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;

    @BindView(R.id.tv_sale_money)
    TextView tvSaleMoney;
    @BindView(R.id.tv_sale_quantity)
    TextView tvSaleQuantity;
    @BindView(R.id.tv_sale_order_count)
    TextView tvSaleOrderCount;
    @BindView(R.id.tv_sale_profit)
    TextView tvSaleProfit;
    @BindView(R.id.tv_in_stock_money)
    TextView tvInStockMoney;
    @BindView(R.id.tv_in_stock_quantity)
    TextView tvInStockQuantity;
    @BindView(R.id.tv_in_stock_order_count)
    TextView tvInStockOrderCount;
    @BindView(R.id.tv_warning_product_more)
    TextView tvWarningProductMore;
    @BindView(R.id.tv_warning_product_less)
    TextView tvWarningProductLess;
    @BindView(R.id.sale_profit_line)
    View saleProfitLine;
    @BindView(R.id.ll_sale_profit)
    LinearLayout llSaleProfit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_stock)
    LinearLayout llStock;

    /**
     * Tab labels handed to commonTabLayout in initData; their order must match the keys of
     * fragments, because a tab index is passed straight to switchTab.
     */
    private ArrayList<CustomTabEntity> tabEntries;

    /**
     * Decimal places for money text in showSummary, passed to NumberFormatUtil.formatHalfUp and
     * read once in initViews.
     */
    private int pricePrecision;
    private int quantityPrecision;

    /**
     * Child fragments keyed by tab index: 0 is sale, 1 is in-stock and 2 is warning; a null value
     * means that child has not been created yet.
     */
    private SparseArray<Fragment> fragments;


    /**
     * 打开侧边栏
     */
    private void openDrawer(View v) {
        // getActivity() is dereferenced, so this must only run while the fragment is attached; the
        // event carries the host activity class and true.
        EventDispatcher.getInstance().postEvent(new DrawerMenuFragment.OpenDrawerEvent(getActivity().getClass(), true));
    }

    private void onRefresh(RefreshLayout refreshlayout) {
        refreshData();
    }

    public static SummaryFragment newInstance() {
        SummaryFragment fragment = new SummaryFragment();
        return fragment;
    }


    /**
     * Walks all three slots in one transaction. The chosen slot is created and added to
     * R.id.fl_summary on first use, or shown if it already exists, and every other created child
     * is hidden. For example, switchTab(2) with only the sale child created hides sale, creates
     * and adds the warning child, and leaves slot 1 null.
     */
    private void switchTab(int position) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (position == i) {
                if (fragment == null) {
                    // The position picks the child class, and this mapping must match the tab
                    // order built in initViews.
                    switch (position) {
                        case 0:
                            fragment = SaleSummaryFragment.newInstance();
                            break;

                        case 1:
                            fragment = InStockSummaryFragment.newInstance();
                            break;
                        case 2:
                            fragment = WarningSummaryFragment.newInstance();
                            break;
                    }
                    fragments.put(position, fragment);
                    ft.add(R.id.fl_summary, fragment);
                } else {
                    ft.show(fragments.get(i));
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
        }
        // commitAllowingStateLoss lets the switch go through even after the host state has been
        // saved, at the risk that the change is not kept across a restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * Reloads the top totals through the presenter, then asks each child that already exists to
     * reload; slots that are still null are skipped.
     */
    private void refreshData() {
        presenter.loadSummary();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (f != null) {
                // The casts depend on the same slot-to-class mapping as switchTab; the warning
                // child is refreshed through loadSummary rather than loadData.
                switch (i) {
                    case 0:
                        ((SaleSummaryFragment) f).loadData();
                        break;

                    case 1:
                        ((InStockSummaryFragment) f).loadData();
                        break;
                    case 2:
                        ((WarningSummaryFragment) f).loadSummary();
                    break;
                }
            }
        }
    }

    /**
     * Draws the current staff avatar into the top bar's left image at 48 by 48, passing a
     * two-character abbreviation of the staff name and R.color.lepiRed to the loader; it runs from
     * initData and from each staff-change event.
     */
    private void loadStaffAvatar() {
        ImageLoader.getInstance().loadSizedWithColor(KpApp.getAppComponent().getSessionManager().getCurrentStaff().staffAvatar, topBar.getLeftImageView(),
                48, 48, TextAbbrUtils.abbreviateTwoChars(
                        KpApp.getAppComponent().getSessionManager().getCurrentStaff().staffName), true, R.color.lepiRed);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_summary;
    }

    @Override
    protected void initViews() {
        pricePrecision = KpApp.getAppComponent().getCorporationManager().getPricePrecision();
        quantityPrecision = KpApp.getAppComponent().getCorporationManager().getQualityPrecision();
        tabEntries = new ArrayList<>();
        // One tab for each child, in the order of switchTab's keys: sale, in-stock, warning.
        tabEntries.add(new TabItem(getString(R.string.staff_auth_sale)));
        tabEntries.add(new TabItem(getString(R.string.in_stock)));
        tabEntries.add(new TabItem(getString(R.string.stock_alarm)));
        // Putting null at keys 0, 1 and 2 makes size() return 3, so the index-based loops in
        // switchTab and refreshData visit every tab, and each loop index equals its key.
        fragments = new SparseArray<>();
        fragments.put(0, null);
        fragments.put(1, null);
        fragments.put(2, null);
    }


    @Override
    protected void initListeners() {
        // Registered here and unregistered in onDestroy, so onStaffUpdate receives events only
        // during that span.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        topBar.getLeftRelativeLayout().setOnClickListener(this::openDrawer);
        // onTabSelect forwards the selected index to switchTab; onTabReselect does nothing.
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                switchTab(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }


    @Override
    protected void initData() {
        commonTabLayout.setTabData(tabEntries);
        commonTabLayout.setCurrentTab(0);
        // Adds the sale child directly; switchTab(0) then finds slot 0 filled, so it only shows
        // it, and hides nothing because the other slots are still null.
        Fragment fragment = fragments.get(0);
        if (fragment == null) {
            fragment = SaleSummaryFragment.newInstance();
        }
        fragments.put(0, fragment);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fl_summary, fragment);
        transaction.commitAllowingStateLoss();
        switchTab(0);
        // When the corporation is not ultimate, the stock block and the tab bar are hidden, so the
        // screen cannot switch away from the sale child.
        if (!KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation().isUltimate()) {
            llStock.setVisibility(View.GONE);
            commonTabLayout.setVisibility(View.GONE);
        }
        loadStaffAvatar();
        // First load of the totals; the result arrives in showSummary or, on error, in
        // finishRefresh.
        presenter.loadSummary();

    }

    /**
     * Money fields use pricePrecision, quantities use quantityPrecision, and counts are printed as
     * plain integers. saleStats, stockOrderEntity and productStockAlarmEntity are dereferenced
     * without checks, so each must be non-null. Ending the refresh last stops the spinner only
     * after every field is filled.
     */
    public void showSummary(TodaySummaryStatistic todaySummaryStatistic) {
        tvSaleMoney.setText(NumberFormatUtil.formatHalfUp(todaySummaryStatistic.saleStats.receivable, pricePrecision));
        tvSaleQuantity.setText(NumberFormatUtil.formatHalfUp(todaySummaryStatistic.saleStats.quantityOfBaseUnit, quantityPrecision));
        tvSaleOrderCount.setText(String.valueOf(todaySummaryStatistic.saleStats.orderCount));
        tvSaleProfit.setText(NumberFormatUtil.formatHalfUp(todaySummaryStatistic.saleStats.profit, pricePrecision));
        // The profit row and its divider line are shown or hidden together by the staff's
        // authority.
        AuthorityUtils.updateVisibilityByAuthority(4, 32L, saleProfitLine, llSaleProfit);
        tvInStockMoney.setText(NumberFormatUtil.formatHalfUp(todaySummaryStatistic.stockOrderEntity.payableAmount, pricePrecision));
        tvInStockQuantity.setText(NumberFormatUtil.formatHalfUp(todaySummaryStatistic.stockOrderEntity.quantity, quantityPrecision));
        tvInStockOrderCount.setText(String.valueOf(todaySummaryStatistic.stockOrderEntity.orderCount));

        tvWarningProductMore.setText(String.valueOf(todaySummaryStatistic.productStockAlarmEntity.pushCount));
        tvWarningProductLess.setText(String.valueOf(todaySummaryStatistic.productStockAlarmEntity.saleoutCount));
        finishRefresh();
    }

    @Override
    protected SummaryPresenter createPresenter() {
        return new SummaryPresenter();
    }


    /**
     * Ends pull-to-refresh with no delay; it is reached both after a successful load and from the
     * presenter on error, so the spinner stops in either case.
     */
    public void finishRefresh() {
        refreshLayout.finishRefresh(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onStaffUpdate(SessionManager.StaffChangedEvent event) {
        loadStaffAvatar();
    }

    /**
     * Both warning rows start OutStockActivity with no extras, so the two counts lead to the same
     * screen.
     */
    @OnClick({R.id.ll_warning_product_more, R.id.ll_warning_product_less})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_warning_product_more:
                //缺货预警
                Intent intent = new Intent(hostActivity, OutStockActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_warning_product_less:
                //缺货预警
                Intent intentOutWarning = new Intent(hostActivity, OutStockActivity.class);
                startActivity(intentOutWarning);
                break;
        }
    }
}
