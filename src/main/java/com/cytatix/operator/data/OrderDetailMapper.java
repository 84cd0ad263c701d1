package com.cytatix.operator.data;

import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.model.ApiRespExt;

import io.reactivex.functions.Function;

/**
 * Singleton Function for Observable.map. It prepares the product's sku unit price map
 * (Product.initSkuUnitPriceMap) and returns the same response.
 */
public final class OrderDetailMapper implements Function {
    public static final OrderDetailMapper INSTANCE = new OrderDetailMapper();

    private OrderDetailMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // The cast throws ClassCastException for anything other than ApiRespExt.
        ApiRespExt ext = (ApiRespExt) obj;
        ((Product) ext.data).initSkuUnitPriceMap();
        return ext;
    }
}
