/*
 * Builds a new QRCodePresenter on every get(); its dataManager stays null until
 * QRCodePresenter_MembersInjector fills it.
 */
package com.cytatix.operator.common.scan;

import javax.inject.Provider;

public final class QRCodePresenter_Factory implements Provider<QRCodePresenter> {
  @Override
  public QRCodePresenter get() {
    return newQRCodePresenter();
  }

  public static QRCodePresenter newQRCodePresenter() {
    return new QRCodePresenter();
  }
}
