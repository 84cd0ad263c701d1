/*
 * Fills four fields of an OrderDetailActivity from four providers for Dagger members injection.
 * injectMembers takes one value from each provider and passes it to a static setter in a fixed
 * order: settingRepository, presenter, orderSource, then appConfig. Each static setter only
 * assigns one package-visible field, so it can also be called on its own to set a single field.
 */
package com.cytatix.operator.biz.order;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<CorporationManager> settingRepositoryProvider;
  private final Provider<OrderDetailPresenter> presenterProvider;
  private final Provider<PrintManager> orderSourceProvider;
  private final Provider<ModuleChecker> appConfigProvider;

  /**
   * The providers are only stored here. Nothing is fetched until injectMembers runs, so one
   * injector can fill several activity instances.
   */
  public OrderDetailActivity_MembersInjector(Provider<CorporationManager> settingRepositoryProvider, Provider<OrderDetailPresenter> presenterProvider, Provider<PrintManager> orderSourceProvider, Provider<ModuleChecker> appConfigProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.orderSourceProvider = orderSourceProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    injectDataService(instance, settingRepositoryProvider.get());
    injectOrderHelper(instance, presenterProvider.get());
    injectPrintService(instance, orderSourceProvider.get());
    injectResourceHelper(instance, appConfigProvider.get());
  }

  /**
   * The setter names do not match the fields they write; this one writes settingRepository. Pick a
   * setter by the field it assigns.
   */
  public static void injectDataService(OrderDetailActivity instance, CorporationManager settingRepository) {
    instance.settingRepository = settingRepository;
  }

  public static void injectOrderHelper(OrderDetailActivity instance, OrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPrintService(OrderDetailActivity instance, PrintManager orderSource) {
    instance.orderSource = orderSource;
  }

  public static void injectResourceHelper(OrderDetailActivity instance, ModuleChecker appConfig) {
    instance.appConfig = appConfig;
  }
}
