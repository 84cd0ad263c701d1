/*
 * Dagger members injector for SearchProductListFragment. Each injectMembers call takes a
 * DataManager from the provider and stores it in the fragment's dataManager field, which cart
 * binding and setCategory read.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchProductListFragmentInjector implements MembersInjector<SearchProductListFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public SearchProductListFragmentInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(SearchProductListFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(SearchProductListFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
