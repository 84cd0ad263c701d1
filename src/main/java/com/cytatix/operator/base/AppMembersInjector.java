/*
 * Fills the dependency fields of a GlobalErrorHandler that already exists by writing them
 * directly, so those fields must be reachable from this package. AppBaseFactory calls the same
 * static inject methods, so both paths set the same three fields.
 */
package com.cytatix.operator.base;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.data.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppMembersInjector implements MembersInjector<GlobalErrorHandler> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RealmSessionManager> localDbManagerProvider;

  public AppMembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RealmSessionManager> localDbManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.localDbManagerProvider = localDbManagerProvider;
  }

  @Override
  public void injectMembers(GlobalErrorHandler instance) {
    // Order does not matter because each call writes a separate field. The two managers held in
    // Provider-typed fields get the provider itself, while the local database manager is resolved
    // now and stored as an instance.
    injectDataManagerProvider(instance, dataManagerProvider);
    injectSessionManagerProvider(instance, sessionManagerProvider);
    injectLocalDbManager(instance, localDbManagerProvider.get());
  }

  public static void injectDataManagerProvider(GlobalErrorHandler instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManagerProvider = dataManagerProvider;
  }

  public static void injectLocalDbManager(GlobalErrorHandler instance,
      RealmSessionManager localDbManager) {
    instance.localDbManager = localDbManager;
  }

  public static void injectSessionManagerProvider(GlobalErrorHandler instance,
      Provider<SessionManager> sessionManagerProvider) {
    instance.sessionManagerProvider = sessionManagerProvider;
  }
}
