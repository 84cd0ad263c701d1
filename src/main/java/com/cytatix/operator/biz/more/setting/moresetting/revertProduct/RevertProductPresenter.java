/*
 * Drives the recycle-bin product screen. It pages recycled products into the fragment, sends
 * restore requests through batchRecycleProduct, and loads the staff list. loadPage registers the
 * fragment with the shared recycle pager once, then either refreshes or appends; pageLoader,
 * pageHolder and pageReq carry the state between those calls. attach registers on the default
 * EventBus and onDestroy unregisters and detaches the pager callback, so while attached any
 * product action event triggers a delayed reload.
 */
package com.cytatix.operator.biz.more.setting.moresetting.revertProduct;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.BatchProductPageReq;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductRecycle;
import com.cytatix.operator.pojo.Staff;
import com.branovo.operator.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * des:恢复商品
 */
public class RevertProductPresenter extends BasePresenter<RevertProductFragment> {

    private PageLoader<ProductRecycle> pageLoader;
    /**
     * Handle returned by addViewOption. Its request field is overwritten on each refresh, and
     * removeViewOption needs it to detach.
     */
    private PageState<ProductRecycle> pageHolder;
    /**
     * Request captured at registration and reused by reloadPage. A different request passed to
     * loadPage later reaches the pager only through pageHolder.request.
     */
    private BatchProductPageReq pageReq;

    /**
     * Sends pageReq to batchRecycleProduct. Progress is hidden on both outcomes, but trackPageView
     * runs only on success.
     */
    public void loadProducts(BatchProductPageReq pageReq) {
        view.setStatus(R.string.saving);
        addDisposable(KpApp.getAppComponent().getDataManager().getProductManager().batchRecycleProduct(pageReq, new Callback<List<Product>>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(List<Product> products) {
                view.hideProgress();
                view.trackPageView();
            }
        }));
    }

    public void loadPage(BatchProductPageReq pageReq, boolean isRefresh) {
        // Registration runs on the first call, or again when the stored request is null. Any
        // earlier holder is removed first, so the pager never keeps two callbacks for this screen.
        if (pageLoader == null || this.pageReq == null) {
            if (pageLoader != null && pageHolder != null) {
                pageLoader.removeViewOption(pageHolder);
            }
            this.pageReq = pageReq;
            pageLoader = KpApp.getAppComponent().getDataManager().getProductManager().getRecycleProductPager();
            pageHolder = pageLoader.addViewOption(this.pageReq, new Callback<PageState<ProductRecycle>>() {
                @Override
                public void onError(Throwable throwable) {
                    if (view != null) {
                        view.finishRefresh();
                    }
                }

                @Override
                public void onSuccess(PageState<ProductRecycle> productPageState) {
                    view.showProducts(productPageState.items, productPageState.hasMore(), productPageState.total);
                }
            });
        }

        // 是否刷新
        if (isRefresh) {
            // The holder's request is replaced before refreshFrom, so a refresh uses the newly
            // passed filters. loadNextPage continues with whatever request the holder already
            // carries.
            pageHolder.request = pageReq;
            addDisposable(pageLoader.refreshFrom(pageHolder));
        } else {
            addDisposable(pageLoader.loadNextPage());
        }
    }

    private void reloadPage() {
        loadPage(pageReq, true);
    }

    public void loadStaffs(boolean showLoadingDialog) {
        // The flag gates both setStatus and hideProgress, so a silent reload never touches the
        // progress indicator. The staff list reaches the view only on success.
        if (showLoadingDialog) view.setStatus(R.string.loading);
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().getStaffList(true, new Callback<List<Staff>>() {
            @Override
            public void onError(Throwable throwable) {
                if (showLoadingDialog) view.hideProgress();
            }

            @Override
            public void onSuccess(List<Staff> staffs) {
                if (showLoadingDialog) view.hideProgress();
                view.setStaffList(staffs);
            }
        }));
    }

    @Override
    public void attach(RevertProductFragment view) {
        super.attach(view);
        // greenrobot EventBus throws if the same subscriber registers twice, so each attach must
        // be balanced by onDestroy before the next one.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pageHolder != null) {
            pageLoader.removeViewOption(pageHolder);
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onProductUpdate(ProductManager.ProductActionEvent event) {
        // Every product action event schedules a reload one second later on the main thread, using
        // the request stored at registration.
        addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(() -> reloadPage(), 1000));
    }
}
