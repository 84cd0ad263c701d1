package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

/**
 * Sets the field-injected dataManager. Until this runs, loadProductSetting and saveProductSetting
 * would dereference null.
 */
public final class CopyProductSettingPresenterImpl_MembersInjector implements MembersInjector<CopyProductSettingPresenterImpl> {
  public static void injectDataManager(CopyProductSettingPresenterImpl instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
