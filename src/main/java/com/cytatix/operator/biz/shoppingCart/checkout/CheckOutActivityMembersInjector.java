package com.cytatix.operator.biz.shoppingCart.checkout;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Each method writes one CheckOutActivity field directly, so those fields cannot be private.
 * Method names and field names differ; the assignment is what counts.
 */
public final class CheckOutActivityMembersInjector implements MembersInjector<CheckOutActivity> {
  public static void injectPresenter(CheckOutActivity instance, CheckOutPresenter presenter) {
    instance.injectedPresenter = presenter;
  }

  public static void injectSettingManager(CheckOutActivity instance,
      CorporationManager settingManager) {
    instance.appConfig = settingManager;
  }

  public static void injectOrderManager(CheckOutActivity instance, DataManager orderManager) {
    instance.sessionManager = orderManager;
  }

  /**
   * The provider passed here is the one qualified "le_pay".
   */
  @Named("le_pay")
  public static void injectPayTypeProvider(CheckOutActivity instance,
      Provider<PayType> payTypeProvider) {
    instance.lePayTypeProvider = payTypeProvider;
  }

  public static void injectUserManager(CheckOutActivity instance, ModuleChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }
}
