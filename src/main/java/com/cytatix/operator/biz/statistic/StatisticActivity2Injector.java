package com.cytatix.operator.biz.statistic;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public final class StatisticActivity2Injector implements MembersInjector<StatisticActivity2> {

    /**
     * Sets the field directly, so apiManager must stay non-private in StatisticActivity2.
     */
    public static void injectApiManager(StatisticActivity2 activity, KpOperatorApiManager apiManager) {
        activity.apiManager = apiManager;
    }

}
