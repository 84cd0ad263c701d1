package com.cytatix.operator.biz.userinfo.switchuser;

import dagger.MembersInjector;

public final class SwitchStaffActivityMembersInjector implements MembersInjector<SwitchStaffActivity> {
    /**
     * Assigns the presenter field directly, so that field must not be private.
     */
    public static void injectStaffDependency(SwitchStaffActivity instance, SwitchStaffPresenter presenter) {
        instance.presenter = presenter;
    }
}
