/*
 * Drives a screen that edits one product line of a stock-transfer order: it loads the product by
 * id or barcode, builds per-warehouse stock labels, pages batch stock for the default out
 * warehouse, and saves or deletes the order line. Each network call is registered with
 * addDisposable and reports back through TransferProductView, with setStatus called before the
 * request. The update, delete and barcode callbacks call hideProgress; loadProduct's callbacks do
 * not. The batch-stock pager, its request and its view-option handle are created together on the
 * first loadBatchStock call, reused on later calls, and detached in onDestroy.
 */
package com.cytatix.operator.biz.transfer.product;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.TransferManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage;
import com.cytatix.operator.remote.model.response.UpdateTransferOrderProductResp;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ToastUtils;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class TransferProductPresenter extends BasePresenter<TransferProductView> {
    /**
     * Set by TransferProductPresenter_MembersInjector after construction; loadBatchStock is its
     * only user here, where it supplies the default out warehouse.
     */
    @Inject
    TransferManager warehouseStore;

    /**
     * These three are set together in loadBatchStock and must stay paired, because refreshFrom and
     * removeViewOption take the handle that addViewOption returned for this request.
     */
    private PageLoader<ProBatchStockEntity> batchStockLoader;
    private PageState<ProBatchStockEntity> batchStockHandle;
    private ProductBatchStockPage stockPageRequest;

    /**
     * No-argument constructor for injection; warehouseStore stays null until the members injector
     * has run.
     */
    @Inject
    TransferProductPresenter() {
    }

    /**
     * Adds the remark to the local recent list under the transfer-placing remark key; ifNotEmpty
     * skips null or empty remarks, so nothing is stored for them.
     */
    private void cacheProductRemark(String productRemark) {
        CallbackUtils.ifNotEmpty(productRemark, text ->
                LocalManager.getInstance().addRecent("local.order.transfer.placing.productRemark", text, false));
    }

    public void updateTransferOrderProduct(ProductExtend productExtend) {
        // Returns without showing a status or sending a request when either the extend or its
        // transferOrderProductEntity is null.
        if (null == productExtend) {
            return;
        }
        TransferOrderProduct transferProduct = productExtend.transferOrderProductEntity;
        if (null == transferProduct) {
            return;
        }

        // The remark is cached before the request is sent, so it is kept even when the save fails.
        cacheProductRemark(transferProduct.productRemark);

        view.setStatus(R.string.saving);
        // The transfer manager is fetched from the app component for this call rather than from
        // the injected warehouseStore field.
        addDisposable(KpApp.getAppComponent().getDataManager().getTransferManager().updateOrderProduct(productExtend, new Callback<UpdateTransferOrderProductResp>() {
            @Override
            public void onError(Throwable e) {
                view.showError();
                view.hideProgress();
                ApiException.wrap(e);
            }

            @Override
            public void onSuccess(UpdateTransferOrderProductResp updateTransferOrderProductResp) {
                view.hideProgress();
                ToastUtils.showShortToastRes(R.string.save_succeed);
                // The page closes only on success, after the toast; on error it stays open with
                // the error shown.
                view.finishPage();
            }
        }));
    }

    /**
     * 单独保存商品到调拨购物车
     */
    public void saveTransferCart(long transferOrderProductId) {
        // Sends deleteOrderProduct for the given line id. On success it shows the same saved toast
        // and closes the page as an update does; on error it only hides progress.
        view.setStatus(R.string.saving);
        addDisposable(KpApp.getAppComponent().getDataManager().getTransferManager().deleteOrderProduct(transferOrderProductId, new Callback<TransferCart>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(TransferCart transferCart) {
                view.hideProgress();
                ToastUtils.showShortToastRes(R.string.save_succeed);
                view.finishPage();
            }
        }));
    }

    /**
     * Returns the corporation manager's warehouse list. When multi-warehouse mode is on, it also
     * sets each Warehouse's name to "name:  stock(auxStock unit)". A warehouse's stock is summed
     * over every SKU of the product, taking the first Stocks entry per SKU whose warehouseId
     * matches; the break stops at that first match. Example: two SKUs holding 3 and 2.5 in
     * warehouse 7 give stock 5.5 for warehouse 7.
     */
    public List<Warehouse> getWarehouseStockList(ProductExtend extend, int decimalPlaces) {
        List<Warehouse> list = KpApp.getAppComponent().getDataManager().getCorporationManager().getWarehouseList(true);
        // With multi-warehouse off, the list is returned without any stock text.
        if (!KpApp.getAppComponent().getDataManager().getCorporationManager().isMultiWarehouseEnabled()) {
            return list;
        }
        // Checked once for the product, so either every name gets the auxiliary suffix or none
        // does.
        boolean hasAuxiliaryUnitName = CorpDataUtils.needsAuxiliaryUnit(extend.product);
        for (Warehouse warehouse : list) {
            double stock = 0;
            double auxStock = 0;
            for (ProductSkuModel model : extend.product.productSkuModels) {
                for (ProductSkuModel.Stocks stocks : model.stocks) {
                    if (warehouse.warehouseId == stocks.warehouseId) {
                        stock = DoubleUtil.add(stock, stocks.stock);
                        auxStock = DoubleUtil.add(auxStock, stocks.auxiliaryStock);
                        break;
                    }
                }
            }
            // When the product needs no auxiliary unit, the suffix is empty and the name ends
            // right after the main stock.
            String auxiliaryUnitInfo = hasAuxiliaryUnitName ? String.format("(%s%s)",
                    NumberFormatUtil.formatHalfUp(auxStock, decimalPlaces), extend.product.auxiliaryUnitName) : "";
            // Two spaces follow the colon. The main stock is formatted by
            // ProductHelper.formatStock with the same number of decimal places as the auxiliary
            // stock.
            warehouse.warehouseName = String.format("%s:  %s%s", warehouse.warehouseName,
                    ProductHelper.formatStock(stock, extend.product, decimalPlaces), auxiliaryUnitInfo);
        }
        return list;
    }

    /**
     * Fills the shared batch-stock request for this product and asks the pager to refresh it.
     * Results arrive asynchronously through the callback registered on first use, which passes
     * data.items to showBatchStock; errors are ignored.
     */
    public void loadBatchStock(ProductExtend extend) {
        // Rebuilds the wiring when either the pager or the request is missing. If an old pager and
        // handle still exist, the old view option is removed before a new one is added.
        if (null == batchStockLoader || null == stockPageRequest) {
            if (null != batchStockLoader && batchStockHandle != null) {
                batchStockLoader.removeViewOption(batchStockHandle);
            }
            batchStockLoader = KpApp.getAppComponent().getDataManager().getProductManager().getBatchStockPager();
            stockPageRequest = new ProductBatchStockPage();
            batchStockHandle = batchStockLoader.addViewOption(stockPageRequest, new Callback<PageState<ProBatchStockEntity>>() {
                @Override
                public void onSuccess(PageState<ProBatchStockEntity> data) {
                    view.showBatchStock(data.items);
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
        // The request asks only for batches with stock above zero, up to 1000 per page, for the
        // product's first SKU. productSkuModels must be non-empty, or get(0) throws.
        stockPageRequest.gtStock = 0d;
        stockPageRequest.pageSize = 1000;
        stockPageRequest.productId = extend.product.productId;
        stockPageRequest.skuId = extend.product.productSkuModels.get(0).skuId;
        // The bit with value 4 in batchStatus selects order strategy 2, otherwise 0. For example,
        // batchStatus 5 (binary 101) has that bit set and gives 2, while batchStatus 3 gives 0.
        if ((extend.product.batchStatus & 4L) != 0L) {
            stockPageRequest.orderStrategy = 2;
        } else {
            stockPageRequest.orderStrategy = 0;
        }
        // Without a default out warehouse, warehouseId keeps the value left by the previous call,
        // or the request's initial value.
        Warehouse warehouse = warehouseStore.getDefaultOutWarehouse();
        if (null != warehouse) {
            stockPageRequest.warehouseId = warehouse.warehouseId;
        }
        // Reloads through the handle that was registered with the request filled in above.
        batchStockLoader.refreshFrom(batchStockHandle);
    }

    /**
     * 根据baroce 加载商品
     */
    public void loadProductByBarcode(String barcode) {
        // Sends the scanned barcode to the product manager's search, and passes it back to the
        // view alongside the result.
        view.setStatus(R.string.loading);
        addDisposable(KpApp.getAppComponent().getDataManager().getProductManager().searchByBarcode(barcode, 3, new Callback<ProductExtend>() {
            @Override
            public void onError(Throwable t) {
                view.showError();
                view.hideProgress();
            }

            @Override
            public void onSuccess(ProductExtend product) {
                view.hideProgress();
                view.onProductLoaded(product, barcode);
            }
        }));
    }

    /**
     * 加载商品信息
     */
    public void loadProduct(long productId, boolean loadBatch) {
        // loadBatch chooses the source. True loads a ProductExtend through the transfer manager's
        // refreshProduct and shows it with showProductDetail. False loads a plain Product and
        // shows it with showProduct. An error in either branch closes the page.
        view.setStatus(R.string.loading);
        if (loadBatch) {
            addDisposable(KpApp.getAppComponent().getDataManager().getTransferManager().refreshProduct(productId, new Callback<ProductExtend>() {
                @Override
                public void onError(Throwable t) {
                    view.finishPage();
                }

                @Override
                public void onSuccess(ProductExtend product) {
                    view.showProductDetail(product);
                }
            }));
        } else {
            addDisposable(KpApp.getAppComponent().getDataManager().getProductManager().getProduct(productId, new Callback<Product>() {
                @Override
                public void onError(Throwable t) {
                    view.finishPage();
                }

                @Override
                public void onSuccess(Product product) {
                    view.showProduct(product);
                }
            }));
        }
    }

    /**
     * Removes the batch-stock view option only if loadBatchStock has run; a non-null handle means
     * the pager is non-null too, because both are set in the same block.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != batchStockHandle) {
            batchStockLoader.removeViewOption(batchStockHandle);
        }
    }
}
