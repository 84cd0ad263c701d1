/*
 * Injects the two dependencies of a BulkOrderActivity. injectMembers takes one presenter and one
 * ModuleChecker from its providers and writes each into the activity through the matching static
 * setter. A component can also call those setters directly.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulkOrderActivity_MembersInjector implements MembersInjector<BulkOrderActivity> {
  private final Provider<BulkOrderPresenter> presenterProvider;
  private final Provider<ModuleChecker> authManagerProvider;

  public BulkOrderActivity_MembersInjector(Provider<BulkOrderPresenter> presenterProvider,
      Provider<ModuleChecker> authManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public void injectMembers(BulkOrderActivity instance) {
    // The presenter is set before the ModuleChecker, and neither setter checks its argument, so a
    // null returned by a provider ends up in the field unchanged.
    injectPresenter(instance, presenterProvider.get());
    injectPriceHelper(instance, authManagerProvider.get());
  }

  public static void injectPresenter(BulkOrderActivity instance,
      BulkOrderPresenter presenter) {
    instance.bulkOrderPresenter = presenter;
  }

  public static void injectPriceHelper(BulkOrderActivity instance,
      ModuleChecker AuthManager) {
    // Assigns the activity's authManager field directly, which compiles only because that field is
    // not private.
    instance.authManager = AuthManager;
  }
}
