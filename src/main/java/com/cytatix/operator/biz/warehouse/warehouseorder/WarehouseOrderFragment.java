/*
 * Hosts the warehouse order lists in a pager that cannot be swiped, with a tab strip and one
 * shared search box. Which tabs appear depends on permissions and company settings.
 * onActivityCreated has to run initTabs before initListeners, because the listeners use fragments,
 * currentFragment and historyHelper, all of which initTabs sets up. Typed text is forwarded to the
 * selected list, and changing page updates the hint and the history key. Each list gets a callback
 * that saves the current search text to history.
 */
package com.cytatix.operator.biz.warehouse.warehouseorder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragment;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListFragment;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragment;
import com.cytatix.operator.image.TabItem;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.history.SearchHistoryHelper;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WarehouseOrderFragment extends BaseFragment {

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.cet_search)
    ClearableEditText cetSearch;
    @BindView(R.id.view_pager)
    CustomScrollViewPager viewPager;
    @BindView(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;

    /**
     * Filled in the same order as tabList, so a tab position and a pager position refer to the
     * same entry.
     */
    private List<WarehouseOrderBaseFragment> fragments;
    /**
     * Stays null when no tab passes its checks. The text watcher checks for that before searching.
     */
    private WarehouseOrderBaseFragment currentFragment;
    private Activity activity;
    /**
     * Created only when at least one tab exists. Every use of it comes from a page change or a
     * child callback, and both need a tab.
     */
    private SearchHistoryHelper historyHelper;

    private void initListeners() {
        // Tapping a tab moves the pager, and the page listener below moves the tab highlight back,
        // which keeps the two in step.
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With a single tab the strip is hidden and never receives tab data, so it is not
                // updated.
                if (commonTabLayout.getVisibility() == View.VISIBLE) {
                    commonTabLayout.setCurrentTab(position);
                }

                // Switching currentFragment sends later searches and history saves to the list
                // that is now shown.
                currentFragment = fragments.get(position);
                cetSearch.setHint(currentFragment.getSearchHint());
                historyHelper.setHistoryKey(currentFragment.getHistoryKey());
            }
        });

        cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the whole current text to the selected list's search each time this
                // listener fires.
                CallbackUtils.ifNotNull(currentFragment, fragment -> fragment.search(s.toString()));
            }
        });

        // Clearing the box also hides the keyboard.
        cetSearch.setOnClearListener(this::hideKeyboard);
    }

    private void initTabs() {
        activity = getActivity();
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        // Titles at index 0, 1 and 2 are used by the three checks below, in that order.
        String[] mTitles = {getString(R.string.stock_order), getString(R.string.ship_order),
                getString(R.string.transfer_order)};

        fragments = new ArrayList<>();

        // Each list is added only when its check passes, so fragments ends up with zero to three
        // entries.
        if (AuthorityUtils.canInStock()) {
            fragments.add(new StockOrderListFragment());
            tabList.add(new TabItem(mTitles[0]));
        }

        // Needs the deliver permission plus bit 0x80 of productFlag. For example, a productFlag of
        // 0x81 passes the check and 0x01 does not.
        if (AuthorityUtils.canDeliver() && (KpApp.getAppComponent().getDataManager().getCorporationManager()
                .getProductSetting().productFlag & 0x80L) != 0) {
            fragments.add(new DeliveryOrderListFragment());
            tabList.add(new TabItem(mTitles[1]));
        }

        // All three conditions must hold before the transfer list is added.
        if (AuthorityUtils.canTransfer()
                && KpApp.getAppComponent().getDataManager().getCorporationManager().isDepartmentFlag2Set()
                && KpApp.getAppComponent().getDataManager().getCorporationManager().hasMultipleWarehouses()) {
            fragments.add(new TransferOrderListFragment());
            tabList.add(new TabItem(mTitles[2]));
        }

        // Swiping is turned off, so pages change only through the tab strip.
        viewPager.setScrollable(false);
        viewPager.setAdapter(new WarehouseOrderPagerAdapter(getChildFragmentManager()));
        // The limit equals the number of pages so that every list stays created while the user
        // switches between them.
        viewPager.setOffscreenPageLimit(fragments.size());

        if (!fragments.isEmpty()) {
            currentFragment = fragments.get(0);
            historyHelper = SearchHistoryHelper.create(Objects.requireNonNull(getContext()), cetSearch,
                    currentFragment.getHistoryKey());
        }

        // Exactly one tab shows its title as plain text instead of a tab strip. Any other count,
        // including zero, goes to the tab-strip branch.
        if (tabList.size() == 1) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(tabList.get(0).getTabTitle());
            commonTabLayout.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.GONE);
            commonTabLayout.setVisibility(View.VISIBLE);
            commonTabLayout.setTabData(tabList);
        }

        // Each list gets a callback that saves whatever is currently in the search box to history.
        for (WarehouseOrderBaseFragment fragment : fragments) {
            fragment.setSearchHistoryView(() -> performSearch());
        }
    }

    private void hideKeyboard() {
        ViewUtils.hideKeyboard(activity);
    }

    private void performSearch() {
        // requireNonNull throws if the edit text reports null text.
        historyHelper.saveHistory(Objects.requireNonNull(cetSearch.getText()).toString());
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_warehouse_order, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tabs must exist before the listeners are attached.
        initTabs();
        initListeners();
    }

    /**
     * The menu icon acts as back. The search icon swaps the tab row for the search row. The exit
     * icon clears the text, hides the input and swaps the rows back.
     */
    @OnClick({R.id.iv_menu, R.id.iv_search, R.id.iv_exit_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                Objects.requireNonNull(getActivity()).onBackPressed();
                break;
            case R.id.iv_search:
                rlTab.setVisibility(View.GONE);
                llSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_exit_search:
                // 清空搜索内容
                if (cetSearch.getText() == null || !TextUtils.isEmpty(cetSearch.getText().toString())) {
                    cetSearch.setText("");
                }
                ViewUtils.hideSoftInput(cetSearch);
                rlTab.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reads the fragments list directly, so the page count and the pages always match what
     * initTabs built.
     */
    private class WarehouseOrderPagerAdapter extends FragmentPagerAdapter {

        WarehouseOrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page titles are left empty because the labels come from the tab strip or from
            // tvTitle.
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
