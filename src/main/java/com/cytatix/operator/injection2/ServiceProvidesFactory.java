package com.cytatix.operator.injection2;

import com.cytatix.operator.data.BulletinManager;
import com.cytatix.operator.data.DataManager;

public final class ServiceProvidesFactory {
  /**
   * Static path to the bulletin manager. The module's result is passed to dagger.internal.Preconditions.checkNotNullFromProvides before it
   * is returned.
   */
  public static BulletinManager provideBulletinManager(ServiceModule instance, DataManager dataManager) {
    BulletinManager bulletinManager = instance.provideBulletinManager(dataManager);
    dagger.internal.Preconditions.checkNotNullFromProvides(bulletinManager);
    return bulletinManager;
  }
}
