/*
 * Loads a product and, when its batch flag is set, the batch stock rows for one warehouse; a
 * successful stock or batch-stock edit reloads both. Each edit chains into loadProduct, which
 * shows the product and, for batch products, builds a query that loadBatchStock runs through a
 * pager. Pages keep loading while more remain, and only the last one hides progress and goes to
 * the view. The pager and its registered option are created once, reused for later refreshes, and
 * the option is removed in onDestroy.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.model.request.EditBatchStockRequest;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage2;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.ArrayList;

import javax.inject.Inject;

public class ProductBatchStockPresenter extends BasePresenter<StockDetailView> {
    private final ProductManager productService;

    /**
     * Created lazily on the first loadBatchStock call and reused afterwards; batchStockCall is the
     * option registered with it.
     */
    private PageLoader<ProBatchStockEntity> batchStockModel;
    private PageState<ProBatchStockEntity> batchStockCall;

    @Inject
    ProductBatchStockPresenter(ProductManager productService) {
        this.productService = productService;
    }

    public void editBatchStock(final EditBatchStockRequest request, final long warehouseId) {
        view.showError("");
        addDisposable(productService.editBatchStock(request, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp response) {
                loadProduct(request.productId, warehouseId);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }

    public void loadProduct(final long productId, final long warehouseId) {
        view.showError("");
        addDisposable(productService.getProduct(productId, new Callback<Product>() {
            @Override
            public void onSuccess(Product product) {
                // Bit 0 of batchStatus picks the path. For example, 0b010 masks to 0, so the
                // product is shown with no batch rows; 0b011 masks to 1 and starts the batch
                // query, with progress left visible until that load ends.
                if ((product.batchStatus & 0b001) == 0) {
                    view.hideProgress();
                    view.showProduct(product);
                } else {
                    view.showProduct(product);
                    ProductBatchStockPage2 productBatchStockPage2 = new ProductBatchStockPage2();
                    // The query covers only this product id and warehouse id, at 500 rows per
                    // page; orderStrategy and neqStock are handed to the pager as set here.
                    productBatchStockPage2.orderStrategy = 3;
                    productBatchStockPage2.neqStock = 0.0;

                    productBatchStockPage2.productIds = new ArrayList<>();
                    productBatchStockPage2.warehouseIds = new ArrayList<>();
                    productBatchStockPage2.productIds.add(productId);
                    productBatchStockPage2.warehouseIds.add(warehouseId);
                    productBatchStockPage2.pageSize = 500;

                    loadBatchStock(productBatchStockPage2);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showDataError();
            }
        }));
    }

    public void loadBatchStock(final ProductBatchStockPage2 productBatchStockPage2) {
        // The callback and option are set up only on the first call. A later call with a different
        // ProductBatchStockPage2 keeps the query already held in batchStockCall.
        if (batchStockModel == null) {
            batchStockModel = productService.getBatchStockPagerNotSku();
            batchStockCall = batchStockModel.addViewOption(productBatchStockPage2, new Callback<PageState<ProBatchStockEntity>>() {
                @Override
                public void onSuccess(PageState<ProBatchStockEntity> response) {
                    // The view receives items only from the response whose hasMore() is false;
                    // every earlier page just requests the next.
                    if (response.hasMore()) {
                        addDisposable(batchStockModel.loadMore(batchStockCall));
                    } else {
                        view.hideProgress();
                        view.showBatchStocks(response.items);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    view.hideProgress();
                    view.showDataError();
                }
            });
        }
        // Runs on every call, including the first, so each call starts a new load of
        // batchStockCall.
        addDisposable(batchStockModel.refreshFrom(batchStockCall));
    }

    public void editStock(final EditStockRequest request, final long warehouseId) {
        view.showError("");
        addDisposable(productService.updateStock(request, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp response) {
                loadProduct(request.productId, warehouseId);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // batchStockCall is set only in the same branch that sets batchStockModel, so this check
        // covers both fields.
        if (batchStockCall != null) {
            batchStockModel.removeViewOption(batchStockCall);
        }
    }
}
