/*
 * Dagger member injector for FastOrderActivity; injectPresenter writes the given presenter into
 * the activity's field, and injectMembers does no injection itself.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

import dagger.MembersInjector;

public final class FastOrderActivityInjector implements MembersInjector<FastOrderActivity> {
  public static void injectPresenter(FastOrderActivity targetInstance, FastOrderPresenter presenter) {
    targetInstance.presenter = presenter;
  }

  @Override
  public void injectMembers(FastOrderActivity instance) {
    // Members are injected through the static methods above.
  }
}
