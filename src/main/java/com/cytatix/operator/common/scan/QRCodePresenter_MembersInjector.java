package com.cytatix.operator.common.scan;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

/**
 * Sets dataManager, which every load and save call dereferences.
 */
public final class QRCodePresenter_MembersInjector implements
    MembersInjector<QRCodePresenter> {

  public static void injectDataManager(QRCodePresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
