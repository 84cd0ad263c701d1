/*
 * Dagger members injector that sets ProductDetailView's permissionHelper field to a ModuleChecker
 * taken from the provider.
 */
package com.cytatix.operator.widget;

import com.cytatix.operator.utils.ModuleChecker;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductDetailViewMembersInjector implements MembersInjector<ProductDetailView> {
  private final Provider<ModuleChecker> dependencyProvider;

  public ProductDetailViewMembersInjector(Provider<ModuleChecker> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(ProductDetailView instance) {
    // Calls get() once per injection. The static injectDependency lets a caller supply a given
    // ModuleChecker directly.
    injectDependency(instance, dependencyProvider.get());
  }

  public static void injectDependency(ProductDetailView instance, ModuleChecker dependency) {
    instance.permissionHelper = dependency;
  }
}
