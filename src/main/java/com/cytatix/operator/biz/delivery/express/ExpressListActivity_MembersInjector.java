package com.cytatix.operator.biz.delivery.express;

import dagger.MembersInjector;

public final class ExpressListActivity_MembersInjector implements MembersInjector<ExpressListActivity> {
    /**
     * The field is assigned directly, so expressListPresenter must stay non-private in ExpressListActivity.
     */
    public static void injectPresenter(ExpressListActivity expressListActivity, ExpressListPresenterImpl expressListPresenterImpl) {
        expressListActivity.expressListPresenter = expressListPresenterImpl;
    }

    @Override
    public void injectMembers(ExpressListActivity instance) {
        // Members are injected through the static methods above.
    }
}
