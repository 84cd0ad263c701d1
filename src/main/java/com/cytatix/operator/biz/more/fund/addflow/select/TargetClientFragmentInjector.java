/*
 * Dagger members injector that fills TargetClientFragment's public targetClientPresenter field
 * with a presenter from the provider. The fragment's createPresenter returns that field.
 */
package com.cytatix.operator.biz.more.fund.addflow.select;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TargetClientFragmentInjector implements MembersInjector<TargetClientFragment> {
    private final Provider<TargetClientPresenter> targetClientPresenterProvider;

    public TargetClientFragmentInjector(Provider<TargetClientPresenter> targetClientPresenterProvider) {
        this.targetClientPresenterProvider = targetClientPresenterProvider;
    }

    @Override
    public void injectMembers(TargetClientFragment instance) {
        // A new value is fetched from the provider on every injection.
        injectPresenter(instance, targetClientPresenterProvider.get());
    }

    public static void injectPresenter(TargetClientFragment targetClientFragment, TargetClientPresenter targetClientPresenter) {
        targetClientFragment.targetClientPresenter = targetClientPresenter;
    }
}
