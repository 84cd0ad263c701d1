/*
 * Fetches the traders and products of the current session's corporation and passes them to the
 * entrance view. The request goes through the corporation manager, and its disposable is tracked
 * with addDisposable. Progress is hidden on both outcomes, but only success reaches the view with
 * data.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.TradersAndProductsResp;

import javax.inject.Inject;

public class CopyProductEntrancePresenterImpl extends BasePresenter<CopyProductEntranceView> implements CopyProductEntrancePresenter {

    @Inject
    CopyProductEntrancePresenterImpl() {
    }

    @Override
    public void loadTradersAndProducts() {
        view.showError("");
        // getSession() is dereferenced directly, so a session must be set before this method runs.
        long corpId = SessionManager.getInstance().getSession().getCorpId();
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadTradersAndProducts(corpId, new Callback<TradersAndProductsResp>() {
            @Override
            public void onSuccess(TradersAndProductsResp data) {
                view.hideProgress();
                view.showTradersAndProducts(data);
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the progress indicator is hidden; no message or error state is
                // sent to the view.
                view.hideProgress();
            }
        }));
    }
}
