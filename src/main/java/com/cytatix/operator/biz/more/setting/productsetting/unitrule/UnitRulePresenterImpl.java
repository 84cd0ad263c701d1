/*
 * Runs the unit-rule screen's requests through CorporationManager and routes each result to
 * UnitRuleView. Every method first calls showError with an empty string, starts one asynchronous
 * call with a Callback, and adds the returned Disposable to getDisposables(). loadProductSetting
 * can chain loadUnitRules, and saveProductSetting chains loadProductSetting, so a successful save
 * ends with the view showing the reloaded setting.
 */
package com.cytatix.operator.biz.more.setting.productsetting.unitrule;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.UnitRule;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.response.CheckAddUnitRuleResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.view.RxDisposableKt;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public final class UnitRulePresenterImpl extends BasePresenter<UnitRuleView> implements UnitRulePresenter {
    private final CorporationManager corporationManager;

    @Inject
    public UnitRulePresenterImpl(CorporationManager corporationManager) {
        this.corporationManager = corporationManager;
    }

    @Override
    public void deleteUnitRule(long id) {
        view.showError("");
        // Success calls hideProgress and then onDeleteSuccess; failure only hides progress, so the
        // view gets no separate error callback here.
        Disposable subscription = this.corporationManager.deleteUnitRule(id, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp apiVoidResp) {
                UnitRulePresenterImpl.this.view.hideProgress();
                UnitRulePresenterImpl.this.view.onDeleteSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                UnitRulePresenterImpl.this.view.hideProgress();
            }
        });
        RxDisposableKt.addTo(subscription, getDisposables());
    }

    @Override
    public void addUnitRule(String offerUnit, String orderUnit, long id) {
        view.showError("");
        // The id goes through unchanged; success reports onAddSuccess whether the call added or
        // updated a rule.
        Disposable subscription = this.corporationManager.addOrUpdateUnitRule(offerUnit, orderUnit, id, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp apiVoidResp) {
                UnitRulePresenterImpl.this.view.hideProgress();
                UnitRulePresenterImpl.this.view.onAddSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                UnitRulePresenterImpl.this.view.hideProgress();
            }
        });
        RxDisposableKt.addTo(subscription, getDisposables());
    }

    @Override
    public void checkAddUnitRule() {
        view.showError("");
        // The response is passed whole to onCheckAddUnitRule; this presenter does not inspect it.
        Disposable subscription = this.corporationManager.checkAddUnitRuleCount(new Callback<CheckAddUnitRuleResp>() {
            @Override
            public void onSuccess(CheckAddUnitRuleResp checkAddUnitRuleResp) {
                UnitRulePresenterImpl.this.view.hideProgress();
                UnitRulePresenterImpl.this.view.onCheckAddUnitRule(checkAddUnitRuleResp);
            }

            @Override
            public void onError(Throwable throwable) {
                UnitRulePresenterImpl.this.view.hideProgress();
            }
        });
        RxDisposableKt.addTo(subscription, getDisposables());
    }

    @Override
    public void loadUnitRules() {
        view.showError("");
        Disposable subscription = this.corporationManager.loadUnitRules(new Callback<List<UnitRule>>() {
            @Override
            public void onSuccess(List<UnitRule> list) {
                UnitRulePresenterImpl.this.view.hideProgress();
                UnitRulePresenterImpl.this.view.showUnitRules(list);
            }

            @Override
            public void onError(Throwable throwable) {
                UnitRulePresenterImpl.this.view.hideProgress();
                // Unlike the add, delete and check calls, a failure here also calls showLoadError
                // after hideProgress.
                UnitRulePresenterImpl.this.view.showLoadError();
            }
        });
        RxDisposableKt.addTo(subscription, getDisposables());
    }

    @Override
    public void loadProductSetting(boolean loadRules) {
        // This runs again on the reload that saveProductSetting triggers, so a save clears the
        // error twice.
        view.showError("");
        Disposable subscription = this.corporationManager.loadProductSetting(new Callback<ProductSetting>() {
            @Override
            public void onSuccess(ProductSetting productSetting) {
                UnitRulePresenterImpl.this.view.hideProgress();
                UnitRulePresenterImpl.this.view.showProductSetting(productSetting);
                // loadRules is captured by the callback; with true, the rules request starts only
                // after the setting has been shown, so the two requests run one after the other.
                if (loadRules) {
                    UnitRulePresenterImpl.this.loadUnitRules();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                UnitRulePresenterImpl.this.view.hideProgress();
                UnitRulePresenterImpl.this.view.showLoadError();
            }
        });
        RxDisposableKt.addTo(subscription, getDisposables());
    }

    @Override
    public void saveProductSetting(ProductSetting productSetting) {
        view.showError("");
        Disposable subscription = this.corporationManager.updateProductFlag(productSetting, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                // Success does not hide progress directly; the reload with false calls
                // hideProgress when it finishes and shows the new setting without refetching the
                // rules. A failed reload calls showLoadError.
                UnitRulePresenterImpl.this.loadProductSetting(false);
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed update skips the reload, so showProductSetting is not called again.
                UnitRulePresenterImpl.this.view.hideProgress();
            }
        });
        RxDisposableKt.addTo(subscription, getDisposables());
    }
}
