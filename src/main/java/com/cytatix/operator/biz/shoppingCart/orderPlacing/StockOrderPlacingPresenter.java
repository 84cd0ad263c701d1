/*
 * Drives the stock order placing screen. Each loading or saving method first puts a status string
 * on the view, then starts one asynchronous call through the injected data manager and registers
 * the returned handle with addDisposable. Results come back through Callback objects that call
 * methods on the attached view. The view must be attached before updateStockOrderProduct,
 * deleteStockOrderProduct, loadProduct or loadProductByCode runs, because each of them uses view
 * at once. saveProductRemark is the only synchronous step: it stores a remark in the local recent
 * list.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.UpdateStockOrderProductResp;
import com.branovo.operator.R;

import javax.inject.Inject;

public class StockOrderPlacingPresenter extends BasePresenter<StockOrderPlacingActivity> {

    /**
     * Set by field injection rather than by the constructor, so it stays null until members
     * injection has run. Every remote call in this presenter goes through it.
     */
    @Inject
    DataManager dataManager;

    @Inject
    public StockOrderPlacingPresenter() {
    }

    /**
     * Saves edits to one cart line. Only product is sent. origin and remark are not sent; they are
     * handed back to the view unchanged when the save succeeds.
     */
    public void updateStockOrderProduct(ProductExtend product, ProductExtend origin, String remark) {
        view.setStatus(R.string.saving);
        // The exclude-cost flag is written into the caller's product before the request (1 if the
        // checkbox is checked, otherwise 0). The object therefore keeps the new value even when
        // the save fails.
        product.stockOrderProduct.excludeCost = view.isExcludeCostChecked() ? 1 : 0;
        addDisposable(dataManager.getStockManager().updateCartProduct(product, new Callback<UpdateStockOrderProductResp>() {
            @Override
            public void onError(Throwable error) {
                view.onSavingStart();
                view.hideProgress();
                ApiException ex = ApiException.wrap(error);
                // Only these two codes produce a dialog. For any other code the view is reset and
                // the progress is hidden, but no message is shown.
                switch (ex.getCode()) {
                    case 380004:
                        // For 380004, a CartProductOperation(1, 0L) event is posted to the event
                        // dispatcher, and then the case falls through to the same error dialog as
                        // 380005.
                        EventDispatcher.getInstance().postEvent(new StockManager.CartProductOperation(1, 0L));
                        // falls through: the error message is shown as well
                    case 380005:
                        view.showErrorDialog(ex.getMsg());
                        break;
                }
            }

            @Override
            public void onSuccess(UpdateStockOrderProductResp result) {
                // The first argument is false for an update and true for a delete (see
                // deleteStockOrderProduct), so onSaveResult can tell the two outcomes apart.
                view.onSaveResult(false, origin, remark);
            }
        }));
    }

    /**
     * Deletes by stockOrderProductId, so product.stockOrderProduct must be non-null before this is
     * called.
     */
    public void deleteStockOrderProduct(ProductExtend product) {
        view.setStatus(R.string.saving);
        addDisposable(dataManager.getStockManager().deleteShoppingCartProduct(product.stockOrderProduct.stockOrderProductId, new Callback<StockShoppingCart>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // Passes null rather than the failure's message, so nothing from the error reaches
                // the dialog.
                view.showErrorDialog(null);
            }

            @Override
            public void onSuccess(StockShoppingCart result) {
                view.onSaveResult(true, null, null);
            }
        }));
    }

    /**
     * useExtend picks the source. When false, the plain Product is fetched through the product
     * manager and reported via onProductUpdated. When true, the cart's extended product is
     * refreshed through the stock manager and reported via onProductLoaded. A failure on either
     * path leaves the screen through cancelAndExit.
     */
    public void loadProduct(final long productId, final boolean useExtend) {
        view.setStatus(R.string.loading);
        if (!useExtend) {
            addDisposable(dataManager.getProductManager().getProduct(productId, new Callback<Product>() {
                @Override
                public void onError(Throwable e) {
                    view.cancelAndExit();
                }

                @Override
                public void onSuccess(Product result) {
                    view.onProductUpdated(result);
                }
            }));
        } else {
            addDisposable(dataManager.getStockManager().refreshShoppingCartProduct(productId, new Callback<ProductExtend>() {
                @Override
                public void onError(Throwable e) {
                    view.cancelAndExit();
                }

                @Override
                public void onSuccess(ProductExtend result) {
                    view.onProductLoaded(result);
                }
            }));
        }
    }

    public void loadProductByCode(final String code) {
        view.setStatus(R.string.loading);
        // Looks up the scanned code with a fixed second argument of 2. On success the progress is
        // hidden and the result is passed, together with the original code, to saveProduct. On
        // failure the view is only reset, with no error shown.
        addDisposable(dataManager.getProductManager().searchByBarcode(code, 2, new Callback<ProductExtend>() {
            @Override
            public void onError(Throwable error) {
                view.onSavingStart();
                view.hideProgress();
            }

            @Override
            public void onSuccess(ProductExtend result) {
                view.hideProgress();
                view.saveProduct(result, code);
            }
        }));
    }

    public void saveProductRemark(String remark) {
        // Stored under a fixed key, so every remark saved here lands in the same recent list. The
        // third argument is always false.
        LocalManager.getInstance().addRecent("local.stock.order.placing.productRemark",
                remark, false);
    }

}
