/*
 * Loads the warehousing sheets of a stock order one page at a time and tracks the last delivered
 * page in currentPage. Each request carries the order id, the page number and the session's corp
 * id. On success the view gets the rows with a flag saying whether they replace or extend its
 * list. The view's stopRefreshing runs on every response, success or error.
 */
package com.cytatix.operator.biz.stockorder.log;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.pojo.WarehousingSheetPageReq;

import java.util.List;

import javax.inject.Inject;

public class StockOrderWarehousingPresenter extends BasePresenter<StockOrderWarehousingView> implements
    StockOrderWarehousingPresenterContract {

    /**
     * Last page shown; starts at 1, so the first load-more asks for page 2.
     */
    private int currentPage = 1;

    @Inject
    DataManager dataManager;

    @Inject
    StockOrderWarehousingPresenter() {
    }

    @Override
    public void loadWarehousingSheets(boolean refresh, long orderId) {
        // For example, after pages 1 and 2 a load-more asks for page 3, while a refresh always
        // restarts at 1.
        int pageNum = refresh ? 1 : currentPage + 1;
        WarehousingSheetPageReq req = new WarehousingSheetPageReq();
        req.stockOrderId = orderId;
        req.pageNum = pageNum;
        req.corpId = SessionManager.getInstance().getSession().getCorpId();
        addDisposable(dataManager.getStockManager().getStockPartOrderPage(req, new Callback<List<WarehousingSheetBean>>() {
            @Override
            public void onSuccess(List<WarehousingSheetBean> result) {
                view.stopRefreshing();
                // 已加载过的页不重复添加
                if (pageNum != 1 && currentPage == pageNum) {
                    return;
                }

                // An empty page still advances currentPage.
                currentPage = pageNum;
                // currentPage == 1 tells the view to clear its list before adding.
                view.showWarehousingSheets(result, currentPage == 1);
            }

            @Override
            public void onError(Throwable e) {
                // currentPage is left unchanged on error, so the next load-more asks for the same
                // page again.
                view.stopRefreshing();
            }
        }));
    }
}
