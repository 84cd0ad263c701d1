package com.cytatix.operator.biz.offline;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of OfflineSaleActivity. The static methods can also be called directly.
 */
public final class OfflineSaleActivity_MembersInjector implements MembersInjector<OfflineSaleActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  public OfflineSaleActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  @Override
  public void injectMembers(OfflineSaleActivity instance) {
    injectAndroidInjector(instance, injectorProvider.get());
  }

  public static void injectAndroidInjector(OfflineSaleActivity instance, DispatchingAndroidInjector<Object> injector) {
    instance.injector = injector;
  }
}
