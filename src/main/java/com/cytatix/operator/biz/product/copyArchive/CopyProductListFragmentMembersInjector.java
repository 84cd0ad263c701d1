/*
 * Sets CopyProductListFragment's listPresenter field, not a field named presenter, from the
 * provider. injectMembers calls get once per injection, and the static injectPresenter does the
 * plain assignment.
 */
package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CopyProductListFragmentMembersInjector implements MembersInjector<CopyProductListFragment> {
  private final Provider<CopyProductListPresenter> presenterProvider;

  public CopyProductListFragmentMembersInjector(Provider<CopyProductListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CopyProductListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CopyProductListFragment instance, CopyProductListPresenter presenter) {
    instance.listPresenter = presenter;
  }
}
