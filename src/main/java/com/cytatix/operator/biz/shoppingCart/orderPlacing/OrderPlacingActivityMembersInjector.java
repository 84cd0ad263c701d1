package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.OrderManager;

import dagger.MembersInjector;

/**
 * Static setters write the activity's injected fields directly, so those fields must stay
 * non-private. No null check is made.
 */
public final class OrderPlacingActivityMembersInjector implements MembersInjector<OrderPlacingActivity> {
    public static void injectPresenter(OrderPlacingActivity instance, OrderPlacingPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectOrderManager(OrderPlacingActivity instance, OrderManager orderManager) {
        instance.orderManager = orderManager;
    }

    public static void injectCorporationManager(OrderPlacingActivity instance,
            CorporationManager corporationManager) {
        instance.corporationManager = corporationManager;
    }
}
