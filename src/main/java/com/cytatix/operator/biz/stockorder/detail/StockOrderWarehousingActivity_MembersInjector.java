/*
 * Static setters that assign the warehousing activity's userManager, a CorporationManager, and its
 * presenter. The presenter is typed as the concrete StockOrderWarehousingPresenterImpl, not the
 * interface. injectMembers assigns nothing, so within this class only the static calls fill these
 * fields.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

public final class StockOrderWarehousingActivity_MembersInjector implements MembersInjector<StockOrderWarehousingActivity> {
  public static void injectUserManager(StockOrderWarehousingActivity instance, CorporationManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectPresenter(StockOrderWarehousingActivity instance,
      StockOrderWarehousingPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(StockOrderWarehousingActivity instance) {
    // Members are injected through the static methods above.
  }
}
