/*
 * Adapts AppModule.provideCacheManager to a javax Provider: create wraps the module, and get()
 * delegates to the static method, which asks the module again on each call.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.data.RealmSessionManager;

import javax.inject.Provider;

public final class CacheManagerProvider implements Provider {
  private final AppModule component;

  public CacheManagerProvider(AppModule component) {
    this.component = component;
  }

  public static CacheManagerProvider create(AppModule component) {
    return new CacheManagerProvider(component);
  }

  public static RealmSessionManager provideCacheManager(AppModule component) {
    RealmSessionManager sessionManager = component.provideCacheManager();
    // A null from the module fails here with NullPointerException rather than being injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(sessionManager);
    return sessionManager;
  }

  @Override public RealmSessionManager get() {
    return provideCacheManager(component);
  }
}
