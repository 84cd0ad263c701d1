/*
 * Presenter for the stock count sheet list. It supplies preset date ranges, the warehouse filter
 * list with a leading "all" entry, and pages of inventory sheets, all pushed to the attached
 * fragment. currentPage records the last page applied to the view. loadSheetPage reads and updates
 * it to choose the next page number and to drop a response for a page already shown.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.content.Context;

import com.jxccp.ui.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.common.date.DateRange;
import com.cytatix.operator.common.date.DateRangeFactory;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.InventorySheetPageRequest;

import java.util.List;

import javax.inject.Inject;

public class StockCountListPresenter extends BasePresenter<StockCountFragment> {

    /**
     * Last page number applied to the view. It starts at 1, so the first non-refresh load asks for
     * page 2.
     */
    private int currentPage = 1;

    @Inject
    DataManager dataManager;

    @Inject
    public StockCountListPresenter() {
    }

    /**
     * Builds a fresh list on each call from the factory presets selected by the codes passed here.
     */
    public List<DateRange> getDateRanges() {
        return DateRangeFactory
                .createPresetRanges(2, 3, 4, 5, 6, 8);
    }

    public void loadWarehouses(Context context, boolean refresh) {
        List<Warehouse> warehouses = dataManager.getCorporationManager().getWarehouses(true);
        // This entry, with id -1, stands for every warehouse and is placed first. The insert needs
        // the list returned above to accept additions.
        Warehouse all = new Warehouse();
        all.warehouseId = -1L;
        all.warehouseName = context.getString(R.string.all_warehouse);
        warehouses.add(0, all);
        view.showWarehouses(warehouses, refresh);
    }

    /**
     * A refresh always requests page 1; otherwise the page after currentPage is requested, so
     * currentPage 3 gives page 4.
     */
    public void loadSheetPage(String searchText, long warehouseId, String warehouseName,
                              int sheetStatus, long startDate, long endDate, boolean refresh) {
        InventorySheetPageRequest request = new InventorySheetPageRequest();
        request.corpId = SessionManager.getInstance().getSession().getCorpId();
        request.warehouseId = warehouseId;
        request.warehouseName = warehouseName;
        request.searchText = searchText;
        request.startTime = startDate;
        request.endTime = endDate;
        request.sheetStatus = sheetStatus;
        final int requestPage = refresh ? 1 : currentPage + 1;
        request.pageNum = requestPage;
        addDisposable(dataManager.getStockManager()
                .getInventorySheetPage(request,
                        new Callback<List<InventorySheet>>() {
                            @Override
                            public void onSuccess(List<InventorySheet> data) {
                                // resetRefresh runs before the duplicate check, so the refresh
                                // indicator stops even when this response is then dropped.
                                view.resetRefresh();
                                // skip a page that has already been loaded
                                if (requestPage != 1 && currentPage == requestPage) {
                                    return;
                                }

                                // Example: two load-more calls made while currentPage is 2 both
                                // request page 3. The first response reaches this line and sets
                                // currentPage to 3; the second then matches the check above and
                                // returns. A page-1 response is never dropped.
                                currentPage = requestPage;
                                // The second argument tells the view whether this is the first
                                // page.
                                view.setSheets(data, currentPage == 1);
                            }

                            @Override
                            public void onError(Throwable t) {
                                // A failure leaves currentPage unchanged, so the next load-more
                                // asks for the same page again.
                                view.hideProgress();
                                view.resetRefresh();
                            }
                        }));
    }

}
