/*
 * Fills the repository field of CopyProductListPresenter, which the factory's constructor call
 * leaves unset. injectMembers pulls a DataManager from the provider and passes it to the static
 * injectRepository for a direct field write.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CopyProductListPresenterMembersInjector
    implements MembersInjector<CopyProductListPresenter> {
  private final Provider<DataManager> repositoryProvider;

  public CopyProductListPresenterMembersInjector(Provider<DataManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(CopyProductListPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(CopyProductListPresenter instance, DataManager repository) {
    instance.repository = repository;
  }
}
