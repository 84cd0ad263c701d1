/*
 * Hosts a two-page customer screen: a customer list and, when the corporation has cloud, a visitor
 * record page, switched only by the tab bar because pager swiping is off. One search box serves
 * both pages. Delayed text changes go to the page chosen by currentTab, and each page keeps its
 * own search history key. Typing a key on an empty search box opens it. EventBus is registered in
 * createContentView and unregistered in onDestroyView, and corporation updates rebuild the tabs.
 */
package com.cytatix.operator.biz.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.cytatix.operator.biz.cloudstore.visitor.VisitorRecordFragment;
import com.cytatix.operator.biz.customer.edit.AddCustomerActivity;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.image.TabItem;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.history.SearchHistoryHelper;
import com.branovo.operator.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 客户列表
 */

public class CustomerFragment extends BaseFragment {

    @BindView(R.id.view_pager)
    CustomScrollViewPager viewPager;
    @BindView(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.cet_search)
    ClearableEditText cetSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    private CustomerListFragment customerListFragment;
    private VisitorRecordFragment visitorRecordFragment;

    /**
     * Index the search text is routed by. Only the tab listener and updateTabs change it, not
     * selectTab or onPageSelected.
     */
    private int currentTab = 0;
    /**
     * Read from the activity intent extra selectCustomer; when true the menu icon is shown and
     * finishes the activity.
     */
    private boolean selectMode;
    private SearchHistoryHelper searchHistory;

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_customer, container, false);
    }

    /**
     * When the key maps to text and the search box is empty, the search bar opens with that
     * character and the key is consumed. Once the box holds text, keys go to the base handling
     * instead.
     */
    @Override
    public boolean onDispatchKey(int keyCode, KeyEvent event) {
        String content = KeyUtils.keyCodeToText(keyCode);
        if (!TextUtils.isEmpty(content) && TextUtils.isEmpty(cetSearch.getText().toString())) {
            llSearch.setVisibility(View.VISIBLE);
            rlTab.setVisibility(View.GONE);


            cetSearch.setText(content);
            ViewUtils.focusAndMoveCursorToEnd(cetSearch);
            return true;
        } else {
            return super.onDispatchKey(keyCode, event);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initListeners();
    }

    @OnClick(value = {R.id.iv_add,
            R.id.iv_menu, R.id.iv_search,
            R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // Cloud corporations add through AddCustomerActivity; others use
                // EditCustomerActivity.
                if (CorpDataUtils.getCorpRead().isHasCloud()) {
                    startActivity(new Intent(getActivity(), AddCustomerActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), EditCustomerActivity.class));
                }
                break;
            case R.id.iv_back:
                llSearch.setVisibility(View.GONE);
                rlTab.setVisibility(View.VISIBLE);
                // Clears only when there is text or no text object, so closing an empty search
                // does not reset the box.
                if (cetSearch.getText() == null || !TextUtils.isEmpty(cetSearch.getText().toString())) {
                    cetSearch.setText("");
                }
                ViewUtils.hideSoftInput(cetSearch);
                break;
            case R.id.iv_menu:
                // The menu icon is only visible in select mode, and a tap finishes the activity so
                // the caller can return.
                if (selectMode) {
                    getActivity().finish();
                }
                break;
            case R.id.iv_search:
                llSearch.setVisibility(View.VISIBLE);
                rlTab.setVisibility(View.GONE);
                ViewUtils.showKeyboard(cetSearch);
                break;
        }
    }

    @Subscribe
    public void onCorpChangeEvent(CorporationManager.CorporationUpdatedEvent event) {
        updateTabs();
    }

    private void initViews() {
        // Must be read before updateTabs and the adapter setup, because the menu visibility
        // depends on it.
        selectMode = getActivity().getIntent().getBooleanExtra("selectCustomer", false);
        ivMenu.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        updateTabs();
        viewPager.setScrollable(false);
        viewPager.setAdapter(new CustomerPagerAdapter(getChildFragmentManager()));
        // Search history starts on the customer key, matching the default first page.
        // onPageSelected switches it per page.
        searchHistory = SearchHistoryHelper.create(getContext(), cetSearch, "local.history.search.customer");
    }

    private void updateTabs() {
        boolean hasCloud = CorpDataUtils.getCorpRead().isHasCloud();

        // Rebuilds the tabs when there are none yet, when cloud is on but there are not two tabs,
        // or when cloud is off but two tabs remain. Example: cloud switched off with 2 tabs gives
        // a single customer tab and page 0.
        if (commonTabLayout.getTabCount() == 0
                || hasCloud && commonTabLayout.getTabCount() != 2
                || !hasCloud && commonTabLayout.getTabCount() == 2) {
            ArrayList<CustomTabEntity> numTabs = new ArrayList<>();
            numTabs.add(new TabItem(getString(R.string.customer)));
            if (hasCloud) {
                numTabs.add(new TabItem(getString(R.string.visitor1)));
            }
            commonTabLayout.setTabData(numTabs);
            commonTabLayout.setIndicatorAnimEnable(false);
            if (!hasCloud) {
                // Losing the visitor tab returns to the customer page. The cached visitor fragment
                // is kept: the pager keeps it too and does not ask getItem for it again.
                currentTab = 0;
            }
            viewPager.setCurrentItem(currentTab);
        }
    }

    private void initListeners() {
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentTab = position;
                viewPager.setCurrentItem(currentTab);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                commonTabLayout.setCurrentTab(position);
                // Page 0 uses the customer history key and any other page uses the visitor key, so
                // each page shows its own past searches.
                if (position == 0) {
                    searchHistory.setHistoryKey("local.history.search.customer");
                } else {
                    searchHistory.setHistoryKey("local.history.search.visitor");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Assumes the adapter has already created the chosen page's fragment, because
                // these fields are only set in getItem.
                if (currentTab == 0) {
                    customerListFragment.searchCustomers(s.toString());
                } else {
                    visitorRecordFragment.search(s.toString());
                }
            }
        });

        cetSearch.setOnClearListener(this::hideSearchKeyboard);
    }

    private void hideSearchKeyboard() {
        ViewUtils.hideSoftInput(cetSearch);
    }


    private void setCurrentPage(int page) {
        if (viewPager != null) {
            viewPager.setCurrentItem(page);
        }
    }

    /**
     * Creates each page fragment once and keeps it in a field so the search listener can call it
     * directly. Both pages get a callback that saves the current search text to history.
     */
    private class CustomerPagerAdapter extends FragmentPagerAdapter {

        CustomerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                if (customerListFragment == null) {
                    customerListFragment = new CustomerListFragment();
                    customerListFragment.setDismissListener(() -> saveSearchKeyword());
                }
                return customerListFragment;
            } else {
                if (visitorRecordFragment == null) {
                    visitorRecordFragment = new VisitorRecordFragment();
                    visitorRecordFragment.setHistoryPanel(() -> saveSearchKeyword());
                }
                return visitorRecordFragment;
            }
        }

        @Override
        public int getCount() {
            // Always two pages, even when the visitor tab is hidden; the tab bar alone limits
            // which page can be reached.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void selectTab(int position) {
        // Before views are bound, the switch is retried 200 ms later through setCurrentPage, which
        // checks the pager again and does nothing if it is still missing.
        if (viewPager == null) {
            addSubscription(EventDispatcher.getInstance().scheduleMainDelayed(
                    () -> setCurrentPage(position), 200));
        } else {
            viewPager.setCurrentItem(position);

        }
    }

    public void saveSearchKeyword() {
        searchHistory.saveHistory(cetSearch.getText().toString());
    }

}
