/*
 * Fills CopyProductPresenter's repository field, which its injected constructor leaves empty.
 * injectMembers takes a DataManager from the provider and hands it to the static injectRepository,
 * which assigns it directly.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CopyProductPresenterMembersInjector
    implements MembersInjector<CopyProductPresenter> {
  private final Provider<DataManager> repositoryProvider;

  public CopyProductPresenterMembersInjector(Provider<DataManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(CopyProductPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(CopyProductPresenter instance, DataManager repository) {
    instance.repository = repository;
  }
}
