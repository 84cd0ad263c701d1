/*
 * Presenter for the order-placing screen. loadProduct builds an order entry from the stored entry
 * or a new one, attaches the repository's product and delivers the entry to showProduct on the
 * main thread. Both save methods write an entry through the order manager asynchronously and
 * report to onSaveFinished: true for a detail save, false plus products and barcode for
 * saveProduct. Barcode lookup runs synchronously and hands its list straight to the view.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.k.presenter.OfflineProductManager;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.SerializeUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class OfflineOrderPlacingPresenterImpl extends BasePresenter<OfflineOrderPlacingView>
        implements OfflineOrderPlacingPresenter {
    @Inject
    OfflineProductManager productRepository;
    @Inject
    OfflineOrderManager orderStore;

    @Inject
    OfflineOrderPlacingPresenterImpl() {
    }

    /**
     * The stored entry is deep-copied so on-screen edits do not change it until a save. When the
     * stored entry has a product, that product's id replaces the argument for the repository
     * lookup.
     */
    private OfflineProductExtend buildProductExtend(String productId) {
        OfflineProductExtend extend = orderStore.getProductExtend(productId);
        if (extend == null) {
            extend = new OfflineProductExtend();
        } else {
            extend = SerializeUtil.deepCopy(extend);
            if (extend.product != null) {
                productId = String.valueOf(extend.product.productId);
            }
        }
        // The result is dereferenced on the next line, so getProduct must return a product here.
        extend.product = productRepository.getProduct(productId, true);
        extend.product.initSkuUnitPriceMap();
        return extend;
    }

    /**
     * Serves as the subscriber in loadProduct and only passes the entry on to the view.
     */
    private void saveLocalProduct(OfflineProductExtend productExtend) throws Exception {
        view.showProduct(productExtend);
    }

    @Override
    public void saveProduct(OfflineProductExtend offlineProductExtend, List<Product> products, String barcode) {
        // Replaces the caller's product with the repository's product for the same id before the
        // write.
        offlineProductExtend.product = productRepository.getProductById(
                offlineProductExtend.product.productId, true);
        addDisposable(orderStore.addOrUpdateProductAsync(offlineProductExtend, new Callback<OfflineShoppingCart>() {

            @Override
            public void onSuccess(OfflineShoppingCart data) {
                // Passes products and barcode back with false, so the view can offer the barcode's
                // products for a choice.
                view.onSaveFinished(false, products, barcode);
            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }

    @Override
    public void loadProductList(String barcode) {
        // Runs on the caller's thread and passes the list through unchanged.
        List<Product> products = productRepository.getProductsByBarcode(barcode);
        view.showProductList(products, barcode);
    }

    @Override
    public void saveProductDetail(OfflineProductExtend offlineProductExtend) {
        addDisposable(orderStore.addOrUpdateProductAsync(offlineProductExtend, new Callback<OfflineShoppingCart>() {
            @Override
            public void onSuccess(OfflineShoppingCart data) {
                view.onSaveFinished(true, null, null);
            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }

    @Override
    public void saveProductRemark(String productRemark) {
        // Adds the remark to the locally kept recent list under a fixed key.
        LocalManager.getInstance()
                .addRecent("local.order.placing.productRemark",
                        productRemark, false);
    }

    @Override
    public void loadProduct(String productId) {
        // Observable.just evaluates buildProductExtend immediately on the calling thread.
        // subscribeOn only moves the subscription, delay holds the item for 50 ms, and observeOn
        // delivers it to saveLocalProduct on the main thread.
        addDisposable(Observable.just(buildProductExtend(productId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .delay(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::saveLocalProduct));
    }
}
