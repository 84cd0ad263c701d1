/*
 * Sends one stock update through the product manager reached from the app component. On success it
 * hides progress, stores a non-empty remark as a recent entry and tells the view the stock
 * changed; on failure it only hides progress.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

public class NewEditStockPresenter extends BasePresenter<NewEditStockActivity> {
    public void editStock(final EditStockRequest updateStockRequest) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getProductManager().updateStock(updateStockRequest, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp updateStockResponse) {
                view.hideProgress();
                // TextUtils.isEmpty treats null and "" alike, so neither is added to the recent
                // list kept under "local.product.stock.edit".
                if (!TextUtils.isEmpty(updateStockRequest.remark)) {
                    LocalManager.getInstance().addRecent("local.product.stock.edit", updateStockRequest.remark, false);
                }
                view.showStockChangeMessage();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }
}
