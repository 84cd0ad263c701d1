package com.cytatix.operator.biz.delivery.order;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

/**
 * Assigns injected fields straight onto the fragment. presenter receives the list presenter.
 */
public final class DeliveryOrderListFragmentInjector implements MembersInjector<DeliveryOrderListFragment> {
    public static void injectShopComponent(DeliveryOrderListFragment fragment, DataManager dataManager) {
        fragment.shopComponent = dataManager;
    }

    public static void injectPresenter21(DeliveryOrderListFragment fragment, DeliveryOrderListPresenter deliveryOrderListPresenter) {
        fragment.presenter = deliveryOrderListPresenter;
    }

    @Override
    public void injectMembers(DeliveryOrderListFragment instance) {
        // Members are injected through the static methods above.
    }
}
