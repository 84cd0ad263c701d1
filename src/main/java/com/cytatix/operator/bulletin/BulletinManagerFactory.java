/*
 * Builds a BulletinManager for Dagger. get() calls the no-argument constructor, which already
 * registers on EventBus and starts polling, then writes both providers into the new instance
 * through the members injector; each get() call yields a separate instance.
 */
package com.cytatix.operator.bulletin;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;

import javax.inject.Provider;

public final class BulletinManagerFactory implements Provider<BulletinManager> {
  private final Provider<DataManager> apiProvider;

  private final Provider<SessionManager> sessionProvider;

  public BulletinManagerFactory(
      Provider<DataManager> apiProvider, Provider<SessionManager> sessionProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
  }

  public static BulletinManagerFactory create(
      Provider<DataManager> apiProvider, Provider<SessionManager> sessionProvider) {
    return new BulletinManagerFactory(apiProvider, sessionProvider);
  }

  public static BulletinManager newInstance() {
    return new BulletinManager();
  }

  @Override
  public BulletinManager get() {
    // The providers are set after construction, which works because the manager's constructor does
    // not read them.
    BulletinManager instance = newInstance();
    BulletinManagerMembersInjector.injectApiProvider(instance, apiProvider);
    BulletinManagerMembersInjector.injectSessionProvider(instance, sessionProvider);
    return instance;
  }
}
