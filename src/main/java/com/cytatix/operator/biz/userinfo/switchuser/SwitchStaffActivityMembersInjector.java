/*
 * Supplies SwitchStaffActivity with its presenter: injectMembers takes a presenter from the
 * provider and writes it straight into the activity's switchStaffPresenter field.
 */
package com.cytatix.operator.biz.userinfo.switchuser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchStaffActivityMembersInjector implements MembersInjector<SwitchStaffActivity> {
    private final Provider<SwitchStaffPresenter> presenterProvider;

    public SwitchStaffActivityMembersInjector(Provider<SwitchStaffPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SwitchStaffActivity instance) {
        injectStaffDependency(instance, presenterProvider.get());
    }

    /**
     * Static, so the presenter can be set without building an injector; the target field must not
     * be private.
     */
    public static void injectStaffDependency(SwitchStaffActivity instance, SwitchStaffPresenter presenter) {
        instance.switchStaffPresenter = presenter;
    }
}
