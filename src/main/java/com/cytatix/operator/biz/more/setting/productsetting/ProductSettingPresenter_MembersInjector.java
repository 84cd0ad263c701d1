/*
 * Sets a ProductSettingPresenter's corporationManager field. injectMembers takes the manager from
 * the app component, while the static injectCorporationManager accepts any manager and is what
 * ProductSettingActivity_MembersInjector calls after newInstance.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

public final class ProductSettingPresenter_MembersInjector implements MembersInjector<ProductSettingPresenter> {
  @Override
  public void injectMembers(ProductSettingPresenter instance) {
    injectCorporationManager(instance, KpApp.getAppComponent().getCorporationManager());
  }

  public static void injectCorporationManager(ProductSettingPresenter instance,
      CorporationManager corporationManager) {
    instance.corporationManager = corporationManager;
  }
}
