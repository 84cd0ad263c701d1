/*
 * Dagger module that exposes five managers held by a ManagerRegistry, each provider returning the
 * matching getter's value from the registry it is given. None carries a scope annotation, so
 * Dagger calls the method again on each request.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.data.BulletinManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.k.presenter.ManagerRegistry;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.k.presenter.OfflineProductManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class OfflineDataModule {

  @Provides
  @Named("offline")
  BulletinManager provideOfflineSaleRepository(ManagerRegistry component) {
    return component.getBulletinManager();
  }

  /**
   * Called by LocalDataStoreFactory, which rejects a null return from getCorpManager.
   */
  @Provides
  OfflineCorpManager provideLocalDataStore(ManagerRegistry component) {
    return component.getCorpManager();
  }

  @Provides
  OfflineOrderManager provideLocalCache(ManagerRegistry component) {
    return component.getOfflineOrderManager();
  }

  @Provides
  @Named("offline")
  PrintManager provideOfflineStockRepository(ManagerRegistry component) {
    return component.getPrintManager();
  }

  @Provides
  OfflineProductManager provideLocalConfig(ManagerRegistry component) {
    return component.getProductSyncManager();
  }
}
