package com.cytatix.operator.biz.delivery.express.distribution;

import dagger.MembersInjector;

public final class AddDistributionActivity_MembersInjector implements MembersInjector<AddDistributionActivity> {
    public static void injectPresenter(AddDistributionActivity addDistributionActivity, DistributionPresenterImpl distributionPresenterImpl) {
        addDistributionActivity.addDistributionPresenter = distributionPresenterImpl;
    }
}
