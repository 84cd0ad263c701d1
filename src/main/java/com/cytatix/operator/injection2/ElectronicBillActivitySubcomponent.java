/*
 * Dagger subcomponent that injects the @Inject members of an ElectronicBillActivity; its
 * implementation is generated by Dagger.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ElectronicBillActivitySubcomponent
    extends AndroidInjector<ElectronicBillActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ElectronicBillActivity> {
    @Override
    AndroidInjector<ElectronicBillActivity> create(@BindsInstance ElectronicBillActivity instance);
  }
}
