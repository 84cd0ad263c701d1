/*
 * Shows a product's stock per warehouse in a list and opens the matching stock screen when a row
 * is tapped. loadStock stores the product, fetches the filtered warehouse list and fills in
 * per-warehouse stock on an IO thread, then hands both to the adapter on the main thread.
 * onActivityCreated must have run first, because it creates the adapter that the refresh and the
 * click handler use. The click handler reads the stored product's status bits to choose between a
 * stock detail screen, a plain stock editor and a combined-product stock editor.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.biz.stock.product.EditCombineStockActivity;
import com.cytatix.operator.biz.stock.product.ProductWarehouseStockAdapter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.branovo.operator.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * 商品详情页的库存Tab
 *
 */
public class ProductDetailStockFragment extends BaseFragment {

  /**
   * Supplied by dependency injection, which needsInjection turns on. It provides the warehouse
   * list with getWarehousesFiltered(false).
   */
  @Inject
  CorporationManager warehouseRepository;
  @BindView(R.id.rv_stock)
  ScrollRecyclerView rvStock;

  private ProductWarehouseStockAdapter stockAdapter;
  /**
   * Set by loadStock and read by the click handlers. It stays null until loadStock is first
   * called.
   */
  private Product product;

  /**
   * Always edits the given SKU in the chosen warehouse. Products without the 0x40 bit go to
   * NewEditStockActivity, which also needs the auxiliary unit name and warehouse id. Products with
   * the bit go to EditCombineStockActivity, which takes the whole warehouse.
   */
  private void openEditStock(ProductSkuModel model, Warehouse warehouse) {
    // 0x40: combined product
    if ((product.productStatus & 0x40L) == 0) {
      NewEditStockActivity
          .launch(getContext(), product.unitList, model, product.auxiliaryUnitName, product.productId,
              warehouse.warehouseId);
    } else {
      EditCombineStockActivity.start(getContext(), warehouse, product.unitList, model, product.productId);
    }
  }

  private void initItemClick() {
    stockAdapter.setOnItemClickListener((adapter, view, position) -> onStockItemClick(adapter, view, position));
  }

  /**
   * A tap is ignored when the row has no warehouse item, when AuthorityUtils.canProduct(16L) is
   * false, or when the warehouse has status bit 4.
   */
  private void onStockItemClick(BaseQuickAdapter adapter, View view, int position) {
    Warehouse warehouse = stockAdapter.getItem(position);
    if (warehouse == null) {
      return;
    }
    if (!AuthorityUtils.canProduct(16L) || (warehouse.warehouseStatus & 4L) != 0) {
      return;
    }

    // Products with productStatus bit 4 or batchStatus bit 1 open a read-only detail screen
    // instead of an editor. For example, productStatus 0x44 has bit 4 set, so it goes here even
    // though it also has the 0x40 bit.
    if ((product.productStatus & 4L) != 0 ||
        (product.batchStatus & 1L) != 0) {
      StockDetailActivity.start(getContext(), warehouse, product.unitList, product.productId);
      return;
    }

    if ((product.productStatus & 0x40L) == 0) {
      // Only the first SKU is edited, so productSkuModels must not be empty for a product that
      // reaches this point.
      openEditStock(product.productSkuModels.get(0), warehouse);
      return;
    }

    // A combined product reaches this check only when the earlier branches did not return. If its
    // combineStock equals 1, the tap does nothing.
    if ((product.productStatus & 0x40L) != 0 &&
        product.combineStock != 1) {
      openEditStock(product.productSkuModels.get(0), warehouse);
    }
  }

  /**
   * Runs off the main thread. ProductHelper.updateWarehouseStocks fills the fetched warehouses
   * with this product's SKU stock, and the same list is returned for the adapter.
   */
  private List loadWarehouseStock(Product product) throws Exception {
    List<Warehouse> warehouses = warehouseRepository.getWarehousesFiltered(false);
    ProductHelper.updateWarehouseStocks(product, product.productSkuModels, warehouses);
    return warehouses;
  }

  private void refreshStockList(Product product, List warehouses) throws Exception {
    stockAdapter.setProductAndData(product, warehouses);
  }

  public void loadStock(Product product) {
    this.product = product;
    // The subscription is registered with addSubscription so the fragment can track it. Errors
    // from the lookup or from the adapter update are passed to Logger.logThrowable instead of
    // reaching the user.
    addSubscription(Observable.fromCallable(() -> loadWarehouseStock(product))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(warehouses -> refreshStockList(product, warehouses), Logger::logThrowable));

  }

  @Override
  public boolean needsInjection() {
    return true;
  }

  @Override
  public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_product_detail_stock, container, false);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The list and its adapter are set up here, before any click can occur. The adapter is created
    // here, so any loadStock result that arrives earlier would find stockAdapter still null.
    rvStock.setLayoutManager(new LinearLayoutManager(getContext()));
    rvStock.setHasFixedSize(true);
    rvStock.setItemAnimator(new DefaultItemAnimator());
    rvStock.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

    stockAdapter = new ProductWarehouseStockAdapter();
    rvStock.setAdapter(stockAdapter);
    initItemClick();
  }
}
