/*
 * Static setters that write each dependency straight into a field of StockOrderDetailNewActivity:
 * the CorporationManager into settingManager, the StockOrderDetailPresenter2 into
 * injectedPresenter, the StockManager into cartManager and the ModuleChecker into
 * permissionHelper. Direct assignment needs those fields to be non-private and visible from this
 * package. injectMembers assigns nothing, so within this class only the static calls fill the
 * fields.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

public final class StockOrderDetailNewActivity_MembersInjector implements MembersInjector<StockOrderDetailNewActivity> {
  public static void injectSettingManager(StockOrderDetailNewActivity instance, CorporationManager settingManager) {
    instance.settingManager = settingManager;
  }

  public static void injectPresenter(StockOrderDetailNewActivity instance,
      StockOrderDetailPresenter2 presenter) {
    instance.injectedPresenter = presenter;
  }

  public static void injectCartManager(StockOrderDetailNewActivity instance, StockManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectPermissionHelper(StockOrderDetailNewActivity instance, ModuleChecker permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  @Override
  public void injectMembers(StockOrderDetailNewActivity instance) {
    // Members are injected through the static methods above.
  }
}
