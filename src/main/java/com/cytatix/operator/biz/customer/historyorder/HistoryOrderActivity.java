/*
 * Shows a history order screen made of a top bar and an order list fragment taken from the layout.
 * Tapping the top bar's right area hides the bar and shows the fragment's search bar. The
 * fragment's order callback shows the bar again. initPage must set the layout first, then find the
 * fragment, then add the listeners, because initListeners uses both topBar and orderListFragment.
 */
package com.cytatix.operator.biz.customer.historyorder;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.order.orderlist.OrderListFragment;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class HistoryOrderActivity extends BaseBizActivity {

  @BindView(R.id.top_bar) SimpleActionBar topBar;
  private OrderListFragment orderListFragment;

  private void initListeners() {
    topBar.getRightRelativeLayout().setOnClickListener(v -> onSearchClick(v));
    orderListFragment.setOrderCallback(() -> showTopBar());
  }

  private void initFragment() {
    orderListFragment = (OrderListFragment) getSupportFragmentManager().findFragmentById(R.id.order_list_fragment);
  }

  private void onSearchClick(View v) {
    // The fragment's search bar takes over the header space here; only the callback set in
    // initListeners brings the top bar back.
    topBar.setVisibility(View.GONE);
    orderListFragment.setSearchBarVisible(true);
  }

  private void showTopBar() {
    topBar.setVisibility(View.VISIBLE);
  }

  @Override public boolean needsInjection() {
    return true;
  }

  @Override protected void initPage(@Nullable Bundle savedInstanceState) {
    setContentView(R.layout.activity_history_order);
    initFragment();
    initListeners();
  }
}
