/*
 * Callbacks the presenter uses to report the product load result back to the screen.
 */
package com.cytatix.operator.biz.product.add.comboSetting;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Product;

public interface ComboProductQtyView extends BaseView {
    /**
     * 商品加载成功
     *
     * @param product 商品数据
     */
    void onProductLoaded(Product product);

    /**
     * 商品加载失败
     */
    void onLoadError();
}
