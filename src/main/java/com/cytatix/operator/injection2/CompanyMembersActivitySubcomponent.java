/*
 * Provides the injector for CompanyMembersActivity; create must run first to bind the instance,
 * after which inject sets the activity's annotated members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.customer.company.CompanyMembersActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CompanyMembersActivitySubcomponent extends AndroidInjector<CompanyMembersActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CompanyMembersActivity> {
    @Override
    AndroidInjector<CompanyMembersActivity> create(@BindsInstance CompanyMembersActivity instance);
  }
}
