/*
 * Hosts the order screen: a pager that cannot be swiped, holding an order list and a cloud-order
 * list, with a tab bar above it and a top bar with voice and search icons. onActivityCreated
 * builds the pages and tabs first, then wires the listeners, which read the host activity's
 * cloud-order count to choose the start page. The tab bar and the pager keep each other in step
 * through their listeners. Opening search hides the top bar until a child page calls back to show
 * it. Corporation updates rebuild the tab set, and bit 0 of the staff voiceBroadcast setting
 * drives the voice icon's selected state.
 */
package com.cytatix.operator.biz.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.SaleActivity;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragment;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity;
import com.cytatix.operator.biz.order.orderlist.OrderListFragment;
import com.cytatix.operator.image.TabItem;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderFragment extends BaseFragment {

    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.view_pager)
    CustomScrollViewPager viewPager;

    /**
     * Holds both pages in the order list, cloud list order, even when the tab bar shows only the
     * order tab.
     */
    private List<Fragment> fragments;
    private OrderListFragment orderListFragment;
    private CloudOrderFragment cloudOrderFragment;
    /**
     * Cast from the host activity in initFragments. setupListeners reads its cloudOrderCount, so
     * it must be assigned before that runs.
     */
    private SaleActivity saleActivity;

    public interface Callback {

        void call();
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initFragments assigns saleActivity and the child pages that
        // setupListeners uses.
        initFragments();
        setupListeners();
    }

    private void setupListeners() {
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Going back to the order tab while a search keyword is still set shows its search
                // bar in place of the top bar, so the active filter stays visible.
                if (position == 0 && orderListFragment.hasSearchKeyword()) {
                    rlTop.setVisibility(View.GONE);
                    orderListFragment.setSearchBarVisible(true);
                }
                viewPager.setCurrentItem(position);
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
                // Keeps the tab bar in step when the page changes in code, for example through
                // setCurrentItem(1) in the cloud start case below.
                commonTabLayout.setCurrentTab(position);
                // The voice icon is hidden on the order list at position 0 and shown on any other
                // page.
                ivVoice.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Starts on the cloud page when the corporation has cloud enabled and the activity reports
        // at least one cloud order.
        if (CorpDataUtils.getCorpRead().isHasCloud() && saleActivity.cloudOrderCount > 0) {
            viewPager.setCurrentItem(1);
            ivVoice.setVisibility(View.VISIBLE);
        } else {
            // Otherwise the pager stays on the order list, and the top bar is hidden when a cart
            // exists for a non-visitor.
            ShoppingCart cart = KpApp.getAppComponent().getDataManager().getOrderManager().getCart();
            if (cart != null && !cart.isVisitor()) {
                rlTop.setVisibility(View.GONE);
            }
        }
    }

    private void refreshTabs() {
        boolean hasCloud = CorpDataUtils.getCorpRead().isHasCloud();
        // Rebuilds only when the tab count disagrees with the cloud flag: there are no tabs yet,
        // cloud is on but the count is not 2, or cloud is off but the count is 2. Example: with 2
        // tabs, an update that turns cloud off makes the third test true, and the bar drops to one
        // tab.
        if (commonTabLayout.getTabCount() == 0 || (hasCloud && commonTabLayout.getTabCount() != 2) || (!hasCloud && commonTabLayout.getTabCount() == 2)) {
            ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
            mTabEntities.add(new TabItem(getString(R.string.order)));
            if (hasCloud) {
                mTabEntities.add(new TabItem(getString(R.string.pending_cloud_order)));
            }

            // Skipped on the first build, when the count is 0. On a rebuild it returns the pager
            // to the order page, shows the top bar again and closes the cloud search.
            if (commonTabLayout.getTabCount() != 0) {
                viewPager.setCurrentItem(0);
                rlTop.setVisibility(View.VISIBLE);
                cloudOrderFragment.setSearchVisible(false);
            }
            commonTabLayout.setIndicatorAnimEnable(false);
            commonTabLayout.setTabData(mTabEntities);
        }
    }

    private void initFragments() {
        // Both pages are created even when the cloud tab is absent. The pager always has two
        // items, but swiping is disabled, so page 1 is reached only through setCurrentItem.
        fragments = new ArrayList<>(2);
        orderListFragment = new OrderListFragment();
        cloudOrderFragment = new CloudOrderFragment();
        fragments.add(orderListFragment);
        fragments.add(cloudOrderFragment);

        orderListFragment.setOrderCallback(this::showTopBarFromOrders);
        cloudOrderFragment.setCallback(this::showTopBarFromCloud);

        refreshTabs();
        // Registered here and unregistered in onDestroy. The corporation and voice events below
        // arrive only between those two calls.
        EventBus.getDefault().register(this);
        saleActivity = (SaleActivity) getActivity();
        // Bit 0 of voiceBroadcast sets the icon's selected state. For example, 3 (binary 11)
        // selects it and 2 leaves it unselected.
        ivVoice.setSelected((KpApp.getAppComponent().getDataManager().getCorporationManager().getStaffConfig().voiceBroadcast & 1) != 0);
        viewPager.setScrollable(false);
        viewPager.setAdapter(new OrderPagerAdapter(getChildFragmentManager()));
    }

    private void showTopBarFromOrders() {
        rlTop.setVisibility(View.VISIBLE);
    }

    private void showTopBarFromCloud() {
        rlTop.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_voice, R.id.iv_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_voice:
                StatisticsUtils.reserveHook("Set_More_BroadcastMod");
                toggleVoiceBroadcast();
                break;
            case R.id.iv_search:
                // Search replaces the top bar with the current page's own search bar. Page 0 opens
                // the order list's bar; any other page opens the cloud list's bar.
                rlTop.setVisibility(View.GONE);
                if (viewPager.getCurrentItem() == 0) {
                    orderListFragment.setSearchBarVisible(true);
                } else {
                    cloudOrderFragment.setSearchVisible(true);
                }
                break;
            default:
                break;
        }
    }

    private void toggleVoiceBroadcast() {
        showError("");
        // Flips only bit 0 and keeps the other bits. With 3 and the icon selected, 3 & ~1 gives 2;
        // with 2 and the icon unselected, 2 | 1 gives 3.
        int voiceBroadcast = KpApp.getAppComponent().getDataManager().getCorporationManager().getStaffConfig().voiceBroadcast;
        if (ivVoice.isSelected()) {
            voiceBroadcast &= ~1;
        } else {
            voiceBroadcast |= 1;
        }
        // The request is tied to this fragment's subscriptions. Both outcomes reread
        // getStaffConfig rather than using the computed value, so after a failed update the icon
        // matches what the config reports.
        addSubscription(KpApp.getAppComponent().getDataManager().getCorporationManager().updateStaffConfig(voiceBroadcast, new com.cytatix.operator.data.ui.Callback<StaffConfig>() {
            @Override
            public void onSuccess(StaffConfig response) {
                hideProgress();
                ivVoice.setSelected((KpApp.getAppComponent().getDataManager().getCorporationManager().getStaffConfig().voiceBroadcast & 1) != 0);
            }

            @Override
            public void onError(Throwable error) {
                hideProgress();
                ivVoice.setSelected((KpApp.getAppComponent().getDataManager().getCorporationManager().getStaffConfig().voiceBroadcast & 1) != 0);
            }
        }));
    }

    @Subscribe
    public void onCloudOrderVoiceSettingEvent(VoiceBroadcastActivity.CloudOrderEvent value) {
        // Resyncs the icon from the staff config when the cloud-order voice setting event arrives.
        ivVoice.setSelected((KpApp.getAppComponent().getDataManager().getCorporationManager().getStaffConfig().voiceBroadcast & 1) != 0);
    }

    @Subscribe
    public void onCorpChangeEvent(CorporationManager.CorporationUpdatedEvent corporationUpdateEvent) {
        // Adds or removes the cloud tab if the corporation's cloud flag changed.
        refreshTabs();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Returns early when called before initFragments has created the child pages.
        if (orderListFragment == null) {
            return;
        }

        // Applies the same search-keyword rule as on tab select, then passes the hidden state on
        // to the order list.
        if (viewPager.getCurrentItem() == 0 && orderListFragment.hasSearchKeyword()) {
            rlTop.setVisibility(View.GONE);
            orderListFragment.setSearchBarVisible(true);
        }

        orderListFragment.onHiddenChanged(hidden);
    }

    private class OrderPagerAdapter extends FragmentPagerAdapter {

        OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Index 0 is the order list and index 1 is the cloud list, matching the tab positions.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the tab bar, so the pager supplies none.
            return "";
        }
    }
}
