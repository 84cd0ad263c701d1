/*
 * Supplies a NewEditStockActivity with a ModuleChecker. injectMembers asks the stored provider for
 * one on every call and passes it to injectUtils, which writes it into the activity's
 * stockPermission field, replacing any value already there.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewEditStockActivityMembersInjector
    implements MembersInjector<NewEditStockActivity> {
  private final Provider<ModuleChecker> utilsProvider;

  public NewEditStockActivityMembersInjector(Provider<ModuleChecker> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  public static void injectUtils(NewEditStockActivity instance, ModuleChecker utils) {
    instance.stockPermission = utils;
  }

  @Override
  public void injectMembers(NewEditStockActivity instance) {
    injectUtils(instance, utilsProvider.get());
  }
}
