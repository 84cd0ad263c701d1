/*
 * Builds a new UploadOrderPresenter on every get() through its no-argument injected constructor.
 */
package com.cytatix.operator.biz.offline.upload;

import javax.inject.Provider;

public final class UploadOrderPresenter_Factory implements Provider {
  @Override
  public UploadOrderPresenter get() {
    return newInstance();
  }

  public static UploadOrderPresenter newInstance() {
    return new UploadOrderPresenter();
  }
}
