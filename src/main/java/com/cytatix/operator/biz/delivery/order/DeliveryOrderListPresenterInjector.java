/*
 * Assigns the presenter's dataManager through a static method for generated component code.
 * injectMembers assigns nothing, so injectDataManager has to run before the presenter loads
 * warehouses, pages or obsolete requests.
 */
package com.cytatix.operator.biz.delivery.order;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

public final class DeliveryOrderListPresenterInjector
    implements MembersInjector<DeliveryOrderListPresenter> {
    public static void injectDataManager(DeliveryOrderListPresenter instance,
                                         DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    @Override
    public void injectMembers(DeliveryOrderListPresenter instance) {
        // Members are injected through the static methods above.
    }
}
