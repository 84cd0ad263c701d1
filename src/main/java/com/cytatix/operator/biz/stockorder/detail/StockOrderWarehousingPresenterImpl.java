/*
 * Presenter for a warehousing sheet. Each method builds a request from its arguments and the
 * current session and passes it, with a callback, to the stock manager from the injected
 * DataManager. The returned disposable is registered through addDisposable. Callbacks write
 * results to the bound view and clear its loading or progress state on both success and failure;
 * the onError branches do nothing else. The only state kept between calls is pageNum, which
 * loadPage reads to pick the next page and to drop repeated responses. repository must be injected
 * before any method runs.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.pojo.WarehousingSheetPageReq;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ToastUtils;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class StockOrderWarehousingPresenterImpl extends BasePresenter<StockOrderWarehousingView> implements StockOrderWarehousingPresenter {
    @Inject
    DataManager repository;

    /**
     * Last page number handed to showPage. It is changed only in loadPage's success callback, so
     * after a failed request the next load-more asks for the same page again.
     */
    private int pageNum = 1;

    @Inject
    StockOrderWarehousingPresenterImpl() {
    }


    @Override
    public void loadPage(long partOrderId, boolean isFirst) {
        // The target page is fixed when the call is made. With pageNum at 3, a load-more asks for
        // page 4 and a first load asks for page 1.
        int loadPageNum = isFirst ? 1 : pageNum + 1;

        WarehousingSheetPageReq warehousingSheetPageReq = new WarehousingSheetPageReq();
        warehousingSheetPageReq.corpId = SessionManager.getInstance().getSession().getCorpId();
        warehousingSheetPageReq.partOrderId = partOrderId;
        warehousingSheetPageReq.pageNum = loadPageNum;
        addDisposable(repository.getStockManager().getStockPartProducts(warehousingSheetPageReq, new Callback<List<StockPartTaskProductExtend>>() {
            @Override
            public void onError(Throwable e) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(List<StockPartTaskProductExtend> data) {
                view.dismissLoading();
                // 第一页或该页尚未加载时才更新数据
                if (loadPageNum == 1 || pageNum != loadPageNum) {
                    pageNum = loadPageNum;
                    view.showPage(data, pageNum == 1);
                }
            }
        }));

    }

    @Override
    public void updateRemark(long partOrderId, String remark) {
        long staffId = SessionManager.getInstance().getStaffId();
        addDisposable(repository.getStockManager().updateStockPartOrderRemark(staffId, partOrderId, remark, new Callback<Boolean>() {
            @Override
            public void onError(Throwable e) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(Boolean data) {
                // The view gets the remark text that was sent, whatever Boolean comes back.
                view.showRemark(remark);
                view.dismissLoading();
            }
        }));
    }

    @Override
    public void loadElectronicBill(long orderId) {
        view.showError("");
        addDisposable(repository.getStockManager().getStockPartOrderElectronicBill(orderId, new Callback<ElectronicBillResp>() {
            @Override
            public void onError(Throwable e) {
                // Progress is hidden on both outcomes, so a failed bill request does not leave the
                // indicator running.
                view.hideProgress();
            }

            @Override
            public void onSuccess(ElectronicBillResp data) {
                view.hideProgress();
                view.showElectronicBill(data);
            }
        }));
    }

    @Override
    public void loadDetail(long orderId) {
        addDisposable(repository.getStockManager().queryStockPartOrder(orderId, new Callback<WarehousingSheetBean>() {
            @Override
            public void onError(Throwable e) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(WarehousingSheetBean data) {
                view.showSheet(data);
                view.dismissLoading();
            }
        }));
    }

    @Override
    public void voidSheet(WarehousingSheetBean bean) {
        view.showError("");
        // The sheet's partOrderId is the id passed to obsoleteStockPartOrder.
        long orderId = bean.partOrderId;
        long staffId = SessionManager.getInstance().getStaffId();
        String staffName = SessionManager.getInstance().getCurrentStaff().staffName;

        addDisposable(repository.getStockManager().obsoleteStockPartOrder(orderId, staffId, staffName, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(VoidResp data) {
                // The caller's bean is changed in place to status 1 and shown again, without
                // reloading the sheet from the server.
                bean.orderStatus = 1;
                view.showSheet(bean);
                view.hideProgress();
                ToastUtils.showShortToastRes(R.string.order_is_obsoleted);
            }
        }));
    }
}
