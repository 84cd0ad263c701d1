/*
 * Creates ProductSettingPresenter instances through both the Provider get method and the static
 * newInstance, each returning a new presenter with no fields injected.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import javax.inject.Provider;

public final class ProductSettingPresenter_Factory implements Provider {
  @Override
  public ProductSettingPresenter get() {
    return new ProductSettingPresenter();
  }

  public static ProductSettingPresenter newInstance() {
    return new ProductSettingPresenter();
  }
}
