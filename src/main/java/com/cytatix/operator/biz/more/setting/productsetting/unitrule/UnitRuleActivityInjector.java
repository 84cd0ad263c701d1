/*
 * Dagger members injector for UnitRuleActivity: each injectMembers call takes one presenter from
 * the provider and assigns it to the activity's unitRulePresenter field through the static
 * injectPresenter.
 */
package com.cytatix.operator.biz.more.setting.productsetting.unitrule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnitRuleActivityInjector implements MembersInjector<UnitRuleActivity> {
    private final Provider<UnitRulePresenterImpl> presenterProvider;

    public UnitRuleActivityInjector(Provider<UnitRulePresenterImpl> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(UnitRuleActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(UnitRuleActivity activity, UnitRulePresenterImpl presenter) {
        activity.unitRulePresenter = presenter;
    }
}
