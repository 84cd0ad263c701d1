/*
 * Supplies CloudOrderPresenter objects; each get call builds a new presenter, so nothing is shared
 * or cached.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import javax.inject.Provider;

public final class CloudOrderPresenterProvider implements Provider<CloudOrderPresenter> {
  @Override
  public CloudOrderPresenter get() {
    return newInstance();
  }

  public static CloudOrderPresenter newInstance() {
    return new CloudOrderPresenter();
  }
}
