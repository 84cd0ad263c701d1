package com.cytatix.operator.biz.more.setting.storemanger.editstore;

import com.cytatix.operator.data.CorporationManager;

import javax.inject.Provider;

/**
 * Builds the presenter directly, which reads the warehouses from the given repository at that
 * moment.
 */
public final class EditStorePresenter_Factory implements Provider {

  @SuppressWarnings("unchecked")
  public static EditStorePresenter newInstance(CorporationManager shopRepository) {
    return new EditStorePresenter(shopRepository);
  }
}
