/*
 * Dagger member injector for StatisticActivity2: each injectMembers call takes a
 * KpOperatorApiManager from the provider and stores it in the activity's apiManager field.
 */
package com.cytatix.operator.biz.statistic;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticActivity2Injector implements MembersInjector<StatisticActivity2> {
    private final Provider<KpOperatorApiManager> apiManagerProvider;

    public StatisticActivity2Injector(Provider<KpOperatorApiManager> apiManagerProvider) {
        this.apiManagerProvider = apiManagerProvider;
    }

    @Override
    public void injectMembers(StatisticActivity2 instance) {
        injectApiManager(instance, apiManagerProvider.get());
    }


    /**
     * Writes the field directly, so apiManager must stay non-private and the activity must stay in
     * this package.
     */
    public static void injectApiManager(StatisticActivity2 activity, KpOperatorApiManager apiManager) {
        activity.apiManager = apiManager;
    }

}
