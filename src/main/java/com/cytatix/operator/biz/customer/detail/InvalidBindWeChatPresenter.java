/*
 * Makes the invalid-bind screen's two requests through the injected corporation manager and passes
 * the results to the view: a code id for sharing, or the custom cloud info. dataManager must be
 * set before either method runs.
 */
package com.cytatix.operator.biz.customer.detail;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;

import java.util.Map;

import javax.inject.Inject;

public class InvalidBindWeChatPresenter extends BasePresenter<InvalidBindWeChatView> implements InvalidBindWeChatPresenterContract {

    @Inject
    CorporationManager dataManager;

    /**
     * Package-private and empty. The factory calls it, and field injection sets the manager
     * afterwards.
     */
    @Inject
    InvalidBindWeChatPresenter() {
    }

    @Override
    public void requestShareCode(Map<String, Object> createMap) {
        view.showError("");
        addDisposable(dataManager.loadCustomCodeId(createMap, new Callback<FlowerCodeIdResp>() {
            @Override
            public void onSuccess(FlowerCodeIdResp result) {
                view.hideProgress();
                view.showShareCode(result.codeId);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
            }
        }));
    }

    @Override
    public void requestCustomCloudInfo() {
        view.showError("");
        addDisposable(dataManager.loadCustomCloudInfo(new Callback<CustomCloudInfo>() {
            @Override
            public void onError(Throwable throwable) {
                // Without cloud info, showShareCode could not read the mini program id, so a
                // failed load closes the page.
                view.hideProgress();
                view.closePage();
            }

            @Override
            public void onSuccess(CustomCloudInfo result) {
                view.hideProgress();
                view.showCustomCloudInfo(result);
            }
        }));
    }


}
