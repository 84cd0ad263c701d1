/*
 * Callbacks the presenter uses to update the offline cart screen: the cart and its header, the SKU
 * choice after a search, checkout, and one-row refreshes.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.Product;

import java.util.List;

interface OfflineShoppingCartView extends BaseView {

    void showShoppingCart(OfflineShoppingCart shoppingCart);

    void showCartHeader(OfflineShoppingCart shoppingCart);

    void goToCheckout();

    void showSelectSku(List<Product> productList, String keyWord);

    void refreshItem(int offlineShoppingCartIndex);
}
