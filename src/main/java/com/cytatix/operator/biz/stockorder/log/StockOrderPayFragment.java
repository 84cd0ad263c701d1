/*
 * Shows the income and expense flows of one stock order in a list, with a no-data message when the
 * list is empty. newInstance stores the order id in the arguments, initViews reads it back and
 * creates the backing list, and initData builds the adapter over that same list and asks the
 * presenter to load. The presenter then calls showPayRecords with the result. initData relies on
 * payFlows created in initViews, so initViews must run first.
 */
package com.cytatix.operator.biz.stockorder.log;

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

public class StockOrderPayFragment extends
    BasePerfectFragment<StockOrderPayPresenter> {

    /**
     * Bound by Butter Knife through StockOrderPayFragment_ViewBinding, so these fields must stay
     * non-private.
     */
    @BindView(R.id.rv_income)
    RecyclerView rvOrderIncome;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_data)
    RelativeLayout rlData;

    private StockOrderPayAdapter payAdapter;
    /**
     * Shared with payAdapter: showPayRecords changes this list in place, so it must remain the
     * same instance the adapter was built with.
     */
    private List<FinanceFlow> payFlows;
    /**
     * Stays 0 when no arguments were set, because the key is only read when getArguments is
     * non-null.
     */
    private long orderId;

    public static StockOrderPayFragment newInstance(long orderId) {
        StockOrderPayFragment fragment = new StockOrderPayFragment();
        Bundle args = new Bundle();
        // The "order_id" key must match the one read back in initViews.
        args.putLong("order_id", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    //初始化数据，包含获取传入的参数
    @Override
    protected void initViews() {
        if (getArguments() != null) {
            orderId = getArguments().getLong("order_id");
        }
        payFlows = new ArrayList<>();
    }

    @Override
    protected void initData() {
        payAdapter = new StockOrderPayAdapter(R.layout.item_of_order_pay_record, payFlows);
        rvOrderIncome.setLayoutManager(new LinearLayoutManager(hostActivity));
        rvOrderIncome.setItemAnimator(new DefaultItemAnimator());
        rvOrderIncome.setHasFixedSize(true);
        rvOrderIncome.setAdapter(payAdapter);

        //加载收支记录
        presenter.loadPayRecords(orderId);
    }

    /**
     * Replaces the whole list rather than appending. An empty result shows tvNoData and hides
     * rlData with INVISIBLE, so rlData keeps its space in the layout.
     */
    public void showPayRecords(List<FinanceFlow> flowList) {
        payFlows.clear();
        payFlows.addAll(flowList);
        payAdapter.notifyDataSetChanged();

        if (payFlows.isEmpty()) {
            tvNoData.setVisibility(View.VISIBLE);
            rlData.setVisibility(View.INVISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
            rlData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected StockOrderPayPresenter createPresenter() {
        return new StockOrderPayPresenter();
    }

    //获取界面的资源文件id
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_order_pay;
    }
}
