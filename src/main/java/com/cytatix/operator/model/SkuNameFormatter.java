package com.cytatix.operator.model;

import android.text.TextUtils;

import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;

public final class SkuNameFormatter {

    /**
     * 拼接规格内容，以“, ”分隔
     *
     * @param skuId sku id
     * @param product sku所在的商品
     * @return sku 内容
     */
    public static String joinSkuElements(long skuId, Product product) {
        // product.productSkuModels must not be null. The first sku with a matching id wins.
        for (ProductSkuModel productSkuModel : product.productSkuModels) {
            if (productSkuModel.skuId == skuId) {
                // For example, elements ["Red", "XL"] give "Red, XL".
                return TextUtils.join(", ", productSkuModel.elements);
            }
        }

        // An empty string, not null, when no sku matches.
        return "";
    }
}
