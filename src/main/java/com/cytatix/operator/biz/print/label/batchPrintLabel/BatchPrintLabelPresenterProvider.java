/*
 * Provider whose get() builds a new presenter on every call. create() only runs the constructor,
 * leaving the injected manager fields for a members injector to set.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import javax.inject.Provider;

public final class BatchPrintLabelPresenterProvider implements Provider<BatchPrintLabelPresenterImpl> {
  @Override
  public BatchPrintLabelPresenterImpl get() {
    return create();
  }

  public static BatchPrintLabelPresenterImpl create() {
    return new BatchPrintLabelPresenterImpl();
  }
}
