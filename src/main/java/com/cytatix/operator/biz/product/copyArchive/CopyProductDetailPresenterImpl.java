/*
 * Loads one product, together with its list of attribute definitions, through the product manager
 * and hands the result to the attached view. It calls showProductDetail on success and
 * showLoadError on failure. The request's disposable is registered through addDisposable from
 * BasePresenter.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.ApiRespExt;

import java.util.List;

import javax.inject.Inject;

public class CopyProductDetailPresenterImpl extends BasePresenter<CopyProductDetailView> implements CopyProductBaseView {

    @Inject
    CopyProductDetailPresenterImpl() {
    }

    public void loadProductDetail(long productId, long tId) {
        // The data manager is looked up from the application component at call time rather than
        // injected into this presenter.
        addDisposable(KpApp.getAppComponent().getDataManager().getProductManager().getCpProduct(productId, tId, true, new Callback<ApiRespExt<Product, List<ProductSetting.Attr>>>() {
            @Override
            public void onSuccess(ApiRespExt<Product, List<ProductSetting.Attr>> data) {
                view.showProductDetail(data);
            }

            @Override
            public void onError(Throwable e) {
                view.showLoadError();
            }
        }));
    }
}
