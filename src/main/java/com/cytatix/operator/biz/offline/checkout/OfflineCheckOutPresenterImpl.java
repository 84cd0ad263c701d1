/*
 * Reads warehouses, stores and pay types synchronously from the corp manager and passes them to
 * the view. Cart loads and order writes go through the order manager's async calls, and their
 * disposables are registered with the base presenter. A view must be attached first, since most
 * methods call it directly or from a callback. After a successful save or submit, the request's
 * finance pay type is stored locally.
 */
package com.cytatix.operator.biz.offline.checkout;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.OfflineSaleEntity;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class OfflineCheckOutPresenterImpl extends BasePresenter<OfflineCheckOutView> implements OfflineCheckOutPresenter {

  @Inject
  OfflineCorpManager shoppingDataRepository;

  @Inject
  OfflineOrderManager orderRepository;

  @Inject
  OfflineCheckOutPresenterImpl() {
  }

  /**
   * Copies only the id and name from the finance flow into a new PayType and stores it under the
   * local.pay.type key. A null finance flow stores nothing and overwrites no earlier value.
   */
  private void saveFinancePayType(OrderFinanceReq financeFlow) {
    if (financeFlow != null) {
      PayType payType = new PayType();
      payType.payTypeId = financeFlow.payTypeId;
      payType.payTypeName = financeFlow.payTypeName;
      LocalManager.getInstance().saveObjectWithScope("local.pay.type", payType, false);
    }
  }

  @Override
  public void refreshCart() {
    Callback<OfflineShoppingCart> callback = new Callback<OfflineShoppingCart>() {
      @Override
      public void onError(Throwable e) {
      }

      @Override
      public void onSuccess(OfflineShoppingCart shoppingCart) {
        view.onCartRefreshed();
      }
    };

    // The base presenter tracks the returned disposable. On failure the view gets no call, so it
    // is notified only when the reload succeeds.
    addDisposable(orderRepository.reloadCartAsync(callback));
  }

  @Override
  public void loadWarehouses() {
    List<Warehouse> warehouseList = shoppingDataRepository.getWarehousesFiltered(true);

    // Two flag checks choose what is shown. With authority 512 and bit 0x80 of productFlag set,
    // names get a suffix and a placeholder is prepended. Otherwise, with batch enabled and bit
    // 0x40 set, the list is shown unchanged. If neither condition holds, showWarehouses is never
    // called.
    if (AuthorityUtils.hasCommonAuthority(512L) && (CorpDataUtils.getProductSetting().productFlag & 0x80L) != 0) {
      String suffix = KpApp.getAppResources().getString(R.string.direct_outbound);
      for (Warehouse warehouse : warehouseList) {
        // Changes the manager's Warehouse objects in place. A warehouse named A becomes A followed
        // by the direct_outbound string.
        warehouse.warehouseName = String.format("%s%s", warehouse.warehouseName, suffix);
      }
      //插入一个没有仓库选项
      Warehouse noWarehouse = new Warehouse();
      noWarehouse.warehouseId = 0;
      noWarehouse.warehouseName = KpApp.getInstance().getString(R.string.no_outbound);
      // Inserting at index 0 makes the id-0 placeholder the first entry. It also requires that the
      // list returned by the manager accepts additions.
      warehouseList.add(0, noWarehouse);
      view.showWarehouses(warehouseList);
    } else if (CorpDataUtils.isBatchEnabled() && (CorpDataUtils.getProductSetting().productFlag & 0x40L) != 0) {
      view.showWarehouses(warehouseList);
    }
  }

  @Override
  public void loadCart() {
    Callback<OfflineShoppingCart> loadCartCallback = new Callback<OfflineShoppingCart>() {
      @Override
      public void onError(Throwable e) {
      }

      @Override
      public void onSuccess(OfflineShoppingCart cart) {
        view.showCart(cart);
      }
    };

    addDisposable(orderRepository.getCartAsync(loadCartCallback));
  }

  @Override
  public void saveOrder(OfflineSaleEntity saleEntity, AddSaleOrderReq addOrderReq) {
    Callback<Long> addOrderCallback = new Callback<Long>() {
      @Override
      public void onError(Throwable e) {
        view.hideProgress();
      }

      @Override
      public void onSuccess(Long orderId) {
        view.onOrderSaved(orderId);
        // The pay type is stored only on success, and only after the view has handled the new id.
        // onError only hides progress.
        saveFinancePayType(addOrderReq.financeFlow);
      }
    };

    addDisposable(orderRepository.addOrderAsync(saleEntity, addOrderReq, addOrderCallback));
  }

  @Override
  public void submitOrder(OfflineSaleEntity orderEntity, AddSaleOrderReq addSaleOrderReq) {
    Callback<Long> addOrderCallback = new Callback<Long>() {
      @Override
      public void onError(Throwable e) {
        view.hideProgress();
      }

      @Override
      public void onSuccess(Long orderId) {
        view.onOrderSaved(orderId);
        saveFinancePayType(addSaleOrderReq.financeFlow);
      }
    };
    addDisposable(orderRepository.updateOrderAsync(orderEntity, addSaleOrderReq, addOrderCallback));
  }

  @Override
  public void saveProductRemark(String remark) {
    LocalManager.getInstance().addRecent("local.order.checkout.productRemark", remark, false);
  }

  @Override
  public void loadStores() {
    view.showStores(shoppingDataRepository.getStores());
  }

  @Override
  public void loadPayTypes() {
    view.showPayTypes(shoppingDataRepository.getPayTypes());
  }
}
