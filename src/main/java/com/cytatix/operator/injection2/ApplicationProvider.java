/*
 * Dagger-style factory that supplies the Application from AppModule; get() and the static helper
 * both call the module on every request and keep no cached copy.
 */
package com.cytatix.operator.injection2;

import android.app.Application;

import javax.inject.Provider;

public final class ApplicationProvider implements Provider {
  private final AppModule component;

  public ApplicationProvider(AppModule component) {
    this.component = component;
  }

  public static Application provideApplication(AppModule component) {
    Application application = component.provideApplication();
    // Throws NullPointerException if the module returned null, so null never reaches injected
    // code.
    dagger.internal.Preconditions.checkNotNullFromProvides(application);
    return application;
  }

  public static ApplicationProvider create(AppModule component) {
    return new ApplicationProvider(component);
  }

  @Override public Application get() {
    return provideApplication(component);
  }
}
