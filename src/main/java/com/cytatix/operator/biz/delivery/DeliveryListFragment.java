/*
 * Lists delivery tasks for a warehouse operator, filtered by store, date range, search keyword and
 * a handler list, and lets the operator deliver one task or select several to deliver or merge
 * together. initViews reads the filter state from the host activity's intent, initListeners builds
 * the list and shows the filters, and each filter change asks the presenter for the first page
 * again through loadDeliveries with the same seven arguments. The presenter answers through public
 * methods such as showDeliveries, showStoreFilter, updateCountTitle and the dialog methods. When
 * the adapter's select mode is 1, item taps toggle task ids in the adapter's selected-id array,
 * and the batch-delivery and merge buttons read from that array. Delivering opens a warehouse
 * dialog, and the warehouse chosen there, held in selectedWarehouse, is passed to
 * submitMergeDelivery.
 */
package com.cytatix.operator.biz.delivery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.branovo.operator.R;
import com.cytatix.operator.base.ScanPerfectFragment;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskActivity;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.SelectMergeDeliveryTaskActivity;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.model.MutexItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.Delivery;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.view.animation.TransientBuilder;
import com.cytatix.operator.view.animation.TransientHandle;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.history.SearchHistoryHelper;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.annimon.stream.IntPair;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class DeliveryListFragment extends ScanPerfectFragment<DeliveryListPresenter> implements KeyEventHandler.ScanDataListener {

    /**
     * Injected presenter; createPresenter returns this same instance to the base class.
     */
    @Inject
    DeliveryListPresenter presenter;
    @Inject
    ModuleChecker limitChecker;
    @Inject
    DataManager dataManager;

    @BindView(R.id.actionBar)
    SimpleActionBar actionBar;
    @BindView(R.id.cb_store_filter)
    ConstraintLayout cbStoreFilter;
    @BindView(R.id.cb_time_filter)
    ConstraintLayout cbTimeFilter;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.tv_delivery_count_title)
    TextView tvDeliveryCountTitle;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_store_filter)
    TextView tvStoreFilter;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.view_store_line)
    View viewStoreLine;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_merge_delivery)
    LinearLayout llMergeDelivery;
    @BindView(R.id.iv_mergeDelivery)
    ImageView ivMergeDelivery;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    ClearableEditText etSearch;
    @BindView(R.id.tv_merger_picking)
    TextView tvMergerPicking;
    @BindView(R.id.tv_mergeDelivery)
    TextView tvMergeDelivery;

    /**
     * Created in initListeners; initData attaches its item listener, so the adapter must exist
     * before initData runs.
     */
    private DeliveryListAdapter adapter;
    private SelectListPopup storeFilterDialog;
    private UsingWarehouseTransferDialog warehouseDialog;

    /**
     * -1 means no store filter; showStoreFilter then marks the first store in the list as
     * selected.
     */
    private long storeId = -1;
    private String searchKeyword;
    private Date startDate;
    private Date endDate;
    /**
     * Key of the chosen preset date option, compared with DateOption.rangeKey; it defaults to 4
     * when the intent has no range_type.
     */
    private int rangeType;
    /**
     * Task id the tip popup was last shown for; tapping ll_tip passes it to InputExpressActivity.
     */
    private long tipTaskId;

    /**
     * Replaced on every showDeliverDialog call; null means the operator still has to pick a
     * warehouse before CONFIRM is accepted.
     */
    private Warehouse selectedWarehouse;
    /**
     * Last-page flag taken from showDeliveries; onLoadMore only requests another page while it is
     * true.
     */
    private boolean hasMore = true;
    private List<DatePickerUtil.DateOption> dateRanges;
    /**
     * Built lazily by showTip and cancelled in onDestroyView.
     */
    private TransientHandle tipPopup;

    private SearchHistoryHelper searchHistory;

    /**
     * Deserialized from the intent and passed unchanged to every loadDeliveries call.
     */
    private List<MutexItem> selectHandlers = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ship_list;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public KeyEventHandler.ScanDataListener createScanCallback() {
        return this;
    }

    @Override
    public void onData(String barcode) {

    }

    @Override
    protected void initViews() {
        // Missing start_time or end_time extras become new Date(0), and a missing range_type
        // becomes 4.
        searchKeyword = getActivity().getIntent().getStringExtra("Search");
        storeId = getActivity().getIntent().getLongExtra("store_id", -1);
        startDate = new Date(getActivity().getIntent().getLongExtra("start_time", 0));
        endDate = new Date(getActivity().getIntent().getLongExtra("end_time", 0));
        rangeType = getActivity().getIntent().getIntExtra("range_type", 4);
        selectedWarehouse = (Warehouse) SerializeUtil.deserialize(getActivity().getIntent().getByteArrayExtra("warehouse"));
        selectHandlers = (List) SerializeUtil.deserialize(getActivity().getIntent().getByteArrayExtra("selectHandlerList"));
        // Built here because initListeners searches this list for rangeType to pick the date
        // label.
        dateRanges = presenter.buildDateOptions();
    }

    @Override
    protected void initData() {
        // Tapping the action bar title toggles voice broadcast; updateVoiceIcon reads the same
        // flag to draw the icon.
        actionBar.getTitleView().setOnClickListener((v) -> {
            toggleVoiceBroadcast(v);
        });

        actionBar.setRightOnClickListener((v) -> onSearchClick(v));

        // Dereferences the adapter, which initListeners creates.
        adapter.setListener((v, position) -> onItemClick(v, position));
        cbAllSelect.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectAllChanged(buttonView, isChecked));
        // Only onTextChanged matters: it stores the new keyword and reloads the first page
        // (refresh=true) with the current filters.
        etSearch.setDelayTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchKeyword = s.toString();
                presenter.loadDeliveries(true, searchKeyword, storeId, startDate.getTime(), endDate.getTime(), rangeType, selectHandlers);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initRefreshLayout();
    }

    /**
     * The selection is cleared first, so unchecking leaves nothing selected. Checking selects
     * every delivery currently loaded, using dvyTaskId as both key and value. If no list is loaded
     * yet, the box is forced back to unchecked; that change fires this listener again with false,
     * which clears the selection and sets the count to 0.
     */
    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.getSelectedIds().clear();
        if (isChecked) {
            List<Delivery> deliveries = adapter.getDeliveries();
            if (deliveries == null) {
                cbAllSelect.setChecked(false);
                return;
            }
            for (Delivery delivery : deliveries) {
                adapter.getSelectedIds().put(delivery.dvyTaskId, delivery.dvyTaskId);
            }
        }
        adapter.notifyDataSetChanged();
        tvSelectCount.setText(String.valueOf(adapter.getSelectedIds().size()));
    }

    /**
     * The row's batch-delivery button opens the deliver dialog for that task alone, treating it as
     * a web-shop task when source == 2. Any other tap goes to presenter.completeDelivery in mode
     * 0, or toggles the task's selection in mode 1. The search text is saved to history on every
     * path except a null item.
     */
    private void onItemClick(View v, int position) {
        Delivery delivery = adapter.getItem(position);
        if (delivery == null)
            return;
        if (v.getId() == R.id.ll_batch_delivery_order) {
            List<Long> ids = new ArrayList<>();
            ids.add(delivery.dvyTaskId);
            showDeliverDialog(ids, delivery.source == 2);
        } else {
            if (adapter.getSelectMode() == 0) {
                presenter.completeDelivery(delivery);
            } else {
                // LongSparseArray.get returns null for an absent key, so null here means the task
                // is not yet selected.
                if (adapter.getSelectedIds().get(delivery.dvyTaskId) == null) {
                    adapter.getSelectedIds().put(delivery.dvyTaskId, delivery.dvyTaskId);
                } else {
                    adapter.getSelectedIds().remove(delivery.dvyTaskId);
                }
                adapter.notifyItemChanged(position);
                tvSelectCount.setText(String.valueOf(adapter.getSelectedIds().size()));
            }
        }
        saveSearchHistory();
    }

    /**
     * Shows the search bar; the iv_search_back click hides it again.
     */
    private void onSearchClick(Object o) throws Exception {
        llSearch.setVisibility(View.VISIBLE);
        ViewUtils.showKeyboard(etSearch);
    }


    /**
     * The delivery total is rounded half-up to a whole number before being placed in the
     * delivery_count_title format string.
     */
    public void updateCountTitle(double deliveryTotal, double sumTotalNumber) {
        tvDeliveryCountTitle.setText(String.format(getString(R.string.delivery_count_title)
                , NumberFormatUtil.formatHalfUp(deliveryTotal, 0)
                , NumberFormatUtil.formatHalfUp(sumTotalNumber, screenHeight)));
    }

    /**
     * The new flag value is only sent to loadStaffConfig. For example, voiceBroadcast 9 has the
     * flag set, so 9 & ~8 = 1 is sent; starting from 1, 1 | 8 = 9 is sent.
     */
    private void toggleVoiceBroadcast(View v) {
        StatisticsUtils.reserveHook("Set_More_BroadcastMod");
        // bit 8 of voiceBroadcast switches the delivery broadcast on or off
        if ((dataManager.getCorporationManager().getStaffConfig().voiceBroadcast & 8) != 0) {
            presenter.loadStaffConfig(dataManager.getCorporationManager().getStaffConfig().voiceBroadcast & ~8);
        } else {
            presenter.loadStaffConfig(dataManager.getCorporationManager().getStaffConfig().voiceBroadcast | 8);
        }
    }


    /**
     * Sets up the list and the date label, then autoRefresh triggers onRefresh, which loads the
     * first page; stores load without opening their popup.
     */
    @Override
    protected void initListeners() {
        updateVoiceIcon();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, true));
        adapter = new DeliveryListAdapter();
        recyclerView.setAdapter(adapter);
        // Finds the first date option whose rangeKey equals rangeType. For example, with no
        // range_type extra rangeType is 4, and an option with rangeKey 4 has its title shown
        // alone. With no match, the range is treated as custom and shown as two yyyy-MM-dd dates.
        IntPair pos = (IntPair) Stream.of(dateRanges)
                .findIndexed((index, element) -> isSameRangeType(index, element))
                .orElse(null);
        if (pos != null) {
            tvStartTime.setText(((DatePickerUtil.DateOption) pos.getSecond()).title);
            tvEndTime.setVisibility(View.GONE);
        } else {
            tvEndTime.setVisibility(View.VISIBLE);
            tvStartTime.setText(DateUtil.formatDate(startDate, "yyyy-MM-dd"));
            tvEndTime.setText(DateUtil.formatDate(endDate, "yyyy-MM-dd"));
        }
        initRefreshLayout();
        // autoRefresh runs the refresh listener that initRefreshLayout registers, so that
        // registration has to come first.
        refreshLayout.autoRefresh();
        presenter.loadStores(false);
        // A keyword passed in the intent is put back in the search box with the cursor moved to
        // its end.
        if (!TextUtils.isEmpty(searchKeyword)) {
            etSearch.setText(searchKeyword);
            ViewUtils.focusAndMoveCursorToEnd(etSearch);
        }
        // The search box's history is kept under the key "local.history.search.delivery".
        searchHistory = SearchHistoryHelper.create(getContext(), etSearch, "local.history.search.delivery");
    }

    /**
     * The index is ignored; only rangeKey is compared.
     */
    private boolean isSameRangeType(int index, DatePickerUtil.DateOption element) {
        return element.rangeKey == rangeType;
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnRefreshListener(refresher -> {
            onRefresh(refresher);
        });

        refreshLayout.setOnLoadMoreListener(refresher -> {
            onLoadMore(refresher);
        });
    }


    /**
     * The store filter and its divider show only for more than two entries, so a list of exactly
     * two hides them. A new popup is built on each call, and the matching store in the new list is
     * marked selected and its name shown. If storeId is -1, the first entry is marked instead. If
     * no store matches, nothing is marked and the label keeps its text. showDialog is true when
     * the user tapped the filter before any popup existed.
     */
    public void showStoreFilter(List<Store> storeFilters, boolean showDialog) {
        hideProgress();
        cbStoreFilter.setVisibility(storeFilters.size() > 2 ? View.VISIBLE : View.GONE);
        viewStoreLine.setVisibility(storeFilters.size() > 2 ? View.VISIBLE : View.GONE);
        storeFilterDialog = new SelectListPopup<>(getActivity(), storeFilters);
        storeFilterDialog.setSelectListener((position, model) -> onStoreSelected(position, model));
        if (storeId != -1) {
            for (Store store : storeFilters) {
                if (store.storeId == storeId) {
                    store.setSelected(true);
                    tvStoreFilter.setText(store.storeName);
                    break;
                }
            }
        } else {
            storeFilters.get(0).setSelected(true);
        }

        if (showDialog) {
            storeFilterDialog.show(getActivity(), cbStoreFilter);
        }
    }

    /**
     * The cast relies on the popup having been built from a List<Store>; the pick becomes the
     * store filter and the first page reloads.
     */
    private void onStoreSelected(int position, SelectableItem model) {
        Store store = (Store) model;
        tvStoreFilter.setText(store.storeName);
        storeId = store.storeId;
        presenter.loadDeliveries(true, searchKeyword, storeId, startDate.getTime(), endDate.getTime(), rangeType, selectHandlers);
    }

    /**
     * 更新语音播报图标
     */
    public void updateVoiceIcon() {
        // actionBar stays null until views are bound, and a call before then does nothing.
        if (actionBar == null) {
            return;
        }
        TextView textView = actionBar.getTitleView();
        boolean isEnable = (dataManager.getCorporationManager().getStaffConfig().voiceBroadcast & 8) != 0;
        Drawable drawable = getResources().getDrawable(isEnable ? R.mipmap.voice_on : R.mipmap.voice_off);
        // setCompoundDrawables draws nothing unless bounds are set, unlike the WithIntrinsicBounds
        // variant, so the bounds are set from the drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    protected DeliveryListPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // tipPopup exists only if showTip ever ran.
        if (tipPopup != null) {
            tipPopup.cancel();
        }
    }


    public void finishRefreshing() {
        // Both animations end with zero delay, whichever one is running.
        refreshLayout.finishLoadMore(0);
        refreshLayout.finishRefresh(0);
    }

    @SuppressLint("SetTextI18n")
    private void showTimeFilter() {
        // The popup opens on the current start and end dates, with new Date(0) as the earliest
        // bound, and is anchored to the store filter view.
        PopupWindow window = DatePickerUtil.createRangePopupWithFlag(activity, true, new Date(0), startDate, endDate, 4, dateRanges,
                new DatePickerUtil.DatePickerListener() {
                    @Override
                    public void onRangeSelected(long startDateMs, long endDateMs, String title, int rangeKey) {
                        // A non-empty title means a preset range and is shown alone. An empty
                        // title means a custom range, shown as two dates. Either way, the first
                        // page reloads with the new range.
                        startDate = new Date(startDateMs);
                        endDate = new Date(endDateMs);
                        rangeType = rangeKey;
                        if (!TextUtils.isEmpty(title)) {
                            tvEndTime.setVisibility(View.GONE);
                            tvStartTime.setText(title);
                        } else {
                            tvEndTime.setVisibility(View.VISIBLE);
                            tvStartTime.setText(DateUtil.formatDate(startDate, "yyyy-MM-dd"));
                            tvEndTime.setText(DateUtil.formatDate(endDate, "yyyy-MM-dd"));
                        }
                        presenter.loadDeliveries(true, searchKeyword, storeId, startDate.getTime(), endDate.getTime(), rangeType, selectHandlers);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
        ScreenUtil.showPopupWindow(activity, cbStoreFilter, window);
    }


    public void onTipClicked(long taskId) {
        // In select mode the tip area leaves the merge selection: it backs out when hosted by
        // SelectMergeDeliveryTaskActivity and clears the selection otherwise. Outside select mode,
        // a tip is shown only for a non-zero task id and when isModule4Enabled passes.
        if (adapter.getSelectMode() == 1) {
            //批量合并送货单
            if (getActivity() instanceof SelectMergeDeliveryTaskActivity) {
                Objects.requireNonNull(getActivity()).onBackPressed();
            } else {
                clearSelection();
            }
        } else if (taskId != 0 && limitChecker.isModule4Enabled()) {
            showTip(taskId);
        }
    }

    /**
     * setChecked(false) fires onSelectAllChanged only if the box was checked, and that call only
     * clears the selection again.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void clearSelection() {
        adapter.getSelectedIds().clear();
        adapter.notifyDataSetChanged();
        tvSelectCount.setText("0");
        cbAllSelect.setChecked(false);
    }

    private void showTip(Long taskId) {
        // The popup is built once and reused; only the task id changes between shows.
        if (tipPopup == null) {
            initTipPopup();
        }
        tipTaskId = taskId;
        tipPopup.show();
    }


    private void initTipPopup() {
        // llTip is shown anchored to the merge button with a delay of 3000 ms.
        TransientBuilder builder = new TransientBuilder(llTip);
        builder.setDelay(3000);
        builder.setAnchorView(llMergeDelivery);
        tipPopup = builder.build();
    }

    /**
     * A non-empty error appears in a dialog that closes only through its button. A null or empty
     * error shows the save_failure toast instead.
     */
    public void showResultDialog(String error) {
        if (!TextUtils.isEmpty(error)) {
            OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
            builder.setTitleText(error);
            builder.setBottomText(getString(R.string.sure));
            OneButtonDialog dialog = builder.build(getActivity());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            showToast(R.string.save_failure);
        }
    }


    /**
     * Confirm opens the delivery's operation screen, and cancel does nothing.
     */
    public void confirmOperation(String message, Delivery delivery) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(message);
        builder.setConfirmText(getString(R.string.continue_operation));
        TwoButtonDialog dialog = builder.build(getActivity());
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onCancel(View v) {

            }

            @Override
            public void onConfirm(View v) {
                openDeliveryDetail(delivery);
            }
        });
        dialog.show();
    }

    /**
     * The dialog can be closed only by its own button.
     */
    public void showNoticeDialog(String message) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(message);
        OneButtonDialog dialog = builder.build(getActivity());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setClickListener(v -> dialog.dismiss());
        dialog.show();
    }


    public void openDeliveryDetail(Delivery delivery) {
        Intent intent = new Intent(getActivity(), DeliveryOperationActivity.class);
        // The delivery travels as serialized bytes under the "Delivery" extra.
        intent.putExtra("Delivery", SerializeUtil.serialize(delivery));
        startActivity(intent);
    }

    /**
     * Load-more is disabled once the presenter reports no further pages. The adapter receives the
     * list as given, and the empty view shows for a null or empty list.
     */
    public void showDeliveries(List<Delivery> deliveries, boolean hasMore) {
        this.hasMore = hasMore;
        refreshLayout.setEnableLoadMore(hasMore);
        finishRefreshing();
        adapter.setDeliveries(deliveries);
        llEmpty.setVisibility((deliveries == null || deliveries.isEmpty()) ? View.VISIBLE : View.GONE);
    }

    private void onRefresh(RefreshLayout refresher) {
        // Pull-to-refresh always reloads from the first page with the current filters.
        presenter.loadDeliveries(true, searchKeyword, storeId, startDate.getTime(), endDate.getTime(), rangeType, selectHandlers);
    }

    private void onLoadMore(RefreshLayout refresher) {
        // Requests the next page (refresh=false) only while the last response reported more pages.
        if (hasMore) {
            presenter.loadDeliveries(false, searchKeyword, storeId, startDate.getTime(), endDate.getTime(), rangeType, selectHandlers);
        } else {
            refresher.finishRefresh();
        }
    }

    @OnClick({R.id.cb_store_filter, R.id.cb_time_filter, R.id.iv_search_back, R.id.ll_tip, R.id.ll_merge_delivery, R.id.tv_batch_delivery_order, R.id.tv_merger_picking, R.id.ll_all_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_store_filter:
                // Before the presenter has delivered stores, the popup is null, so stores are
                // fetched with showDialog true and opened when they arrive.
                if (storeFilterDialog == null) {
                    presenter.loadStores(true);
                } else {
                    storeFilterDialog.show(getActivity(), cbStoreFilter);
                }
                break;
            case R.id.cb_time_filter:
                showTimeFilter();
                break;
            case R.id.iv_search_back:
                if (llSearch.getVisibility() == View.VISIBLE) {
                    // Clearing the text fires the search watcher, which reloads with an empty
                    // keyword before the bar is hidden.
                    etSearch.setText("");
                    ViewUtils.hideSoftInput(etSearch);
                    llSearch.setVisibility(View.GONE);
                    actionBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_tip:
                // Opens express entry for the task the tip was shown for, then dismisses the tip.
                InputExpressActivity.startForDelivery(getContext(), 2, tipTaskId, false);
                tipPopup.dismiss();
                break;
            case R.id.ll_merge_delivery:
                // Toggles between mode 0 and mode 1.
                switchMergeMode(adapter.getSelectMode() == 1 ? 0 : 1);
                break;
            case R.id.tv_batch_delivery_order:
                List<Long> ids = getSelectedIds();
                // Both batch buttons need at least one selected id; return skips the rest of the
                // handler.
                if (ids.size() == 0) {
                    showToast(R.string.choose_order);
                    return;
                }
                showDeliverDialog(ids, false);
                break;
            case R.id.tv_merger_picking:
                ids = getSelectedIds();
                if (ids.size() == 0) {
                    showToast(R.string.choose_order);
                    return;
                }
                // Selected ids go to the presenter's conflict check rather than straight to
                // merging.
                presenter.checkMergeConflicts(ids);
                break;
            case R.id.ll_all_select:
                // Flipping the box fires onSelectAllChanged, which does the actual selecting.
                cbAllSelect.setChecked(!cbAllSelect.isChecked());
                break;
        }
    }

    private void switchMergeMode(int mode) {
        // Mode 1 shows the bottom action bar, turns the merge button into a white cancel button
        // and hides the host's bottom bar when hosted by WarehouseActivity. Mode 0 reverses each
        // of these.
        if (mode == 1) {
            ivMergeDelivery.setVisibility(View.GONE);
            rlBottom.setVisibility(View.VISIBLE);
            lineBottom.setVisibility(View.VISIBLE);
            llMergeDelivery.setBackgroundResource(com.jxccp.ui.R.color.white);
            tvMergeDelivery.setText(com.jxccp.ui.R.string.cancel);
            tvMergeDelivery.setTextSize(15);
            tvMergeDelivery.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.kpBlue));
            if (getActivity() instanceof WarehouseActivity) {
                ((WarehouseActivity) getActivity()).setBottomVisibility(View.GONE);
            }
        } else {
            ivMergeDelivery.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.GONE);
            lineBottom.setVisibility(View.GONE);
            llMergeDelivery.setBackgroundResource(R.color.kpBlue);
            tvMergeDelivery.setText(R.string.merge_picking);
            tvMergeDelivery.setTextSize(10);
            tvMergeDelivery.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), com.jxccp.ui.R.color.white));
            if (getActivity() instanceof WarehouseActivity) {
                ((WarehouseActivity) getActivity()).setBottomVisibility(View.VISIBLE);
            }
        }
        // The count and checkbox reset on every mode switch before the adapter learns the new
        // mode.
        tvSelectCount.setText("0");
        cbAllSelect.setChecked(false);
        adapter.setSelectMode(mode);
    }

    /**
     * An empty error launches the merge screen with the ids and the force flag, and its result
     * goes to onMergeResult. Any error opens the conflict dialog instead. conflicts is used only
     * in that dialog.
     */
    public void startMergeDelivery(List<Long> ids, List<Long> conflicts, String error, boolean force) {
        if (TextUtils.isEmpty(error)) {
            Intent intent = new Intent(getActivity(), MergeDeliveryTaskActivity.class);
            intent.putExtra("forceMerge", force);
            intent.putExtra("selectTaskIds", SerializeUtil.serialize(ids));
            ActivityLauncher.withFragmentActivity(getActivity())
                    .startForResult(intent, (resultCode, data) -> onMergeResult(resultCode, data));
        } else {
            showMergeConflictDialog(ids, conflicts, error);
        }
    }

    private void onMergeResult(int resCode, Intent resultData) {
        // Only an OK result while hosted by SelectMergeDeliveryTaskActivity passes OK upward and
        // closes the host. Any other result or host schedules a reload and clears the selection.
        if (resCode == Activity.RESULT_OK && getActivity() instanceof SelectMergeDeliveryTaskActivity) {
            Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK);
            Objects.requireNonNull(getActivity()).onBackPressed();
        } else {
            presenter.scheduleReload();
            clearSelection();
        }
    }

    /**
     * For example, with ids [5, 7] and conflicts [7], cancel leaves only task 7 selected. Confirm
     * launches the merge of 5 and 7 with forceMerge true, because the null error skips this
     * dialog.
     */
    private void showMergeConflictDialog(List<Long> ids, List<Long> conflicts, String error) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(error);
        builder.setConfirmText(getString(R.string.continue_operation));
        TwoButtonDialog dialog = builder.build(getActivity());
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
            @Override
            public void onCancel(View v) {
                adapter.getSelectedIds().clear();
                if (conflicts != null) {
                    for (Long taskId : conflicts) {
                        adapter.getSelectedIds().put(taskId, taskId);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onConfirm(View v) {
                startMergeDelivery(ids, ids, null, true);
            }
        });
        dialog.show();
    }

    /**
     * Values equal keys, and LongSparseArray keeps keys sorted, so the ids come out in ascending
     * order.
     */
    private List<Long> getSelectedIds() {
        List<Long> ids = new ArrayList<>();
        LongSparseArray<Long> selectedIds = adapter.getSelectedIds();
        for (int i = 0; i < selectedIds.size(); i++) {
            ids.add(selectedIds.valueAt(i));
        }
        return ids;
    }


    private void showDeliverDialog(List<Long> taskIds, boolean isWebShop) {
        // A new dialog is created on every call and replaces the previous warehouseDialog.
        warehouseDialog = new UsingWarehouseTransferDialog(activity);
        // With multi-warehouse off, the default warehouse is fixed and both pickers are hidden.
        // With exactly one warehouse from getWarehouses(true), it is fixed and the dropdown
        // hidden. Otherwise the selection is cleared and the operator must choose.
        if (!dataManager.getCorporationManager().isMultiWarehouseEnabled()) {
            selectedWarehouse = dataManager.getCorporationManager().getDefaultWarehouse();
            warehouseDialog.setPriceTypeHidden(true);
            warehouseDialog.setPriceType(selectedWarehouse.warehouseName);
            warehouseDialog.setDropHidden(true);
        } else if (dataManager.getCorporationManager().getWarehouses(true).size() == 1) {
            selectedWarehouse = (Warehouse) dataManager.getCorporationManager().getWarehouses(true).get(0);
            warehouseDialog.setPriceType(selectedWarehouse.warehouseName);
            warehouseDialog.setDropHidden(true);
        } else {
            selectedWarehouse = null;
            warehouseDialog.setDropHidden(false);
            warehouseDialog.setPriceType(null);
        }

        // Web-shop tasks then take the warehouse from selectCloudWarehouse when it returns one,
        // overriding the choice above.
        if (isWebShop) {
            Warehouse warehouse = CorpDataUtils.selectCloudWarehouse(null, dataManager.getCorporationManager().getWarehouses(true));
            if (warehouse != null) {
                selectedWarehouse = warehouse;
                warehouseDialog.setPriceType(selectedWarehouse.warehouseName);
            }
        }

        warehouseDialog.setTitleAndHint(getString(R.string.sure_delivery), "", getString(R.string.please_choose_delivery_warehouse));
        warehouseDialog.setActionListener((action, startDateMs, endDateMs, text) -> onDialogAction(taskIds, action, startDateMs, endDateMs, text));
        warehouseDialog.show();
    }

    private void onDialogAction(List<Long> taskIds, UsingWarehouseTransferDialog.Action action, long startDateMs, long endDateMs, String text) {
        // CONFIRM without a warehouse shows a prompt and leaves the dialog open; otherwise the
        // dialog closes and the tasks are submitted. PRICE_TYPE opens the chooser. Other actions
        // and the date arguments are ignored.
        switch (action) {
            case CONFIRM:
                if (selectedWarehouse == null) {
                    showMessage(getString(R.string.please_choose_delivery_warehouse));
                    return;
                }
                warehouseDialog.dismiss();
                presenter.submitMergeDelivery(taskIds, selectedWarehouse);
                break;
            case PRICE_TYPE:
                showWarehouseChooser();
                break;
            default:
                break;
        }
    }

    private void showWarehouseChooser() {
        List<Warehouse> list = dataManager.getCorporationManager().getWarehouses(true);
        // With one warehouse or none there is nothing to choose, so no dialog opens.
        if (list.size() <= 1) {
            return;
        }
        BottomListDialog dialog = new BottomListDialog<Warehouse>(activity, list, getString(R.string.choose_warehouse), R.style.BottomDialog);
        dialog.setOnSelectListener((BottomListDialog.OnItemSelectListener<Warehouse>) (position, model) -> onWarehouseSelected(position, model));
        dialog.show();
    }

    private void onWarehouseSelected(int position, Warehouse model) {
        // Updates both the chosen warehouse and the label shown in the deliver dialog.
        selectedWarehouse = model;
        warehouseDialog.setPriceType(selectedWarehouse.warehouseName);
    }

    private void saveSearchHistory() {
        // Saves whatever text the search box holds at the moment of the click.
        searchHistory.saveHistory(etSearch.getText().toString());
    }
}
