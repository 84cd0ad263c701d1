/*
 * Fills BulkOrderPresenter's two service fields with Dagger Lazy wrappers. injectMembers wraps
 * each provider with DoubleCheck.lazy, so a service is requested from its provider only when the
 * presenter first calls get() on it, and that instance is reused afterwards.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BulkOrderPresenter_MembersInjector implements MembersInjector<BulkOrderPresenter> {
  private final Provider<OrderManager> commonServiceProvider;
  private final Provider<OfflineOrderManager> offlineServiceProvider;

  public BulkOrderPresenter_MembersInjector(Provider<OrderManager> commonServiceProvider,
      Provider<OfflineOrderManager> offlineServiceProvider) {
    this.commonServiceProvider = commonServiceProvider;
    this.offlineServiceProvider = offlineServiceProvider;
  }

  @Override
  public void injectMembers(BulkOrderPresenter instance) {
    // Each injectMembers call creates fresh wrappers, so the caching applies per presenter and not
    // across presenters.
    injectOfflineService(instance, DoubleCheck.lazy(offlineServiceProvider));
    injectCommonService(instance, DoubleCheck.lazy(commonServiceProvider));
  }

  /**
   * Assigns the presenter's field directly, which requires that field to be non-private.
   */
  public static void injectOfflineService(BulkOrderPresenter instance,
      Lazy<OfflineOrderManager> offlineService) {
    instance.offlineService = offlineService;
  }

  public static void injectCommonService(BulkOrderPresenter instance,
      Lazy<OrderManager> commonService) {
    instance.commonService = commonService;
  }
}
