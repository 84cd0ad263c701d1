/*
 * Copies the presenter and the corporation manager from their providers into the activity's public
 * fields, taking each value from its Provider when injectMembers runs, the presenter first. The
 * activity's getters throw while these fields are null, so injection has to run before
 * createPresenter, initViews or initData.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.cost;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CostSettingActivityMembersInjector implements MembersInjector<CostSettingActivity> {
    private final Provider<CostSettingPresenter> costSettingPresenterProvider;
    private final Provider<CorporationManager> corporationManagerProvider;

    public CostSettingActivityMembersInjector(Provider<CostSettingPresenter> costSettingPresenterProvider, Provider<CorporationManager> corporationManagerProvider) {
        this.costSettingPresenterProvider = costSettingPresenterProvider;
        this.corporationManagerProvider = corporationManagerProvider;
    }

    @Override
    public void injectMembers(CostSettingActivity instance) {
        injectCostSettingPresenter(instance, costSettingPresenterProvider.get());
        injectCorporationManager(instance, corporationManagerProvider.get());
    }

    public static void injectCostSettingPresenter(CostSettingActivity instance, CostSettingPresenter costSettingPresenter) {
        instance.costSettingPresenter = costSettingPresenter;
    }

    public static void injectCorporationManager(CostSettingActivity instance, CorporationManager corporationManager) {
        instance.corporationManager = corporationManager;
    }
}
