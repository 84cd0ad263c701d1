/*
 * Supplies CloudPrinterPresenter instances through a Provider by calling its no-argument
 * constructor from both get and newInstance.
 */
package com.cytatix.operator.biz.print.cloudprinter;

import javax.inject.Provider;

public final class CloudPrinterPresenterFactory implements Provider {
  @Override
  public CloudPrinterPresenter get() {
    return newInstance();
  }

  public static CloudPrinterPresenter newInstance() {
    return new CloudPrinterPresenter();
  }
}
