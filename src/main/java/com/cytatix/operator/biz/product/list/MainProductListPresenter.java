/*
 * Presenter contract for the main product list view, which adds a single edit-flag load.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.base.Presenter;

public interface MainProductListPresenter extends Presenter<MainProductListView> {

    void loadFlag();
}
