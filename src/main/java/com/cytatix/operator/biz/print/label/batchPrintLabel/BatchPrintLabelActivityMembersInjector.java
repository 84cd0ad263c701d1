/*
 * Injects a presenter into the activity's presenterImpl field. Each injectMembers call builds a
 * fresh presenter through BatchPrintLabelPresenterProvider.create() rather than taking it from a
 * held provider.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import dagger.MembersInjector;

public final class BatchPrintLabelActivityMembersInjector implements MembersInjector<BatchPrintLabelActivity> {
  @Override
  public void injectMembers(BatchPrintLabelActivity instance) {
    injectPresenter(instance, BatchPrintLabelPresenterProvider.create());
  }

  public static void injectPresenter(BatchPrintLabelActivity instance,
      BatchPrintLabelPresenterImpl presenter) {
    instance.presenterImpl = presenter;
  }
}
