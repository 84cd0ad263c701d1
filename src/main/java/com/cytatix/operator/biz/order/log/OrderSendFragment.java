/*
 * Lists the delivery records of one order and opens a delivery's detail screen on tap. initViews
 * reads the order id, initData sets up the list over the shared records list and requests the
 * data, and the presenter returns it through showRecords. When the detail screen finishes with
 * RESULT_OK the records are loaded again, so changes made there show up in the list.
 */
package com.cytatix.operator.biz.order.log;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.pojo.SendRecord;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class OrderSendFragment extends BasePerfectFragment<OrderSendPresenter> {

    @BindView(R.id.rv_operate)
    RecyclerView rvOrderOperate;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_data)
    LinearLayout llData;

    /**
     * Comes from the "order_id" argument and stays 0 if none was given.
     */
    private long orderId;
    private List<SendRecord> records;
    private OrderSendAdapter adapter;

    private void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // The detail screen gets the tapped record's own orderId, not this fragment's order id.
        Intent intent = new Intent(hostActivity, DeliveryOrderDetailActivity.class).putExtra("order_id", records.get(pos).orderId);
        // ActivityLauncher delivers the result to onDeliveryResult.
        ActivityLauncher.withFragmentActivity(hostActivity).startForResult(intent, (resultCode, data) -> onDeliveryResult(resultCode, data));
    }

    private void onDeliveryResult(int resultCode, Intent data) {
        // Any other result code, including cancel, leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadSendRecords(orderId);
        }
    }

    public static OrderSendFragment newInstance(long orderId) {
        OrderSendFragment fragment = new OrderSendFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("order_id", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_send;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            orderId = getArguments().getLong("order_id", 0);
        }
        // initData passes this list to the adapter, so it must exist first.
        records = new ArrayList<>();
    }

    @Override
    protected void initData() {
        adapter = new OrderSendAdapter(R.layout.item_of_send_record, records);
        rvOrderOperate.setLayoutManager(new LinearLayoutManager(hostActivity));
        rvOrderOperate.setItemAnimator(new DefaultItemAnimator());
        rvOrderOperate.setHasFixedSize(true);
        // Adds dp_10 of spacing between rows.
        rvOrderOperate.addItemDecoration(new SpaceItemDecoration(getResources().
                getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_10), 1));
        rvOrderOperate.setAdapter(adapter);
        // Requested after setAdapter because showRecords notifies the adapter.
        presenter.loadSendRecords(orderId);

        adapter.setOnItemClickListener((adapter1, view1, position) -> onItemClick(adapter1, view1, position));
    }

    /**
     * Refills the shared list and switches between the empty-state text and the data layout, which
     * turns INVISIBLE rather than GONE when there are no records.
     */
    public void showRecords(List<SendRecord> list) {
        records.clear();
        records.addAll(list);
        adapter.notifyDataSetChanged();
        if (records.isEmpty()) {
            tvNoData.setVisibility(View.VISIBLE);
            llData.setVisibility(View.INVISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
            llData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected OrderSendPresenter createPresenter() {
        return new OrderSendPresenter();
    }

}
