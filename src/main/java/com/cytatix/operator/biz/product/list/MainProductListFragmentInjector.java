/*
 * Dagger members injector for MainProductListFragment. Each injectMembers call takes one
 * DataManager and one MainProductListPresenterImpl from the two providers and writes them into the
 * fragment's fields, the data manager first.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainProductListFragmentInjector implements MembersInjector<MainProductListFragment> {
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<MainProductListPresenterImpl> presenterProvider;

  public MainProductListFragmentInjector(Provider<DataManager> dataManagerProvider,
      Provider<MainProductListPresenterImpl> presenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MainProductListFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectDataManager(MainProductListFragment instance, DataManager dataManager) {
    // The DataManager goes into the fragment field named sessionManager. A caller that already
    // holds the values can call these static helpers directly.
    instance.sessionManager = dataManager;
  }

  public static void injectPresenter(MainProductListFragment instance,
      MainProductListPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
