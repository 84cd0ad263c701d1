/*
 * Dagger members injector that sets the activity's flowDetailPresenter field. injectMembers asks
 * the provider for one presenter on each call and passes it to the static setter, which writes the
 * field directly.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlowDetailActivity_MembersInjector implements MembersInjector<FlowDetailActivity> {
    private final Provider<FlowDetailPresenterImpl> presenterProvider;

    public FlowDetailActivity_MembersInjector(Provider<FlowDetailPresenterImpl> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FlowDetailActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(FlowDetailActivity instance, FlowDetailPresenterImpl presenter) {
        instance.flowDetailPresenter = presenter;
    }
}
