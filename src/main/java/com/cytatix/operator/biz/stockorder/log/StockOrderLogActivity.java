/*
 * Hosts the record tabs of one stock order and shows one record fragment at a time inside
 * `fl_order_log`. The tab list is built from corporation module flags and a permission check. Each
 * tab's title string id is also the key into a fragment cache. `initPage` reads the order id,
 * builds tabs and shows the first tab, then wires tab selection to `showTab`, which lazily creates
 * fragments for the order id.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.branovo.operator.R;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 订单记录
 */
public class StockOrderLogActivity extends BaseBizActivity {
    @BindView(R.id.top_bar)
    CommonTabActionBar topBar;

    /**
     * Created fragments keyed by tab title resource id, so each tab is built at most once and
     * later only shown or hidden.
     */
    private Map<Integer, BaseFragment> fragments = new HashMap<>();
    /**
     * Tab title ids in display order. A tab position indexes this array, so it decides which
     * fragment a position opens.
     */
    private int[] titleResIds;

    private long orderId;

    private void readIntentExtras() {
        Intent intent = this.getIntent();
        // An order id of 0 is used when the extra is absent, and it is passed unchanged to each
        // fragment.
        orderId = intent.getLongExtra("order_id", 0);
    }

    private void initTabBar() {
        // Reselecting the current tab does nothing, and only a change of selection triggers
        // `showTab`.
        topBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                showTab(position);
            }
        });
    }

    /**
     * 设置标题栏标题
     */
    private void setupTabTitles() {
        //判断是否存在收付款页面
        boolean hasPayTab = false;
        // The payment tab requires bits 1 and 2 of `moduleFlag` both set, plus the
        // `canProduct(32L)` permission below. With flag 3 and the permission there are three tabs.
        // With flag 1 there are only two, and position 0 opens the operation records.
        if ((KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().moduleFlag & 1) != 0
                && (KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().moduleFlag & 2) != 0) {
            hasPayTab = true;
        }
        if (AuthorityUtils.canProduct(32L) && hasPayTab) {
            titleResIds = new int[]{R.string.pay_record_tab, R.string.operate_record_tab, R.string.warehousing_record_tab};
        } else {
            titleResIds = new int[]{R.string.operate_record_tab, R.string.warehousing_record_tab};
        }

        String[] titles = new String[titleResIds.length];
        for (int i = 0; i < titleResIds.length; i++) {
            titles[i] = getString(titleResIds[i]);
        }
        topBar.setTitlesRes(titles);
    }

    private void setupContent() {
        setContentView(R.layout.activity_stock_order_log);
        setupTabTitles();
        // Must run after `setupTabTitles`, because `showTab` indexes `titleResIds`. It also relies
        // on `orderId` having been read already.
        showTab(0);
    }

    /**
     * 显示
     */
    private void showTab(int tabIndex) {

        int titleResId = titleResIds[tabIndex];

        // A zero resource id never matches a tab, so nothing is shown for it.
        if (titleResId == 0) {
            return;
        }

        BaseFragment fragment;
        boolean hasComponent = false;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // Shows the cached fragment for this tab and hides every other cached one, all within the
        // same transaction.
        for (Map.Entry<Integer, BaseFragment> entry : fragments.entrySet()) {
            Integer key = entry.getKey();
            fragment = entry.getValue();
            if (key != null && key.equals(titleResId)) {
                hasComponent = true;
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }

        // The first visit to a tab creates its fragment, caches it under the title id and adds it
        // to the container. It stays hidden, not removed, when another tab is chosen.
        if (!hasComponent) {
            switch (titleResId) {
                case R.string.pay_record_tab:
                    fragment = StockOrderPayFragment.newInstance(orderId);
                    break;
                case R.string.operate_record_tab:
                    fragment = StockOrderOperateFragment.newInstance(orderId);
                    break;
                case R.string.warehousing_record_tab:
                    fragment = StockOrderWarehousingFragment.newInstance(orderId);
                    break;
                default:
                    fragment = null;
                    break;
            }
            fragments.put(titleResId, fragment);
            transaction.add(R.id.fl_order_log, fragment);
        }

        // Commits without throwing if the activity state was already saved, so a late tab switch
        // is not lost to an exception.
        transaction.commitAllowingStateLoss();

    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        // `readIntentExtras` goes first because fragments created in `setupContent` copy `orderId`
        // at creation. `initTabBar` needs `topBar`, which is bound once the layout is set.
        readIntentExtras();
        setupContent();
        initTabBar();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Drops the fragment manager's saved fragments. After recreation the cache map is empty,
        // and `showTab` adds fresh fragments that would otherwise sit beside restored copies.
        outState.remove("android:support:fragments");
    }
}
