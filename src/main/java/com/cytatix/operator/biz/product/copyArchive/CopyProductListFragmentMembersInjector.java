package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;

public final class CopyProductListFragmentMembersInjector implements MembersInjector<CopyProductListFragment> {
  /**
   * Assigns the fragment's presenter field directly, so that field must not be private.
   */
  public static void injectPresenter(
      CopyProductListFragment instance, CopyProductListPresenter presenter) {
    instance.injectedPresenter = presenter;
  }
}
