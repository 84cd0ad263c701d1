/*
 * Fills four fields of a ShoppingCartFragment from four providers, one provider for each field.
 * The helper method names do not match the fields they write. injectRepository sets cartNavigator,
 * injectDataManager sets accountManager, injectSService sets shoppingCartPresenter and
 * injectConfig sets functionFlagManager.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import com.cytatix.operator.bulletin.BulletinManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingCartFragment_MembersInjector implements MembersInjector<ShoppingCartFragment> {

  /**
   * The cartNavigator field holds a BulletinManager, and the functionFlagManager field holds a
   * SessionManager, whatever their names suggest.
   */
  private final Provider<BulletinManager> cartNavigatorProvider;

  private final Provider<DataManager> accountManagerProvider;

  private final Provider<ShoppingCartPresenter> presenterProvider;

  private final Provider<SessionManager> functionFlagManagerProvider;

  public ShoppingCartFragment_MembersInjector(Provider<BulletinManager> cartNavigatorProvider,
      Provider<DataManager> accountManagerProvider, Provider<ShoppingCartPresenter> presenterProvider,
      Provider<SessionManager> functionFlagManagerProvider) {
    this.cartNavigatorProvider = cartNavigatorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.presenterProvider = presenterProvider;
    this.functionFlagManagerProvider = functionFlagManagerProvider;
  }

  @Override
  public void injectMembers(ShoppingCartFragment instance) {
    // Each provider is read once per call, in this fixed order. A fragment injected twice
    // therefore gets four new values each time.
    injectRepository(instance, cartNavigatorProvider.get());
    injectDataManager(instance, accountManagerProvider.get());
    injectSService(instance, presenterProvider.get());
    injectConfig(instance, functionFlagManagerProvider.get());
  }

  public static void injectRepository(ShoppingCartFragment instance, BulletinManager cartNavigator) {
    instance.cartNavigator = cartNavigator;
  }

  public static void injectDataManager(ShoppingCartFragment instance, DataManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * Writes the presenter into the shoppingCartPresenter field, not a field named after this
   * method.
   */
  public static void injectSService(ShoppingCartFragment instance, ShoppingCartPresenter presenter) {
    instance.shoppingCartPresenter = presenter;
  }

  public static void injectConfig(ShoppingCartFragment instance, SessionManager functionFlagManager) {
    instance.functionFlagManager = functionFlagManager;
  }
}
