/*
 * Runs the product lookups and cart saves behind QRCodeActivity. Each one is a DataManager call
 * whose Callback is registered with addDisposable. pageType, set from the activity's orderType,
 * decides which manager serves lookups by id and is also passed to barcode searches. Barcode and
 * save errors end in resumeScanning with no message, while id lookup errors and a zero id go
 * through onQueryFailed(0).
 */
package com.cytatix.operator.common.scan;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.remote.model.response.UpdateStockOrderProductResp;
import com.branovo.operator.R;

import javax.inject.Inject;

/**
 * Loads and saves scanned products for QRCodeActivity. Every callback calls hideProgress first,
 * then a view method that either runs decode() and onResume() again or leaves the screen.
 */
public class QRCodePresenter extends BasePresenter<QRCodeActivity> {

  @Inject
  DataManager dataManager;
  /**
   * A value of 1 sends id lookups to the product manager; any other value, such as 2 or 7, sends
   * them to the stock manager.
   */
  private int pageType = 1;

  @Inject
  QRCodePresenter() {

  }

  public void saveOrderProduct(ProductExtend productExtend) {
    view.setStatus(R.string.saving);
    addDisposable(dataManager.getOrderManager().updateCartProduct(productExtend,
        new Callback<UpdateOrderProductResp>() {
          @Override
          public void onError(Throwable e) {
            view.hideProgress();
            view.resumeScanning();
          }

          @Override
          public void onSuccess(UpdateOrderProductResp updateOrderProductResp) {
            view.hideProgress();
            view.onSaveSucceeded();
          }
        }));
  }

  public void saveStockOrderProduct(ProductExtend productExtend) {
    addDisposable(dataManager.getStockManager().updateCartProduct(productExtend,
        new Callback<UpdateStockOrderProductResp>() {
          @Override
          public void onError(Throwable e) {
            view.hideProgress();
            view.resumeScanning();
          }

          @Override
          public void onSuccess(UpdateStockOrderProductResp updateOrderProductResp) {
            view.hideProgress();
            view.onSaveSucceeded();
          }
        }));
  }

  public void loadProductByBarcode(final String productNumber) {
    view.setStatus(R.string.loading);
    // productNumber is captured so that onProductMatched receives the scanned text along with the
    // match, for example as the barcode extra for the combo screen.
    addDisposable(dataManager.getProductManager()
        .searchByBarcode(productNumber, pageType, new Callback<ProductExtend>() {
          @Override
          public void onError(Throwable e) {
            view.hideProgress();
            view.resumeScanning();
          }

          @Override
          public void onSuccess(ProductExtend productExtend) {
            view.hideProgress();
            view.onProductMatched(productExtend, productNumber);
          }
        }));
  }

  public void loadProductById(long productId) {
    // A zero id makes no request and skips setStatus; onQueryFailed(0) starts scanning again
    // without a toast.
    if (productId != 0) {
      view.setStatus(R.string.loading);
      // Example: QRCodeActivity opened with qrcode_type 36 sets pageType to 2, so a scanned
      // product link is read through getStockProductExtend.
      if (pageType == 1) {
        addDisposable(dataManager.getProductManager().getProductExtend(productId,
            new Callback<ProductExtend>() {
              @Override
              public void onError(Throwable e) {
                view.hideProgress();
                view.onQueryFailed(0);
              }

              @Override
              public void onSuccess(ProductExtend productExtend) {
                view.hideProgress();
                // openOrderPlacing itself handles a null product, with the not_found_product
                // toast.
                view.openOrderPlacing(productExtend);
              }
            }));
      } else {
        addDisposable(dataManager.getStockManager()
            .getStockProductExtend(productId, new Callback<ProductExtend>() {
              @Override
              public void onError(Throwable e) {
                view.hideProgress();
                view.onQueryFailed(0);
              }

              @Override
              public void onSuccess(ProductExtend productExtend) {
                view.hideProgress();
                view.openOrderPlacing(productExtend);
              }
            }));
      }
    } else {
      view.onQueryFailed(0);
    }

  }

  /**
   * QRCodeActivity.initData calls this once; any later call changes which manager the following
   * lookups use.
   */
  public void setPageType(int pageType) {
    this.pageType = pageType;
  }
}
