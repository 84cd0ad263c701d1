/*
 * Assigns a DistributionPresenterImpl directly to the activity's addDistributionPresenter field.
 * injectMembers is empty, so only injectPresenter sets it.
 */
package com.cytatix.operator.biz.delivery.express.distribution;

import dagger.MembersInjector;

public final class AddDistributionActivity_MembersInjector implements MembersInjector<AddDistributionActivity> {
    public static void injectPresenter(AddDistributionActivity addDistributionActivity, DistributionPresenterImpl distributionPresenterImpl) {
        addDistributionActivity.addDistributionPresenter = distributionPresenterImpl;
    }

    @Override
    public void injectMembers(AddDistributionActivity instance) {
        // Members are injected through the static methods above.
    }
}
