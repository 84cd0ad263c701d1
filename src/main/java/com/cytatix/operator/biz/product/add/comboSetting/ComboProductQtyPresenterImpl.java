/*
 * Loads the product for the combo quantity screen and builds its warehouse list. loadProduct shows
 * a loading status, fetches through the product manager and reports to the view, treating a null
 * product as an error. getWarehouses decorates each warehouse name with that warehouse's stock
 * summed across the product's SKUs. When department restriction is on, it also puts an "all" entry
 * first, using the totals array passed in.
 */
package com.cytatix.operator.biz.product.add.comboSetting;

import com.jxccp.ui.R;
import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.ProductHelper;

import java.util.List;

import javax.inject.Inject;

public class ComboProductQtyPresenterImpl extends BasePresenter<ComboProductQtyView> implements ComboProductQtyPresenter {

    @Inject
    DataManager dataManager;
    @Inject
    ModuleChecker warehouseUtil;

    @Inject
    ComboProductQtyPresenterImpl() {
    }

    @Override
    public List<Warehouse> getWarehouses(Product product, double[] totalStocks, int unitPointBit) {
        List<Warehouse> warehouses = dataManager.getCorporationManager().getWarehousesFiltered(true);

        if (dataManager.getCorporationManager().isDepartmentRestricted()) {
            Warehouse allWarehouse = new Warehouse();
            // The id 0 marks this entry as the "all" choice.
            allWarehouse.warehouseId = 0;

            String strAll = AppConfig.getInstance().getResources().getString(R.string.all_warehouse);

            allWarehouse.warehouseName = String.format("%s:  %s", strAll, ProductHelper.formatStock(totalStocks[0], product, unitPointBit));

            // For each warehouse, the first matching stock record of each SKU is added, so SKU
            // stocks of 3 and 2 in warehouse A show A as 5.
            for (Warehouse w : warehouses) {
                double stock = 0;
                for (ProductSkuModel productSkuModel : product.productSkuModels) {
                    for (ProductSkuModel.Stocks stock2 : productSkuModel.stocks) {
                        if (w.warehouseId == stock2.warehouseId) {
                            stock = DoubleUtil.add(stock, stock2.stock);
                            break;
                        }
                    }
                }

                w.warehouseName = String.format("%s:  %s", w.warehouseName, ProductHelper.formatStock(stock, product, unitPointBit));
            }

            warehouses.add(0, allWarehouse);
        }

        return warehouses;
    }

    /**
     * The request is registered with addDisposable so the presenter base can dispose of it. A
     * successful response with no product is routed to onLoadError, which closes the screen.
     */
    @Override
    public void loadProduct(long productId) {

        view.setStatus(com.branovo.operator.R.string.loading);

        addDisposable(dataManager.getProductManager().getProduct(productId, new Callback<Product>() {
            @Override
            public void onError(Throwable throwable) {
                view.onLoadError();
            }

            @Override
            public void onSuccess(Product product) {
                view.hideProgress();
                if (product == null) {
                    view.onLoadError();
                } else {
                    view.onProductLoaded(product);
                }
            }
        }));
    }
}
