/*
 * Saves the user-defined settings screen through the app component's CorporationManager, which is
 * fetched on each call rather than injected. saveAttrList sends only setting.attrList, while
 * saveProductSetting sends the whole setting through updateProductPrice. Both hide progress, then
 * report success with view.onSaveResult(setting) or failure with view.onEmptyHook.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.response.VoidResp;

public class UserDefinePresenter extends BasePresenter<UserDefineActivity> {

    /**
     * onSaveResult receives the same setting object that was passed in, not a copy returned by the
     * server.
     */
    public void saveAttrList(final ProductSetting setting) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getCorporationManager()
                .updateProductAttr(setting.attrList, new Callback<VoidResp>() {
                    @Override
                    public void onError(Throwable t) {
                        view.hideProgress();
                        view.onEmptyHook();
                    }

                    @Override
                    public void onSuccess(VoidResp data) {
                        view.hideProgress();
                        view.onSaveResult(setting);
                    }
                }));
    }

    public void saveProductSetting(final ProductSetting setting) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getCorporationManager()
                .updateProductPrice(setting, new Callback<VoidResp>() {
                    @Override
                    public void onError(Throwable t) {
                        view.hideProgress();
                        view.onEmptyHook();
                    }

                    @Override
                    public void onSuccess(VoidResp data) {
                        view.hideProgress();
                        view.onSaveResult(setting);
                    }
                }));
    }
}
