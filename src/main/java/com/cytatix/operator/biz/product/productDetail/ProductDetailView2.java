/*
 * Callbacks that ProductDetailPresenter uses to report results. In that presenter, onSkuSaved is
 * called with the product id.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProductSkuModel;

import java.util.List;

public interface ProductDetailView2 extends BaseView {

    void showLoadError();

    void showSkuList(List<ProductSkuModel> items, boolean showSuccess);

    void onStatusChanged(boolean deleted);

    void onSkuSaved(String amount);
}
