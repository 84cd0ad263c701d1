package com.cytatix.operator.biz.print.cloudprinter;

import javax.inject.Provider;

/**
 * No-argument construction; the fields are filled in afterwards by its members injector.
 */
public final class CloudPrinterPresenter_Factory implements Provider<CloudPrinterPresenter> {
  @Override
  public CloudPrinterPresenter get() {
    return newInstance();
  }

  public static CloudPrinterPresenter newInstance() {
    return new CloudPrinterPresenter();
  }
}
