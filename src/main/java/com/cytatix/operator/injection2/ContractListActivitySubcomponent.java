/*
 * Dagger subcomponent that injects the @Inject members of a ContractListActivity; its
 * implementation is generated by Dagger.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.bulletin.contract.ContractListActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ContractListActivitySubcomponent
    extends AndroidInjector<ContractListActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ContractListActivity> {
    @Override
    AndroidInjector<ContractListActivity> create(@BindsInstance ContractListActivity instance);
  }
}
