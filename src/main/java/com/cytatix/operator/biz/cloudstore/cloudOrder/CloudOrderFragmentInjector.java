package com.cytatix.operator.biz.cloudstore.cloudOrder;

import dagger.MembersInjector;

public final class CloudOrderFragmentInjector implements MembersInjector<CloudOrderFragment> {
  /**
   * Sets the presenter field directly, so that field must not be private.
   */
  public static void injectPresenter(CloudOrderFragment instance, CloudOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
