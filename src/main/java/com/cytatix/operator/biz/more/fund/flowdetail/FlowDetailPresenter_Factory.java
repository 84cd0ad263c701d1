/*
 * Builds a new presenter on each get(). Its manager fields stay unset until member injection runs.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import javax.inject.Provider;

public final class FlowDetailPresenter_Factory implements Provider {
  @Override
  public FlowDetailPresenterImpl get() {
    return create();
  }

  public static FlowDetailPresenterImpl create() {
    return new FlowDetailPresenterImpl();
  }
}
