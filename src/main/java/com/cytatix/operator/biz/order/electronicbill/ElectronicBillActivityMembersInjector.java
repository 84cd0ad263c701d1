/*
 * Fills the two injected fields of ElectronicBillActivity by assigning them directly, which works
 * because both fields are package-private and this class is in the same package. injectMembers
 * takes one instance from each Provider per call; the static helpers set a single field from an
 * instance the caller already holds.
 */
package com.cytatix.operator.biz.order.electronicbill;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElectronicBillActivityMembersInjector implements
    MembersInjector<ElectronicBillActivity> {
  private final Provider<CorporationManager> shopSettingsProviderProvider;
  private final Provider<SessionManager> printHelperProvider;

  public ElectronicBillActivityMembersInjector(Provider<CorporationManager> shopSettingsProviderProvider,
      Provider<SessionManager> printHelperProvider) {
    this.shopSettingsProviderProvider = shopSettingsProviderProvider;
    this.printHelperProvider = printHelperProvider;
  }

  @Override
  public void injectMembers(ElectronicBillActivity instance) {
    // Provider.get is called on every injection, so whether instances are shared is left to the
    // providers.
    injectShopSettingsProvider(instance, shopSettingsProviderProvider.get());
    injectPrintHelper(instance, printHelperProvider.get());
  }

  public static void injectShopSettingsProvider(ElectronicBillActivity instance, CorporationManager shopSettingsProvider) {
    instance.shopSettingsProvider = shopSettingsProvider;
  }

  public static void injectPrintHelper(ElectronicBillActivity instance, SessionManager printHelper) {
    instance.printHelper = printHelper;
  }
}
