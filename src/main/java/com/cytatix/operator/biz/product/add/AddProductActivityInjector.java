package com.cytatix.operator.biz.product.add;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

/**
 * Injection setters for AddProductActivity. Each one only assigns a field, so those fields cannot
 * be private.
 */
public final class AddProductActivityInjector implements MembersInjector<AddProductActivity> {
  public static void injectSettingManager(AddProductActivity activity, CorporationManager settingManager) {
    activity.settingManager = settingManager;
  }

  public static void injectProductCache(AddProductActivity activity, DataManager productCache) {
    activity.productCache = productCache;
  }

  public static void injectPresenter(AddProductActivity activity, AddProductPresenter presenter) {
    activity.presenter = presenter;
  }

  public static void injectPermissionChecker(AddProductActivity activity, ModuleChecker permissionChecker) {
    activity.permissionChecker = permissionChecker;
  }
}
