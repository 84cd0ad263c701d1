/*
 * Presenter for one product within a stock count sheet, serving a StockProductDetailView. It loads
 * the product's count detail from the stock manager, totals the counted quantities into display
 * text, and either saves edited batch quantities or removes the product from the sheet. It can
 * also open a stock-flow screen, after loading the product from the local ProductManager and
 * storing its SKU models. Each request is registered through addDisposable, and most callbacks end
 * by hiding the progress that setStatus showed before the call.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.content.Context;
import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventoryProductBatch;
import com.cytatix.operator.pojo.InventoryProductSku;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.UpdateInventoryBatchReq;
import com.cytatix.operator.remote.model.request.UpdateInventoryProductReq;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StockCountProductPresenter extends BasePresenter<StockProductDetailView> implements StockProductDetailPresenter {

    /**
     * Supplies the stock manager used for the product detail, update and delete requests.
     */
    @Inject
    DataManager dataManager;
    /**
     * Used only on the stock-flow path, to read a product and to save its SKU models.
     */
    @Inject
    ProductManager localDataManager;

    @Inject
    StockCountProductPresenter() {
    }

    @Override
    public void loadProduct(long productSheetId, long productId) {
        view.setStatus(R.string.loading);
        addDisposable(dataManager.getStockManager().getInventoryProductDetail(productSheetId, productId,
                new Callback<InventoryProduct>() {
                    @Override
                    public void onSuccess(InventoryProduct inventoryProduct) {
                        view.showProduct(inventoryProduct);
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error is wrapped as an ApiException so that its code can be
                        // compared.
                        ApiException exception = ApiException.wrap(t);
                        // these two error codes close the page instead of only hiding the progress
                        if (exception.getCode() == 380054
                                || exception.getCode() == 380049) {
                            view.close();
                        } else {
                            view.hideProgress();
                        }
                    }
                }));
    }

    /**
     * Runs two steps in order. It reads the product locally, then toStockFlow saves the product's
     * SKU models and opens the stock-flow view only after that save succeeds. A failure in either
     * step only hides the progress.
     */
    public void loadProductForStockFlow(long productId) {
        view.setStatus(R.string.loading);
        addDisposable(localDataManager.getProduct(productId,
                new Callback<Product>() {
                    @Override
                    public void onSuccess(Product product) {
                        view.hideProgress();
                        toStockFlow(product);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideProgress();
                    }
                }));
    }

    @Override
    public String formatStockText(Context context, InventoryProduct product, int decimalLength) {
        double basicStock = 0;
        for (InventoryProductSku sku : product.inventoryProductSkuList) {
            for (InventoryProductBatch batch : sku.inventoryProductBatchDataList) {
                basicStock += ProductHelper.sumUnitValues(product.unitList, batch.unit1Quantity, batch.unit2Quantity,
                                batch.unit3Quantity, batch.unit4Quantity, batch.unit5Quantity);
            }
        }

        // Stays empty when the product has no auxiliary unit name, so the overall template then
        // receives an empty auxiliary part.
        String auxStockText = "";
        if (!TextUtils.isEmpty(product.auxiliaryUnitName)) {
            double auxStock = 0;
            for (InventoryProductSku sku : product.inventoryProductSkuList) {
                for (InventoryProductBatch batch : sku.inventoryProductBatchDataList) {
                    // A batch with no auxiliary quantity adds nothing. For example, batches
                    // holding 1.5, null and 2 give 3.5, which is then rounded half-up to
                    // decimalLength places.
                    if (batch.auxiliaryUnitQuantity != null) {
                        auxStock += batch.auxiliaryUnitQuantity;
                    }
                }
            }
            auxStockText = String
                    .format(context.getString(R.string.stock_count_product_assist_stock),
                            NumberFormatUtil.formatHalfUp(auxStock, decimalLength), product.auxiliaryUnitName);
        }

        return String.format(context.getString(R.string.stock_count_product_all_stock),
                ProductHelper.formatStockByUnits(basicStock, product.unitList, decimalLength),
                auxStockText);
    }

    @Override
    public void saveProduct(InventoryProduct product) {
        if (product == null) {
            return;
        }
        UpdateInventoryProductReq request = new UpdateInventoryProductReq();
        request.productId = product.productId;
        request.remark = product.remark;
        request.stockInventorySheetId = product.stockInventorySheetId;
        // Holds one entry per batch, flattened across SKUs, and each entry carries its SKU's id.
        // Two SKUs with three batches and one batch send four entries.
        List<UpdateInventoryBatchReq> list = new ArrayList<>();
        for (InventoryProductSku sku : product.inventoryProductSkuList) {
            for (InventoryProductBatch batch : sku.inventoryProductBatchDataList) {
                UpdateInventoryBatchReq batchReq = new UpdateInventoryBatchReq();
                batchReq.stockInventorySheetSkuId = batch.stockInventorySheetSkuId;
                batchReq.skuId = sku.skuId;
                batchReq.batchId = batch.batchId;
                batchReq.unit1Quantity = batch.unit1Quantity;
                batchReq.unit2Quantity = batch.unit2Quantity;
                batchReq.unit3Quantity = batch.unit3Quantity;
                batchReq.unit4Quantity = batch.unit4Quantity;
                batchReq.unit5Quantity = batch.unit5Quantity;
                batchReq.auxiliaryUnitQuantity = batch.auxiliaryUnitQuantity;
                // The base quantity is recomputed from the five unit quantities with the same
                // sumUnitValues call that formatStockText uses. The saved base value therefore
                // matches the displayed total.
                batchReq.baseUnitQuantity =
                        ProductHelper.sumUnitValues(product.unitList, batch.unit1Quantity, batch.unit2Quantity,
                                batch.unit3Quantity, batch.unit4Quantity, batch.unit5Quantity);

                list.add(batchReq);
            }
        }
        request.list = list;
        view.setStatus(R.string.loading);
        addDisposable(dataManager.getStockManager()
                .updateInventoryProduct(request, new Callback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp voidResp) {
                        // finishWithSuccess is called before hideProgress.
                        view.finishWithSuccess();
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideProgress();
                    }
                }));
    }

    @Override
    public void saveInventory(long sheetId, InventoryProduct product) {
        view.setStatus(R.string.loading);
        addDisposable(dataManager.getStockManager()
                .deleteInventoryProduct(sheetId, product.productId, new Callback<InventorySheet>() {
                    @Override
                    public void onSuccess(InventorySheet inventorySheet) {
                        view.close();
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.finishWithSuccess();
                        view.hideProgress();
                    }
                }));
    }

    /**
     * Stores the product's SKU models under a fixed key. The stock-flow view is opened only once
     * that save succeeds; on failure it is not opened.
     */
    private void toStockFlow(Product product) {
        view.showError("");
        addDisposable(localDataManager
                .saveSkuModels("local.big_data.sku_model.to_stock_flow", product.productSkuModels,
                        new Callback<VoidResp>() {
                            @Override
                            public void onSuccess(VoidResp voidResp) {
                                view.hideProgress();
                                view.openStockFlow(product);
                            }

                            @Override
                            public void onError(Throwable t) {
                                view.hideProgress();
                            }
                        }));
    }

}
