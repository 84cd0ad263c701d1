/*
 * Loads and sorts the stock cart's product list for StockCommonFragment and keeps that list in
 * step with cart events. attach creates the page request and registers on EventBus; onDestroy
 * undoes both. Category, search text and sort option all write into that one request, which a
 * lazily created PageLoader view option pages through. Results go to the fragment's showProducts,
 * while errors only close its refresh indicators. EventBus events update single rows, the sort
 * popup or the scales, or schedule a full reload 200 ms later.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import android.text.TextUtils;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.SortableItem;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.remote.model.request.StockShoppingCartPageRequest;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StockCommonPresenter extends BasePresenter<StockCommonFragment> {

  @Inject
  DataManager dataManager;
  /**
   * Created on the first loadProducts call and null until then.
   */
  private PageLoader<ProductExtend> productPager;
  /**
   * The view option this presenter registered on productPager. Its items and total feed the
   * fragment, and onDestroy removes it.
   */
  private PageState<ProductExtend> productList;
  /**
   * Created in attach, so filtering, searching and loading all need attach to have run first.
   */
  private StockShoppingCartPageRequest pageRequest;
  private SortableOptionItem sortOption;

  /**
   * Last category passed to filterByCategory. Together with the search text, it decides whether
   * reloadOrRefresh sends a request.
   */
  private Category category;

  @Override
  public void attach(StockCommonFragment view) {
    super.attach(view);

    pageRequest = new StockShoppingCartPageRequest();

    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // productList is only non-null once productPager is set, because loadProducts assigns both
    // together.
    if (productList != null) {
      productPager.removeViewOption(productList);
    }

    EventBus.getDefault().unregister(this);
  }

  @Inject
  public StockCommonPresenter() {
  }

  /**
   * freshReload true reloads from the first page of the registered view option; false asks for the
   * next page. Each request's disposable is handed to addDisposable.
   */
  public void loadProducts(boolean freshReload) {
    if (productPager == null) {
      productPager = dataManager.getStockManager().getCartProducts();
      // Create pager object for view
      productList = productPager.addViewOption(
          pageRequest,
          new Callback<PageState<ProductExtend>>() {
            @Override
            public void onSuccess(PageState<ProductExtend> productPageState) {
              // The total is read from the registered productList, not from the state passed to
              // this callback.
              view.showProducts(productPageState.items, productPageState.hasMore(),
                  productList.total);
            }

            @Override
            public void onError(Throwable exceptionMsg) {
              view.finishRefreshing();
            }
          }
      );
    }
    addDisposable(freshReload ? productPager.refreshFrom(productList)
        : productPager.loadNextPage());
  }

  // 分类
  public void filterByCategory(Category category) {
    this.category = category;
    // A null category clears the filter by sending id 0.
    pageRequest.categoryId = category != null ? category.categoryId : 0;
    reloadOrRefresh();
  }

  // 分类，搜索，刷新最新数据
  private void reloadOrRefresh() {
    // With no category and empty search text, the list is cleared locally without any request:
    // showProducts gets an empty list, no more pages, and a total of 0.
    if (category == null && TextUtils.isEmpty(pageRequest.searchContent)) {
      view.showProducts(new ArrayList<>(), false, 0);
    } else {
      loadProducts(true); // 刷新
    }
  }

  /**
   * Builds new option objects on every call: five fixed options with the first three flagged, then
   * one option per enabled product attribute except volume and weight, with productNo given a
   * localized label. The option whose key matches the cart's saved sortKey is then selected; if
   * none matches, the first option is selected with sort type 1.
   */
  public List<SortableItem> getSortOptions() {
    List<SortableItem> sortItems = new ArrayList<>();

    SortableOptionItem item = new SortableOptionItem(
        KpApp.getAppResources().getString(R.string.select_product_time),
        "createTime", false);
    item.setFlag(true);
    sortItems.add(item);

    item = new SortableOptionItem(
        KpApp.getAppResources().getString(R.string.stock_quantity),
        "quantity", false);
    item.setFlag(true);
    sortItems.add(item);

    item = new SortableOptionItem(
        KpApp.getAppResources().getString(R.string.purchasing_price),
        "purchasePrice", false);
    item.setFlag(true);
    sortItems.add(item);

    item = new SortableOptionItem(
        KpApp.getAppResources().getString(R.string.product_name_),
        "productName", false);
    sortItems.add(item);

    item = new SortableOptionItem(
        KpApp.getAppResources().getString(R.string.classify),
        "categorySort", false);
    sortItems.add(item);

    ProductSetting productSetting = dataManager.getCorporationManager().getProductSetting();
    for (ProductSetting.Attr attr : productSetting.attrList) {
      // 体积、重量不作为排序项
      if (attr.attrStatus && !attr.attrKey.equals("productVolume") && !attr.attrKey.equals("productWeight")) {
        String productNo = attr.attrKeyValue;
        if (attr.attrKey.equals("productNo"))
          productNo = AppConfig.getInstance().getResources().getString(R.string.product_number);
        item = new SortableOptionItem(productNo, attr.attrKey, false);
        sortItems.add(item);
      }
    }

    // 选中购物车中保存的排序，没有则默认选中第一项
    StockShoppingCart cart = dataManager.getStockManager().copyCart();
    SortableOptionItem selectItem = null;
    boolean hasSelected = false;
    for (SortableItem sitem : sortItems) {
      selectItem = (SortableOptionItem) sitem;
      if (selectItem.getSubtitle().equals(cart.sortKey)) {
        selectItem.setSelected(true);
        hasSelected = true;
        if (selectItem.isSortable()) {
          // Cart direction 1 maps to sort type 2 and any other value to 1. applySortToRequest and
          // sortProducts map back, type 2 to 1 and anything else to 0, so a saved direction of 1
          // returns as 1.
          selectItem.setSortType(cart.sortDirection == 1 ? 2 : 1);
        }
        break;
      }
    }
    if (!hasSelected) {
      // sortItems is never empty here, because the five fixed options are always added.
      SortableOptionItem first = (SortableOptionItem) sortItems.get(0);
      first.setSortType(1);
      first.setSelected(true);
    }
    return sortItems;
  }

  /**
   * Always copies the option into the page request. Only when load is true is the sort also saved
   * to the cart on the server.
   */
  public void setSortOption(SortableOptionItem option, boolean load) {
    sortOption = option;
    applySortToRequest();

    // 是否需要从服务器重新加载数据
    if (load) {
      sortProducts(option);
    }
  }

  private void applySortToRequest() {
    // Until a sort option has been set, the request keeps its previous sort fields.
    if (sortOption != null) {
      pageRequest.sortKey = sortOption.getSubtitle();
      pageRequest.sortDirection = sortOption.getSortType() == 2 ? 1 : 0;
    }
  }

  /**
   * Saves the chosen sort into a copy of the cart and sends it to the server, showing a loading
   * status that is hidden on both success and error. No product reload is started here.
   */
  public void sortProducts(SortableOptionItem sel) {
    view.setStatus(R.string.loading);

    StockShoppingCart cart = dataManager.getStockManager().copyCart();
    cart.sortKey = sel.getSubtitle();
    cart.sortDirection = sel.getSortType() == 2 ? 1 : 0;

    addDisposable(dataManager.getStockManager().updateShoppingCart
        (
            cart,
            new Callback<StockShoppingCart>() {
              @Override
              public void onError(Throwable exceptionMsg) {
                view.hideProgress();
              }

              @Override
              public void onSuccess(StockShoppingCart stockShoppingCart) {
                view.hideProgress();
              }
            }
        ));
  }

  public void setSearchContent(String searchContent) {
    pageRequest.searchContent = searchContent;
    reloadOrRefresh();
  }

  @Subscribe
  public void onShoppingCartUpdate(StockManager.CartUpdateEvent event) {
    view.refreshSortPopup();
    if (event.needsRefresh) {
      addDisposable(
          EventDispatcher.getInstance()
              .scheduleMainDelayed(
                  this::delayedRefreshAfterUpdate,
                  200L
              )
      );
    }
  }

  private void delayedRefreshAfterUpdate() {
    loadProducts(true); // 刷新整个列表
  }

  @Subscribe
  public void onUpdateCorporationSetting(CorporationManager.CorporationSettingLoadedEvent event) {
    // Pushes the current price and quantity precisions to the fragment as its scales.
    view.setSortOption(dataManager.getCorporationManager().getPricePrecision(), dataManager.getCorporationManager().getQualityPrecision());
  }

  @Subscribe
  public void onOrderSettingUpdate(OrderManager.SyncEvent event) {
    // Makes the fragment re-read the company flag config and pass it to the adapter.
    view.loadSortItem();
  }

  @Subscribe
  public void onShoppingCartProductUpdate(StockManager.CartProductOperation operation) {
    boolean updated = false;
    if (operation.action != 1 && productList != null) {
      ProductExtend productExt;
      StockOrderProduct product;
      for (int i = 0; i < productList.items.size(); i++) {
        productExt = productList.items.get(i);
        if (productExt != null) {
          product = productExt.stockOrderProduct;
          if (product != null &&
              product.stockOrderProductId == operation.stockOrderProductId) {
            if (operation.action != 3) {
              view.updateProduct(operation.orderProduct, i, false);
            } else {
              // The row is removed before the fragment is told, and the loop breaks right after,
              // so the shifted indexes are never visited.
              productList.items.remove(i);
              view.updateProduct(operation.orderProduct, i, true);
            }
            updated = true;
            break;
          }
        }
      }
    }
    if (!updated) {
      addDisposable(
          EventDispatcher.getInstance()
              .scheduleMainDelayed(
                  this::delayedRefresh,
                  200L
              )
      );
    }
  }

  private void delayedRefresh() {
    loadProducts(true); // 刷新整个列表
  }
}
