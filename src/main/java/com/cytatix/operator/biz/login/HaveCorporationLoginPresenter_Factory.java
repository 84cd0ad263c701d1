/*
 * Dagger provider: get delegates to the static newInstance, building a new
 * HaveCorporationLoginPresenter on each call with no dependencies.
 */
package com.cytatix.operator.biz.login;

import javax.inject.Provider;

public final class HaveCorporationLoginPresenter_Factory implements Provider {
    @Override
    public HaveCorporationLoginPresenter get() {
        return newInstance();
    }

    public static HaveCorporationLoginPresenter newInstance() {
        return new HaveCorporationLoginPresenter();
    }
}
