package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;

public final class CopyProductActivityMembersInjector
    implements MembersInjector<CopyProductActivity> {
  /**
   * Assigns the activity's presenter field directly, so that field must not be private.
   */
  public static void injectPresenter(CopyProductActivity instance, CopyProductPresenter presenter) {
    instance.injectedPresenter = presenter;
  }
}
