/*
 * Dagger members injector that fills an AddProductPresenter's repository and userSession fields
 * with a DataManager and a CorporationManager taken from their providers.
 */
package com.cytatix.operator.biz.product.add;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductAddMembersInjector implements MembersInjector<AddProductPresenter> {
  private final Provider<DataManager> repositoryProvider;
  private final Provider<CorporationManager> userSessionProvider;

  public ProductAddMembersInjector(
      Provider<DataManager> repositoryProvider, Provider<CorporationManager> userSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(AddProductPresenter instance) {
    // Each provider's get() is called once per injection, so the presenter holds resolved
    // instances rather than providers. The two assignments touch separate fields, so their order
    // does not matter.
    injectRepository(instance, repositoryProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectRepository(AddProductPresenter instance, DataManager repository) {
    instance.repository = repository;
  }

  public static void injectUserSession(AddProductPresenter instance, CorporationManager userSession) {
    instance.userSession = userSession;
  }
}
