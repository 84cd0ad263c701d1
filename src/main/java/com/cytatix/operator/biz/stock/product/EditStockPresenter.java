/*
 * Submits a single stock edit through the product manager. On success it saves a non-empty remark
 * to the local recent list under the stock-edit key, then tells the view to show the result and
 * finish.
 */
package com.cytatix.operator.biz.stock.product;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

public class EditStockPresenter extends BasePresenter<EditStockActivity> {

    public void submitStock(EditStockRequest request) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getProductManager().updateStock(request, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                view.hideProgress();
                // Null or empty remarks are skipped so the recent list gains only real entries,
                // and a failed request records nothing and keeps the screen open.
                if (!TextUtils.isEmpty(request.remark)) {
                    LocalManager.getInstance().addRecent("local.product.stock.edit", request.remark, false);
                }
                view.showResultAndFinish();
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }
        }));
    }
}
