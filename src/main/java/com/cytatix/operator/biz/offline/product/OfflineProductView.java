/*
 * Callbacks the presenter uses to push results into the offline product list: loaded products,
 * full or single-row refreshes, and barcode matches to choose from.
 */
package com.cytatix.operator.biz.offline.product;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Product;

import java.util.List;

interface OfflineProductView extends BaseView {
    void onProductsLoaded(List<Product> products);

    void refreshList();

    void showProductSelectDialog(List<Product> scanProducts, String barcode);

    void onItemChanged(int position);
}
