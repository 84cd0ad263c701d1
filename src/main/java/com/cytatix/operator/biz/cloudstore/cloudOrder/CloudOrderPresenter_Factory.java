package com.cytatix.operator.biz.cloudstore.cloudOrder;

import javax.inject.Provider;

/**
 * No-argument construction; the fields are filled in afterwards by its members injector.
 */
public final class CloudOrderPresenter_Factory implements Provider<CloudOrderPresenter> {
  @Override
  public CloudOrderPresenter get() {
    return newInstance();
  }

  public static CloudOrderPresenter newInstance() {
    return new CloudOrderPresenter();
  }
}
