/*
 * Presenter contract for the copy entrance screen: one call loads traders and products.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.Presenter;

public interface CopyProductEntrancePresenter extends Presenter<CopyProductEntranceView> {
    void loadTradersAndProducts();
}
