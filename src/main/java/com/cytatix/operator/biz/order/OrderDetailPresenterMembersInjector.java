/*
 * Assigns the injected services of OrderDetailPresenter. Each static inject method sets one
 * package-private field directly, which works because this class shares the presenter's package.
 * injectMembers has an empty body and leaves every field as it was.
 */
package com.cytatix.operator.biz.order;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.SessionManager;

import dagger.MembersInjector;

public final class OrderDetailPresenterMembersInjector implements MembersInjector<OrderDetailPresenter> {
    @Override
    public void injectMembers(OrderDetailPresenter instance) {
    }

    public static void injectCompanyService(OrderDetailPresenter instance, CorporationManager companyService) {
        instance.companyService = companyService;
    }

    public static void injectOrderService(OrderDetailPresenter instance, OrderManager orderService) {
        instance.orderService = orderService;
    }

    public static void injectStaffService(OrderDetailPresenter instance, SessionManager staffService) {
        instance.staffService = staffService;
    }
}
