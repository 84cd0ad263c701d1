/*
 * Shows the stock movement records of one product SKU in a paged list grouped under sticky date
 * headers, with pickers for date range, flow type and warehouse, and a summary line of stock and
 * totals. start packs the unit list, the SKU and a type flag into the intent, and initExtras
 * unpacks them. initViews builds the adapter over the shared stockFlows list and sends the first
 * request. Each picker mutates the single stockFlowRequest and reloads from the top. Every
 * successful load replaces stockFlows and recomputes the summary from the SKU's stocks and the
 * page totals. initListeners dereferences the adapter, so it needs initViews to have run first.
 */
package com.cytatix.operator.biz.stock.stockflow;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.common.date.DateRange;
import com.cytatix.operator.common.date.DateRangeFactory;
import com.cytatix.operator.common.date.DatePicker;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.databinding.ActivityCombineStockFlowBinding;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.StockFlow;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.StockFlowPageRequest;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.decoration.HeaderProvider;
import com.cytatix.operator.widget.decoration.PowerfulStickyDecoration;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CombineStockFlowActivity extends BaseBindingActivity<ActivityCombineStockFlowBinding> {

    /**
     * One request object reused for every load: the pickers change its fields and the loader keeps
     * reading the same instance.
     */
    private StockFlowPageRequest stockFlowRequest;
    private List<DateRange> dateRangeOptions;
    private SelectListPopup<SortableOptionItem> flowTypePopup;
    private DatePicker dateRangePopup;
    private CombineStockFlowAdapter adapter;
    private List<Product.Unit> units;
    /**
     * Last hasMore reported by the loader; onLoadMore reads it to decide whether another page is
     * requested.
     */
    private boolean hasMore = true;
    /**
     * The same list instance is handed to the adapter, so clearing and refilling it here changes
     * what the adapter shows.
     */
    private List<StockFlow> stockFlows;
    private PageLoader<StockFlow> pageHelper;
    private PageState<StockFlow> pageTask;
    private ProductSkuModel productSku = null;
    private List<Warehouse> warehouses;
    private SelectListPopup<Warehouse> warehousePopup;
    /**
     * 0 selects combine_stock_flow_format1 for the summary; 1 hides the modify-stock option and
     * its total.
     */
    private int combineStockType;


    /**
     * Units and SKU travel as serialized byte arrays under the keys that initExtras reads back.
     */
    public static void start(Context context, List<Product.Unit> units, ProductSkuModel stocks, int combineStockType) {
        Intent intent = new Intent(context, CombineStockFlowActivity.class);

        intent.putExtra("product_unit_list", SerializeUtil.serialize(units));
        intent.putExtra("stock_detail", SerializeUtil.serialize(stocks));
        intent.putExtra("combine_stock_type", combineStockType);
        context.startActivity(intent);
    }

    @Override
    protected ActivityCombineStockFlowBinding createBinding() {
        return ActivityCombineStockFlowBinding.inflate(getLayoutInflater());
    }

    /**
     * The loader and its callback are set up only on the first call, so request is used only then;
     * later calls rely on stockFlowRequest being that same mutated object. reset asks for the top
     * page and otherwise the next page.
     */
    public void loadStockFlows(boolean reset, PageRequest request) {
        if (pageHelper == null) {
            pageHelper = KpApp.getAppComponent().getDataManager().getStockManager().getStockFlows();
            pageTask = pageHelper.addViewOption(request, new Callback<PageState<StockFlow>>() {
                @Override
                public void onError(Throwable throwable) {
                    hideProgress();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }

                @Override
                public void onSuccess(PageState<StockFlow> data) {
                    hideProgress();
                    hasMore = data.hasMore();
                    // Each success replaces the whole list with data.items instead of appending,
                    // so what is shown is exactly the loader's current item list.
                    stockFlows.clear();
                    stockFlows.addAll(data.items);
                    adapter.notifyDataSetChanged();
                    // Load-more stays enabled only while the server reports more pages.
                    binding.refreshLayout.setEnableLoadMore(hasMore);
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();

                    // Passes the flow type in effect at response time, so the summary matches the
                    // active filter.
                    updateSummary(data, stockFlowRequest.flowType);
                }
            });
        }

        if (reset) {
            showError("");
            // The returned disposable is handed to addDisposable so the request is tied to this
            // activity's lifetime.
            addDisposable(pageHelper.refreshTop());
        } else {
            addDisposable(pageHelper.loadNextPage());
        }
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
        // Unregisters the callback added in loadStockFlows so the loader no longer calls back into
        // this activity; pageTask stays null if no load ever ran.
        if (pageTask != null) {
            pageHelper.removeViewOption(pageTask);
        }
    }

    @Override
    protected void initExtras() {
        // Created here because initViews passes this list to the adapter and the header provider
        // reads it.
        stockFlows = new ArrayList<>();

        units = (List<Product.Unit>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("product_unit_list"));

        productSku = (ProductSkuModel) SerializeUtil.deserialize(getIntent().getByteArrayExtra("stock_detail"));
        combineStockType = getIntent().getIntExtra("combine_stock_type", 0);

        dateRangeOptions = buildDateRangeOptions();

        warehouses = KpApp.getAppComponent().getDataManager().getCorporationManager().getWarehouses();
        // Adds an all-warehouses option to the list; onWarehouseSelected treats index 0 as that
        // option.
        CorporationManager.addAllWarehouseOption(warehouses);
        // Marks the first entry as selected so the warehouse picker opens with it checked.
        warehouses.get(0).setSelected(true);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        binding.dateLayout.setOnClickListener(this::onDateClick);
        // filterTypeLayout opens the warehouse picker, while filterDateLayout below opens the
        // flow-type picker.
        binding.filterTypeLayout.setOnClickListener(this::onWarehouseClick);

        binding.filterDateLayout.setOnClickListener(this::onFlowTypeClick);
        adapter.setOnItemClickListener(this::onFlowItemClick);
        adapter.setOnItemChildClickListener(this::onFlowItemChildClick);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    protected void initViews() {
        adapter = new CombineStockFlowAdapter(R.layout.adapter_combine_stock_flow, stockFlows);
        PowerfulStickyDecoration.Builder builder = PowerfulStickyDecoration.Builder.of(new HeaderProvider() {
            @Override
            public String getHeaderText(int position) {
                // Rows with equal dateStr share one sticky header, so each row needs a non-null
                // dateStr.
                return stockFlows.get(position).dateStr;
            }

            @Override
            public View getHeaderView(int position) {
                TextView itemView = (TextView) getLayoutInflater().inflate(R.layout.item_of_combine_stock_flow_header, binding.stockFlowList, false);
                itemView.setText(stockFlows.get(position).dateStr);
                itemView.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_f5f5f5));
                return itemView;
            }
        });
        builder.setHeaderHeight(this.getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_34));
        PowerfulStickyDecoration decoration = builder.build();

        binding.stockFlowList.setLayoutManager(new LinearLayoutManager(this));
        binding.stockFlowList.setItemAnimator(new DefaultItemAnimator());
        binding.stockFlowList.addItemDecoration(new ListDividerDecoration(0, true));
        binding.stockFlowList.addItemDecoration(decoration);
        binding.stockFlowList.setAdapter(adapter);


        // Without the department flag the warehouse filter is hidden and warehouseId stays 0,
        // which updateSummary treats as every warehouse.
        if (!KpApp.getAppComponent().getDataManager().getCorporationManager().isDepartmentFlag2Set()) {
            binding.filterTypeLayout.setVisibility(View.GONE);
        }

        stockFlowRequest = new StockFlowPageRequest();
        stockFlowRequest.skuIds.add(productSku.skuId);
        // 0 means no warehouse filter; updateSummary then sums stock across all warehouses.
        stockFlowRequest.warehouseId = 0;
        // Range type 11 matches setSelectedType(11) in showDatePopup, so the first list and the
        // picker agree.
        stockFlowRequest.rangeType = 11;
        loadStockFlows(true, stockFlowRequest);
    }

    /**
     * isOrder true opens the order detail screen with from_type 62; false opens the delivery order
     * detail. Both receive the row's orderId.
     */
    private void openFlowOrder(StockFlow flowItem, boolean isOrder) {
        if (isOrder) {
            Intent intent = new Intent(activity, OrderDetailActivity.class);
            intent.putExtra("from_type", 62);
            intent.putExtra("order_id", flowItem.orderId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(activity, DeliveryOrderDetailActivity.class);
            intent.putExtra("order_id", flowItem.orderId);
            startActivity(intent);
        }
    }

    private List<DateRange> buildDateRangeOptions() {
        return DateRangeFactory.createPresetRanges(2, 3, 5, 4, 6, 8, 11, 16, 17);
    }

    private void onDateClick(View view) {
        showDatePopup();
    }

    private void onWarehouseClick(View view) {
        showWarehousePopup();
    }

    private void onFlowTypeClick(View view) {
        showFlowTypePopup();
    }

    /**
     * Only some flows open a detail screen: flowAliasType 1 with flowType 6 or 2, and
     * flowAliasType 2 with flowType 2. The orderId prefix picks the screen; for example 10431234
     * gives "10431234", which starts with "1043" and opens the order screen, while 20001 opens the
     * delivery order screen.
     */
    private void onFlowItemClick(BaseQuickAdapter adapter, View widget, int position) {
        StockFlow item = stockFlows.get(position);
        switch (item.flowAliasType) {
            case 1:
                if (item.flowType == 6 || item.flowType == 2) {
                    boolean isOrder = String.valueOf(item.orderId).startsWith("1043");
                    openFlowOrder(item, isOrder);
                }
                break;
            case 2:
                if (item.flowType == 2) {
                    boolean isOrder = String.valueOf(item.orderId).startsWith("1043");
                    openFlowOrder(item, isOrder);
                }
                break;
        }
    }

    /**
     * Toggling showWarehouseInfo and rebinding lets convert show or hide the expanded warehouse
     * block for that row.
     */
    private void onFlowItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv_warehouse_info) {
            stockFlows.get(position).showWarehouseInfo = !stockFlows.get(position).showWarehouseInfo;
            this.adapter.notifyDataSetChanged();
        }

    }


    /**
     * With no more pages the load-more spinner is closed at once, since no request would finish
     * it.
     */
    private void onLoadMore(RefreshLayout refreshl) {
        if (hasMore) {
            loadStockFlows(false, stockFlowRequest);
        } else {
            refreshl.finishLoadMore();
        }
    }

    /**
     * A custom range sends explicit start and end times and shows both dates; a preset sends only
     * its type and shows its name. Either way the list reloads from the top.
     */
    private void onDateRangeSelected(DateRange dateRange) {
        stockFlowRequest.rangeType = dateRange.getType();
        if (dateRange.isCustom()) {
            stockFlowRequest.startTime = dateRange.getStartTime();
            stockFlowRequest.endTime = dateRange.getEndTime();
            binding.singleText.setVisibility(View.GONE);
            binding.date1Text.setVisibility(View.VISIBLE);
            binding.date2Text.setVisibility(View.VISIBLE);
            binding.date1Text.setText(dateRange.getStartDateText());
            binding.date2Text.setText(dateRange.getEndDateText());
        } else {
            binding.singleText.setVisibility(View.VISIBLE);
            binding.date1Text.setVisibility(View.GONE);
            binding.date2Text.setVisibility(View.GONE);
            binding.singleText.setText(dateRange.getName());
        }

        loadStockFlows(true, stockFlowRequest);
    }

    private void onFlowTypeSelected(int index, SortableOptionItem item) {
        // The "all" option carries a null badge, which sends no flow-type filter and makes
        // updateSummary show every total.
        stockFlowRequest.flowType = item.getBadge();
        if (stockFlowRequest.flowType == null) {
            binding.typeText.setText(R.string.type);
        } else {
            binding.typeText.setText(item.getTitle());
        }
        loadStockFlows(true, stockFlowRequest);
    }

    private void onWarehouseSelected(int index, Warehouse item) {
        // Index 0 is the all-warehouses option added in initExtras, so the label falls back to
        // R.string.stock.
        if (index == 0) {
            binding.warehouseText.setText(R.string.stock);
        } else {
            binding.warehouseText.setText(item.getTitle());
        }
        stockFlowRequest.warehouseId = item.warehouseId;
        loadStockFlows(true, stockFlowRequest);
    }

    /**
     * Current stock is the sum of the SKU's per-warehouse stock matching the filter; with stocks 3
     * in warehouse 7 and 5 in warehouse 9, warehouseId 0 gives 8 and 9 gives 5. The totals from
     * the page state are added by flow type: null adds in, out and modify (modify only when
     * combineStockType is not 1), 1 adds in, 2 adds out and 3 adds modify.
     */
    private void updateSummary(PageState<StockFlow> data, Integer flowType) {
        double quantity = 0;
        for (ProductSkuModel.Stocks stocks1 : productSku.stocks) {
            if (stockFlowRequest.warehouseId == 0 || stocks1.warehouseId == stockFlowRequest.warehouseId) {
                quantity = DoubleUtil.add(quantity, stocks1.stock);
            }
        }
        List<String> texts = new ArrayList<>();
        texts.add(getString(combineStockType == 0 ? R.string.combine_stock_flow_format1 : R.string.combine_stock_flow_format2
                , ProductHelper.formatStockByUnits(quantity, units, getQuantityPrecision())));

        if (flowType == null || flowType == 1) {
            double totalOverage = data.getDouble("totalOverage");
            texts.add(getString(R.string.in_stock) + ProductHelper.formatStockByUnits(totalOverage, units, getQuantityPrecision()));
        }

        if (flowType == null || flowType == 2) {
            double totalShortage = data.getDouble("totalShortage");
            texts.add(getString(R.string.out_stock) + ProductHelper.formatStockByUnits(totalShortage, units, getQuantityPrecision()));
        }

        if ((flowType == null && combineStockType != 1) || (flowType != null && flowType == 3)) {
            double totalChangerage = data.getDouble("totalChangerage");
            texts.add(getString(R.string.modify_stock) + ProductHelper.formatStockByUnits(totalChangerage, units, getQuantityPrecision()));
        }

        // Parts are joined with a full-width semicolon into one line.
        String summary = TextUtils.join("；", texts);
        binding.summaryText.setText(summary);
    }

    /**
     * Built once and reused, so the chosen range persists between openings; choices are limited to
     * the preset ranges and a three-year window.
     */
    private void showDatePopup() {
        if (dateRangePopup == null) {
            DatePicker.DatePickerBuilder builder = DatePicker.newBuilder(this);
            builder.addThreeYearLimit();
            builder.setSelectedType(11);
            builder.setDateRanges(dateRangeOptions);
            builder.setStyle(1);
            builder.setListener(this::onDateRangeSelected);
            dateRangePopup = builder.build();
        }
        dateRangePopup.show(binding.filterLayout);
    }

    /**
     * Built once; the badge on each item is the flowType value sent to the server, with null
     * meaning all. The modify option is left out when combineStockType is 1, matching
     * updateSummary.
     */
    private void showFlowTypePopup() {
        if (flowTypePopup == null) {
            List<SortableOptionItem> items = new ArrayList<>();
            items.add(new SortableOptionItem(getString(R.string.all_stock_flow), true, null));
            items.add(new SortableOptionItem(getString(R.string.out_stock), false, 2));
            items.add(new SortableOptionItem(getString(R.string.in_stock), false, 1));
            if (combineStockType != 1) {
                items.add(new SortableOptionItem(getString(R.string.modify_stock), false, 3));
            }
            flowTypePopup = new SelectListPopup<>(this, items);
            flowTypePopup.setSelectListener(this::onFlowTypeSelected);
        }
        flowTypePopup.show(this, binding.filterLayout);
    }

    /**
     * Uses the warehouses list prepared in initExtras, whose first entry is the all-warehouses
     * option.
     */
    private void showWarehousePopup() {
        if (warehousePopup == null) {
            warehousePopup = new SelectListPopup<>(this, warehouses);
            warehousePopup.setSelectListener(this::onWarehouseSelected);
        }
        warehousePopup.show(this, binding.filterLayout);
    }
}
