/*
 * Callbacks that StockCountSheetPresenter makes on its screen: sheet and product display, paged
 * product results, the submit outcome and an update notice. It also declares hideSheetLoading,
 * which sheet-level loads use instead of the hideProgress inherited from BaseView.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.remote.model.response.InventoryProductExt;

import java.util.List;

public interface StockCountSheetView extends BaseView {

    void showSheet(InventorySheet inventorySheet);

    void showProduct(InventoryProduct inventoryProduct);

    void onSubmitFailed();

    void showSheetSubmitResult(InventorySheet inventorySheet, boolean confirmMissingGoods);

    void showProductSheet(InventorySheet inventorySheet, InventoryProduct inventoryProduct);

    /**
     * clearData is true when the delivered page is page 1.
     */
    void showProductPage(List<InventoryProduct> data, InventoryProductExt extend, boolean clearData);

    void onSheetUpdated();

    void hideSheetLoading();
}
