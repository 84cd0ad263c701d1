/*
 * Shows one product's stock-flow history as a paged list with sticky date headers, plus a summary
 * line of remaining, inbound, outbound, modified and combine-change quantities. On start it loads
 * the product's SKU models and builds a StockFlowPageRequest that lists every SKU id. It then
 * registers a single PageLoader callback that fills the list and the summary. The date picker,
 * warehouse popup and right-side filter dialog each change that one shared request in place and
 * trigger a refresh through loadPage. Tapping a row opens the matching order detail screen, chosen
 * by the prefix of its order id.
 */
package com.cytatix.operator.biz.stock.stockflow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivity;
import com.cytatix.operator.common.date.DateRange;
import com.cytatix.operator.common.date.DateRangeFactory;
import com.cytatix.operator.common.date.DatePicker;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.databinding.ActivityStockFlowBinding;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.StockFlow;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.StockFlowPageRequest;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.decoration.HeaderProvider;
import com.cytatix.operator.widget.decoration.PowerfulStickyDecoration;
import com.cytatix.operator.widget.filter.FilterItem;
import com.cytatix.operator.widget.filter.FilterRightDialog;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 库存流水页面
 */
public class StockFlowActivity extends BaseBindingActivity<ActivityStockFlowBinding> {
	/**
	 * Read for the warehouse list, the product flag that decides whether the combine-change option
	 * and summary appear, and nothing else here.
	 */
	@Inject
	CorporationManager shopManager;
	// 数据加载器
	private PageLoader<StockFlow> pageLoader;
	/**
	 * Handle returned when the callback is registered with the loader; kept only so
	 * releaseResources can unregister it.
	 */
	private PageState<StockFlow> pageResult;

	// 列表相关
	private StockFlowAdapter adapter;
	/**
	 * Backing list shared by the adapter and the sticky header provider; it is mutated in place so
	 * both keep seeing the same rows.
	 */
	private List<StockFlow> stockFlows;
	/**
	 * Taken from the last successful page result; onLoadMore checks it before asking for another
	 * page.
	 */
	private boolean hasMore = true;    // 分页加载相关

	// 筛选弹窗
	private List<FilterItem> filterGroups;
	/**
	 * Spec definitions from the launching screen; each one becomes a multi-select filter group in
	 * buildFilterGroups.
	 */
	private List<Spec> specs;
	private FilterRightDialog filterDialog;
	/**
	 * Built lazily on first tap and reused afterwards, as are filterDialog and datePicker.
	 */
	private SelectListPopup<Warehouse> warehousePopup;

	// 可选的时间段
	private List<DateRange> dateRanges;
	// 日期选择器
	private DatePicker datePicker;

	// 请求相关
	private StockFlowPageRequest stockFlowRequest;

	// 数据相关
	private List<Warehouse> warehouses;
	/**
	 * Unit list used by ProductHelper.formatStockByUnits to render every quantity in the summary.
	 */
	private List<Product.Unit> units;
	/**
	 * When empty the summary shows only main-unit figures; otherwise each figure is followed by
	 * the auxiliary amount and this name in parentheses.
	 */
	private String subUnitName = "";
	/**
	 * Replaced by the list delivered in loadSkuModels; it drives the SKU ids in the request, row
	 * spec elements and the remaining-stock total.
	 */
	private List<ProductSkuModel> skuModels = null;

	/**
	 * Serializes units and specs into byte-array extras; initExtras reads them back under the same
	 * keys.
	 */
	public static void launch(Context context, List<Product.Unit> units, List<Spec> specs, String subUnitName) {
		Intent intent = new Intent(context, StockFlowActivity.class);
		intent.putExtra("product_unit_list", SerializeUtil.serialize(units));
		intent.putExtra("spec_detail_list", SerializeUtil.serialize(specs));
		intent.putExtra("product_sub_unit_name", subUnitName);
		context.startActivity(intent);
	}

	@Override
	protected ActivityStockFlowBinding createBinding() {
		return ActivityStockFlowBinding.inflate(getLayoutInflater());
	}

	@Override
	protected void releaseResources() {
		// Superclass cleanup runs first, then the page callback is detached from the loader.
		super.releaseResources();

		// Stays null when loadPage never ran, for example after the SKU load failed, so there is
		// nothing to remove.
		if (pageResult != null) {
			pageLoader.removeViewOption(pageResult);
		}
	}

	@Override
	public boolean needsInjection() {
		return true;
	}

	@Override
	protected void initExtras() {
		// Must exist before initViews, which hands this same list to the adapter.
		stockFlows = new ArrayList<>();

		this.units = (List<Product.Unit>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("product_unit_list"));
		this.skuModels = (List<ProductSkuModel>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("product_sku_model_list"));
		this.specs = (List<Spec>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("spec_detail_list"));
		this.subUnitName = getIntent().getStringExtra("product_sub_unit_name");

		// Preset ranges are created once and handed to the date picker when it is first built.
		dateRanges = createDateRanges();

		List<Warehouse> warehouses = shopManager.getWarehouses();
		CorporationManager.addAllWarehouseOption(warehouses);
		this.warehouses = warehouses;
		// Marks the first warehouse entry as the initial choice, matching the warehouseId of 0 the
		// request starts with.
		this.warehouses.get(0).selected = true;
	}

	/**
	 * Passes a fixed set of preset range type codes to the factory, which turns them into the
	 * ranges offered by the picker.
	 */
	private List<DateRange> createDateRanges() {
		return DateRangeFactory.createPresetRanges(
											2,
											3,
											5,
											4,
											6,
											8,
											11,
											16,
											17);
	}

	@Override
	protected void initListeners() {
		// The adapter is created in initViews, so it must already exist when the item listeners
		// are attached here.
		super.initListeners();

		binding.rlDate.setOnClickListener(this::onDateClick);
		binding.rlFilterType.setOnClickListener(this::onWarehouseClick);
		binding.rlFilterDate.setOnClickListener(this::onFilterClick);
		binding.ivHint.setOnClickListener(this::onHintClick);

		binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
		adapter.setOnItemClickListener(this::onItemClick);
		adapter.setOnItemChildClickListener(this::onItemChildClick);
	}

	@Override
	protected void initViews() {
		adapter = new StockFlowAdapter(R.layout.adapter_stock_flow, stockFlows);

		// Both the header text and the header view come from the row's dateStr, so the pinned
		// header and the group it labels always show the same date.
		PowerfulStickyDecoration.Builder builder = PowerfulStickyDecoration.Builder.of(new HeaderProvider() {
			@Override
			public String getHeaderText(int position) {
				return stockFlows.get(position).dateStr;
			}

			@Override
			public View getHeaderView(int position) {
				TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_of_stock_flow_header, binding.rvStockFlow, false);
				textView.setText(stockFlows.get(position).dateStr);
				textView.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_f5f5f5));
				return textView;
			}
		});
		builder.setHeaderHeight(getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_34));
		PowerfulStickyDecoration decoration = builder.build();

		binding.rvStockFlow.setLayoutManager(new LinearLayoutManager(this));
		binding.rvStockFlow.setItemAnimator(new DefaultItemAnimator());
		binding.rvStockFlow.addItemDecoration(new ListDividerDecoration(Color.TRANSPARENT, true));
		binding.rvStockFlow.addItemDecoration(decoration);
		binding.rvStockFlow.setAdapter(adapter);

		// Hides the warehouse selector when multiple warehouses are off; the request then keeps
		// warehouseId 0.
		if (!KpApp.getAppComponent().getDataManager().getCorporationManager().isMultiWarehouseEnabled()) {
			binding.rlFilterType.setVisibility(View.GONE);
		}

		loadSkuModels();
	}

	/**
	 * No page can be requested until the SKU ids are known, so the first list load happens only
	 * inside this callback.
	 */
	private void loadSkuModels() {
		showError("");
		addDisposable(KpApp.getAppComponent().getDataManager().getProductManager().loadSkuModels("local.big_data.sku_model.to_stock_flow", new Callback<List<ProductSkuModel>>() {
			@Override
			public void onError(Throwable th) {
				hideProgress();
				// Without SKU models there is no request to send, so a failed load closes the
				// screen.
				activity.finish();
			}

			@Override
			public void onSuccess(List<ProductSkuModel> data) {
				hideProgress();
				skuModels = data;
				// 初始化请求相关参数
				stockFlowRequest = new StockFlowPageRequest();
				// Starts with every SKU of the product selected; applyFilters later narrows this
				// list.
				for (ProductSkuModel skuModel : skuModels) {
					stockFlowRequest.skuIds.add(skuModel.skuId);
				}
				stockFlowRequest.warehouseId = 0L;
				// Range type 11 matches the type preselected in showDatePicker, so the picker
				// opens on the range that is already applied.
				stockFlowRequest.rangeType = 11;

				loadPage(true, stockFlowRequest);
			}
		}));
	}

	/**
	 * The loader and its callback are created on the first call only, bound to the request passed
	 * then; later calls reuse them and ignore the pageRequest argument.
	 */
	public void loadPage(boolean isRefresh, PageRequest pageRequest) {
		if (pageLoader == null) {
			pageLoader = KpApp.getAppComponent().getDataManager().getStockManager().getStockFlows();
			pageResult = pageLoader.addViewOption(pageRequest, new Callback<PageState<StockFlow>>() {
				@Override
				public void onError(Throwable th) {
					hideProgress();
					binding.refreshLayout.finishLoadMore();
				}

				@Override
				public void onSuccess(PageState<StockFlow> data) {
					hideProgress();
					// Each success replaces the visible rows with data.items, whether it came from
					// a refresh or from a next-page load.
					hasMore = data.hasMore();
					stockFlows.clear();
					stockFlows.addAll(data.items);

					// With a single SKU the spec elements add nothing, so they are filled in only
					// when the product has more than one SKU.
					if (skuModels.size() > 1) {
						Stream.of(stockFlows).forEach(flow -> {
							fillElements(flow);
						});
					}

					adapter.notifyDataSetChanged();
					binding.refreshLayout.setEnableLoadMore(hasMore);
					binding.refreshLayout.finishLoadMore();

					// The summary is rebuilt on each page so it follows the flow type currently in
					// the request.
					updateSummary(data, stockFlowRequest.flowType);
				}

				// Clears the row's elements, then copies those of the first SKU model whose id
				// equals the row's skuId; a row with no matching SKU keeps an empty list.
				private void fillElements(StockFlow flow) {
					flow.elements.clear();
					List<ProductSkuModel> skuModelList = Stream.of(skuModels).filter(skuModel -> {
						return skuModel.skuId == flow.skuId;
					}).toList();

					if (!skuModelList.isEmpty()) {
						flow.elements.addAll(skuModelList.get(0).elements);
					}
				}
			});
		}

		// A refresh reloads from the top, while a non-refresh call appends the next page through
		// the loader.
		if (isRefresh) {
			showError("");
			addDisposable(pageLoader.refreshTop());
		} else {
			addDisposable(pageLoader.loadNextPage());
		}
	}

	private void onDateClick(View view) {
		showDatePicker();
	}

	private void onWarehouseClick(View view) {
		showWarehousePopup();
	}

	private void onFilterClick(View view) {
		showFilterDialog();
	}

	private void onHintClick(View view) {
		showHintDialog();
	}

	// 加载更多
	private void onLoadMore(RefreshLayout refreshLayout) {
		if (hasMore) {
			loadPage(false, stockFlowRequest);
		} else {
			refreshLayout.finishLoadMore();
		}
	}

	/**
	 * Only flow alias types 1, 2, 4 and 5 lead anywhere; other rows ignore taps.
	 */
	private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		StockFlow stockFlow = stockFlows.get(position);

		int flowAliasType = stockFlow.flowAliasType;
		if (flowAliasType == 1 || flowAliasType == 2 || flowAliasType == 4
				|| flowAliasType == 5) {
			// The numeric order id is turned into text so its leading digits can select the detail
			// screen; an id with none of the four prefixes opens nothing.
			String orderId = String.valueOf(stockFlow.orderId);

			// 跳转到订单详情
			if (orderId.startsWith("1043")) {
				Intent intent = new Intent(activity, OrderDetailActivity.class);
				intent.putExtra("from_type", 62);
				intent.putExtra("order_id", stockFlow.orderId);
				startActivity(intent);
			}

			// 跳转到进货单详情
			else if (orderId.startsWith("1064")) {
				Intent intent = new Intent(activity, StockOrderDetailNewActivity.class);
				intent.putExtra("from_type", 41);
				intent.putExtra("order_id", stockFlow.orderId);
				startActivity(intent);
			}

			// 跳转到发货单详情
			else if (orderId.startsWith("1075")) {
				Intent intent = new Intent(activity, DeliveryOrderDetailActivity.class);
				intent.putExtra("order_id", stockFlow.orderId);
				intent.putExtra("from_type", 70);
				startActivity(intent);
			}

			// 跳转到调拨单详情(直接通过订单id进入)
			else if (orderId.startsWith("1081")) {
				TransferOrderDetailActivity.launch(activity, stockFlow.orderId, true);
			}
		}
	}

	/**
	 * Toggles the warehouse-info flag on the tapped row and redraws the whole list so the row
	 * shows or hides that section.
	 */
	private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		if (view.getId() == R.id.tv_warehouse_info) {
			stockFlows.get(position).showWarehouseInfo = !stockFlows.get(position).showWarehouseInfo;
			this.adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 应用日期范围
	 */
	private void applyDateRange(DateRange dateRange) {
		// The range type is always copied; start and end times are written only for a custom
		// range.
		stockFlowRequest.rangeType = dateRange.getType();

		// A custom range shows two date labels for its start and end, while a preset range shows
		// its name in a single label.
		if (dateRange.isCustom()) {
			stockFlowRequest.startTime = dateRange.getStartTime();
			stockFlowRequest.endTime = dateRange.getEndTime();

			binding.tvSingle.setVisibility(View.GONE);
			binding.tvDate1.setVisibility(View.VISIBLE);
			binding.tvDate2.setVisibility(View.VISIBLE);
			binding.tvDate1.setText(dateRange.getStartDateText());
			binding.tvDate2.setText(dateRange.getEndDateText());
		} else {
			binding.tvSingle.setVisibility(View.VISIBLE);
			binding.tvDate1.setVisibility(View.GONE);
			binding.tvDate2.setVisibility(View.GONE);
			binding.tvSingle.setText(dateRange.getName());
		}

		loadPage(true, stockFlowRequest);
	}

	/**
	 * The type group comes first, followed by one group per spec; each option's last constructor
	 * argument is the flow type that the summary later compares against.
	 */
	private void buildFilterGroups() {
		filterGroups = new ArrayList<>();
		List<SortableOptionItem> types = new ArrayList<>();
		types.add(new SortableOptionItem(getString(R.string.all), true, null));
		types.add(new SortableOptionItem(getString(R.string.out_stock), false, 2));
		types.add(new SortableOptionItem(getString(R.string.in_stock), false, 1));
		types.add(new SortableOptionItem(getString(R.string.allot), false, 9));
		types.add(new SortableOptionItem(getString(R.string.modify_stock), false, 3));
		// The combine-change type is offered only when this product-flag bit is set; updateSummary
		// checks the same bit.
		if ((shopManager.getProductSettingRead().getProductFlag() & 0x1000L) != 0L) {
			types.add(new SortableOptionItem(getString(R.string.combine_change), false, 7));
		}

		FilterItem.Builder typeBuilder = FilterItem.Builder.of(10);
		typeBuilder.title(getString(R.string.type));
		// An unlimited page size keeps every option in one page of the dialog.
		typeBuilder.pageSize(Integer.MAX_VALUE);
		typeBuilder.selectedIndex(0);
		typeBuilder.canDeselect(false);
		typeBuilder.multiple(false);
		typeBuilder.data(types);
		FilterItem typeFilter = typeBuilder.build();
		filterGroups.add(typeFilter);

		// 添加规格过滤项
		for (int i = 0; i < specs.size(); i++) {
			int category;
			if (i == 0) {
				category = 11;
			} else if (i == 1) {
				category = 12;
			} else {
				category = 13;
			}
			FilterItem.Builder builder = FilterItem.Builder.of(category);
			builder.title(specs.get(i).specName);
			builder.pageSize(Integer.MAX_VALUE);
			builder.multiple(true);
			builder.data(specs.get(i).specElements);
			FilterItem spec = builder.build();
			filterGroups.add(spec);
		}
	}

	/**
	 * 应用过滤器
	 */
	private void applyFilters(List<FilterItem> groups) {
		List<SpecElement> provinces = null;
		List<SpecElement> cities = null;
		List<SpecElement> areas = null;

		for (FilterItem group : groups) {
			switch (group.getCategory()) {
			// 类型
			case 10:
				List<SortableOptionItem> types = (List<SortableOptionItem>) group.getData();

				if (!types.isEmpty()) {
					// The request takes the flow type from the badge of the selected option; the
					// "all" option carries null, which puts every type in the summary.
					for (SortableOptionItem type : types) {
						if (type.getSelected()) {
							stockFlowRequest.flowType = type.getBadge();
						}
					}
				} else {
					stockFlowRequest.flowType = null;
				}

				break;
			// 规格1
			case 11:
				// Keeps only the ticked elements of the first spec; cases 12 and 13 do the same
				// for the second and third spec.
				List<SpecElement> elements = (List<SpecElement>) group.getData();
				provinces = Stream.of(elements).filter(element -> {
					return element.getSelected();
				}).toList();
				break;
			// 规格2
			case 12:
				List<SpecElement> elements1 = (List<SpecElement>) group.getData();
				cities = Stream.of(elements1).filter(element -> {
					return element.getSelected();
				}).toList();
				break;
			// 规格3
			case 13:
				List<SpecElement> elements2 = (List<SpecElement>) group.getData();
				areas = Stream.of(elements2).filter(element -> {
					return element.getSelected();
				}).toList();
				break;
			}
		}

		// The SKU list is rebuilt from scratch on every confirm, so earlier filters do not carry
		// over.
		stockFlowRequest.skuIds.clear();

		// 未选择任何规格元素
		if ((provinces == null || provinces.isEmpty())
				&& (cities == null || (cities.isEmpty() && (areas == null || areas.isEmpty())))) {
			for (ProductSkuModel skuModel : skuModels) {
				stockFlowRequest.skuIds.add(skuModel.skuId);
			}
		} else {
			// Selections are keyed by spec position so that a SKU's i-th element is checked
			// against the choices for spec i.
			Map<Integer, List<SpecElement>> elementMap = new HashMap<>();
			elementMap.put(0, provinces == null ? new ArrayList<>() : provinces);
			elementMap.put(1, cities == null ? new ArrayList<>() : cities);
			elementMap.put(2, areas == null ? new ArrayList<>() : areas);

			// A SKU stays when, for each spec that has choices, its element at that position is
			// one of them. Example: with red ticked under spec 1 and nothing under spec 2, red/S
			// and red/M stay and blue/S is dropped.
			for (ProductSkuModel skuModel : skuModels) {
				// 是否应该展示
				boolean shouldShow = true;
				for (int i = 0, size = skuModel.elements.size(); i < size; i++) {
					Element element = skuModel.elements.get(i);

					// 该规格下是否有选择的项
					List<SpecElement> specElements = elementMap.get(i);

					// 有选择的项时，检查是否匹配
					if (!specElements.isEmpty()) {
						boolean found = specElements.stream().anyMatch(specElement -> {
							return element.elementId == specElement.elementId;
						});

						if (!found) {
							shouldShow = false;
							break;
						}
					}
				}

				if (shouldShow) {
					stockFlowRequest.skuIds.add(skuModel.skuId);
				}
			}
		}

		loadPage(true, stockFlowRequest);
	}

	/**
	 * 应用仓库筛选
	 */
	private void applyWarehouse(int position, Warehouse item) {
		// Position 0 shows the generic stock label instead of that entry's own title.
		if (position == 0) {
			binding.tvWarehouse.setText(R.string.stock);
		} else {
			binding.tvWarehouse.setText(item.getTitle());
		}
		stockFlowRequest.warehouseId = item.warehouseId;

		loadPage(true, stockFlowRequest);
	}

	/**
	 * 更新汇总信息
	 *
	 * @param flowType 流水类型
	 */
	private void updateSummary(PageState<StockFlow> data, @Nullable Integer flowType) {
		List<String> summaryList = new ArrayList<>();

		// 查找当前的库存
		double stock = 0;
		double auxiliaryStock = 0;
		for (ProductSkuModel skuModel : skuModels) {
			for (ProductSkuModel.Stocks source : skuModel.stocks) {
				// A warehouseId of 0 counts every stock row; otherwise only rows of that warehouse
				// count. Example: SKU rows of 3 and 4 in warehouse 5 and 2 in warehouse 6 give 7
				// for warehouse 5 and 9 for warehouse 0.
				if (stockFlowRequest.warehouseId != 0 && source.warehouseId != stockFlowRequest.warehouseId) {
					continue;
				}
				// DoubleUtil.add is used for each running total instead of plain double addition.
				stock = DoubleUtil.add(stock, source.stock);
				auxiliaryStock = DoubleUtil.add(auxiliaryStock, source.auxiliaryStock);
			}
		}
		if (TextUtils.isEmpty(subUnitName)) {
			summaryList.add(getString(R.string.residual_inventory) + ProductHelper.formatStockByUnits(stock, units, getQuantityPrecision()));
		} else {
			summaryList.add(getString(R.string.residual_inventory) + ProductHelper.formatStockByUnits(stock, units, getQuantityPrecision()) + "(" +
					NumberFormatUtil.formatHalfUp(auxiliaryStock, getQuantityPrecision()) + subUnitName + ")");
		}

		// 入库
		if (flowType == null || flowType == 1) {
			// The inbound, outbound, modified and combine-change totals are read by key from the
			// page result, not computed from the loaded rows.
			double surplusStock = data.getDouble("totalOverage");
			double auxiliarySurplusStock = data.getDouble("auxiliaryTotalOverage");
			if (TextUtils.isEmpty(subUnitName)) {
				summaryList.add(getString(R.string.in_stock) + ProductHelper.formatStockByUnits(surplusStock, units, getQuantityPrecision()));
			} else {
				summaryList.add(getString(R.string.in_stock) + ProductHelper.formatStockByUnits(surplusStock, units, getQuantityPrecision()) + "(" +
						NumberFormatUtil.formatHalfUp(auxiliarySurplusStock, getQuantityPrecision()) + subUnitName + ")");
			}
		}

		// 出库
		if (flowType == null || flowType == 2) {
			double outStock = data.getDouble("totalShortage");
			double auxiliaryOutStock = data.getDouble("auxiliaryTotalShortage");
			if (TextUtils.isEmpty(subUnitName)) {
				summaryList.add(getString(R.string.out_stock) + ProductHelper.formatStockByUnits(outStock, units, getQuantityPrecision()));
			} else {
				summaryList.add(getString(R.string.out_stock) + ProductHelper.formatStockByUnits(outStock, units, getQuantityPrecision()) + "(" +
						NumberFormatUtil.formatHalfUp(auxiliaryOutStock, getQuantityPrecision()) + subUnitName + ")");
			}
		}

		// 修改
		if (flowType == null || flowType == 3) {
			double editStock = data.getDouble("totalChangerage");
			double auxiliaryEditStock = data.getDouble("auxiliaryTotalChangerage");
			if (TextUtils.isEmpty(subUnitName)) {
				summaryList.add(getString(R.string.modify_stock) + ProductHelper.formatStockByUnits(editStock, units, getQuantityPrecision()));
			} else {
				summaryList.add(getString(R.string.modify_stock) + ProductHelper.formatStockByUnits(editStock, units, getQuantityPrecision()) + "(" +
						NumberFormatUtil.formatHalfUp(auxiliaryEditStock, getQuantityPrecision()) + subUnitName + ")");
			}
		}

		// 组合变更数据
		if (flowType == null || flowType == 7) {
			// Even when the combine-change type is selected, its line appears only if the product
			// flag bit checked in buildFilterGroups is set.
			if ((shopManager.getProductSettingRead().getProductFlag() & 0x1000L) != 0L) {
				double stockChangeStock = data.getDouble("totalPackageStock");
				double auxiliaryStockChangeStock = data.getDouble("auxiliaryTotalPackageStock");
				if (TextUtils.isEmpty(subUnitName)) {
					summaryList.add(getString(R.string.combine_change) + ProductHelper.formatStockByUnits(stockChangeStock, units, getQuantityPrecision()));
				} else {
					summaryList.add(getString(R.string.combine_change) + ProductHelper.formatStockByUnits(stockChangeStock, units, getQuantityPrecision()) + "("
							+ NumberFormatUtil.formatHalfUp(auxiliaryStockChangeStock, getQuantityPrecision())
							+ subUnitName + ")");
				}
			}
		}

		// Parts are joined with a full-width semicolon, so with no flow type chosen the text reads
		// remaining；inbound；outbound；modified, plus combine change when enabled.
		binding.tvSummary.setText(TextUtils.join("；", summaryList));
	}

	private void showDatePicker() {
		if (datePicker == null) {
			// Built on first use and then reused, so later openings show the range chosen last.
			DatePicker.DatePickerBuilder builder = DatePicker.newBuilder(this);
			builder.setSelectedType(11);
			builder.setDateRanges(dateRanges);
			builder.addThreeYearLimit();
			builder.setStyle(1);
			builder.setListener(this::applyDateRange);
			datePicker = builder.build();
		}
		datePicker.show(binding.llFilter);
	}

	private void showHintDialog() {
		OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
		builder.setTitleText(getString(R.string.stock_flow_hint));
		builder.setTitleGravity(Gravity.LEFT | Gravity.START);
		builder.build(this).show();
	}

	private void showFilterDialog() {
		if (filterGroups == null) {
			buildFilterGroups();
		}

		if (filterDialog == null) {
			// The dialog is created with the activity on top of the stack as its context, not with
			// this activity directly.
			filterDialog = new FilterRightDialog(ActivityStackManager.getInstance().getLastActivity());
			filterDialog.setConfirmListener(this::applyFilters);
			// The same filterGroups list is handed to the dialog once, and applyFilters later
			// receives groups from it on confirm.
			filterDialog.setFilters(filterGroups);
		}
		filterDialog.show();
	}

	private void showWarehousePopup() {
		if (warehousePopup == null) {
			// The popup shows the warehouses list prepared in initExtras, whose first entry starts
			// as selected.
			warehousePopup = new SelectListPopup<>(this, warehouses);
			warehousePopup.setSelectListener(this::applyWarehouse);
		}

		warehousePopup.show(this, binding.llFilter);
	}
}
