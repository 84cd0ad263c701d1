package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

public final class CopyProductPriceSettingActivityMembersInjector
    implements MembersInjector<CopyProductPriceSettingActivity> {
  /**
   * Assigns the activity's batchPresenter field directly.
   */
  public static void injectBatchPresenter(
      CopyProductPriceSettingActivity instance, CopyProductBatchPresenter batchPresenter) {
    instance.batchPresenter = batchPresenter;
  }

  /**
   * The injected CorporationManager is stored in the activity's shopInfoManager field.
   */
  public static void injectSettingsManager(
      CopyProductPriceSettingActivity instance, CorporationManager settingsManager) {
    instance.shopInfoManager = settingsManager;
  }
}
