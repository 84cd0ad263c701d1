/*
 * Dagger subcomponent that injects the @Inject members of a QRCodePayActivity; Dagger generates
 * the implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface QRCodePayActivitySubcomponent
    extends AndroidInjector<QRCodePayActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<QRCodePayActivity> {
    @Override
    AndroidInjector<QRCodePayActivity> create(@BindsInstance QRCodePayActivity instance);
  }
}
