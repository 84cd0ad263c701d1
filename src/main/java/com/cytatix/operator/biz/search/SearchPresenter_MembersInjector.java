/*
 * Fills SearchPresenter's two injected Lazy fields from providers. Each injectMembers call wraps
 * each provider with DoubleCheck.lazy. As a result, one presenter resolves each dependency at most
 * once, on its first get(), and a different presenter gets its own wrappers.
 */
package com.cytatix.operator.biz.search;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.k.presenter.OfflineProductManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<DataManager> productDataSourceProvider;

  private final Provider<OfflineProductManager> categoryRepositoryProvider;

  public SearchPresenter_MembersInjector(
      Provider<DataManager> productDataSourceProvider,
      Provider<OfflineProductManager> categoryRepositoryProvider) {
    this.productDataSourceProvider = productDataSourceProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    injectProductDataSource(instance, DoubleCheck.lazy(productDataSourceProvider));
    injectCategoryRepository(instance, DoubleCheck.lazy(categoryRepositoryProvider));
  }

  public static void injectProductDataSource(
      SearchPresenter instance, Lazy<DataManager> productDataSource) {
    // Assigns the package-private field directly, which works because both classes are in the same
    // package.
    instance.productDataSource = productDataSource;
  }

  public static void injectCategoryRepository(
      SearchPresenter instance, Lazy<OfflineProductManager> categoryRepository) {
    instance.categoryRepository = categoryRepository;
  }
}
