/*
 * Writes a DataManager from its provider into QRCodePresenter's dataManager field. Every presenter
 * request goes through that field, so injection must finish before the activity calls into the
 * presenter.
 */
package com.cytatix.operator.common.scan;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodePresenter_MembersInjector implements
    MembersInjector<QRCodePresenter> {

  private final Provider<DataManager> dataManagerProvider;

  public QRCodePresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(QRCodePresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(QRCodePresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
