/*
 * Static helper returning the NetworkManager from AppModule.provideSyncManager, failing with
 * NullPointerException when the module yields null.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.data.NetworkManager;

public final class UserManagerProvider {
  public static NetworkManager provideUserManager(AppModule component) {
    NetworkManager networkManager = component.provideSyncManager();
    dagger.internal.Preconditions.checkNotNullFromProvides(networkManager);
    return networkManager;
  }
}
