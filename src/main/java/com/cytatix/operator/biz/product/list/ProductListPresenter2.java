/*
 * Backs a product-list view with two data paths: a one-shot barcode search and a paged product
 * list. The paged list lazily creates one shared pager and registers a view option on it, whose
 * callback sends each page to the view. `pageRequest`, `productPager` and `pagerState` are set
 * together on the first non-null `loadProducts` call and then reused. `onDestroy` unregisters that
 * view option so the pager stops calling back into this presenter.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.request.SearchProductForInventoryPage;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class ProductListPresenter2 extends BasePresenter<StockCountSearchView> implements StockCountSearchPresenter {

    @Inject
    DataManager productRepo;

    private PageLoader<ProductExtend> productPager;
    private ProductPageRequest pageRequest;
    private PageState<ProductExtend> pagerState;

    @Inject
    ProductListPresenter2() {
    }

    @Override
    public void searchByBarcode(String text, long warehouseId) {
        // Progress is hidden in both callbacks, but a failed search also closes the view, so
        // callers never get an empty barcode result on error.
        view.setStatus(R.string.loading);
        SearchProductForInventoryPage request = new SearchProductForInventoryPage();
        request.corpId = SessionManager.getInstance().getSession().getCorpId();
        request.warehouseId = warehouseId;
        request.searchText = text;
        // The search is fixed to the first page of 60 items, so matches beyond 60 are not
        // returned.
        request.pageNum = 1;
        request.pageSize = 60;
        addDisposable(
                productRepo.getProductManager().searchProductForInventory(request, new Callback<List<ProductExtend>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.close();
                    }

                    @Override
                    public void onSuccess(List<ProductExtend> page) {
                        view.onBarcodeResult(page, text);
                        view.hideProgress();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // `pagerState` is only assigned together with `productPager`, so checking it alone is
        // enough here.
        if (pagerState != null) productPager.removeViewOption(pagerState);
    }

    @Override
    public void loadProducts(ProductPageRequest request, int layoutId, boolean refresh) {
        if (request == null) return;

        // Once `pageRequest` is set this block is skipped, so the callback (and the `layoutId` it
        // captured) from the first call serves every later page.
        if (productPager == null || pageRequest == null) {
            if (productPager != null && pagerState != null) {
                productPager.removeViewOption(pagerState);
            }

            pageRequest = request;
            productPager = productRepo.getProductManager().getProductPager(2);
            pagerState = productPager.addViewOption(pageRequest, new Callback<PageState<ProductExtend>>() {
                @Override
                public void onError(Throwable e) {
                    // Only the error path checks for a detached view.
                    if (view != null)
                        view.finishRefresh();
                }

                @Override
                public void onSuccess(PageState<ProductExtend> page) {
                    view.finishRefresh();
                    view.onProductPage(page, layoutId);
                }
            });
        }

        // 修改参数后重新请求
        request.pageSize = 60;
        // These fields are written onto the caller's request object on every call, including calls
        // where it is not used afterwards.
        request.viewAll = false;
        request.requestTime = System.currentTimeMillis();
        if (refresh) {
            // A refresh swaps the new request into the shared state so the new `requestTime` and
            // paging settings apply. The other branch pages on with whatever request the state
            // already holds.
            pagerState.request = request;
            addDisposable(productPager.refreshFrom(pagerState));
        } else {
            addDisposable(productPager.loadNextPage());
        }
    }
}
