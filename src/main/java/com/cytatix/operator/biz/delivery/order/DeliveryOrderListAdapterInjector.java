/*
 * Assigns the adapter's two injected fields through one static method per field, so generated
 * component code can set them directly.
 */
package com.cytatix.operator.biz.delivery.order;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

public final class DeliveryOrderListAdapterInjector
    implements MembersInjector<DeliveryOrderListAdapter> {
    public static void injectShopComponent(DeliveryOrderListAdapter adapter, DataManager dataManager) {
        adapter.shopComponent = dataManager;
    }

    public static void injectExpressSwitch(DeliveryOrderListAdapter adapter, ModuleChecker moduleChecker) {
        adapter.expressSwitch = moduleChecker;
    }

    /**
     * This method assigns nothing, so shopComponent and expressSwitch stay unset unless the static
     * methods are called.
     */
    @Override
    public void injectMembers(DeliveryOrderListAdapter instance) {
        // Members are injected through the static methods above.
    }
}
