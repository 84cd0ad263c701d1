/*
 * Dagger members injector for MoreSettingActivity that holds six providers, one for each injected
 * field. injectMembers resolves each provider with get() and passes the result to a static inject
 * method that performs one field assignment. The repository-style method and parameter names do
 * not match the target fields or types: CorporationManager goes to corporationManager, DataManager
 * to offlineDataManager, RealmSessionManager to dataRepository, LocalManager to configStore and
 * SessionManager to sessionManager, and MoreSettingPresenter goes to presenter. Every
 * injectMembers call asks each provider again, so any reuse of instances depends on how each
 * provider was built.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.data.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreSettingActivityMembersInjector implements
    MembersInjector<MoreSettingActivity> {
  /**
   * Provider names follow the inject methods, not the types they supply; read the generic type to
   * know what each one yields.
   */
  private final Provider<CorporationManager> settingRepositoryProvider;
  private final Provider<DataManager> taxRepositoryProvider;
  private final Provider<RealmSessionManager> currencyRepositoryProvider;
  private final Provider<LocalManager> productRepositoryProvider;
  private final Provider<MoreSettingPresenter> presenterProvider;
  private final Provider<SessionManager> warehouseRepositoryProvider;

  public MoreSettingActivityMembersInjector(Provider<CorporationManager> settingRepositoryProvider, Provider<DataManager> taxRepositoryProvider, Provider<RealmSessionManager> currencyRepositoryProvider, Provider<LocalManager> productRepositoryProvider, Provider<MoreSettingPresenter> presenterProvider, Provider<SessionManager> warehouseRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.taxRepositoryProvider = taxRepositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.warehouseRepositoryProvider = warehouseRepositoryProvider;
  }

  /**
   * Fields are set in a fixed order. No static method here reads another field, so that order has
   * no effect inside this class.
   */
  @Override
  public void injectMembers(MoreSettingActivity instance) {
    injectSettingRepository(instance, settingRepositoryProvider.get());
    injectTaxRepository(instance, taxRepositoryProvider.get());
    injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    injectProductRepository(instance, productRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectWarehouseRepository(instance, warehouseRepositoryProvider.get());
  }

  public static void injectSettingRepository(MoreSettingActivity instance,
      CorporationManager settingRepository) {
    instance.corporationManager = settingRepository;
  }

  /**
   * Despite the tax name, this assigns the DataManager to offlineDataManager.
   */
  public static void injectTaxRepository(MoreSettingActivity instance, DataManager taxRepository) {
    instance.offlineDataManager = taxRepository;
  }

  public static void injectCurrencyRepository(MoreSettingActivity instance,
      RealmSessionManager currencyRepository) {
    instance.dataRepository = currencyRepository;
  }

  /**
   * Despite the product name, this assigns the LocalManager to configStore.
   */
  public static void injectProductRepository(MoreSettingActivity instance,
      LocalManager productRepository) {
    instance.configStore = productRepository;
  }

  public static void injectPresenter(MoreSettingActivity instance, MoreSettingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectWarehouseRepository(MoreSettingActivity instance,
      SessionManager warehouseRepository) {
    instance.sessionManager = warehouseRepository;
  }
}
