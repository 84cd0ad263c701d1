/*
 * Loads and saves the attribute switches for CloudAttrSettingActivity through the corporation
 * manager, registering each request with addDisposable. A load failure closes the screen, and a
 * save failure triggers a reload.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudattr;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.ProAttrEntity;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.CorpCloudProductAttrReq;

import java.util.List;

public class CloudAttrSettingPresenter extends BasePresenter<CloudAttrSettingActivity> {

    public void loadAttrs() {
        view.showError("");
        // On error the screen is left, so a reload that fails after a failed save also closes the
        // screen.
        addDisposable(KpApp.getAppComponent().getCorporationManager().loadCloudAttrList(new Callback<List<ProAttrEntity>>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.goBack();
            }

            @Override
            public void onSuccess(List<ProAttrEntity> response) {
                view.hideProgress();
                view.showAttrList(response);

            }
        }));
    }

    public void submitAttr(ProAttrEntity item) {
        // Each toggle is sent on its own, as a one-item attrList carrying the item's new selected
        // flag.
        CorpCloudProductAttrReq requestData = new CorpCloudProductAttrReq();
        requestData.attrList.add(item);

        // On success the switch already shows the new state; on failure the list is reloaded
        addDisposable(KpApp.getAppComponent().getCorporationManager().updateCloudAttr(requestData, new Callback<ApiVoidResp>() {
            @Override
            public void onError(Throwable e) {
                // Reloading replaces the local flags with the loaded list, which turns the switch
                // back if the server kept the old value.
                loadAttrs();
            }

            @Override
            public void onSuccess(ApiVoidResp response) {

            }
        }));

    }
}
