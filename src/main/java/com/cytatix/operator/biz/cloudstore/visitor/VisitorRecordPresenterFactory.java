/*
 * Dependency-injection provider that builds a new VisitorRecordPresenter through its
 * package-visible constructor on every get call.
 */
package com.cytatix.operator.biz.cloudstore.visitor;

import javax.inject.Provider;

public final class VisitorRecordPresenterFactory implements Provider {
  public VisitorRecordPresenterFactory() {
  }

  public static VisitorRecordPresenter create() {
    return new VisitorRecordPresenter();
  }

  @Override
  public VisitorRecordPresenter get() {
    return create();
  }
}
