/*
 * Injects two fields into CopyProductPriceSettingActivity: a batch presenter and a
 * CorporationManager. injectMembers pulls one value from each provider, the presenter first, and
 * delegates to a static setter per field. The setters can also be called separately.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CopyProductPriceSettingActivityMembersInjector
    implements MembersInjector<CopyProductPriceSettingActivity> {
  private final Provider<CopyProductBatchPresenter> batchPresenterProvider;
  /**
   * This provider feeds the activity's shopInfoManager field; the settingsManager name used here
   * does not appear on the activity.
   */
  private final Provider<CorporationManager> settingsManagerProvider;

  public CopyProductPriceSettingActivityMembersInjector(Provider<CopyProductBatchPresenter> batchPresenterProvider, Provider<CorporationManager> settingsManagerProvider) {
    this.batchPresenterProvider = batchPresenterProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(CopyProductPriceSettingActivity instance) {
    // The two writes touch different fields and do not depend on each other.
    injectBatchPresenter(instance, batchPresenterProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static void injectBatchPresenter(
      CopyProductPriceSettingActivity instance, CopyProductBatchPresenter batchPresenter) {
    instance.batchPresenter = batchPresenter;
  }

  public static void injectSettingsManager(
      CopyProductPriceSettingActivity instance, CorporationManager settingsManager) {
    instance.shopInfoManager = settingsManager;
  }
}
