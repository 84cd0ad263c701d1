/*
 * Presenter contract for the product list view, which adds a single edit-flag load.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.base.Presenter;

public interface ProductListPresenter extends Presenter<ProductListView> {
    void loadFlag();
}
