package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

public final class CopyProductPresenterMembersInjector
    implements MembersInjector<CopyProductPresenter> {
  /**
   * Assigns the package-visible repository field used by every load method.
   */
  public static void injectRepository(CopyProductPresenter instance, DataManager repository) {
    instance.repository = repository;
  }
}
