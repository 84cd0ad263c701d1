/*
 * Sets the two injected fields of OfflineShoppingCartMultipleSelectFragment, the
 * OfflineProductManager and the MultipleSelectPresenterImpl, from their providers through Dagger's
 * MembersInjector contract. The static setters write the package-access fields directly and can
 * also be called on their own.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import com.cytatix.operator.k.presenter.OfflineProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineShoppingCartMultipleSelectFragment_MembersInjector implements MembersInjector<OfflineShoppingCartMultipleSelectFragment> {
  private final Provider<OfflineProductManager> productRepositoryProvider;

  private final Provider<MultipleSelectPresenterImpl> presenterProvider;

  public OfflineShoppingCartMultipleSelectFragment_MembersInjector(
      Provider<OfflineProductManager> productRepositoryProvider,
      Provider<MultipleSelectPresenterImpl> presenterProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OfflineShoppingCartMultipleSelectFragment instance) {
    // The repository is injected before the presenter, and both must be in place before
    // createPresenter and onViewClicked read them.
    OfflineShoppingCartMultipleSelectFragment_MembersInjector.injectProductRepository(instance, productRepositoryProvider.get());
    OfflineShoppingCartMultipleSelectFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OfflineShoppingCartMultipleSelectFragment instance, MultipleSelectPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectProductRepository(OfflineShoppingCartMultipleSelectFragment instance,
      OfflineProductManager productRepository) {
    instance.productRepository = productRepository;
  }
}
