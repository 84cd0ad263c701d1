/*
 * Exposes AppModule.provideDataManager as a javax Provider; get() goes through the static method,
 * so every call asks the module again and nothing is cached here.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.data.DataManager;

import javax.inject.Provider;

public final class DataManagerProvider implements Provider {
  private final AppModule component;

  public DataManagerProvider(AppModule component) {
    this.component = component;
  }

  public static DataManagerProvider create(AppModule component) {
    return new DataManagerProvider(component);
  }

  public static DataManager provideDataManager(AppModule component) {
    DataManager dataManager = component.provideDataManager();
    // Null from the module fails fast with NullPointerException instead of reaching an injection
    // site.
    dagger.internal.Preconditions.checkNotNullFromProvides(dataManager);
    return dataManager;
  }

  @Override public DataManager get() {
    return provideDataManager(component);
  }
}
