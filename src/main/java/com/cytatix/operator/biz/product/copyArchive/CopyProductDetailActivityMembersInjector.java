package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;

public final class CopyProductDetailActivityMembersInjector
    implements MembersInjector<CopyProductDetailActivity> {
  /**
   * Assigns the activity's presenter field directly, so that field must not be private.
   */
  public static void injectPresenter(
      CopyProductDetailActivity instance, CopyProductDetailPresenterImpl presenter) {
    instance.injectedPresenter = presenter;
  }
}
