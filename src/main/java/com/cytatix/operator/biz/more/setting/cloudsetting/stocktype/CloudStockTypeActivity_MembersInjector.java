/*
 * Copies one instance from each provider into the activity's fields, asking both providers again
 * on every injectMembers call.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.stocktype;

import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of CloudStockTypeActivity. The static methods can also be called
 * directly.
 */
public final class CloudStockTypeActivity_MembersInjector implements MembersInjector<CloudStockTypeActivity> {
  private final Provider<CloudStockTypePresenter> presenterProvider;

  private final Provider<ModuleChecker> appUtilsProvider;

  public CloudStockTypeActivity_MembersInjector(Provider<CloudStockTypePresenter> presenterProvider,
      Provider<ModuleChecker> appUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.appUtilsProvider = appUtilsProvider;
  }

  @Override
  public void injectMembers(CloudStockTypeActivity instance) {
    // The two assignments are independent, but both must be done before initViews reads presenter
    // and appUtils.
    injectPresenter(instance, presenterProvider.get());
    injectAppUtils(instance, appUtilsProvider.get());
  }

  /**
   * Assigns the field directly, so the activity's fields must stay non-private and in this
   * package.
   */
  public static void injectPresenter(CloudStockTypeActivity instance, CloudStockTypePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppUtils(CloudStockTypeActivity instance, ModuleChecker appUtils) {
    instance.appUtils = appUtils;
  }
}
