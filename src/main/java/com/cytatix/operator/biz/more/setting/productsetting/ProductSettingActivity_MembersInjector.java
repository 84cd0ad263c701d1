/*
 * Fills a ProductSettingActivity's injected fields by hand: it builds a presenter, gives that
 * presenter the app-wide CorporationManager, then stores the presenter and the same manager on the
 * activity.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

public final class ProductSettingActivity_MembersInjector implements MembersInjector<ProductSettingActivity> {
  @Override
  public void injectMembers(ProductSettingActivity instance) {
    ProductSettingPresenter presenter = ProductSettingPresenter_Factory.newInstance();
    // The presenter gets its manager before the activity receives it, so the activity never holds
    // a presenter without one.
    ProductSettingPresenter_MembersInjector.injectCorporationManager(presenter, KpApp.getAppComponent().getCorporationManager());
    injectPresenter(instance, presenter);
    injectCorporationManager(instance, KpApp.getAppComponent().getCorporationManager());
  }

  public static void injectPresenter(ProductSettingActivity instance,
      ProductSettingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCorporationManager(ProductSettingActivity instance,
      CorporationManager corporationManager) {
    // The manager is stored in the field named corpInfoProvider.
    instance.corpInfoProvider = corporationManager;
  }
}
