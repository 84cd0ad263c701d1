/*
 * The operations the offline product list fragment calls on its presenter: show a toast, load
 * products for a request, and save a product extend.
 */
package com.cytatix.operator.biz.offline.product;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineProductRequest;

interface OfflineProductPresenter extends Presenter<OfflineProductView> {
    void showToast(String string);

    void loadProducts(OfflineProductRequest request);

    void saveProductExtend(OfflineProductExtend productExtend, int number);
}
