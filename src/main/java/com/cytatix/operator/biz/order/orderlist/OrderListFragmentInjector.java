/*
 * Dagger helpers for OrderListFragment. injectMembers sets nothing, and the two static methods
 * assign the presenter and the ModuleChecker, which is stored as permissionChecker, directly into
 * the fragment's fields.
 */
package com.cytatix.operator.biz.order.orderlist;

import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

public final class OrderListFragmentInjector implements MembersInjector<OrderListFragment> {
    @Override
    public void injectMembers(OrderListFragment instance) {
    }

    public static void injectPresenter(OrderListFragment instance, OrderListPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectFeatureConfig(OrderListFragment instance, ModuleChecker permissionChecker) {
        instance.permissionChecker = permissionChecker;
    }
}
