/*
 * Drives a product detail screen. Each action calls the ProductManager from the injected
 * DataManager and reports through ProductDetailView2. Deleting, updating and changing online
 * status end in onStatusChanged, which gets true only for a deletion. SKU loading and saving hide
 * progress and hand the list or product id to the view. Update and online-status failures show a
 * load error and a toast with the server message when the code is 200051.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.content.Context;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ToastUtils;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class ProductDetailPresenter extends BasePresenter<ProductDetailView2> implements ProductDetailPresenterContract {
    /**
     * Set by field injection after construction, so it is null until then and no action method may
     * run before it is filled.
     */
    @Inject
    DataManager dataManager;

    @Inject
    public ProductDetailPresenter() {
    }

    public void removeProduct(long productId) {
        addDisposable(dataManager.getProductManager().deleteProduct(productId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResponse) {
                view.onStatusChanged(true);
            }

            @Override
            public void onError(Throwable e) {
                view.showLoadError();
            }
        }));
    }

    /**
     * productId is a String here, while removeProduct and setProductStatus take a long id.
     */
    public void loadSkuList(String productId, final boolean showSuccess) {
        view.showError("");
        addDisposable(dataManager.getProductManager().loadSkuModels(productId, new Callback<List<ProductSkuModel>>() {
            @Override
            public void onSuccess(List<ProductSkuModel> productSkuModels) {
                view.hideProgress();
                view.showSkuList(productSkuModels, showSuccess);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }

    /**
     * 3 maps to the year string, 2 to month and 1 to day; any other value, including 0, yields an
     * empty string.
     */
    public String getPeriodName(Context context, int periodType) {
        switch (periodType) {
            case 3:
                return context.getString(R.string.year);
            case 2:
                return context.getString(R.string.month);
            case 1:
                return context.getString(R.string.day_);
            default:
                return "";
        }
    }

    public void saveSkus(final String productId, List<ProductSkuModel> productSkuModels) {
        view.showError("");
        addDisposable(dataManager.getProductManager().saveSkuModels(productId, productSkuModels, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResponse) {
                view.hideProgress();
                view.onSkuSaved(productId);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }

    public void updateProduct(final Product product) {
        addDisposable(dataManager.getProductManager().updateProduct(product, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResponse) {
                view.onStatusChanged(false);
            }

            @Override
            public void onError(Throwable e) {
                // The product action event below is posted on every failed update, whatever the
                // error code, and carries the id of the product that failed.
                view.showLoadError();

                // 发送事件以通知
                EventDispatcher.getInstance().postEvent(new ProductManager.ProductActionEvent(2, product.productId));

                // ApiException.wrap supplies a code to test; only 200051 adds a toast with the
                // server message, and other failures show just the load error.
                ApiException e1 = ApiException.wrap(e);
                if (e1.getCode() == 200051) {
                    ToastUtils.showShortToastText(e1.getMsg());
                }
            }
        }));
    }

    /**
     * enable is passed straight to updateProductOnLine. Success reports onStatusChanged(false),
     * the same as a product update, so the view cannot tell the two apart.
     */
    public void setProductStatus(final long productId, final boolean enable) {
        addDisposable(dataManager.getProductManager().updateProductOnLine(productId, enable, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResponse) {
                view.onStatusChanged(false);
            }

            @Override
            public void onError(Throwable e) {
                view.showLoadError();
                ApiException e1 = ApiException.wrap(e);
                if (e1.getCode() == 200051) {
                    ToastUtils.showShortToastText(e1.getMsg());
                }
            }
        }));
    }
}
