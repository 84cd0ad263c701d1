/*
 * Shows an order's operation log in a list and opens a detail dialog when a row's detail button is
 * tapped. initViews reads the order id and offline flag from the arguments, initData wires the
 * adapter over the shared records list and asks the presenter to load, and the presenter calls
 * showRecords back with the result. The click handler picks the dialog by the record's
 * operationType and, for type 4, regroups its sub-operations into a sectioned list.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.widget.ChangeAddressLogDialog;
import com.cytatix.operator.widget.DistributionInfoDialog;
import com.cytatix.operator.widget.EditOperationLogDialog;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class OrderOperateFragment extends BasePerfectFragment<OrderOperatePresenter> {

    @BindView(R.id.rv_operate)
    RecyclerView rvOrderOperate;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_data)
    RelativeLayout rlData;

    /**
     * Read from the "order_id" argument; stays 0 when no arguments were set.
     */
    private long orderId;
    /**
     * The adapter is built over this same list, so showRecords refills it in place instead of
     * replacing it.
     */
    private List<OperationRecord> records;
    private OrderOperaAdapter adapter;
    /**
     * Passed to the presenter to choose the offline source; false when the argument is absent.
     */
    private boolean offline;

    /**
     * Only the tv_look_detail child view is handled; position indexes records, which is the list
     * the adapter shows.
     */
    private void onChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_look_detail:
                // For operationType 4 the sub-operations are bucketed by type and flagged in
                // place: itemType 0 for ordinary rows and 2 for the type 4 entry, while types
                // other than 1, 2, 3, 4 and 13 are dropped.
                if (records.get(position).operationType == 4) {
                    List<OperationRecord.SubOperation> type1 = new ArrayList<>();
                    List<OperationRecord.SubOperation> type2 = new ArrayList<>();
                    List<OperationRecord.SubOperation> type3 = new ArrayList<>();
                    List<OperationRecord.SubOperation> type13 = new ArrayList<>();
                    OperationRecord.SubOperation type4 = null;
                    for (OperationRecord.SubOperation subOperation : records.get(position).subOperations) {
                        switch (subOperation.type) {
                            case 1:
                                subOperation.itemType = 0;
                                type1.add(subOperation);
                                break;
                            case 2:
                                subOperation.itemType = 0;
                                type2.add(subOperation);
                                break;
                            case 3:
                                subOperation.itemType = 0;
                                type3.add(subOperation);
                                break;
                            case 4:
                                subOperation.itemType = 2;
                                // Only one type 4 entry is kept; if several occur, the last one in
                                // the list wins.
                                type4 = subOperation;
                                break;
                            case 13:
                                subOperation.itemType = 0;
                                type13.add(subOperation);
                                break;
                            default:
                                break;
                        }
                    }
                    // each non-empty group is preceded by a header entry (itemType 1) of the group's type
                    List<OperationRecord.SubOperation> subOperations = new ArrayList<>();
                    // Sections come out in the fixed order 1, 2, 3, 13 whatever the input order;
                    // for sub types [3, 1, 1, 4, 7] the result is [header 1, 1, 1, header 3, 3,
                    // 4].
                    if (!type1.isEmpty()) {
                        OperationRecord.SubOperation head = new OperationRecord.SubOperation();
                        head.itemType = 1;
                        head.type = 1;
                        subOperations.add(head);
                        subOperations.addAll(type1);
                    }
                    if (!type2.isEmpty()) {
                        OperationRecord.SubOperation head2 = new OperationRecord.SubOperation();
                        head2.itemType = 1;
                        head2.type = 2;
                        subOperations.add(head2);
                        subOperations.addAll(type2);
                    }
                    if (!type3.isEmpty()) {
                        OperationRecord.SubOperation head3 = new OperationRecord.SubOperation();
                        head3.itemType = 1;
                        head3.type = 3;
                        subOperations.add(head3);
                        subOperations.addAll(type3);
                    }
                    if (!type13.isEmpty()) {
                        OperationRecord.SubOperation head13 = new OperationRecord.SubOperation();
                        head13.itemType = 1;
                        head13.type = 13;
                        subOperations.add(head13);
                        subOperations.addAll(type13);
                    }
                    // The type 4 entry gets no header and always comes last.
                    if (type4 != null) {
                        subOperations.add(type4);
                    }
                    new EditOperationLogDialog(hostActivity, subOperations, 1).show();
                } else if (records.get(position).operationType == 16) {
                    new DistributionInfoDialog(hostActivity, records.get(position)).show();
                } else {
                    // Every other type shows only the first sub-operation, so such records need at
                    // least one sub-operation or get(0) throws.
                    new ChangeAddressLogDialog(hostActivity, records.get(position).subOperations.get(0), R.style.BottomDialog).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Packs the order id and offline flag into the arguments so they survive fragment recreation;
     * initViews reads them back under the same keys.
     */
    public static OrderOperateFragment newInstance(long orderId, boolean offline) {
        OrderOperateFragment fragment = new OrderOperateFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("order_id", orderId);
        bundle.putBoolean("offline", offline);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_operate;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            orderId = getArguments().getLong("order_id", 0);
            offline = getArguments().getBoolean("offline", false);
        }
        // Created here because initData hands this list to the adapter.
        records = new ArrayList<>();
    }

    @Override
    protected void initData() {
        adapter = new OrderOperaAdapter(records);
        rvOrderOperate.setLayoutManager(new LinearLayoutManager(hostActivity));
        rvOrderOperate.setItemAnimator(new DefaultItemAnimator());
        rvOrderOperate.setHasFixedSize(true);
        rvOrderOperate.setAdapter(adapter);
        // Loading starts after the adapter is set, since showRecords calls
        // adapter.notifyDataSetChanged.
        presenter.loadOperationRecords(orderId, offline);

        adapter.setOnItemChildClickListener((adapter12, view, position) -> onChildItemClick(adapter12, view, position));
    }

    /**
     * Replaces the list contents and toggles between the empty-state text and the data container;
     * rlData becomes INVISIBLE rather than GONE, so it keeps its layout space.
     */
    public void showRecords(List<OperationRecord> list) {
        records.clear();
        records.addAll(list);
        adapter.notifyDataSetChanged();
        if (records.isEmpty()) {
            tvNoData.setVisibility(View.VISIBLE);
            rlData.setVisibility(View.INVISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
            rlData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected OrderOperatePresenter createPresenter() {
        return new OrderOperatePresenter();
    }

}
