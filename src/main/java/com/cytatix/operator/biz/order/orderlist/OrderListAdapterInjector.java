/*
 * Dagger member injector for OrderListAdapter. injectMembers does nothing, and the static helper
 * writes the given ModuleChecker into the adapter's settingHelper field.
 */
package com.cytatix.operator.biz.order.orderlist;

import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

public final class OrderListAdapterInjector implements MembersInjector<OrderListAdapter> {
    @Override
    public void injectMembers(OrderListAdapter instance) {
    }

    public static void injectFeatureConfig(OrderListAdapter instance, ModuleChecker featureConfig) {
        instance.settingHelper = featureConfig;
    }
}
