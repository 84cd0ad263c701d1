/*
 * Dagger subcomponent that builds an injector for a StatisticActivity2 instance and fills its
 * injected fields.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.statistic.StatisticActivity2;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 StatisticActivity2 注入依赖
 */
@Subcomponent
public interface StatisticActivitySubcomponent extends AndroidInjector<StatisticActivity2> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StatisticActivity2> {
        @Override
        AndroidInjector<StatisticActivity2> create(@BindsInstance StatisticActivity2 instance);
    }

}
