/*
 * Static helper that obtains a DeliveryManager from ServiceModule for a given DataManager and
 * throws NullPointerException if the module returns null.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.DeliveryManager;

public final class DeliveryManagerFactory {
  public static DeliveryManager provideDeliveryManager(ServiceModule appModule, DataManager dataManager) {
    DeliveryManager deliveryManager = appModule.provideDeliveryManager(dataManager);
    dagger.internal.Preconditions.checkNotNullFromProvides(deliveryManager);
    return deliveryManager;
  }
}
