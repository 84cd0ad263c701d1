package com.cytatix.operator.biz.more.fund.flowdetail;

import dagger.MembersInjector;

/**
 * Sets the activity's presenter field directly, so that field cannot be private.
 */
public final class FlowDetailActivity_MembersInjector implements MembersInjector<FlowDetailActivity> {
    public static void injectPresenter(FlowDetailActivity instance, FlowDetailPresenterImpl presenter) {
        instance.flowDetailPresenter = presenter;
    }
}
