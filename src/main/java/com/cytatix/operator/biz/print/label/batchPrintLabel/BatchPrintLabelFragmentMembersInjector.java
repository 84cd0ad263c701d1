/*
 * Injects a presenter into the fragment's injectedPresenter field. Each injectMembers call builds
 * a fresh presenter through BatchPrintLabelPresenterProvider.create() rather than taking it from a
 * held provider.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import dagger.MembersInjector;

public final class BatchPrintLabelFragmentMembersInjector implements MembersInjector<BatchPrintLabelFragment> {
  @Override
  public void injectMembers(BatchPrintLabelFragment instance) {
    injectPresenter(instance, BatchPrintLabelPresenterProvider.create());
  }

  public static void injectPresenter(BatchPrintLabelFragment instance,
      BatchPrintLabelPresenterImpl presenter) {
    instance.injectedPresenter = presenter;
  }
}
