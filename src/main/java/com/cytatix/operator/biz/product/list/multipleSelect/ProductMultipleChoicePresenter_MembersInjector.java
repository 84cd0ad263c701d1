/*
 * Sets a ProductMultipleChoicePresenter's session and api fields from two Dagger providers.
 * injectMembers fetches one value from each and assigns them through the static helpers, session
 * first. It runs after construction, because the presenter's constructor leaves both fields empty.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductMultipleChoicePresenter_MembersInjector implements
    MembersInjector<ProductMultipleChoicePresenter> {
  private final Provider<SessionManager> sessionProvider;
  private final Provider<DataManager> apiProvider;

  public ProductMultipleChoicePresenter_MembersInjector(Provider<SessionManager> sessionProvider, Provider<DataManager> apiProvider) {
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(ProductMultipleChoicePresenter instance) {
    injectSession(instance, sessionProvider.get());
    injectApi(instance, apiProvider.get());
  }

  public static void injectSession(ProductMultipleChoicePresenter instance, SessionManager session) {
    instance.session = session;
  }

  public static void injectApi(ProductMultipleChoicePresenter instance, DataManager api) {
    instance.api = api;
  }
}
