/*
 * Shows the income records of one order in a list. newInstance stores the order id and the offline
 * flag as arguments. initViews reads them back and creates the backing list, and initData wraps
 * that list in the adapter and asks the presenter to load the flows. The presenter delivers the
 * results to updateFlows, which replaces the list contents and switches between the empty text and
 * the data layout.
 */
package com.cytatix.operator.biz.order.log;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.pojo.FinanceFlow;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class OrderIncomeFragment extends BasePerfectFragment<OrderIncomePresenter> {

  @BindView(R.id.rv_income)
  RecyclerView rvOrderIncome;
  @BindView(R.id.tv_no_data)
  TextView tvNoData;
  @BindView(R.id.rl_data)
  RelativeLayout rlData;

  private boolean offline;
  private long orderId;
  private OrderIncomeAdapter adapter;
  /**
   * The adapter holds this exact list, so updateFlows changes its contents in place and never
   * replaces the reference.
   */
  private List<FinanceFlow> financeFlows;

  public static OrderIncomeFragment newInstance(long orderId, boolean offline) {
    OrderIncomeFragment fragment = new OrderIncomeFragment();
    Bundle bundle = new Bundle();
    bundle.putLong("order_id", orderId);
    bundle.putBoolean("offline", offline);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected OrderIncomePresenter createPresenter() {
    return new OrderIncomePresenter();
  }

  @Override
  protected void initViews() {
    // Without arguments, orderId stays 0 and offline stays false.
    if (getArguments() != null) {
      orderId = getArguments().getLong("order_id");
      offline = getArguments().getBoolean("offline", false);
    }
    financeFlows = new ArrayList<>();
  }

  @Override
  protected void initData() {
    adapter = new OrderIncomeAdapter(R.layout.item_of_order_income_record, financeFlows);
    rvOrderIncome.setLayoutManager(new LinearLayoutManager(hostActivity));
    rvOrderIncome.setItemAnimator(new DefaultItemAnimator());
    rvOrderIncome.setHasFixedSize(true);
    rvOrderIncome.setAdapter(adapter);
    // Runs after the adapter is attached, so updateFlows can notify it. It also depends on
    // financeFlows already existing from initViews.
    presenter.loadIncomeFlows(orderId, offline);
  }

  public void updateFlows(List<FinanceFlow> flows) {
    financeFlows.clear();
    financeFlows.addAll(flows);
    adapter.notifyDataSetChanged();

    // With no flows, rlData is made INVISIBLE rather than GONE, so it keeps its space while
    // tvNoData shows.
    if (financeFlows.isEmpty()) {
      tvNoData.setVisibility(View.VISIBLE);
      rlData.setVisibility(View.INVISIBLE);
    } else {
      tvNoData.setVisibility(View.GONE);
      rlData.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_order_income;
  }
}
