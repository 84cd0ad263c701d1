/*
 * Shows the operation records of one order and opens a detail dialog for a record's
 * sub-operations. `initViews` reads the order id and creates the record list. `initData` binds
 * that list to the adapter and asks the presenter to load records, and `showOperateRecords`
 * replaces the list contents and toggles the empty view. A detail click groups the tapped record's
 * sub-operations into titled sections for `OperateDetailAdapter`.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.pojo.StockOrderOperateRecord;
import com.cytatix.operator.widget.EditOperationLogDialog;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class StockOrderOperateFragment extends BasePerfectFragment<StockOrderOperatePresenter> {
  @BindView(R.id.rv_operate)
  RecyclerView rvOrderOperate;
  @BindView(R.id.tv_no_data)
  TextView     tvNoData;
  @BindView(R.id.rl_data)
  RelativeLayout rlData;

  private StockOrderOperateAdapter operateAdapter;
  /**
   * The same list instance backs the adapter, so it is changed in place and never reassigned after
   * `initViews`.
   */
  private List<StockOrderOperateRecord> records;

  private long orderId;

  /**
   * Builds the dialog rows in a fixed order: added, deleted and changed lines, then other income,
   * then the total. Each non-empty group gets a synthetic title row first. For example,
   * sub-operation types [3, 1, 4] become: add title, type 1, change title, type 3, total.
   */
  private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
    switch (view.getId()) {
      case R.id.tv_look_detail:
        List<OperationRecord.SubOperation> addRecords = new ArrayList<>();
        List<OperationRecord.SubOperation> deleteRecords = new ArrayList<>();
        List<OperationRecord.SubOperation> changeRecords = new ArrayList<>();
        List<OperationRecord.SubOperation> otherReceive = new ArrayList<>();
        OperationRecord.SubOperation totalRecord = null;
        // `itemType` is written onto the record's own sub-operation objects, so they keep these
        // tags afterwards. Types outside 1, 2, 3, 4 and 8 are left out. If several type-4 entries
        // exist, the last one becomes the total.
        for (OperationRecord.SubOperation detail : records.get(position).subOperations){
          switch (detail.type){
            case 1:
              detail.itemType = 0;
              addRecords.add(detail);
              break;
            case 2:
              detail.itemType = 0;
              deleteRecords.add(detail);
              break;
            case 3:
              detail.itemType = 0;
              changeRecords.add(detail);
              break;
            case 4:
              detail.itemType = 2;
              totalRecord = detail;
              break;
            case 8:
              detail.itemType = 0;
              otherReceive.add(detail);
              break;
          }
        }
        List<OperationRecord.SubOperation> details = new ArrayList<>();
        if (!addRecords.isEmpty()) {
          OperationRecord.SubOperation subOperation = new OperationRecord.SubOperation();
          subOperation.itemType = 1;
          subOperation.type = 1;
          details.add(subOperation);
          details.addAll(addRecords);
        }
        if (!deleteRecords.isEmpty()) {
          OperationRecord.SubOperation subOperation = new OperationRecord.SubOperation();
          subOperation.itemType = 1;
          subOperation.type = 2;
          details.add(subOperation);
          details.addAll(deleteRecords);
        }
        if (!changeRecords.isEmpty()) {
          OperationRecord.SubOperation subOperation = new OperationRecord.SubOperation();
          subOperation.itemType = 1;
          subOperation.type = 3;
          details.add(subOperation);
          details.addAll(changeRecords);
        }
        if (!otherReceive.isEmpty()) {
          OperationRecord.SubOperation subOperation = new OperationRecord.SubOperation();
          subOperation.itemType = 1;
          // The other-income title uses type 13 because that is the title case
          // `OperateDetailAdapter` labels for this section. Its content rows keep type 8, which
          // renders their `content`.
          subOperation.type = 13;
          details.add(subOperation);
          details.addAll(otherReceive);
        }
        if (totalRecord != null){
          details.add(totalRecord);
        }
        EditOperationLogDialog dialog = new EditOperationLogDialog(hostActivity, details, 2);
        dialog.show();
        break;
    }
  }

  @Override
  protected StockOrderOperatePresenter createPresenter() {
    return new StockOrderOperatePresenter();
  }

  /**
   * The order id travels in the arguments bundle under "order_id", which `initViews` reads back.
   */
  public static StockOrderOperateFragment newInstance(long orderId) {
    StockOrderOperateFragment fragment = new StockOrderOperateFragment();
    Bundle args = new Bundle();
    args.putLong("order_id", orderId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initViews() {
    records = new ArrayList<>();
    // With no arguments the order id becomes 0.
    orderId = getArguments() == null ? 0 : getArguments().getLong("order_id");
  }

  @Override
  protected void initData() {
    // Relies on `initViews` having created `records`, since the adapter holds that same list.
    operateAdapter = new StockOrderOperateAdapter(records);
    rvOrderOperate.setLayoutManager(new LinearLayoutManager(hostActivity));
    rvOrderOperate.setItemAnimator(new DefaultItemAnimator());
    rvOrderOperate.setHasFixedSize(true);
    rvOrderOperate.setAdapter(operateAdapter);

    presenter.loadOperateRecords(orderId);

    // Child clicks report the adapter position, which `onChildClick` uses directly as an index
    // into `records`.
    operateAdapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
  }

  /**
   * @desc 显示列表
   */
  public void showOperateRecords(List<StockOrderOperateRecord> lists) {
    // Replaces the contents, not the reference, so the adapter sees the new rows after
    // `notifyDataSetChanged`.
    records.clear();
    records.addAll(lists);
    operateAdapter.notifyDataSetChanged();

    // For an empty result, the data area is made invisible rather than gone, and the "no data"
    // text is shown.
    if (records.isEmpty()) {
      tvNoData.setVisibility(View.VISIBLE);
      rlData.setVisibility(View.INVISIBLE);
    } else {
      tvNoData.setVisibility(View.GONE);
      rlData.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_stock_order_operate;
  }
}
