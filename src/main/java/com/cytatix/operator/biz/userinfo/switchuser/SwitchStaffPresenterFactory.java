/*
 * Supplies SwitchStaffPresenter for injection, and each get() call builds a new instance with the
 * package-visible constructor.
 */
package com.cytatix.operator.biz.userinfo.switchuser;

import javax.inject.Provider;

public final class SwitchStaffPresenterFactory implements Provider<SwitchStaffPresenter> {
    public static SwitchStaffPresenter newPresenter() {
        return new SwitchStaffPresenter();
    }

    @Override
    public SwitchStaffPresenter get() {
        return newPresenter();
    }
}
