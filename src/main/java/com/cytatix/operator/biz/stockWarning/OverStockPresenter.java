/*
 * Loads pages of over-stock products for OverStockActivity through the over-stock pager. The first
 * call creates the loader, the request and the callback registration; later calls reuse them,
 * either refreshing from that registration or loading the next page. Results go to showData,
 * errors go to finishRefresh, and onDestroy removes the registration.
 */
package com.cytatix.operator.biz.stockWarning;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.remote.model.PageRequest;

@Deprecated
public class OverStockPresenter extends BasePresenter<OverStockActivity> {

    private PageLoader<ProductExtend> loader;
    private PageRequest request;
    private PageState<ProductExtend> listCall;

    public void loadOverStock(boolean refresh) {
        // True only before the first load, since the loader and request are set together below.
        if (loader == null || request == null) {
            if (loader != null && listCall != null) {
                loader.removeViewOption(listCall);
            }
            loader = KpApp.getAppComponent().getDataManager().getProductManager().getOverStockPager();
            request = new PageRequest();
            listCall = loader.addViewOption(request, new Callback<PageState<ProductExtend>>() {
                @Override
                public void onSuccess(PageState<ProductExtend> data) {
                    view.showData(data.items, data.hasMore());
                }

                @Override
                public void onError(Throwable error) {
                    view.finishRefresh();
                }
            });
        }

        if (refresh) {
            addDisposable(loader.refreshFrom(listCall));
        } else {
            addDisposable(loader.loadNextPage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // listCall is set only together with loader, so loader is not null here.
        if (listCall != null) {
            loader.removeViewOption(listCall);
        }
    }
}
