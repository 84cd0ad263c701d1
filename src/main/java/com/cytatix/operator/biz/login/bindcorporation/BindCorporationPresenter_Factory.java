/*
 * Dagger provider: get delegates to the static newInstance, building a new
 * BindCorporationPresenter on each call with no dependencies.
 */
package com.cytatix.operator.biz.login.bindcorporation;

import javax.inject.Provider;

public final class BindCorporationPresenter_Factory implements Provider {
    @Override
    public BindCorporationPresenter get() {
        return newInstance();
    }

    public static BindCorporationPresenter newInstance() {
        return new BindCorporationPresenter();
    }
}
