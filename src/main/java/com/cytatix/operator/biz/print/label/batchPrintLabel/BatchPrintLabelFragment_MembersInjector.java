package com.cytatix.operator.biz.print.label.batchPrintLabel;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of BatchPrintLabelFragment. The static methods can also be called directly.
 */
public final class BatchPrintLabelFragment_MembersInjector implements MembersInjector<BatchPrintLabelFragment> {
  private final Provider<BatchPrintLabelPresenterImpl> injectedPresenterProvider;

  public BatchPrintLabelFragment_MembersInjector(Provider<BatchPrintLabelPresenterImpl> injectedPresenterProvider) {
    this.injectedPresenterProvider = injectedPresenterProvider;
  }

  @Override
  public void injectMembers(BatchPrintLabelFragment instance) {
    injectPresenter(instance, injectedPresenterProvider.get());
  }

  public static void injectPresenter(BatchPrintLabelFragment instance, BatchPrintLabelPresenterImpl injectedPresenter) {
    instance.injectedPresenter = injectedPresenter;
  }
}
