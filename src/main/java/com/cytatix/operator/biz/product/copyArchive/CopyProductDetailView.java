/*
 * Callbacks the product-detail presenter invokes: one receives the loaded product with its
 * attribute list, the other signals that loading failed.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.ApiRespExt;

import java.util.List;

public interface CopyProductDetailView extends BaseView {
    void showProductDetail(ApiRespExt<Product, List<ProductSetting.Attr>> product);

    void showLoadError();
}
