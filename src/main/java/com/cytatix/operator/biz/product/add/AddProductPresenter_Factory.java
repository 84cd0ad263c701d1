package com.cytatix.operator.biz.product.add;

import javax.inject.Provider;

/**
 * No-argument construction; the fields are filled in afterwards by its members injector.
 */
public final class AddProductPresenter_Factory implements Provider<AddProductPresenter> {
  @Override
  public AddProductPresenter get() {
    return newInstance();
  }

  public static AddProductPresenter newInstance() {
    return new AddProductPresenter();
  }
}
