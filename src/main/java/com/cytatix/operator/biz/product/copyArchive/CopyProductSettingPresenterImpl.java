/*
 * Loads and saves the product-copy settings through the injected DataManager's product manager.
 * loadProductSetting requests the settings for the session's corporation and passes them to the
 * view; saveProductSetting sends the edited entity and calls onSaveSuccess once the server accepts
 * it. Both calls register their request with addDisposable and hide progress whether they succeed
 * or fail, and neither reports the error itself. Because dataManager is injected into a field,
 * CopyProductSettingPresenterImpl_MembersInjector must run after construction and before either
 * method is called.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;
import com.cytatix.operator.remote.model.response.VoidResp;

import javax.inject.Inject;

public class CopyProductSettingPresenterImpl extends BasePresenter<CopyProductSettingView> implements CopyProductSettingPresenter {
    /**
     * Filled by the members injector rather than the constructor, so it stays null until injection
     * runs.
     */
    @Inject
    DataManager dataManager;

    @Inject
    CopyProductSettingPresenterImpl() {
    }

    @Override
    public void loadProductSetting() {
        view.showError("");
        // The corporation id comes from the live session, so a session must exist before loading.
        long corpId = SessionManager.getInstance().getSession().getCorpId();
        addDisposable(dataManager.getProductManager().getCopySetting(corpId, new Callback<CpProductSettingEntity>() {
            @Override
            public void onSuccess(CpProductSettingEntity data) {
                // The settings are delivered to the view before the progress indicator is hidden.
                view.showProductSetting(data);
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }

    @Override
    public void saveProductSetting(CpProductSettingEntity product) {
        view.showError("");
        // The request carries only the entity; the corporation id is not added here.
        addDisposable(dataManager.getProductManager().setCopySetting(product, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                view.onSaveSuccess();
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // A failed save only hides progress; onSaveSuccess is not called.
                view.hideProgress();
            }
        }));
    }
}
