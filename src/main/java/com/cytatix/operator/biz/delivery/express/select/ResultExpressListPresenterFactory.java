/*
 * Provider that builds ResultExpressListPresenterImpl through newInstance, which needs no
 * dependencies.
 */
package com.cytatix.operator.biz.delivery.express.select;

import javax.inject.Provider;

public final class ResultExpressListPresenterFactory implements Provider<ResultExpressListPresenterImpl> {
  @Override
  public ResultExpressListPresenterImpl get() {
    return newInstance();
  }

  public static ResultExpressListPresenterImpl newInstance() {
    return new ResultExpressListPresenterImpl();
  }
}
