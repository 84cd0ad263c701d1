/*
 * Dagger helpers that assign the presenter's four injected fields, namely the order, company and
 * delivery managers and the ModuleChecker. Each static method writes one field directly.
 */
package com.cytatix.operator.biz.order.orderlist;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DeliveryManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

public final class OrderListPresenterInjector implements MembersInjector<OrderListPresenter> {
    @Override
    public void injectMembers(OrderListPresenter instance) {
    }

    public static void injectOrderRepository(OrderListPresenter instance, OrderManager orderRepository) {
        instance.orderRepository = orderRepository;
    }

    public static void injectCompanyManager(OrderListPresenter instance, CorporationManager companyManager) {
        instance.companyManager = companyManager;
    }

    public static void injectDeliveryApi(OrderListPresenter instance, DeliveryManager deliveryApi) {
        instance.deliveryApi = deliveryApi;
    }

    public static void injectFeatureConfig(OrderListPresenter instance, ModuleChecker featureConfig) {
        instance.featureConfig = featureConfig;
    }
}
