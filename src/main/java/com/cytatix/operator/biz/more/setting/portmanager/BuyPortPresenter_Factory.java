/*
 * Builds BuyPortPresenter instances for injection. Each get() call pulls a CorporationManager from
 * the given provider and passes it to newInstance, which calls the presenter's package-private
 * constructor.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import com.cytatix.operator.data.CorporationManager;

import javax.inject.Provider;

public final class BuyPortPresenter_Factory implements Provider {
  private final Provider<CorporationManager> repositoryProvider;

  public BuyPortPresenter_Factory(Provider<CorporationManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BuyPortPresenter get() {
    return newInstance(repositoryProvider.get());
  }

  public static BuyPortPresenter newInstance(CorporationManager repository) {
    return new BuyPortPresenter(repository);
  }
}
