/*
 * Copies one instance from each provider into WatermarkActivity's fields, asking both providers
 * again on every injectMembers call.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.watermark;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of WatermarkActivity. The static methods can also be called directly.
 */
public final class WatermarkActivity_MembersInjector implements MembersInjector<WatermarkActivity> {
  private final Provider<WatermarkPresenterImpl> presenterProvider;

  private final Provider<CorporationManager> corporationManagerProvider;

  public WatermarkActivity_MembersInjector(Provider<WatermarkPresenterImpl> presenterProvider,
      Provider<CorporationManager> corporationManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.corporationManagerProvider = corporationManagerProvider;
  }

  @Override
  public void injectMembers(WatermarkActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectCorporationManager(instance, corporationManagerProvider.get());
  }

  /**
   * The presenter goes into the field watermarkPresenter, not one named presenter; renaming either
   * side breaks this assignment at compile time.
   */
  public static void injectPresenter(WatermarkActivity instance, WatermarkPresenterImpl presenter) {
    instance.watermarkPresenter = presenter;
  }

  /**
   * Assigns the field directly, so the activity's fields must stay non-private and in this
   * package.
   */
  public static void injectCorporationManager(WatermarkActivity instance,
      CorporationManager corporationManager) {
    instance.corporationManager = corporationManager;
  }
}
