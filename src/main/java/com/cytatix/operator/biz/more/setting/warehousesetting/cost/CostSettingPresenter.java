/*
 * Sends the edited corporation setting through CorporationManager and reports the outcome to the
 * view. Both callbacks call hideProgress, but only success calls onSaveSuccess, so after a failure
 * the activity stays open and the next back press tries the save again. The returned Disposable is
 * added to the presenter's CompositeDisposable, so the request can be disposed together with the
 * presenter's other subscriptions.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.cost;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.view.RxDisposableKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class CostSettingPresenter extends BasePresenter<CostSettingView> {

    private final CorporationManager corporationManager;

    @Inject
    public CostSettingPresenter(CorporationManager corporationManager) {
        super();
        Intrinsics.checkNotNullParameter(corporationManager, "corporationManager");
        this.corporationManager = corporationManager;
    }

    /**
     * The activity reads the stored cost and allocation choices through this manager.
     */
    public final CorporationManager getCorporationManager() {
        return this.corporationManager;
    }

    public void saveSetting(CorporationSetting corporationSetting) {
        Intrinsics.checkNotNullParameter(corporationSetting, "corporationSetting");
        this.view.showError("");
        final Disposable disposable = this.corporationManager.updateCorporationSetting(corporationSetting, new Callback<CorporationSetting>() {
            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                CostSettingPresenter.this.view.hideProgress();
            }

            @Override
            public void onSuccess(CorporationSetting data) {
                CostSettingPresenter.this.view.hideProgress();
                // The view finishes after this call, so hideProgress has to come first.
                CostSettingPresenter.this.view.onSaveSuccess();
            }
        });
        CompositeDisposable compositeDisposable = this.getDisposables();
        Intrinsics.checkExpressionValueIsNotNull(compositeDisposable, "compositeDisposable");
        RxDisposableKt.addTo(disposable, compositeDisposable);
    }
}
