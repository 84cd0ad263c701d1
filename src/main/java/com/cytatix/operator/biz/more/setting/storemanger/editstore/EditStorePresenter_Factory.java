/*
 * Dagger provider for the store edit presenter: each get() pulls a CorporationManager from the
 * injected provider and passes it to a new EditStorePresenter, so every call yields a fresh
 * presenter.
 */
package com.cytatix.operator.biz.more.setting.storemanger.editstore;

import com.cytatix.operator.data.CorporationManager;

import javax.inject.Provider;

public final class EditStorePresenter_Factory implements Provider {
  private final Provider<CorporationManager> shopRepositoryProvider;

  public EditStorePresenter_Factory(Provider<CorporationManager> shopRepositoryProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override
  public EditStorePresenter get() {
    return newInstance(shopRepositoryProvider.get());
  }

  @SuppressWarnings("unchecked")
  public static EditStorePresenter newInstance(CorporationManager shopRepository) {
    return new EditStorePresenter(shopRepository);
  }
}
