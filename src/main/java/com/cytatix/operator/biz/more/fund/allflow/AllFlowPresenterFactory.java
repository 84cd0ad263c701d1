/*
 * Supplies a new AllFlowPresenter2 on each get() with no fields set; member injection fills them
 * afterwards.
 */
package com.cytatix.operator.biz.more.fund.allflow;

import javax.inject.Provider;

public final class AllFlowPresenterFactory implements Provider<AllFlowPresenter2> {
  @Override
  public AllFlowPresenter2 get() {
    return newInstance();
  }

  public static AllFlowPresenter2 newInstance() {
    return new AllFlowPresenter2();
  }
}
