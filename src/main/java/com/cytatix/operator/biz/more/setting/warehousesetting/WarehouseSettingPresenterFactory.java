/*
 * Builds the presenter through its no-argument constructor. get and newInstance return a new
 * instance on each call, with dataManager still unset.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting;

import javax.inject.Provider;

public final class WarehouseSettingPresenterFactory implements Provider<WarehouseSettingPresenter> {
  @Override
  public WarehouseSettingPresenter get() {
    return newInstance();
  }

  public static WarehouseSettingPresenter newInstance() {
    return new WarehouseSettingPresenter();
  }
}
