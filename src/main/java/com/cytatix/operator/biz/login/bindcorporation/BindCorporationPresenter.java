/*
 * Runs the corporation binding requests for BindCorporationActivity through the session manager.
 * loadCorporationList fetches the corporations open to this login: exactly one is bound straight
 * away, while zero or several go to the selection screen. bindCorporation reports success together
 * with the corporation's corpStatus. Both requests send failures through handleBindError.
 */
package com.cytatix.operator.biz.login.bindcorporation;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.LoginCorpResp;

import java.util.List;

import javax.inject.Inject;

public class BindCorporationPresenter extends BasePresenter<BindCorporationActivity> {
    @Inject
    BindCorporationPresenter() {
    }

    public void bindCorporation(LoginCorpResp loginCorpResp) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getSessionManager().bindCorp(loginCorpResp, new Callback<BindResp>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                handleBindError(throwable);
            }

            @Override
            public void onSuccess(BindResp response) {
                view.hideProgress();
                view.onBindResult(response, loginCorpResp.corpStatus);
            }
        }));
    }

    public void handleBindError(Throwable throwable) {
        ApiException exception = ApiException.wrap(throwable);
        // 110009 shows the no-corporation dialog, 100003 finishes with the cancel result, and
        // every other code just closes the screen.
        switch (exception.getCode()) {
            case 110009:
                view.showNoCorporationDialog();
                break;
            case 100003:
                view.finishWithCancelResult();
                break;
            default:
                view.finish();
                break;
        }
    }

    public void loadCorporationList() {
        view.showError("");

        addDisposable(KpApp.getAppComponent().getSessionManager().getLoginCorporations(new Callback<List<LoginCorpResp>>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                handleBindError(throwable);
            }

            @Override
            public void onSuccess(List<LoginCorpResp> loginCorpResps) {
                // hideProgress is skipped for a single corporation because bindCorporation's own
                // callbacks call it. An empty list, size 0, goes to the selection screen like a
                // longer one.
                if (loginCorpResps.size() == 1) {
                    bindCorporation(loginCorpResps.get(0));
                } else {
                    view.hideProgress();
                    view.goToSelectCorporation(loginCorpResps);
                }
            }
        }));
    }
}
