package com.cytatix.operator.biz.delivery.express;

import dagger.MembersInjector;

public final class ExpressListActivity_MembersInjector implements MembersInjector<ExpressListActivity> {
    /**
     * The field is assigned directly, so presenter must stay non-private in ExpressListActivity.
     */
    public static void injectPresenter(ExpressListActivity expressListActivity, ExpressListPresenterImpl expressListPresenterImpl) {
        expressListActivity.presenter = expressListPresenterImpl;
    }
}
