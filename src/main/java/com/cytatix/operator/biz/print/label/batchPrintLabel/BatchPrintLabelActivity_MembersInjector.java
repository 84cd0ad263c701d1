package com.cytatix.operator.biz.print.label.batchPrintLabel;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of BatchPrintLabelActivity. The static methods can also be called directly.
 */
public final class BatchPrintLabelActivity_MembersInjector implements MembersInjector<BatchPrintLabelActivity> {
  private final Provider<BatchPrintLabelPresenterImpl> presenterImplProvider;

  public BatchPrintLabelActivity_MembersInjector(Provider<BatchPrintLabelPresenterImpl> presenterImplProvider) {
    this.presenterImplProvider = presenterImplProvider;
  }

  @Override
  public void injectMembers(BatchPrintLabelActivity instance) {
    injectPresenter(instance, presenterImplProvider.get());
  }

  public static void injectPresenter(BatchPrintLabelActivity instance, BatchPrintLabelPresenterImpl presenterImpl) {
    instance.presenterImpl = presenterImpl;
  }
}
