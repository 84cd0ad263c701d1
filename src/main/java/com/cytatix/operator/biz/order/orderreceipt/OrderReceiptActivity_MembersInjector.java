/*
 * Dagger members injector that fills two fields of OrderReceiptActivity. injectMembers hands over
 * the PayType provider itself rather than a resolved value, so the activity resolves a PayType
 * whenever it calls get. The CorporationManager, by contrast, is resolved once at injection time
 * and stored as appConfig.
 */
package com.cytatix.operator.biz.order.orderreceipt;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.pojo.PayType;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class OrderReceiptActivity_MembersInjector implements MembersInjector<OrderReceiptActivity> {
  private final Provider<PayType> payTypeProviderProvider;
  private final Provider<CorporationManager> appConfigProvider;

  public OrderReceiptActivity_MembersInjector(Provider<PayType> payTypeProviderProvider, Provider<CorporationManager> appConfigProvider) {
    this.payTypeProviderProvider = payTypeProviderProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public void injectMembers(OrderReceiptActivity instance) {
    injectPayTypeProvider(instance, payTypeProviderProvider);
    injectAppConfig(instance, appConfigProvider.get());
  }

  /**
   * The le_pay qualifier marks which PayType binding this provider belongs to; the activity stores
   * it as lePayTypeProvider.
   */
  @Named("le_pay")
  public static void injectPayTypeProvider(OrderReceiptActivity instance,
      Provider<PayType> payTypeProvider) {
    instance.lePayTypeProvider = payTypeProvider;
  }

  public static void injectAppConfig(OrderReceiptActivity instance, CorporationManager appConfig) {
    instance.appConfig = appConfig;
  }
}
