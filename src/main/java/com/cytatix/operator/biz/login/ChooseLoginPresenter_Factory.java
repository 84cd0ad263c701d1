/*
 * Dagger provider whose get builds a fresh ChooseLoginPresenter on each call through the static
 * newInstance.
 */
package com.cytatix.operator.biz.login;

import javax.inject.Provider;

public final class ChooseLoginPresenter_Factory implements Provider {
    @Override
    public ChooseLoginPresenter get() {
        return newInstance();
    }

    public static ChooseLoginPresenter newInstance() {
        return new ChooseLoginPresenter();
    }
}
