/*
 * Hosts four statistic pages in one container: a summary, plus product, customer and salesman
 * rankings. A radio group switches between them, and created pages are kept in fragmentCache,
 * keyed 0 to 3, and shown or hidden rather than recreated. One shared StatisticFilter holds the
 * date range, the type key from the tab strip and the category id. It is changed in place and
 * posted through EventDispatcher whenever the tab, category or date changes, and the same instance
 * is handed to each ranking fragment when it is created. Search-box events are routed to the
 * fragment for currentTab, and tab 0 takes no search calls. The category list comes back from the
 * presenter through setCategories.
 */
package com.cytatix.operator.biz.statistic;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.statistic.customer.CustomerStatisticFragment;
import com.cytatix.operator.biz.statistic.product.ProductStatisticFragment;
import com.cytatix.operator.biz.statistic.salesman.SalesmanStatisticFragment;
import com.cytatix.operator.biz.statistic.summary.SummaryFragment;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.image.TabItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.RankProductCategory;
import com.cytatix.operator.utils.AppUpdater;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows the summary and the three ranking pages behind a radio group, and routes the shared filter
 * and search input to the visible page.
 */
@Deprecated
public class StatisticActivity extends BasePerfectActivity<StatisticPresenter> implements
        RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.common_tablayout)
    public CommonTabLayout commonTabLayout;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.rg_statistics)
    RadioGroup rgStatistics;

    @BindView(R.id.cet_search)
    public ClearableEditText cetSearch;
    @BindView(R.id.tv_cancel_search)
    public TextView tvCancelSearch;

    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.iv_date)
    ImageView ivDate;
    @BindView(R.id.iv_category)
    ImageView ivCategory;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;

    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Keys 0 to 3 always exist, holding null until that page is first shown.
     */
    private SparseArray<Fragment> fragmentCache;

    /**
     * Holds StatisticItem entries in tab order; onTabSelect and initViews cast elements to
     * StatisticItem.
     */
    private List<SelectableItem> statisticTypes;
    private List<SelectableItem> categories;
    private List<DatePickerUtil.DateOption> dateOptions;

    private Date startDate;
    private Date endDate;

    private SelectListPopup categoryPopup;
    /**
     * A single mutable instance, shared with every ranking fragment and every posted filter event.
     */
    private StatisticFilter statisticFilter;

    private ArrayList<CustomTabEntity> tabEntities;

    /**
     * Set only by showStatisticFragment, which creates that tab's fragment first, so the casts on
     * fragmentCache.get(currentTab) find a non-null fragment.
     */
    private int currentTab = 0;

    @Override
    protected void setupStatusBar(ImmersionBar mImmersionBar, boolean hideStatusBarBackground, int statusBarColor) {
        mImmersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 1f)
                .statusBarView(R.id.stub_view)
                .init();
    }

    @Override
    protected StatisticPresenter createPresenter() {
        return new StatisticPresenter();
    }

    public void showCategoryPicker() {
        // The popup is built once, on first use, from the categories list.
        if (categoryPopup == null) {
            categoryPopup = new SelectListPopup<>(activity, categories);
            categoryPopup.setSelectListener((position, model) -> {
                onCategoryPicked(position, model);
            });
        }
        categoryPopup.show(activity, llCategory);
        ivCategory.setSelected(true);
    }

    public void setCategories(List<RankProductCategory.Category> categories) {
        // The list is refilled in place, so the reference held by this field stays the same.
        this.categories.clear();

        if (!categories.isEmpty()) {
            // The first received category is preselected. It pairs with onCategoryPicked, where
            // position 0 shows the generic label.
            categories.get(0).setSelected(true);
        }

        this.categories.addAll(categories);
    }

    @Override
    public void onBackPressed() {
        // The current search text is submitted to the visible ranking page before the back action
        // runs.
        String text = cetSearch.getText().toString().trim();
        switch (currentTab) {
            case 1:
                ProductStatisticFragment productFragment = (ProductStatisticFragment) fragmentCache.get(1);
                productFragment.onSearchSubmit(text);
                break;
            case 2:
                CustomerStatisticFragment customerFragment = (CustomerStatisticFragment) fragmentCache.get(2);
                customerFragment.submitSearch(text);
                break;
            case 3:
                SalesmanStatisticFragment salesmanFragment = (SalesmanStatisticFragment) fragmentCache.get(3);
                salesmanFragment.onSearchSubmit(text);
                break;
        }
        KpApp.getInstance().closeDrawerOnBack(this, drawerLayout);

        // On the summary page, back posts an event asking the drawer menu to open. Elsewhere, back
        // checks rb_review, which returns to the summary through onCheckedChanged.
        if (currentTab == 0) {
            EventDispatcher.getInstance().postEvent(new DrawerMenuFragment.OpenDrawerEvent(getClass(), true));
        } else {
            rgStatistics.check(R.id.rb_review);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Removing the support FragmentManager's saved state keeps fragments from being restored
        // on recreation, so they do not sit in fl_rank alongside the new, null-seeded cache.
        outState.remove("android:support:fragments");
    }

    @Override
    protected void initViews() {
        isMainActivity = getIntent().getBooleanExtra("is_main_activity", false);
        categories = new ArrayList<>();
        tabEntities = new ArrayList<>();

        // Seeding all four keys with null makes size() equal 4 and keys equal indexes, which the
        // index loop in showStatisticFragment relies on.
        fragmentCache = new SparseArray<>();
        fragmentCache.put(0, null);
        fragmentCache.put(1, null);
        fragmentCache.put(2, null);
        fragmentCache.put(3, null);

        dateOptions = presenter.getDateOptions();
        long[] dateRange = DateUtil.rangeForType(4);
        startDate = new Date(dateRange[0]);
        endDate = new Date(dateRange[1]);

        statisticTypes = presenter.getStatisticItems();

        for (int i = 0; i < statisticTypes.size(); i++) {
            tabEntities.add(new TabItem(statisticTypes.get(i).getTitle()));
        }

        // The initial filter uses the first statistic type's key, category 0 and the default range
        // from DateUtil.rangeForType.
        statisticFilter = new StatisticFilter(startDate, endDate, ((StatisticItem) statisticTypes.get(0)).key, 0L);

        // Categories load at startup; if the list is still empty, a tap on the category selector
        // requests them again.
        presenter.loadRankCategories();

        if (isMainActivity) {
            addDisposable(AppUpdater.checkForUpdate());
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position indexes statisticTypes, which matches the tab strip because tabEntities
                // was built from that list in the same order.
                StatisticItem statisticItem = (StatisticItem) statisticTypes.get(position);
                statisticFilter.type = statisticItem.key;
                EventDispatcher.getInstance().postEvent(statisticFilter);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        //搜索框文本改变
        cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing on the summary page reaches no fragment, since tab 0 has no case.
                switch (currentTab) {
                    case 1:
                        ProductStatisticFragment productFragment = (ProductStatisticFragment) fragmentCache.get(1);
                        productFragment.onSearchTextChanged(s, start, before, count);
                        break;
                    case 2:
                        CustomerStatisticFragment customerFragment = (CustomerStatisticFragment) fragmentCache.get(2);
                        customerFragment.onSearchTextChanged(s, start, before, count);
                        break;
                    case 3:
                        SalesmanStatisticFragment salesmanFragment = (SalesmanStatisticFragment) fragmentCache.get(3);
                        salesmanFragment.onSearchTextChanged(s, start, before, count);
                        break;
                }
            }
        });

        // Clearing the box resubmits the now-empty text to the current page.
        cetSearch.setOnClearListener(this::searchCurrentFragment);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_statistic);

        tvCategoryName.setText(R.string.category);
        tvDate.setText(R.string.this_month);

        rgStatistics.setOnCheckedChangeListener(this);
        // The default radio button is checked after layout, which fires onCheckedChanged for that
        // button.
        rgStatistics.post(this::checkDefaultTab);

        // tabEntities must already be filled by initViews before this call.
        commonTabLayout.setTabData(tabEntities);
        commonTabLayout.setCurrentTab(0);

        // The summary fragment is added here directly and recorded in the cache. The following
        // showStatisticFragment(0) then only shows it and does not add it a second time.
        Fragment fragment = fragmentCache.get(0);
        if (fragment == null) {
            fragment = SummaryFragment.newInstance();
        }
        fragmentCache.put(0, fragment);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_rank, fragment);
        fragmentTransaction.commitAllowingStateLoss();

        showStatisticFragment(0);
    }

    @OnClick({R.id.ll_category, R.id.ll_date, R.id.cet_search, R.id.tv_cancel_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_category:
                // With no categories loaded yet, the tap fetches them instead of opening an empty
                // picker.
                if (categories.size() == 0) {
                    presenter.loadRankCategories();
                } else {
                    showCategoryPicker();
                }
                break;
            case R.id.ll_date:
                showDatePicker();
                break;
            case R.id.cet_search:
                // Tapping the box enters search mode. The cancel button appears and the tab strip
                // is hidden only when the box is still empty.
                llBottom.setVisibility(View.GONE);
                String text = cetSearch.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    tvCancelSearch.setVisibility(View.VISIBLE);
                    commonTabLayout.setVisibility(View.GONE);
                }
                switch (currentTab) {
                    case 1:
                        ProductStatisticFragment productFragment = (ProductStatisticFragment) fragmentCache.get(1);
                        productFragment.onSearchFocused(text);
                        break;
                    case 2:
                        CustomerStatisticFragment customerFragment = (CustomerStatisticFragment) fragmentCache.get(2);
                        customerFragment.showSearchHistory(text);
                        break;
                    case 3:
                        SalesmanStatisticFragment fragment = (SalesmanStatisticFragment) fragmentCache.get(3);
                        fragment.enterSearch(text);
                        break;
                }
                break;
            case R.id.tv_cancel_search:
                llBottom.setVisibility(View.VISIBLE);
                // The text is captured before the box is cleared, so the fragment learns which
                // query is being cancelled.
                String text1 = cetSearch.getText().toString().trim();
                cetSearch.setText("");
                ViewUtils.hideSoftInput(cetSearch);
                tvCancelSearch.setVisibility(View.GONE);
                commonTabLayout.setVisibility(View.VISIBLE);
                switch (currentTab) {
                    case 1:
                        ProductStatisticFragment productFragment = (ProductStatisticFragment) fragmentCache.get(1);
                        productFragment.resetSearch(text1);
                        break;
                    case 2:
                        CustomerStatisticFragment customerFragment = (CustomerStatisticFragment) fragmentCache.get(2);
                        customerFragment.resetSearch(text1);
                        break;
                    case 3:
                        SalesmanStatisticFragment fragment = (SalesmanStatisticFragment) fragmentCache.get(3);
                        fragment.exitSearch(text1);
                        break;
                }
                break;
            default:
                break;
        }
    }

    private void searchCurrentFragment() {
        String text = cetSearch.getText().toString().trim();
        switch (currentTab) {
            case 1:
                ProductStatisticFragment productFragment = (ProductStatisticFragment) fragmentCache.get(1);
                productFragment.onSearchSubmit(text);
                break;
            case 2:
                CustomerStatisticFragment customerFragment = (CustomerStatisticFragment) fragmentCache.get(2);
                customerFragment.submitSearch(text);
                break;
            case 3:
                SalesmanStatisticFragment salesmanFragment = (SalesmanStatisticFragment) fragmentCache.get(3);
                salesmanFragment.onSearchSubmit(text);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_review:
                // The rank bar is hidden on the summary page.
                llRank.setVisibility(View.GONE);
                showStatisticFragment(0);
                break;
            case R.id.rb_product:
                // Ranking pages switch at once; their rank-bar setup runs 100 ms later through
                // llRank.postDelayed.
                showStatisticFragment(1);
                llRank.postDelayed(() -> {
                    showProductRankUi();
                }, 100);
                break;
            case R.id.rb_customer:
                showStatisticFragment(2);
                llRank.postDelayed(() -> {
                    showCustomerRankUi();
                }, 100);
                break;
            case R.id.rb_salesman:
                showStatisticFragment(3);
                llRank.postDelayed(() -> {
                    showSalesmanRankUi();
                }, 100);
                break;
            default:
                break;
        }
    }

    private void checkDefaultTab() {
        if (rgStatistics != null) {
            // The first child is checked, whatever its id; this assumes it is a RadioButton.
            RadioButton radioButton = (RadioButton) rgStatistics.getChildAt(0);
            radioButton.setChecked(true);
        }
    }

    private boolean isMainActivity;

    /**
     * One transaction shows the chosen page, creating and adding it on first use, and hides every
     * other page already created. Example: moving from tab 0 to a new tab 2 adds the customer
     * fragment and hides the summary, while null slots 1 and 3 are skipped.
     */
    private void showStatisticFragment(int tab) {
        this.currentTab = tab;

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragmentCache.size(); i++) {
            Fragment fragment = fragmentCache.get(i);
            if (tab == i) {
                if (fragment == null) {
                    switch (tab) {
                        case 0:
                            fragment = SummaryFragment.newInstance();
                            break;
                        case 1:
                            // Ranking fragments receive the shared filter instance at creation
                            // time.
                            fragment = ProductStatisticFragment.newInstance(statisticFilter);
                            break;
                        case 2:
                            fragment = CustomerStatisticFragment.newInstance(statisticFilter);
                            break;
                        case 3:
                            fragment = SalesmanStatisticFragment.newInstance(statisticFilter);
                            break;
                        default:
                            break;
                    }
                    fragmentCache.put(tab, fragment);
                    fragmentTransaction.add(R.id.fl_rank, fragment);
                } else {
                    fragmentTransaction.show(fragmentCache.get(i));
                }
            } else if (fragment != null) {
                fragmentTransaction.hide(fragment);
            }
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showProductRankUi() {
        // Only the product ranking shows the category selector.
        llRank.setVisibility(View.VISIBLE);
        llCategory.setVisibility(View.VISIBLE);
        cetSearch.setHint(R.string.search_product_rank_hint);
        tvCancelSearch.setVisibility(View.GONE);
    }

    private void showCustomerRankUi() {
        llRank.setVisibility(View.VISIBLE);
        llCategory.setVisibility(View.GONE);
        cetSearch.setHint(R.string.search_customer_rank_hint);
        tvCancelSearch.setVisibility(View.GONE);
    }

    private void showSalesmanRankUi() {
        llRank.setVisibility(View.VISIBLE);
        llCategory.setVisibility(View.GONE);
        cetSearch.setHint(R.string.search_salesman_rank_hint);
        tvCancelSearch.setVisibility(View.GONE);
    }

    private void onCategoryPicked(int position, SelectableItem item) {
        RankProductCategory.Category category = (RankProductCategory.Category) item;
        // Position 0 shows the generic "category" label rather than the item's name, but its code
        // is still written into the filter.
        if (position == 0) {
            tvCategoryName.setText(getString(R.string.category));
        } else {
            tvCategoryName.setText(category.name);
        }
        statisticFilter.categoryId = category.code;
        EventDispatcher.getInstance().postEvent(statisticFilter);
    }

    @BindView(R.id.ll_rank)
    LinearLayout llRank;

    private void showDatePicker() {
        // Current startDate and endDate preselect the range, and new Date(0) is passed as the
        // epoch.
        PopupWindow pw = DatePickerUtil.createDefaultRangePopup(activity, new Date(0), startDate, endDate, 5, dateOptions, new DatePickerUtil.DatePickerListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onRangeSelected(long start, long end, String text, int dateType) {
                // The dates are stored both on the activity, to preselect the next popup, and on
                // the shared filter before it is posted.
                startDate = new Date(start);
                endDate = new Date(end);

                statisticFilter.startDate = startDate;
                statisticFilter.endDate = endDate;
                EventDispatcher.getInstance().postEvent(statisticFilter);

                // Label priority is the picker's text, then a single date when both ends fall on
                // the same day, then both dates formatted through R.string.to1.
                if (!TextUtils.isEmpty(text)) {
                    tvDate.setText(text);
                } else if (DateUtil.isSameDay(startDate, endDate)) {
                    tvDate.setText(DateUtil.formatDate(startDate, "yyyy-MM-dd"));
                } else {
                    String startDateString = DateUtil.formatTime(start, "yyyy-MM-dd");
                    String endDateString = DateUtil.formatTime(end, "yyyy-MM-dd");
                    text = String.format(getString(R.string.to1), startDateString, endDateString);
                    tvDate.setText(text);
                }
            }

            @Override
            public void onDismiss() {
                // ivDate's selected state tracks whether the popup is open: it is set on show and
                // cleared on dismiss.
                ivDate.setSelected(false);
            }
        });
        // The date popup is anchored to llCategory.
        ScreenUtil.showPopupWindow(activity, llCategory, pw);
        ivDate.setSelected(true);
    }

    /**
     * Public fields are mutated in place and the same object is reposted, so receivers see the
     * latest values on the instance they hold.
     */
    public static class StatisticFilter {
        public Date startDate;
        public Date endDate;
        public String type;
        public Long categoryId;

        StatisticFilter() {
        }

        StatisticFilter(Date startDate, Date endDate, String type, Long categoryId) {
            this.startDate = startDate;
            this.endDate = endDate;
            this.type = type;
            this.categoryId = categoryId;
        }
    }
}
