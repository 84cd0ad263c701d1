/*
 * Builds a bare TransferShoppingCartPresenter. get sets no fields, so the presenter's @Inject
 * members stay null until PresenterMembersInjector fills them.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransferPresenterFactory implements Provider {

  public static TransferShoppingCartPresenter newPresenter() {
    return new TransferShoppingCartPresenter();
  }

  @Override
  public TransferShoppingCartPresenter get() {
    return newPresenter();
  }
}
