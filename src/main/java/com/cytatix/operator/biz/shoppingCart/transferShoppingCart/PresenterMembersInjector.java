/*
 * Fills the five @Inject fields of TransferShoppingCartPresenter from providers. injectMembers
 * takes one value from each provider and hands it to a static setter, so every injection gets
 * whatever instance each provider returns at that moment. The static setters can also be called on
 * their own to set a single field.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.TransferManager;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterMembersInjector implements MembersInjector<TransferShoppingCartPresenter> {
  private final Provider<CorporationManager> dataBusProvider;
  private final Provider<DataManager> cartRepositoryProvider;
  private final Provider<ProductManager> productRepositoryProvider;
  private final Provider<TransferShoppingCartPageRequest> requestProvider;
  private final Provider<TransferManager> transferRepositoryProvider;

  // Only stores the providers; no value is fetched until injectMembers runs.
  public PresenterMembersInjector(Provider<CorporationManager> dataBusProvider,
      Provider<DataManager> cartRepositoryProvider,
      Provider<ProductManager> productRepositoryProvider,
      Provider<TransferShoppingCartPageRequest> requestProvider,
      Provider<TransferManager> transferRepositoryProvider) {
    this.dataBusProvider = dataBusProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.requestProvider = requestProvider;
    this.transferRepositoryProvider = transferRepositoryProvider;
  }

  @Override
  public void injectMembers(TransferShoppingCartPresenter instance) {
    // Each provider's get() happens here in field order, so if one throws, the fields after it
    // stay unset.
    injectDataBus(instance, dataBusProvider.get());
    injectCartRepository(instance, cartRepositoryProvider.get());
    injectProductRepository(instance, productRepositoryProvider.get());
    injectRequest(instance, requestProvider.get());
    injectTransferRepository(instance, transferRepositoryProvider.get());
  }

  public static void injectDataBus(TransferShoppingCartPresenter instance, CorporationManager dataBus) {
    // buildSortOptions reads product settings through dataBus, so it must be set before sort
    // options are built.
    instance.dataBus = dataBus;
  }

  public static void injectCartRepository(TransferShoppingCartPresenter instance, DataManager cartRepository) {
    instance.cartRepository = cartRepository;
  }

  public static void injectProductRepository(TransferShoppingCartPresenter instance, ProductManager productRepository) {
    instance.productRepository = productRepository;
  }

  /**
   * 获取调拨购物车列表的参数
   */
  public static void injectRequest(TransferShoppingCartPresenter instance,
      TransferShoppingCartPageRequest request) {
    // This instance becomes the presenter's paging request; later sort and from-warehouse changes
    // write into this same object.
    instance.request = request;
  }

  public static void injectTransferRepository(TransferShoppingCartPresenter instance,
      TransferManager transferRepository) {
    instance.transferRepository = transferRepository;
  }
}
