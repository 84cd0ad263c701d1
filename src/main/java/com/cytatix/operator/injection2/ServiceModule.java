/*
 * Exposes each sub-manager held by DataManager as its own Dagger binding, so a class can request
 * an OrderManager or StockManager directly instead of the whole DataManager. No method carries a
 * scope annotation, and each one only calls the matching DataManager getter, so whether injection
 * sites share an instance depends on what those getters return.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.data.BulletinManager;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.DeliveryManager;
import com.cytatix.operator.data.FileUploadManager;
import com.cytatix.operator.data.FinanceManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.StatisticManager;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.data.TransferManager;

import dagger.Module;
import dagger.Provides;

@Module
public class ServiceModule {

  /**
   * Each provider here needs a DataManager binding supplied elsewhere in the graph; without it,
   * none of these bindings can be resolved.
   */
  @Provides
  BulletinManager provideBulletinManager(DataManager dataManager) {
    return dataManager.getBulletinManager();
  }

  @Provides
  CorporationManager provideCorporationManager(DataManager dataManager) {
    return dataManager.getCorporationManager();
  }

  @Provides
  DeliveryManager provideDeliveryManager(DataManager dataManager) {
    return dataManager.getDeliveryManager();
  }

  @Provides
  FileUploadManager provideFileUploadManager(DataManager dataManager) {
    return dataManager.getFileUploadManager();
  }

  @Provides
  FinanceManager provideFinanceManager(DataManager dataManager) {
    return dataManager.getFinanceManager();
  }

  @Provides
  OrderManager provideOrderManager(DataManager dataManager) {
    return dataManager.getOrderManager();
  }

  @Provides
  PrintManager providePrintManager(DataManager dataManager) {
    return dataManager.getPrintManager();
  }

  @Provides
  ProductManager provideProductManager(DataManager dataManager) {
    return dataManager.getProductManager();
  }

  @Provides
  StatisticManager provideStatisticManager(DataManager dataManager) {
    return dataManager.getStatisticManager();
  }

  @Provides
  StockManager provideStockManager(DataManager dataManager) {
    return dataManager.getStockManager();
  }

  @Provides
  TransferManager provideTransferManager(DataManager dataManager) {
    return dataManager.getTransferManager();
  }
}
