package com.cytatix.operator.common.scan;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

public final class QRCodeActivity_MembersInjector implements
    MembersInjector<QRCodeActivity> {

  public static void injectDataManager(QRCodeActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectPresenter(QRCodeActivity instance,
      QRCodePresenter presenter) {
    instance.presenter = presenter;
  }
}
