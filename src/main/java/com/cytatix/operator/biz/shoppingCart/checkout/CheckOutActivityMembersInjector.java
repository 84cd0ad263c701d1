/*
 * Fills the dependency fields of a CheckOutActivity that already exists. injectMembers pulls one
 * value from each of four providers and assigns it, and hands over the pay-type provider itself.
 * Each public static setter writes a single field and can also be called on its own.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class CheckOutActivityMembersInjector implements MembersInjector<CheckOutActivity> {
  private final Provider<CheckOutPresenter> presenterProvider;
  private final Provider<CorporationManager> settingManagerProvider;
  private final Provider<DataManager> orderManagerProvider;
  private final Provider<PayType> payTypeProviderProvider;
  private final Provider<ModuleChecker> permissionCheckerProvider;

  public CheckOutActivityMembersInjector(Provider<CheckOutPresenter> presenterProvider, Provider<CorporationManager> settingManagerProvider, Provider<DataManager> orderManagerProvider, Provider<PayType> payTypeProviderProvider, Provider<ModuleChecker> permissionCheckerProvider) {
    this.presenterProvider = presenterProvider;
    this.settingManagerProvider = settingManagerProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.payTypeProviderProvider = payTypeProviderProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
  }

  @Override
  public void injectMembers(CheckOutActivity instance) {
    // The order of these calls does not matter, because each setter writes a different field and
    // none of them reads another.
    injectPresenter(instance, presenterProvider.get());
    injectSettingManager(instance, settingManagerProvider.get());
    injectOrderManager(instance, orderManagerProvider.get());
    // The Provider itself is stored rather than one PayType, so the activity calls get() when it
    // needs a value and may receive a new instance each time, depending on the provider's scope.
    injectPayTypeProvider(instance, payTypeProviderProvider);
    injectUserManager(instance, permissionCheckerProvider.get());
  }

  public static void injectPresenter(CheckOutActivity instance, CheckOutPresenter presenter) {
    instance.checkOutPresenter = presenter;
  }

  public static void injectSettingManager(CheckOutActivity instance,
      CorporationManager settingManager) {
    instance.corporationManager = settingManager;
  }

  public static void injectOrderManager(CheckOutActivity instance, DataManager orderManager) {
    instance.dataManager = orderManager;
  }

  /**
   * The le_pay qualifier marks this as the named PayType binding that the activity receives.
   */
  @Named("le_pay")
  public static void injectPayTypeProvider(CheckOutActivity instance,
      Provider<PayType> payTypeProvider) {
    instance.lePayTypeProvider = payTypeProvider;
  }

  public static void injectUserManager(CheckOutActivity instance, ModuleChecker permissionChecker) {
    instance.moduleChecker = permissionChecker;
  }
}
