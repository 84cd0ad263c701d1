/*
 * Lists inventory sheets page by page and lets the user filter them by keyword, date range,
 * warehouse and status. The filter fields hold the current choices, and loadSheets sends all of
 * them to the presenter. A refresh passes isLoadHeader true and a load-more passes false, and
 * setSheets then replaces or appends rows in the shared list the adapter reads. Date, warehouse
 * and status choices call autoRefresh on the pull-to-refresh layout, whose refresh listener
 * reloads. Detail and new-sheet screens are opened for a result, and an OK result also refreshes
 * the list.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.common.date.DateRange;
import com.cytatix.operator.common.date.DatePicker;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.databinding.FragmentStockCountBinding;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Inventory sheet list with search, date, warehouse and state filters. Every filter change ends by
 * calling autoRefresh() on the refresh layout.
 */
public class StockCountFragment extends BaseMvpBindingFragment<FragmentStockCountBinding, StockCountListPresenter> {


  @Inject
  StockCountListPresenter presenter;
  @Inject
  DataManager dataManager;

  private StockCountAdapter adapter;
  /**
   * The adapter reads this list directly, so it must be changed in place and never reassigned, or
   * the adapter would keep showing the old list.
   */
  private List<InventorySheet> sheets = new ArrayList<>();

  private SelectListPopup<Warehouse> warehousePopup;
  private SelectListPopup<SelectableTitleItem> statePopup;
  /**
   * Built on first use and reused by every later call.
   */
  private DatePicker datePicker;
  private List<DateRange> dateOptions;
  /**
   * Set from the launching intent's start_time and end_time extras before the views are built,
   * then by each date range choice; loadSheets reads both.
   */
  private Date startDate;
  private Date endDate;

  /**
   * -1 means no warehouse has been chosen; showWarehouses then marks the first warehouse in the
   * list as selected.
   */
  private long warehouseId = -1;
  /**
   * -1 stands for all states and matches the first entry of the status popup; 0, 1 and 2 are the
   * sheet statuses listed there.
   */
  private int sheetState = -1;
  private String keyword = "";

  private void showDatePicker() {
    // The builder receives the preset ranges fetched in beforeInitViews, so that method must have
    // run first.
    if (datePicker == null) {
      DatePicker.DatePickerBuilder builder = DatePicker.newBuilder(getActivity());
      builder.setSelectedType(4);
      builder.setDateRanges(dateOptions);
      builder.addThreeYearLimit();
      builder.setStyle(2);
      builder.setListener(this::onDateRangeSelected);
      datePicker = builder.build();
    }
    datePicker.show(binding.cbTimeFilter);
  }

  private void loadSheets(boolean isLoadHeader) {
    // Passes every current filter, with the date bounds as millisecond times; setSheets uses the
    // same isLoadHeader flag to decide whether to clear or append.
    presenter.loadSheetPage(keyword, warehouseId, "", sheetState, startDate.getTime(),
      endDate.getTime(), isLoadHeader);
  }

  private void onSearchClick(View v) {
    binding.llSearch.setVisibility(View.VISIBLE);
    ViewUtils.showKeyboard(binding.cetSearch);
  }

  private void onSearchCancel(View v) {
    // The text is cleared and the keyboard hidden only when the search bar is open.
    if (binding.llSearch.getVisibility() == View.VISIBLE) {
      binding.cetSearch.setText("");
      ViewUtils.hideSoftInput(binding.cetSearch);
      binding.llSearch.setVisibility(View.GONE);
    }
  }

  private void onExportClick(View view) {
    // Requests the warehouse list; showWarehouses opens the popup only when its isChangeWarehouse
    // flag is true.
    presenter.loadWarehouses(activity, true);
  }

  private void onStateClick(View view) {
    showStatePopup();
  }

  private void onItemChildClick(View v, int position) {
    // The position indexes the shared sheets list, so it is only valid against the adapter's
    // current contents.
    InventorySheet inventorySheet = sheets.get(position);
    int id = v.getId();
    if (id == R.id.ll_print) {
      // 打印
      PrintEntryActivity.startPrintType18(activity, inventorySheet.stockInventorySheetId, true);
    } else if (id == R.id.ll_service_print) {
      // 打印服务单
      PrintEntryActivity.startCloudType18(activity, inventorySheet.stockInventorySheetId, true);
    } else if (id == R.id.root) {
      // 点击订单
      Intent intent = new Intent(getActivity(), StockCountOrderDetailActivity.class);
      // The sheet goes to the detail screen in serialized form under the inventory_sheet_data
      // extra; the two add paths launch the same activity without it.
      intent.putExtra("inventory_sheet_data", SerializeUtil.serialize(inventorySheet));
      ActivityLauncher.withFragmentActivity(getActivity()).startForResult(intent, this::onDetailResult);
    }
  }

  private void onDetailResult(int resultCode, Intent data){
    if (resultCode == Activity.RESULT_OK) {
      // An OK result from the detail screen refreshes the list so edits show.
      binding.ptrLayout.autoRefresh();
    }
  }

  private void onMenuClick(View v) {
    // Asks the drawer to open by posting an event tagged with the hosting activity's class.
    EventDispatcher.getInstance().postEvent(new DrawerMenuFragment.OpenDrawerEvent(getActivity()
      .getClass(), true));
  }

  private void onAddClick(View v) {
    Intent intent = new Intent(getActivity(), StockCountOrderDetailActivity.class);
    ActivityLauncher.withFragmentActivity(getActivity()).startForResult(intent, this::onAddResult);
  }

  private void onAddResult(int resultCode, Intent data){
    if (resultCode == Activity.RESULT_OK) {
      binding.ptrLayout.autoRefresh();
    }
  }


  /**
   * Pull-down reloads from scratch, while pull-up appends the next page through loadSheets(false).
   */
  private void onRefresh(RefreshLayout refreshLayout) {
    loadSheets(true);
  }

  private void onLoadMore(RefreshLayout refreshLayout) {
    loadSheets(false);
  }

  private void onOrderClick(View view) {
    Intent intent = new Intent(getActivity(), StockCountOrderDetailActivity.class);
    ActivityLauncher.withFragmentActivity(getActivity()).startForResult(intent, this::onOrderResult);
  }

  private void onOrderResult(int resultCode, Intent data){
    if (resultCode == Activity.RESULT_OK) {
      binding.ptrLayout.autoRefresh();
    }
  }

  private void onDateClick(View view) {
    showDatePicker();
  }

  private void onStateSelected(int position, SelectableTitleItem selectableTitleItem) {
    binding.tvStateFilter.setText(selectableTitleItem.getTitle());
    // The item's index, from -1 to 2, becomes the status filter.
    sheetState = selectableTitleItem.getIndex();
    binding.ptrLayout.autoRefresh();
  }

  private void onDateRangeSelected(DateRange dateRange) {
    // The range's start and end times become the filter bounds for the next load.
    startDate = new Date(dateRange.getStartTime());
    endDate = new Date(dateRange.getEndTime());
    // Preset ranges show only their name. Custom ones show the start in tvStartTime and the end in
    // tvEndTime.
    if (!dateRange.isCustom()) {
      binding.tvEndTime.setVisibility(View.GONE);
      binding.tvStartTime.setText(dateRange.getName());
    } else {
      binding.tvEndTime.setVisibility(View.VISIBLE);
      binding.tvStartTime.setText(DateUtil.formatDate(startDate, "yyyy-MM-dd"));
      binding.tvEndTime.setText(DateUtil.formatDate(endDate, "yyyy-MM-dd"));
    }
    binding.ptrLayout.autoRefresh();
  }

  private void onWarehouseSelected(int position, Warehouse warehouse) {
    binding.tvWarehouseFilter.setText(warehouse.warehouseName);
    warehouseId = warehouse.warehouseId;
    binding.ptrLayout.autoRefresh();
  }

  public void setSheets(List<InventorySheet> data, boolean isLoadHeader) {
    // With isLoadHeader true, for example a pull-down returning 20 sheets, the list is cleared and
    // holds exactly those 20; with false, a load-more adds its rows after the ones already shown.
    if (isLoadHeader) {
      sheets.clear();
    }
    sheets.addAll(data);
    adapter.notifyDataSetChanged();
  }

  public void showStatePopup() {
    // The four options are rebuilt on every call, so selection marks start fresh each time.
    List<SelectableTitleItem> orderSyncStatusList = new ArrayList<>();
    SelectableTitleItem item1 = new SelectableTitleItem();
    item1.setIndex(-1);
    item1.setTitle(getString(R.string.all_state));
    orderSyncStatusList.add(item1);
    // 状态 0-盘点中，1-待处理，2-已结束
    SelectableTitleItem item2 = new SelectableTitleItem();
    item2.setIndex(0);
    item2.setTitle(getString(R.string.inventory_now));
    orderSyncStatusList.add(item2);

    SelectableTitleItem item3 = new SelectableTitleItem();
    item3.setIndex(1);
    item3.setTitle(getString(R.string.inventory_pending));
    orderSyncStatusList.add(item3);

    SelectableTitleItem item4 = new SelectableTitleItem();
    item4.setIndex(2);
    item4.setTitle(getString(R.string.inventory_finish));
    orderSyncStatusList.add(item4);
    statePopup = new SelectListPopup<>(getActivity(), orderSyncStatusList);
    statePopup.setSelectListener(this::onStateSelected);
    // With -1 the first option is marked; otherwise the option whose index equals the current
    // filter is marked and its title copied to the label.
    if (sheetState == -1) {
      orderSyncStatusList.get(0).setSelected(true);
    } else {
      for (SelectableTitleItem selectableTitleItem : orderSyncStatusList) {
        if (selectableTitleItem.getIndex() == sheetState) {
          selectableTitleItem.setSelected(true);
          binding.tvStateFilter.setText(selectableTitleItem.getTitle());
          break;
        }
      }
    }
    statePopup.show(getActivity(), binding.cbStateFilter);
  }

  public void showWarehouses(List<Warehouse> data, boolean isChangeWarehouse) {
    // The progress indicator is hidden before the empty check, so a null or empty list ends
    // loading without opening a popup and leaves the earlier popup in place.
    hideProgress();
    if (data == null || data.size() == 0) {
      return;
    }
    warehousePopup = new SelectListPopup<>(getActivity(), data);
    warehousePopup.setSelectListener(this::onWarehouseSelected);
    // If the stored id is not in the new list, no warehouse is marked selected.
    if (warehouseId != -1) {
      for (Warehouse warehouse : data) {
        if (warehouse.warehouseId == warehouseId) {
          warehouse.setSelected(true);
          binding.tvWarehouseFilter.setText(warehouse.warehouseName);
          break;
        }
      }
    } else {
      data.get(0).setSelected(true);
    }

    // With isChangeWarehouse false the list is only prepared, which keeps the label and selection
    // in step without showing the popup.
    if (isChangeWarehouse) {
      warehousePopup.show(getActivity(), binding.cbWarehouseFilter);
    }
  }

  @Override
  protected void beforeInitViews() {
    // A missing extra defaults to 0, the epoch, so both dates are non-null when the first load
    // reads them.
    startDate = new Date(getActivity().getIntent().getLongExtra("start_time", 0));
    endDate = new Date(getActivity().getIntent().getLongExtra("end_time", 0));
    // Fetched here so showDatePicker can hand the options to the builder later.
    dateOptions = presenter.getDateRanges();
  }


  @Override
  protected void initListeners() {
    binding.ivSearch.setOnClickListener(this::onSearchClick);
    binding.ivExitSearch.setOnClickListener(this::onSearchCancel);
    binding.ivMenu.setOnClickListener(this::onMenuClick);
    binding.ivAdd.setOnClickListener(this::onAddClick);
    binding.ptrLayout.setOnRefreshListener(this::onRefresh);
    binding.ptrLayout.setOnLoadMoreListener(this::onLoadMore);
    binding.llAddStockCountOrder.setOnClickListener(this::onOrderClick);

    binding.cbTimeFilter.setOnClickListener(this::onDateClick);
    binding.cbWarehouseFilter.setOnClickListener(this::onExportClick);
    binding.cbStateFilter.setOnClickListener(this::onStateClick);
    // Needs the adapter created in initViews, so initViews must run before this method.
    adapter.setListener(this::onItemChildClick);
    // Typing reloads directly with loadSheets(true) instead of autoRefresh; the keyword is stored
    // first so the request uses the new text.
    binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        CallbackUtils.ifNotNull(StockCountFragment.this, fragment -> {
          keyword = s.toString();
          fragment.loadSheets(true);
        });
      }
    });
    // The first load runs through the refresh listener, which is why it comes after every listener
    // is attached.
    binding.ptrLayout.autoRefresh();
  }

  @Override
  protected void initViews() {
    binding.tvTitle.setText(R.string.stock_count);
    adapter = new StockCountAdapter(getActivity(), sheets);
    binding.rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
    binding.rvOrder.setItemAnimator(new DefaultItemAnimator());
    binding.rvOrder.setAdapter(adapter);
  }

  @Override
  public boolean needsInjection() {
    return true;
  }

  @Override
  protected FragmentStockCountBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return FragmentStockCountBinding.inflate(inflater, container, false);
  }

  @Override
  protected StockCountListPresenter createPresenter() {
    // Returns the injected field, so injection, requested by needsInjection, must have happened
    // before this is called.
    return presenter;
  }

  public void resetRefresh() {
    // Both are finished with no delay, whichever of refresh or load-more is running.
    binding.ptrLayout.finishLoadMore(0);
    binding.ptrLayout.finishRefresh(0);
  }
}
