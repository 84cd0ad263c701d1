/*
 * Callbacks the presenter uses to give the order-placing screen a loaded product, a barcode's
 * product list or the result of a save.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Product;

import java.util.List;

interface OfflineOrderPlacingView extends BaseView {

    void showProduct(OfflineProductExtend productExtend);

    void showProductList(List<Product> products, String barcode);

    void onSaveFinished(boolean hasChanged, List<Product> products, String barcode);
}
