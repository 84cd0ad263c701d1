/*
 * Sets QRCodeActivity's dataManager and then its presenter from two providers. createPresenter
 * returns the injected presenter field, so that field is null until injectMembers has run.
 */
package com.cytatix.operator.common.scan;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeActivity_MembersInjector implements
    MembersInjector<QRCodeActivity> {

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<QRCodePresenter> presenterProvider;

  public QRCodeActivity_MembersInjector(Provider<DataManager> dataManagerProvider, Provider<QRCodePresenter> presenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(QRCodeActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to this package.
   */
  public static void injectDataManager(QRCodeActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectPresenter(QRCodeActivity instance,
      QRCodePresenter presenter) {
    instance.presenter = presenter;
  }
}
