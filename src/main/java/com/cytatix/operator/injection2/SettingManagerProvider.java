/*
 * Static helper that fetches the LocalManager from AppModule.provideConfigManager and throws
 * NullPointerException if the module returns null.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.data.LocalManager;

public final class SettingManagerProvider {
  public static LocalManager provideSettingManager(AppModule component) {
    LocalManager localManager = component.provideConfigManager();
    dagger.internal.Preconditions.checkNotNullFromProvides(localManager);
    return localManager;
  }
}
