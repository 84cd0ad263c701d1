/*
 * Fills a DeliveryOperationPresenter's services and userSession fields after construction:
 * injectMembers draws one value from each provider, services first, and passes it to the matching
 * static setter.
 */
package com.cytatix.operator.biz.delivery.operation;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeliveryOperationPresenter_MembersInjector implements
    MembersInjector<DeliveryOperationPresenter> {
  private final Provider<DataManager> servicesProvider;

  private final Provider<SessionManager> userSessionProvider;

  public DeliveryOperationPresenter_MembersInjector(Provider<DataManager> servicesProvider,
      Provider<SessionManager> userSessionProvider) {
    this.servicesProvider = servicesProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(DeliveryOperationPresenter instance) {
    // services must be set before any load or save call, and userSession before an express request
    // is built, because the presenter reads these fields at those points.
    injectServices(instance, servicesProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectServices(DeliveryOperationPresenter instance, DataManager services) {
    instance.services = services;
  }

  public static void injectUserSession(DeliveryOperationPresenter instance,
      SessionManager userSession) {
    instance.userSession = userSession;
  }

}
