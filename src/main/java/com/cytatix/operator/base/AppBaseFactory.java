/*
 * Builds GlobalErrorHandler instances for dependency injection. The constructor stores four
 * providers, and each get() call constructs a handler from the current Application. It then fills
 * the remaining fields through AppMembersInjector's static helpers. The create and newInstance
 * statics give callers the factory, or a bare handler with no fields injected.
 */
package com.cytatix.operator.base;

import android.app.Application;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.data.SessionManager;

import javax.inject.Provider;

public final class AppBaseFactory implements Provider<GlobalErrorHandler> {
  private final Provider<Application> applicationProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RealmSessionManager> localDbManagerProvider;

  public AppBaseFactory(
      Provider<Application> applicationProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RealmSessionManager> localDbManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.localDbManagerProvider = localDbManagerProvider;
  }

  @Override
  public GlobalErrorHandler get() {
    // The DataManager and SessionManager providers are handed over unresolved, so the handler can
    // fetch those objects when it needs them. The RealmSessionManager is resolved here, once per
    // get() call.
    GlobalErrorHandler instance = newInstance(applicationProvider.get());
    AppMembersInjector.injectDataManagerProvider(instance, dataManagerProvider);
    AppMembersInjector.injectSessionManagerProvider(instance, sessionManagerProvider);
    AppMembersInjector.injectLocalDbManager(instance, localDbManagerProvider.get());
    return instance;
  }

  public static AppBaseFactory create(
      Provider<Application> applicationProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RealmSessionManager> localDbManagerProvider) {
    return new AppBaseFactory(applicationProvider, dataManagerProvider, sessionManagerProvider,
        localDbManagerProvider);
  }

  public static GlobalErrorHandler newInstance(Application application) {
    return new GlobalErrorHandler(application);
  }
}
