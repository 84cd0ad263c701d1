package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

public final class CopyProductListPresenterMembersInjector
    implements MembersInjector<CopyProductListPresenter> {
  /**
   * Assigns the package-visible repository field; this must happen before any load uses it.
   */
  public static void injectRepository(CopyProductListPresenter instance, DataManager repository) {
    instance.repository = repository;
  }
}
