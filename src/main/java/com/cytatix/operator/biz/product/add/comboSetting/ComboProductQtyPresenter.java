/*
 * Contract the combo quantity screen uses to load a product and build the warehouse choices, with
 * stock per warehouse shown in each name.
 */
package com.cytatix.operator.biz.product.add.comboSetting;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Warehouse;

import java.util.List;

public interface ComboProductQtyPresenter extends Presenter<ComboProductQtyView> {
    void loadProduct(long productId);

    /**
     * unitPointBit is the quantity precision used to format the stock shown in each warehouse
     * name.
     */
    List<Warehouse> getWarehouses(Product product, double[] totalStocks, int unitPointBit);
}
