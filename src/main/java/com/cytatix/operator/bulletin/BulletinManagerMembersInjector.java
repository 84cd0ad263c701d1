/*
 * Fills the two provider fields of an existing BulletinManager. The static setters are also used
 * by the factory after construction, and injectMembers applies the providers held by this
 * injector.
 */
package com.cytatix.operator.bulletin;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulletinManagerMembersInjector implements MembersInjector<BulletinManager> {
  @Override
  public void injectMembers(BulletinManager instance) {
    injectApiProvider(instance, apiProvider);
    injectSessionProvider(instance, sessionProvider);
  }

  public static void injectApiProvider(
      BulletinManager instance, Provider<DataManager> apiProvider) {
    // Writes the package-visible field directly, so this class has to stay in the manager's
    // package.
    instance.apiProvider = apiProvider;
  }

  public static void injectSessionProvider(
      BulletinManager instance, Provider<SessionManager> sessionProvider) {
    instance.sessionProvider = sessionProvider;
  }

  private final Provider<DataManager> apiProvider;

  private final Provider<SessionManager> sessionProvider;

  public BulletinManagerMembersInjector(
      Provider<DataManager> apiProvider, Provider<SessionManager> sessionProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
  }
}
