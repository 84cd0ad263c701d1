/*
 * Fills the cartService field of an already built MultipleSelectPresenterImpl, following Dagger's
 * MembersInjector contract.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import com.cytatix.operator.k.presenter.OfflineOrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleSelectPresenterImpl_MembersInjector implements MembersInjector<MultipleSelectPresenterImpl> {
  private final Provider<OfflineOrderManager> cartServiceProvider;

  public MultipleSelectPresenterImpl_MembersInjector(Provider<OfflineOrderManager> cartServiceProvider) {
    this.cartServiceProvider = cartServiceProvider;
  }

  @Override
  public void injectMembers(MultipleSelectPresenterImpl instance) {
    // The provider is asked for an OfflineOrderManager on every call, so each injected instance
    // gets whatever that provider returns at that moment.
    MultipleSelectPresenterImpl_MembersInjector.injectCartService(instance, cartServiceProvider.get());
  }

  /**
   * Writes the field directly, which works because cartService has package access and this class
   * shares the presenter's package.
   */
  public static void injectCartService(MultipleSelectPresenterImpl instance, OfflineOrderManager cartService) {
    instance.cartService = cartService;
  }
}
