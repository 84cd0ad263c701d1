/*
 * Operations the offline cart screen asks of its presenter, from cart edits and price-type changes
 * to code search, saving and cancelling, with results returned through OfflineShoppingCartView.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.OfflineProductExtend;

import java.util.List;

interface OfflineShoppingCartPresenter extends Presenter<OfflineShoppingCartView> {

    void cancelOrder();

    void deleteProduct(OfflineProductExtend offlineProductExtend);

    List<SelectableItem> getPriceOptions(int customerPriceIndex, long customerTagId);

    void setPriceType(int priceType, double priceRatio, long tagId);

    void addOrUpdateProduct(OfflineProductExtend productExtend, int addPackage);

    void searchByCode(String code);

    void setEditable(boolean isEditable);

    void saveOrder();
}
