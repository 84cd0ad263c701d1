/*
 * Connects the merge page to the delivery manager. The first loadPage call registers one view
 * option with the manager's merge-task pager. Each later call updates the same request object and
 * starts either a refresh from the top or the next page. Results come back through the registered
 * callback, which reads the summary totals from the page state's extra values. The two save
 * actions show a saving status, call the server and, on success, move the view on. Every
 * subscription goes through addDisposable, and onDestroy unregisters the view option.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.SortableItem;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.MergeDeliveryPageRequest;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class MergeDeliveryTaskPresenter extends BasePresenter<MergeDeliveryTaskActivity> {
    private PageLoader<DvyProductExtend> pageLoader;
    /**
     * The one request object registered with the pager. Its fields are rewritten before each
     * fetch.
     */
    private MergeDeliveryPageRequest pageRequest;
    /**
     * Handle returned by addViewOption. It is non-null only once the option is registered and is
     * used to remove it in onDestroy.
     */
    private PageState pendingRequest;
    /**
     * Records whether the current load is a refresh. The callback passes it as showSummary, so
     * totals change only on refresh and stay as they are on load-more.
     */
    private boolean loadingNewData;

    public void confirmBatchDelivery(List<Long> taskIds, Warehouse warehouse) {
        view.setStatus(R.string.saving);
        addDisposable(KpApp.getAppComponent().getDataManager().getDeliveryManager()
                .batchCreateDeliveryOrder(taskIds, warehouse, new Callback<CommonResponse>() {
                    @Override
                    public void onSuccess(CommonResponse data) {
                        view.hideProgress();
                        view.finishSaved();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        ApiException exception = ApiException.wrap(e);
                        int code = exception.getCode();
                        // Only these two error codes show the server message; any other error just
                        // hides the progress and the dialog stays closed.
                        if (code == 210104 || code == 400024) {
                            view.showSaveResult(exception.getMsg());
                        }
                    }
                }));
    }

    /**
     * Both completed and not-completed updates leave the page on success through goBack. On error
     * only the progress is hidden and the page stays.
     */
    public void updatePickingStatus(List<Long> taskIds, boolean completed) {
        view.setStatus(R.string.saving);
        addDisposable(KpApp.getAppComponent().getDataManager().getDeliveryManager()
                .completeMergeDelivery(taskIds, completed, new Callback<ApiVoidResp>() {
                    @Override
                    public void onSuccess(ApiVoidResp data) {
                        view.hideProgress();
                        view.goBack();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                    }
                }));
    }

    public void loadPage(List<Long> taskIds, String sortKey, boolean forceMerge, boolean isNewData) {
        // 延迟初始化
        if (pageRequest == null) {
            pageLoader = KpApp.getAppComponent().getDataManager().getDeliveryManager().getMergeTaskPager();
            pageRequest = new MergeDeliveryPageRequest();
            // This single callback, registered once, serves every later refresh and next-page
            // call.
            pendingRequest = pageLoader.addViewOption(pageRequest, new Callback<PageState<DvyProductExtend>>() {
                @Override
                public void onSuccess(PageState<DvyProductExtend> data) {
                    // 从扩展字段中获取单据数量、商品款数量
                    double totalTask = data.getDouble("taskCount");
                    double totalProduct = data.getDouble("productCount");
                    double totalRemainDeliveryQuantity = data.getDouble("sumRemainDeliverQuantity");
                    view.onDataLoaded(data.items, totalTask, totalProduct, totalRemainDeliveryQuantity, data.hasMore(), loadingNewData);
                }

                @Override
                public void onError(Throwable e) {
                    view.finishLoading();
                }
            });
        }

        pageRequest.sortKey = sortKey;
        pageRequest.taskIds = taskIds;
        pageRequest.forceMerge = forceMerge;
        // Quantity sort runs descending and every other key ascending. For example,
        // remainDeliverQuantity gives DESC and productName gives ASC. sortKey must not be null.
        pageRequest.sortDirection = sortKey.equals("remainDeliverQuantity") ? "DESC" : "ASC";
        pageRequest.staffId = KpApp.getAppComponent().getSessionManager().getStaffId();
        // Set before the fetch starts so the callback can see which kind of load it is answering.
        loadingNewData = isNewData;

        if (isNewData) {
            addDisposable(pageLoader.refreshTop());
        } else {
            addDisposable(pageLoader.loadNextPage());
        }
    }

    /**
     * The options come in this order: product name first, marked true; then each attribute whose
     * attrStatus is true, in setting order; then remaining quantity last. The second argument
     * becomes the subtitle, which onFilterSelected reads as the sort key.
     */
    public List<SortableItem> buildSortOptions() {
        List<SortableItem> result = new ArrayList<>();
        result.add(new SortableOptionItem(KpApp.getAppResources().getString(R.string.product_name_), "productName", true));
        ProductSetting productSetting = KpApp.getAppComponent().getDataManager().getCorporationManager().getProductSetting();
        for (ProductSetting.Attr attr : productSetting.attrList) {
            if (attr.attrStatus) {
                result.add(new SortableOptionItem(attr.attrKeyValue, attr.attrKey, false));
            }
        }
        result.add(new SortableOptionItem(KpApp.getAppResources().getString(R.string.qty_key), "remainDeliverQuantity", false));
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration so the pager stops delivering pages to this presenter's
        // destroyed view.
        if (pendingRequest != null) {
            pageLoader.removeViewOption(pendingRequest);
        }
    }
}
