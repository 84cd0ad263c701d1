/*
 * Dagger subcomponent that performs member injection into a QRCodeActivity; Dagger generates its
 * implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.common.scan.QRCodeActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface QRCodeActivitySubcomponent
    extends AndroidInjector<QRCodeActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<QRCodeActivity> {
    @Override
    AndroidInjector<QRCodeActivity> create(@BindsInstance QRCodeActivity instance);
  }
}
