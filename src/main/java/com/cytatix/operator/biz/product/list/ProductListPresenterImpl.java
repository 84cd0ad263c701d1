/*
 * Presenter that asks the corporation manager to sync the product entry flag and forwards the
 * Boolean to the attached view's onFlagLoaded.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.ui.Callback;

import javax.inject.Inject;

public class ProductListPresenterImpl extends BasePresenter<ProductListView> implements ProductListPresenter {

    @Inject
    DataManager dataManager;

    @Inject
    ProductListPresenterImpl() {
    }

    @Override
    public void loadFlag() {
        // The returned subscription is registered through addDisposable. This call needs
        // dataManager to be injected beforehand.
        addDisposable(dataManager.getCorporationManager().syncProductEntry(new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean t) {
                // onFlagLoaded takes a primitive boolean, so a null result throws when it is
                // unboxed.
                view.onFlagLoaded(t);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }
}
