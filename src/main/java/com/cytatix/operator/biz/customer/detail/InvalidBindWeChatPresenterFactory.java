/*
 * Creates a new presenter on each call; get and provide do the same thing and leave its manager
 * unset.
 */
package com.cytatix.operator.biz.customer.detail;

import javax.inject.Provider;

public final class InvalidBindWeChatPresenterFactory implements Provider {
  @Override
  public InvalidBindWeChatPresenter get() {
    return provide();
  }

  public static InvalidBindWeChatPresenter provide() {
    return new InvalidBindWeChatPresenter();
  }
}
