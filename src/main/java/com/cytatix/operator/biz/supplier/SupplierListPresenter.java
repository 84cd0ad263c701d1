/*
 * Loads supplier pages for SupplierListFragment and changes the stock cart's supplier. On first
 * use, loadSuppliers gets the shared page loader from CorporationManager and registers one
 * callback that pushes totals and rows to the fragment; later calls only trigger a top refresh or
 * the next page. While attached it listens on EventBus for cart and supplier changes and reacts
 * 500 ms later on the main thread. attach registers with EventBus and onDestroy unregisters, so
 * the two calls must be paired.
 */
package com.cytatix.operator.biz.supplier;

import android.content.res.Resources;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierListBean;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @描述：供应商列表Presenter
 */

public class SupplierListPresenter extends BasePresenter<SupplierListFragment> {

    private SupplierPageRequest pageRequest;

    /**
     * Handle returned when the callback was added, used by onDestroy to remove it; it is null if
     * no load ever ran.
     */
    private PageState request;
    private PageLoader<SupplierListBean> listLoader;
    /**
     * Whether the pending load is a refresh; the single callback reads it to decide whether to
     * update totals and expand the header.
     */
    private boolean refreshing;

    /**
     * 排序的选项
     */
    public List<SortableOptionItem> createSortOptions() {
        List<SortableOptionItem> list = new ArrayList<>();
        Resources res = KpApp.getAppResources();
        // The second argument is the sort key the request and adapter use; the third marks edit
        // time as the initial choice.
        list.add(new SortableOptionItem(res.getString(R.string.sort_by_edit_time), "modifyTime", true));
        list.add(new SortableOptionItem(res.getString(R.string.sort_by_my_balance), "supplierBalance", false));
        list.add(new SortableOptionItem(res.getString(R.string.sort_by_most_arrears), "totalDebt", false));
        return list;
    }

    @Override
    public void attach(SupplierListFragment view) {
        super.attach(view);
        EventBus.getDefault().register(this);
    }

    /**
     * 设置供应商到当前的采购单
     */
    public void setCurrentSupplier(Supplier supplier) {
        if (supplier != null) {
            // Shows a saving status; onError hides it, and on success the fragment hides it before
            // closing.
            view.setStatus(R.string.saving);
            addDisposable(
                    KpApp.getAppComponent().getDataManager().getStockManager().updateCartSupplier(
                            supplier, new Callback<StockShoppingCart>() {
                                @Override
                                public void onError(Throwable e) {
                                    view.hideProgress();
                                }

                                @Override
                                public void onSuccess(StockShoppingCart shoppingCart) {
                                    view.onCartSupplierChanged(shoppingCart);
                                }
                            }));
        }
    }

    public void loadSuppliers(boolean refresh, SupplierPageRequest pageRequest) {
        this.pageRequest = pageRequest;
        refreshing = refresh;

        // The loader and its callback are set up only on the first call, bound to the pageRequest
        // passed then; the fragment always passes its one request object.
        if (listLoader == null) {
            listLoader = KpApp.getAppComponent().getDataManager().getCorporationManager().getSupplierPresenter();
            request = listLoader.addViewOption(this.pageRequest, new Callback<PageState<SupplierListBean>>() {
                @Override
                public void onError(Throwable e) {
                    // An error only stops the indicators and updates the empty view; the rows
                    // already shown stay.
                    if (view != null) {
                        view.updateEmptyView();
                    }
                }

                @Override
                public void onSuccess(PageState<SupplierListBean> pageState) {
                    if (view == null) {
                        return;
                    }
                    // Totals come only with refreshed pages; load-more pages leave the totals line
                    // as it was.
                    if (refreshing) {
                        Double totalDebt = pageState.getDouble("totalDebt");
                        Double totalBalance = pageState.getDouble("totalBalance");
                        view.updateTotal(pageState.total, totalDebt, totalBalance);
                    }
                    view.showSuppliers(pageState.items, pageState.hasMore(), refreshing);
                }
            });
        }

        if (refreshing) {
            addDisposable(listLoader.refreshTop());
        } else {
            addDisposable(listLoader.loadNextPage());
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Removes the callback from the shared loader so results after destruction no longer reach
        // this presenter.
        if (request != null) {
            listLoader.removeViewOption(request);
        }
    }

    // =============================================================================================
    // EventBus
    // =============================================================================================

    /**
     * 监听供应商采购单的变化，更新当前界面的供应商体现
     */
    @Subscribe
    public void onStockCartSupplierUpdate(StockManager.EmptyEvent event) {
        // Redraws the list and banner 500 ms later on the main thread; the scheduled task is added
        // to the presenter's disposables.
        addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(this::refreshAll, 500));
    }

    @Subscribe
    public void onSupplierUpdateEvent(CorporationManager.SupplierChangedEvent event) {
        addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(() -> handleSupplierUpdate(event), 500));
    }

    private void refreshAll() {
        if (view != null) {
            view.refreshList();
            view.refreshCurrentSupplier();
        }
    }

    private void handleSupplierUpdate(CorporationManager.SupplierChangedEvent event) {
        if (view == null) {
            return;
        }
        // 排序修改
        if (event.action == 1) {
            // Action 1 resets the sort to edit time, which itself reloads; any other action
            // refreshes the first page with the current search and sort.
            view.resetSort();
        } else { // 供应商内容发生变化，此处需要更新
            // Set before refreshTop so the shared callback treats the result as a refresh and
            // updates totals.
            refreshing = true;
            listLoader.refreshTop();
        }
    }
}
