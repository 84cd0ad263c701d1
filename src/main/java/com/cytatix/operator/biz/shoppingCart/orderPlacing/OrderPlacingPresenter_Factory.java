package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import javax.inject.Provider;

public final class OrderPlacingPresenter_Factory implements Provider {
  /**
   * The injected manager fields stay null until members injection fills them.
   */
  public static OrderPlacingPresenter newInstance() {
    return new OrderPlacingPresenter();
  }
}
