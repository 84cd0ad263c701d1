/*
 * Operations the order-placing screen asks of its presenter: loading the product entry, saving it,
 * looking up products by barcode and storing a remark, with results returned through
 * OfflineOrderPlacingView.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Product;

import java.util.List;

interface OfflineOrderPlacingPresenter extends Presenter<OfflineOrderPlacingView> {

    void saveProduct(OfflineProductExtend extend, List<Product> products, String barcode);

    void loadProduct(String productId);

    void loadProductList(String barcode);

    void saveProductDetail(OfflineProductExtend extend);

    void saveProductRemark(String remark);
}
