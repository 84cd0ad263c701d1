/*
 * Connects the stock shopping cart screen to the stock, product and corporation managers. User
 * actions on the fragment call methods here that start asynchronous requests through callbacks,
 * show a progress status first and hide it in each callback. Cart changes also arrive as EventBus
 * events, and most handlers read a fresh copy of the cart from the stock manager and push it to
 * the view. Events are only delivered between attach, which registers this presenter, and
 * onDestroy, which unregisters it.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.UpdateStockOrderProductResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StockShoppingCartPresenter extends BasePresenter<StockShoppingCartFragment> {
  @Inject DataManager dataManager;

  @Inject public StockShoppingCartPresenter() {
  }

  /**
   * Shared error path for confirmOrder: it always hides the progress, then shows a save failure
   * only for the four listed server codes; any other code leaves the view unchanged apart from the
   * hidden progress.
   */
  private void handleError(Throwable throwable) {
    view.hideProgress();
    ApiException e = ApiException.wrap(throwable);
    switch (e.getCode()) {
      case 380003:
        view.showSaveFailure(e.getMsg());
        break;
      case 380006:
        view.showSaveFailure(view.getString(R.string.order_is_obsoleted));
        break;
      case 380007:
        view.showSaveFailure(view.getString(R.string.stock_order_is_over_time_three_month));
        break;
      case 380008:
        view.showSaveFailure(view.getString(R.string.invalid_order_lock_hint));
        break;
    }
  }

  public void searchProduct(String barcode) {
    view.setStatus(R.string.loading);
    // The barcode is passed on to the add quantity dialog along with the found product, so the
    // dialog knows what was scanned; a failed search only hides the progress.
    addDisposable(dataManager.getProductManager().searchByBarcode(barcode, 2, new Callback<ProductExtend>() {
      @Override public void onSuccess(ProductExtend productExtend) {
        view.showAddQtyDialog(productExtend, barcode);
        view.hideProgress();
      }

      @Override public void onError(Throwable t) {
        view.hideProgress();
      }
    }));
  }

  /**
   * 保存购物车中的商品到服务器
   *
   * @param isDelete true: 从服务端删除这个商品
   *      false: 保存商品
   */
  public void saveProduct(int position, ProductExtend productExtend, boolean isDelete, boolean isLoading) {
    if (isLoading) {
      view.setStatus(R.string.saving);
    }
    // Deletion goes through removeProduct, which sets its own saving status, so with isDelete true
    // the status is shown even when isLoading is false.
    if (!isDelete) {
      addDisposable(dataManager.getStockManager()
          .updateCartProduct(productExtend, new Callback<UpdateStockOrderProductResp>() {
            @Override public void onSuccess(UpdateStockOrderProductResp updateStockOrderProductResp) {
              view.hideProgress();
            }

            @Override public void onError(Throwable throwable) {
              view.hideProgress();
              ApiException e = ApiException.wrap(throwable);
              // Code 380004 resets the common list and then, with no break, falls into the 380005
              // case and also shows the error dialog; any other code reselects the item at
              // position.
              switch (e.getCode()) {
                case 380004:
                  view.resetCommonList();
                case 380005:
                  view.showErrorDialog(e.getMsg());
                  break;
                default:
                  view.onItemSelected(position);
              }
            }
          }));
    } else {
      removeProduct(productExtend);
    }
  }

  /**
   * 结账
   */
  public void clearCart() {
    view.showError("");
    // On success the view moves to checkout; on failure only code 380004 posts a cart product
    // event with 1 and 0L and shows a message, and every other error just hides the progress.
    addDisposable(dataManager.getStockManager().checkStockCart(new Callback<VoidResp>() {
      @Override public void onSuccess(VoidResp voidResp) {
        view.hideProgress();
        view.goToCheckOut();
      }

      @Override public void onError(Throwable throwable) {
        view.hideProgress();
        ApiException e = ApiException.wrap(throwable);
        if (e.getCode() == 380004) {
          EventDispatcher.getInstance().postEvent(new StockManager.CartProductOperation(1, 0L));
          view.showMessageDialog(e.getMsg());
        }
      }
    }));
  }

  /**
   * The reset flag is only used on failure, where it is passed to onResetResult; success always
   * reports a saved cart.
   */
  public void saveCart(final boolean reset) {
    view.setStatus(R.string.saving);
    addDisposable(dataManager.getStockManager().resetShoppingCart(new Callback<StockShoppingCart>() {
      @Override public void onSuccess(StockShoppingCart cart) {
        view.hideProgress();
        view.showSaveSucceed();
      }

      @Override public void onError(Throwable t) {
        view.hideProgress();
        view.onResetResult(reset);
      }
    }));
  }

  /**
   * Needs productExtend.stockOrderProduct to be non-null, since its id selects the server record
   * to delete.
   */
  public void removeProduct(ProductExtend productExtend) {
    view.setStatus(R.string.saving);
    addDisposable(dataManager.getStockManager()
        .deleteShoppingCartProduct(productExtend.stockOrderProduct.stockOrderProductId, new Callback<StockShoppingCart>() {
          @Override public void onSuccess(StockShoppingCart cart) {
            view.hideProgress();
          }

          @Override public void onError(Throwable t) {
            view.hideProgress();
            view.onResetResult(false);
          }
        }));
  }

  public void loadBoolSetting() {
    // Failures are ignored, so the out of store flag keeps whatever value the view already has.
    addDisposable(dataManager.getProductManager().getReplenishmentStatus(new Callback<Boolean>() {
      @Override public void onSuccess(Boolean value) {
        view.setOutOfStoreFlag(value);
      }

      @Override public void onError(Throwable throwable) {
      }
    }));
  }

  /**
   * Starts from the filtered list with true and then keeps warehouses matching status 4, so the
   * picker shows only that subset.
   */
  public List<Warehouse> getWarehouseList() {
    List<Warehouse> warehouses = dataManager.getCorporationManager().getWarehousesFiltered(true);
    return dataManager.getCorporationManager().filterWarehousesByStatus(warehouses, 4);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in attach; without it the bus would keep this presenter and
    // deliver events to a destroyed view.
    EventBus.getDefault().unregister(this);
  }

  @Subscribe public void onFastOrderUpdatedEvent(StockManager.OrderOperation event) {
    // Reloads the cart on the main thread after a delay of 5 * 200 = 1000, tracked with
    // addDisposable like the network calls.
    addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(this::loadCart, 5 * 200));
  }

  @Subscribe public void onOrderSettingUpdate(OrderManager.SyncEvent syncEvent) {
    view.initCartData();
  }

  @Subscribe public void onShoppingCartProductUpdate(StockManager.CartProductOperation event) {
    StockShoppingCart cart = dataManager.getStockManager().copyCart();
    view.refreshShoppingCart(cart);
  }

  @Subscribe public void onShoppingCartUpdate(StockManager.CartUpdateEvent event) {
    StockShoppingCart cart = dataManager.getStockManager().copyCart();
    view.refreshShoppingCart(cart);
    view.refreshSupplier(cart);
    // A null cart in the event means no new cart came with it, so after showing the local copy the
    // cart is fetched again.
    if (event.cart == null) {
      loadCart();
    }
  }

  @Subscribe public void onStaffUpdate(SessionManager.StaffChangedEvent event) {
    view.initEmptyView();
  }

  @Subscribe public void onSupplierUpdate(CorporationManager.SupplierChangedEvent event) {
    // Reloads only when the action is not 1 and the changed supplier is the one on the current
    // cart.
    if(event.action != 1 && event.supplierId == dataManager.getStockManager().copyCart().supplierId) {
      loadCart();
    }
  }

  @Subscribe public void onUpdateCorporationSetting(CorporationManager.CorporationSettingLoadedEvent event) {
    view.restoreState(dataManager.getCorporationManager().getPricePrecision(),
        dataManager.getCorporationManager().getQualityPrecision());
  }

  public void confirmOrder() {
    view.setStatus(R.string.saving);
    // The copy is taken before the reset, so the order id of the cart being replaced is still
    // known when the old order is marked obsolete.
    StockShoppingCart currentCart = dataManager.getStockManager().copyCart();
    addDisposable(dataManager.getStockManager().resetShoppingCart(new Callback<StockShoppingCart>() {
      @Override public void onSuccess(StockShoppingCart stockShoppingCart) {
        // The obsolete request runs only after the reset succeeds; a failure in either step goes
        // to handleError.
        addDisposable(dataManager.getStockManager()
            .obsoleteStockOrder(currentCart.orderId, new Callback<VoidResp>() {
              @Override public void onSuccess(VoidResp voidResp) {
                view.hideProgress();
                view.showSaveSucceed();
              }

              @Override public void onError(Throwable t) {
                handleError(t);
              }
            }));
      }

      @Override  public void onError(Throwable t) {
        handleError(t);
      }
    }));
  }

  @Override public void attach(StockShoppingCartFragment view) {
    super.attach(view);
    StockShoppingCart cart = dataManager.getStockManager().copyCart();
    view.refreshSupplier(cart);
    // Registering after super.attach and refreshSupplier ensures the view exists before any event
    // handler uses it; EventBus throws if attach runs twice without onDestroy in between.
    EventBus.getDefault().register(this);
  }

  /**
   * Does not set a progress status, so it can run silently from event handlers; on failure the
   * totals are reset rather than left stale.
   */
  public void loadCart() {
    addDisposable(dataManager.getStockManager().loadShoppingCart(new Callback<StockShoppingCart>() {
      @Override public void onSuccess(StockShoppingCart cart) {
        view.refreshShoppingCart(cart);
        view.refreshSupplier(cart);
      }

      @Override public void onError(Throwable t) {
        view.resetTotals();
      }
    }));
  }

  public void changeWarehouse(Warehouse warehouse) {
    // A null warehouse is ignored with no status shown; otherwise a copy of the cart gets the new
    // warehouse id and name and is sent as the update.
    if (warehouse != null) {
      view.setStatus(R.string.saving);
      StockShoppingCart cart =
          dataManager.getStockManager().copyCart();
      cart.warehouseId = warehouse.warehouseId;
      cart.warehouseName = warehouse.warehouseName;
      addDisposable(dataManager.getStockManager()
          .updateShoppingCart(cart, new Callback<StockShoppingCart>() {
            @Override public void onSuccess(StockShoppingCart stockShoppingCart) {
              view.hideProgress();
            }

            @Override public void onError(Throwable t) {
              view.hideProgress();
            }
          }));
    }
  }

}
