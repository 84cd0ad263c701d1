/*
 * Presenter behind a stock count sheet screen, driving a StockCountSheetView. It creates or loads
 * a sheet and pages through the sheet's products, filtered and sorted by profit type. It also
 * loads or removes single products, applies profit handling and submits the sheet. Sheet-level
 * loads end with hideSheetLoading, while requests started with setStatus end with hideProgress.
 * currentPage is the only state kept across calls, and only product paging uses it.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.remote.model.ApiRespExtendList;
import com.cytatix.operator.remote.model.request.InventoryProductPageRequest;
import com.cytatix.operator.remote.model.response.InventoryProductExt;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.branovo.operator.R;

import javax.inject.Inject;

public class StockCountSheetPresenter extends BasePresenter<StockCountSheetView> implements Presenter<StockCountSheetView> {

    /**
     * Last product page shown; a non-refresh load asks for the page after it.
     */
    private int currentPage = 1;

    @Inject
    DataManager dataManager;

    @Inject
    StockCountSheetPresenter() {
    }

    /**
     * Calls createInventoryOrder and shows the returned sheet. No loading status is set here; only
     * the sheet loading indicator is cleared afterwards.
     */
    public void loadLatestSheet() {
        addDisposable(dataManager.getStockManager()
                .createInventoryOrder(new Callback<InventorySheet>() {
                    @Override
                    public void onSuccess(InventorySheet data) {
                        view.showSheet(data);
                        view.hideSheetLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideSheetLoading();
                    }
                }));
    }

    /**
     * Uses the static DataManager.getInstance() rather than the injected field, so this call does
     * not depend on injection having run.
     */
    public void loadSheetProduct(long stockInventorySheetId, long productId) {
        view.setStatus(R.string.loading);
        addDisposable(
                DataManager.getInstance().getStockManager()
                        .getInventoryProductDetail(stockInventorySheetId, productId,
                                new Callback<InventoryProduct>() {
                                    @Override
                                    public void onSuccess(InventoryProduct inventoryProduct) {
                                        view.showProduct(inventoryProduct);
                                        view.hideProgress();
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        view.hideProgress();
                                    }
                                }));
    }

    /**
     * productId is passed as the first argument of deleteInventoryProduct. inventoryProduct must
     * be non-null, because its productId is read. On success the view receives the returned sheet
     * together with that product.
     */
    public void loadProductSheet(long productId, InventoryProduct inventoryProduct) {
        view.setStatus(R.string.loading);
        addDisposable(DataManager.getInstance().getStockManager()
                .deleteInventoryProduct(productId, inventoryProduct.productId,
                        new Callback<InventorySheet>() {
                            @Override
                            public void onSuccess(InventorySheet inventorySheet) {
                                view.showProductSheet(inventorySheet, inventoryProduct);
                                view.hideProgress();
                            }

                            @Override
                            public void onError(Throwable t) {
                                view.hideProgress();
                            }
                        }));
    }

    /**
     * Follows the same paging rule as the sheet list: a refresh requests page 1, otherwise
     * currentPage + 1 is requested. After pages 1 and 2 have been shown, the next load asks for
     * page 3.
     */
    public void loadProductPage(long stockInventorySheetId, int profitType, int profitSortType,
                                boolean refresh) {
        InventoryProductPageRequest request = new InventoryProductPageRequest();
        request.stockInventorySheetId = stockInventorySheetId;
        request.profitType = profitType;
        request.profitSortType = profitSortType;
        request.stockInventorySheetId = stockInventorySheetId;
        int requestPage = refresh ? 1 : currentPage + 1;
        request.pageNum = requestPage;
        addDisposable(dataManager.getStockManager()
                .getInventoryProductPage(request,
                        new Callback<ApiRespExtendList<InventoryProduct, InventoryProductExt>>() {
                            @Override
                            public void onSuccess(
                                    ApiRespExtendList<InventoryProduct, InventoryProductExt> data
                            ) {

                                // skip a page that has already been loaded
                                if (requestPage != 1 && currentPage == requestPage) {
                                    return;
                                }

                                currentPage = requestPage;
                                // The view receives the product list and its extension data, with
                                // true only when the page is page 1.
                                view.showProductPage(data.data, data.extend, currentPage == 1);
                                view.hideSheetLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed page leaves currentPage as it was, so the next
                                // load-more retries that same page.
                                view.hideSheetLoading();
                            }
                        }));
    }

    /**
     * Sends the sheet to dealInventoryProfit. On success the view is told through onSheetUpdated,
     * and then the progress is hidden.
     */
    public void updateSheet(InventorySheet inventorySheet) {
        view.setStatus(R.string.loading);
        addDisposable(dataManager.getStockManager()
                .dealInventoryProfit(inventorySheet, new Callback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp voidResp) {
                        view.onSheetUpdated();
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideProgress();
                    }
                }));
    }

    /**
     * Loads an existing sheet by id and ends the same way loadLatestSheet does.
     */
    public void loadSheetById(long stockInventorySheetId) {
        addDisposable(dataManager.getStockManager()
                .getInventorySheetDetail(stockInventorySheetId, new Callback<InventorySheet>() {
                    @Override
                    public void onSuccess(InventorySheet data) {
                        view.showSheet(data);
                        view.hideSheetLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideSheetLoading();
                    }
                }));
    }

    /**
     * confirmDeletingGoods is not sent with the request; it is handed back to the view along with
     * the returned sheet. On failure the progress is hidden before onSubmitFailed is called.
     */
    public void submitSheet(InventorySheet inventorySheet, boolean confirmDeletingGoods) {
        view.setStatus(R.string.loading);
        addDisposable(dataManager.getStockManager()
                .updateInventoryOrder(inventorySheet, new Callback<InventorySheet>() {
                    @Override
                    public void onSuccess(InventorySheet inventorySheet) {
                        view.showSheetSubmitResult(inventorySheet, confirmDeletingGoods);
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideProgress();
                        view.onSubmitFailed();
                    }
                }));
    }

}
