/*
 * Loads one product for the order-placing activity. loadProduct asks the ProductManager held by
 * the injected DataManager for the product and reports the outcome to the view inherited from
 * BasePresenter.
 */
package com.cytatix.operator.biz.stockorder.instock;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Product;

import javax.inject.Inject;

public class InStockOrderPlacingPresenter extends BasePresenter<InStockOrderPlacingActivity> {

    @Inject
    DataManager dataManager;

    @Inject
    public InStockOrderPlacingPresenter() {

    }

    /**
     * dataManager must be injected and a view attached before this is called, because both are
     * dereferenced without checks.
     */
    public void loadProduct(long productId) {
        view.showError("");
        addDisposable(dataManager.getProductManager().getProduct(productId,
                new Callback<Product>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.finish();
                    }

                    @Override
                    public void onSuccess(Product product) {
                        view.hideProgress();
                        view.onProductLoaded(product);
                    }
                }));
    }
}
