/*
 * Dagger members injector for AddStaffActivity: each injectMembers call pulls a CorporationManager
 * from the provider and stores it in the activity's shopManager field through the static
 * injectPresenter helper.
 */
package com.cytatix.operator.biz.staff.add;

import com.cytatix.operator.data.CorporationManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AddStaffActivity_MembersInjector implements MembersInjector<AddStaffActivity> {
  private final Provider<CorporationManager> shopManagerProvider;

  public AddStaffActivity_MembersInjector(Provider<CorporationManager> shopManagerProvider) {
    this.shopManagerProvider = shopManagerProvider;
  }

  @Override
  public void injectMembers(AddStaffActivity instance) {
    // Provider.get() runs on every injection, so whether the same manager instance is reused
    // depends on the scope of the provider's binding.
    injectPresenter(instance, shopManagerProvider.get());
  }

  public static void injectPresenter(AddStaffActivity instance, CorporationManager shopManager) {
    instance.shopManager = shopManager;
  }

}
