package com.cytatix.operator.biz.customer.edit;

import com.cytatix.operator.data.SessionManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of AddCustomerActivity. The static methods can also be called directly.
 */
public final class AddCustomerActivity_MembersInjector implements MembersInjector<AddCustomerActivity> {
  private final Provider<SessionManager> sessionProvider;

  public AddCustomerActivity_MembersInjector(Provider<SessionManager> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(AddCustomerActivity instance) {
    injectSession(instance, sessionProvider.get());
  }

  public static void injectSession(AddCustomerActivity instance, SessionManager session) {
    instance.session = session;
  }
}
