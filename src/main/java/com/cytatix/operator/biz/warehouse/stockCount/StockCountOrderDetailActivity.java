/*
 * Shows one stock count sheet with its header, a paged product list and summary totals, and lets
 * the user filter, add, scan for, open and delete products, edit the sheet or confirm it. The
 * sheet comes from the intent extra, or from presenter.loadLatestSheet when that leaves it null.
 * Pull-to-refresh reloads the sheet by id together with the first product page, and load-more
 * appends the next page. The presenter answers through the StockCountSheetView callbacks, which
 * update the shared fields sheet, warehouseSheet, products and summary and rebind the views. The
 * products list is the same instance the adapter draws, so each change to it is followed by
 * notifyDataSetChanged.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.databinding.ActivityStockCountOrderDetailBinding;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.model.SortableItem;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.response.InventoryProductExt;
import com.cytatix.operator.scan.BarCodeScanManager;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.popwindow.InventorySelectPopup;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StockCountOrderDetailActivity
    extends BaseMvpBindingActivity<ActivityStockCountOrderDetailBinding, StockCountSheetPresenter>
    implements StockCountSheetView, StockProductDetailDialog.DialogCallback, KeyEventHandler.ScanDataListener {

  /**
   * Injected because needsInjection returns true; createPresenter hands back this field, so
   * injection has to be done before the base class asks for the presenter.
   */
  @Inject
  StockCountSheetPresenter presenter;
  public BarCodeScanManager barCodeScanManager;
  /**
   * Sent with every product page request and set only by onFilterSelected. The defaults 0 and -1
   * match the badge and sort type of the first filter item.
   */
  private int sortType = 0;
  private int sortOrder = -1;
  /**
   * Sheet id for product page requests and for the product detail screen; kept in step with sheet
   * by loadSheetData and bindSheetInfo.
   */
  private long sheetId;
  /**
   * 数量精度
   */
  private int quantityPrecision = CorpDataUtils.getDecimalPlaces();
  /**
   * Shared with the adapter from initViews, so an adapter position indexes straight into this
   * list.
   */
  private List<InventoryProduct> products = new ArrayList<>();
  private StockCountOrderDetailAdapter adapter;
  /**
   * Working sheet. It is taken whole from the intent or the first showSheet; later results copy
   * only selected fields into it.
   */
  private InventorySheet sheet;
  /**
   * 加载到的盘点单副本
   */
  private InventorySheet warehouseSheet;
  /**
   * Built on first use by showFilterPopup and reused after that.
   */
  private InventorySelectPopup filterPopup;
  /**
   * Totals from the latest product page response, drawn by refreshSummary.
   */
  private InventoryProductExt summary;
  private List<Warehouse> warehouses;

  /**
   * refresh true asks for the first page and false for the next one, both with the current filter
   * settings.
   */
  private void loadProducts(boolean refresh) {
    presenter.loadProductPage(sheetId, sortType, sortOrder, refresh);
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    loadSheetData(true);
  }

  private void onLoadMore(RefreshLayout refreshLayout) {
    loadSheetData(false);
  }

  /**
   * 点击商品事件
   */
  private void onProductItemClick(View view, int position) {
    // At status 0 a tap only shows a toast. Otherwise the presenter fetches the product and
    // showProduct opens its dialog.
    if (sheet.sheetStatus == 0) {
      ToastUtils.showShortToastRes(R.string.inventory_update_tips);
      return;
    }
    InventoryProduct product = products.get(position);
    presenter.loadSheetProduct(product.stockInventorySheetId, product.stockInventorySheetProductId);
  }

  /**
   * 点击编辑信息按钮事件
   */
  private void onEditInfoClick(View view) {
    // The true flag makes showSheetSubmitResult set RESULT_OK and finish instead of updating the
    // warehouse fields.
    presenter.submitSheet(this.sheet, true);
  }

  /**
   * 点击确认按钮事件
   */
  private void onConfirmClick(View view) {
    // Status 0 blocks confirming. The confirm dialog opens only when existInventorySku is true,
    // and its right button leads to presenter.updateSheet, whose success comes back in
    // onSheetUpdated.
    if (sheet.sheetStatus == 0) {
      ToastUtils.showShortToastRes(R.string.inventory_confirm_tips);
      return;
    }
    if (sheet.existInventorySku) {
      ChooseDialog.Builder builder = new ChooseDialog.Builder(this);
      builder.setTitle(getString(R.string.stock_count_handle_title));
      builder.setMessage(getString(R.string.stock_count_handle_content));
      builder.setRightTextColor(R.color.kpBlue);
      ChooseDialog dialog = builder.build();
      dialog.setRightListener(dialog1 -> confirmInventory(dialog1));
      dialog.show();
    }
  }

  /**
   * 点击过滤事件
   */
  private void onFilterClick(View view) {
    showFilterPopup();
  }

  /**
   * 点击添加商品事件
   */
  private void onSearchProductClick(View view) {
    // warehouseSheet is set only by showSheet or a submit result, so a tap made before either has
    // arrived is ignored.
    if (warehouseSheet == null) {
      return;
    }
    Intent intent = new Intent(StockCountOrderDetailActivity.this, SearchActivity.class);
    intent.putExtra("warehouseId", warehouseSheet.warehouseId);
    SearchActivity.start(intent, this, SearchActivity.SearchType.STOCK_COUNT_SEARCH_PRODUCT, 0);
  }

  /**
   * 点击扫一扫事件
   */
  private void onSearchClick(View view) {
    if (warehouseSheet == null) {
      return;
    }
    Intent intent = new Intent(StockCountOrderDetailActivity.this, SearchActivity.class);
    intent.putExtra("warehouseId", warehouseSheet.warehouseId);
    // Same as onSearchProductClick except that it adds the search_feature_type extra with value 1.
    intent.putExtra("search_feature_type", 1);
    SearchActivity.start(intent, this, SearchActivity.SearchType.STOCK_COUNT_SEARCH_PRODUCT, 0);
  }

  /**
   * 点击删除商品事件
   */
  private void onDeleteProductClick(View view, int position) {
    // Products can be deleted only while the sheet is at status 1.
    if (sheet.sheetStatus != 1) {
      ToastUtils.showShortToastRes(R.string.inventory_del_tips);
      return;
    }
    ChooseDialog.Builder builder = new ChooseDialog.Builder(this);
    builder.setTitle(getString(R.string.stock_count_del_prod_title));
    builder.setMessage(getString(R.string.stock_count_del_prod_content));
    builder.setRightTextColor(R.color.kpBlue);
    ChooseDialog dialog = builder.build();
    // The position is captured when the row is tapped and is read again only when the dialog is
    // confirmed.
    dialog.setRightListener(dialog1 -> deleteProduct(position, dialog1));
    dialog.show();
  }

  /**
   * 确定盘库
   */
  private void confirmInventory(Dialog dialog) {
    presenter.updateSheet(sheet);
  }

  /**
   * 删除库存盘点的商品
   */
  private void deleteProduct(int position, Dialog dialog) {
    // On success the presenter calls showProductSheet, which removes this same object from
    // products and rebinds the header.
    presenter.loadProductSheet(sheet.stockInventorySheetId, products.get(position));
  }

  /**
   * 新增库存盘点的商品后处理事件
   */
  private void handleProductAddResult(int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      // autoRefresh fires onRefresh, which reloads the sheet and the first page so the added
      // product appears.
      binding.ptrLayout.autoRefresh();
    }
  }

  /**
   * 过滤选中事件
   */
  private void onFilterSelected(int pos, SortableItem sortableItem) {
    // The cast holds because showFilterPopup only ever adds SortableOptionItem entries.
    SortableOptionItem selectableItem = (SortableOptionItem) sortableItem;
    binding.tvItemFilter.setText(selectableItem.getTitle());
    binding.ivItemSort.setImageResource(
        (selectableItem.getSortType() == -1) ? R.mipmap.arrange_down : R.mipmap.arrange_up);
    // The item's sort type becomes sortOrder and its badge becomes sortType. For example, the
    // profit item has badge 1, so the next request filters with sortType 1.
    sortOrder = selectableItem.getSortType();
    sortType = selectableItem.getBadge();
    binding.ptrLayout.autoRefresh();
  }

  /**
   * 展示过滤弹框
   */
  private void showFilterPopup() {
    // Three items with badges 0, -1 and 1; only the first has a sort type set, -1, which matches
    // the field defaults.
    if (filterPopup == null) {
      List<SortableItem> sortableItems = new ArrayList<>();
      SortableOptionItem stockItem = new SortableOptionItem(activity.getString(R.string.stock_count_item_filter), true);
      stockItem.setFlag(true);
      stockItem.setBadge(0);
      stockItem.setSortType(-1);
      sortableItems.add(stockItem);

      SortableOptionItem lossItem = new SortableOptionItem(activity.getString(R.string.stock_count_item_loss), false);
      lossItem.setFlag(true);
      lossItem.setBadge(-1);
      sortableItems.add(lossItem);

      SortableOptionItem profitItem = new SortableOptionItem(activity.getString(R.string.stock_count_item_profit), false);
      profitItem.setFlag(true);
      profitItem.setBadge(1);
      sortableItems.add(profitItem);

      filterPopup = new InventorySelectPopup(this, sortableItems);
    }

    // The listener is set again on every show, including when the popup is reused.
    filterPopup.setSelectListener((pos, sortableItem) -> onFilterSelected(pos, sortableItem));
    filterPopup.show(this, binding.llItemFilter);
  }

  private void refreshSummary() {
    InventoryProductExt productExt = summary;
    if (productExt == null) {
      return;
    }

    // Net quantity whose sign picks the colour. For example, profit 5 and loss -3 give 2, shown in
    // green; 0 is grey and a negative value is red.
    double qtyProfit = productExt.countQuantityProfit + productExt.countQuantityLoss;

    // Status 0 or 1 shows the action bar and the middle count row. Any other status hides the
    // action bar and shows the bottom statistics block instead.
    if (sheet.sheetStatus == 1 || sheet.sheetStatus == 0) {
      binding.llBottom.setVisibility(View.VISIBLE);
      binding.placeholderView.setVisibility(View.GONE);
      binding.lyMiddleCount.setVisibility(View.VISIBLE);
      binding.statisticsLineView.setVisibility(View.GONE);
      binding.lyBottomCount.setVisibility(View.GONE);
      binding.tvCountProfit.setText(String.format(getString(R.string.stock_count_count_profit), summary.hadCount,
          NumberFormatUtil.formatHalfUp(summary.hadCountProfit, quantityPrecision)));
      binding.tvQtyProfit.setText(String.format(getString(R.string.stock_count_qty_profit),
          NumberFormatUtil.formatHalfUp(summary.countQuantity, quantityPrecision)));
      binding.tvQtyProfitProfit.setText(NumberFormatUtil.formatHalfUp(qtyProfit, quantityPrecision));
      binding.tvQtyProfitProfit.setTextColor(ContextCompat
          .getColor(this, (qtyProfit == 0 ? R.color.color_7F7F7F : (qtyProfit > 0 ? R.color.color_2EB82F : R.color.kpRed))));
    } else {
      binding.llBottom.setVisibility(View.GONE);
      binding.placeholderView.setVisibility(View.VISIBLE);
      binding.lyMiddleCount.setVisibility(View.GONE);
      binding.statisticsLineView.setVisibility(View.VISIBLE);
      binding.lyBottomCount.setVisibility(View.VISIBLE);
      // String concatenation turns the count into text; the quantities below are rounded half-up
      // to quantityPrecision.
      binding.tvHaveCount.setText("" + summary.hadCount);
      binding.tvCountQty.setText(NumberFormatUtil.formatHalfUp(summary.countQuantity, quantityPrecision));
      binding.tvProfitHaveCount.setText(NumberFormatUtil.formatHalfUp(summary.hadCountProfit, quantityPrecision));

      binding.tvProfitCountQty.setText(NumberFormatUtil.formatHalfUp(qtyProfit, quantityPrecision));
      // 盈亏为0时显示默认颜色
      binding.tvProfitCountQty.setTextColor(ContextCompat
          .getColor(this, (qtyProfit == 0 ? com.jxccp.ui.R.color.white : (qtyProfit > 0 ? R.color.color_2EB82F : R.color.kpRed))));
    }

    // 没有商品时按钮不可点击
    binding.tvConfirm.setEnabled(products.size() > 0);
  }

  /**
   * A refresh with no sheet asks for the latest sheet, and its products are loaded later in
   * showSheet. With a sheet, the sheet and the first page are requested together. Load-more
   * fetches only the next page.
   */
  private void loadSheetData(boolean refresh) {
    if (refresh) {
      if (sheet == null) {
        presenter.loadLatestSheet();
      } else {
        // Set before loadProducts so the page request uses this sheet's id.
        sheetId = sheet.stockInventorySheetId;
        // 加载盘库单
        presenter.loadSheetById(sheet.stockInventorySheetId);
        // 加载商品数据
        loadProducts(true);
      }
    } else {
      loadProducts(false);
    }
  }

  @Override
  public void showProductSheet(InventorySheet warehouseSheet, InventoryProduct product) {
    // 删除商品成功
    products.remove(product);
    // notifyDataSetChanged is needed because the adapter reads this same list.
    adapter.notifyDataSetChanged();
    bindSheetInfo(warehouseSheet);
  }

  /**
   * The first sheet received is adopted whole. After that, only existInventorySku is copied and
   * every other field of the held sheet stays unchanged. Either way the header views are redrawn
   * from the held sheet.
   */
  public void bindSheetInfo(InventorySheet warehouseSheet) {
    if (this.sheet == null) {
      this.sheet = warehouseSheet;
    } else {
      this.sheet.existInventorySku = warehouseSheet.existInventorySku;
    }
    // Save the sheet Id.
    sheetId = sheet.stockInventorySheetId;

    binding.tvOrderNo.setText(getString(R.string.stock_count_order_no) + sheet.inventorySheetNo);
    binding.tvDate.setText(DateUtil.formatTime(sheet.happenTime, "yyyy-MM-dd"));
    binding.tvHandlerName.setText(sheet.followName);
    binding.tvWarehouse.setText(sheet.warehouseName);
    // An empty remark shows the hint string in place of the remark.
    binding.tvRemark.setText(TextUtils.isEmpty(sheet.remark) ? getString(R.string.stock_count_remark_hint) : sheet.remark);
  }

  /**
   * Flags only the warehouse whose id equals the sheet's. Returns early when there is no sheet,
   * the sheet's warehouse id is -1, or there is no warehouse list. Called from onSubmitFailed.
   */
  public void markSelectedWarehouse() {
    if (sheet == null) {
      return;
    }
    if (sheet.warehouseId == -1) {
      return;
    }

    if (warehouses == null) {
      return;
    }

    for (Warehouse warehouse : warehouses) {
      warehouse.setSelected(warehouse.warehouseId == sheet.warehouseId);
    }
  }

  @Override
  public void showProduct(InventoryProduct product) {
    StockProductDetailDialog dialog = new StockProductDetailDialog(this, product);
    // The dialog allows editing only when the sheet is at status 1; its onConfirm callback
    // refreshes the list.
    dialog.setEditable(sheet.sheetStatus == 1);
    dialog.setCallback(this);
    if (!dialog.isShowing()) {
      dialog.show();
    }
  }

  @Override
  protected void initPage(@Nullable Bundle savedInstanceState) {
    super.initPage(savedInstanceState);
    // Set up from the intent extras, paused and resumed with the activity, and released in
    // releaseResources; key events reach it through onKeyDown and onKeyUp.
    barCodeScanManager = new BarCodeScanManager(this) {
      @Override
      public void onBarcodeScanned(String barcode) {

      }
    };
    barCodeScanManager.setup(getIntent().getExtras());
  }

  @Override
  protected void releaseResources() {
    super.releaseResources();
    if (barCodeScanManager != null) {
      barCodeScanManager.release();
    }
  }

  @Override
  public void showSheetSubmitResult(InventorySheet warehouseSheet, boolean showWarehouse) {
    // true comes from onEditInfoClick and closes the screen with RESULT_OK. false copies the
    // returned warehouse id, name and sysVersion into sheet and swaps in the returned sheet as
    // warehouseSheet.
    if (showWarehouse) {
      // 更新单据成功
      setResult(RESULT_OK);
      finish();
    } else {
      this.warehouseSheet = warehouseSheet;
      this.sheet.warehouseId = warehouseSheet.warehouseId;
      this.sheet.warehouseName = warehouseSheet.warehouseName;
      this.sheet.sysVersion = warehouseSheet.sysVersion;
      binding.tvWarehouse.setText(warehouseSheet.warehouseName);
    }
  }

  @Override
  public void onSheetUpdated() {
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void hideSheetLoading() {
    // Both are finished because the same callback ends either a refresh or a load-more.
    binding.ptrLayout.finishLoadMore(0);
    binding.ptrLayout.finishRefresh(0);
  }

  @Override
  public boolean needsInjection() {
    return true;
  }

  @Override
  protected StockCountSheetPresenter createPresenter() {
    return presenter;
  }

  @Override
  public void showProductPage(List<InventoryProduct> productList, InventoryProductExt inventoryProductExt, boolean loadPage) {
    // loadPage true replaces the list and false appends to it; the summary is replaced on every
    // page either way.
    if (loadPage) {
      products.clear();
    }
    products.addAll(productList);
    adapter.notifyDataSetChanged();

    this.summary = inventoryProductExt;
    refreshSummary();
  }

  @Override
  public void onSubmitFailed() {
    markSelectedWarehouse();
  }

  @Override
  public void onData(String code) {

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Only request code 10005 with RESULT_OK is handled. It opens the product detail screen for
    // the chosen product on this sheet, and an OK result from that screen refreshes the list.
    if (resultCode == RESULT_OK && requestCode == 10005) {
      Product product = (Product) SerializeUtil.deserialize(intent.getByteArrayExtra("productExtend"));
      String barCode = intent.getStringExtra("barcode");
      Intent detailIntent = new Intent(StockCountOrderDetailActivity.this, StockProductDetailActivity.class);
      detailIntent.putExtra("product_id", product.productId);
      detailIntent.putExtra("stock_inventory_sheet_id", sheetId);
      detailIntent.putExtra("barcode", barCode);
      ActivityLauncher.withFragmentActivity(this).startForResult(detailIntent, (resultCode1, result) -> handleProductAddResult(resultCode1, result));
    }
  }

  @Override
  public void onConfirm() {
    // Callback from StockProductDetailDialog; a refresh reloads the sheet and the first page so
    // that changes made in the dialog appear.
    binding.ptrLayout.autoRefresh();
  }

  @Override
  public void onBackPressed() {
    // RESULT_OK is set on back only when the screen was opened without a sheet in the intent.
    if (getIntent().getByteArrayExtra("inventory_sheet_data") == null) {
      setResult(RESULT_OK);
    }
    super.onBackPressed();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    try {
      // The scanner's key handler gets the event first. Any exception is logged and the event is
      // reported as consumed.
      KeyEventHandler handler = barCodeScanManager.getKeyHandler();
      boolean isHandled = handler != null && handler.onKeyDown(keyCode, event);
      return isHandled || super.onKeyDown(keyCode, event);
    } catch (Exception e) {
      Logger.logThrowable(e);
      return true;
    }
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    try {
      KeyEventHandler handler = barCodeScanManager.getKeyHandler();
      boolean isHandled = handler != null && handler.onKeyUp(keyCode, event);
      return isHandled || super.onKeyUp(keyCode, event);
    } catch (Exception e) {
      Logger.logThrowable(e);
      return true;
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Scanning stops while the activity is not in the foreground and restarts in onResume.
    barCodeScanManager.pauseScan();
  }

  @Override
  protected void onResume() {
    super.onResume();
    barCodeScanManager.resumeScan();
  }

  @Override
  protected void initExtras() {
    super.initExtras();
    // initListeners reads this sheet for the remark row, so it must be set before listeners are
    // bound; when it ends up null, the first refresh loads the latest sheet instead.
    this.sheet = (InventorySheet) SerializeUtil.deserialize(getIntent().getByteArrayExtra("inventory_sheet_data"));
  }

  @Override
  protected void initListeners() {
    super.initListeners();

    binding.ptrLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    binding.ptrLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    binding.tvUpdate.setOnClickListener(v -> onEditInfoClick(v));
    binding.tvConfirm.setOnClickListener(v -> onConfirmClick(v));
    binding.llItemFilter.setOnClickListener(view -> onFilterClick(view));
    // The add button opens this screen without a sheet: it has no remark until bindSheetInfo.
    binding.llRemark.setVisibility(sheet == null || TextUtils.isEmpty(sheet.remark) ? View.GONE : View.VISIBLE);
    // This line runs after adapter is used, so initViews must already have created the adapter.
    binding.tvRemark.setText(sheet == null ? null : sheet.remark);
    binding.ivAdd.setOnClickListener(v -> onSearchProductClick(v));
    binding.ivScan.setOnClickListener(v -> onSearchClick(v));
    // The item click listener handles the delete button; setListener handles taps on the row
    // itself.
    adapter.setItemClickListener((v, pos) -> onDeleteProductClick(v, pos));
    adapter.setListener((v, pos) -> onProductItemClick(v, pos));

    // 开始加载库存盘点数据
    binding.ptrLayout.autoRefresh();
  }

  @Override
  protected void initViews() {
    // The adapter receives the same list instance, so the data callbacks only need to notify it.
    adapter = new StockCountOrderDetailAdapter(this, products);
    binding.rvProduct.setLayoutManager(new LinearLayoutManager(this));
    binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    binding.rvProduct.setAdapter(adapter);
  }

  @Override
  protected ActivityStockCountOrderDetailBinding createBinding() {
    return ActivityStockCountOrderDetailBinding.inflate(getLayoutInflater());
  }

  @Override
  public void showSheet(InventorySheet sheet) {
    if (sheet == null) {
      return;
    }
    // When no sheet was held yet, its id only becomes known here, so products load now.
    boolean firstLoad = this.sheet == null;
    // warehouseSheet is what the add and scan buttons read the warehouse id from.
    this.warehouseSheet = SerializeUtil.deepCopy(sheet);
    bindSheetInfo(sheet);
    // A sheet that was not held before has its id only now, so the first product page is requested
    // here; later refreshes request it themselves in loadSheetData.
    if (firstLoad) {
      loadProducts(true);
    }
  }

}
