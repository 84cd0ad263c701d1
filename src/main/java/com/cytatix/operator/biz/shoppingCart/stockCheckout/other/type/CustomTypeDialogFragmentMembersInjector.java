package com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type;

import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypePresenter;

import dagger.MembersInjector;

public final class CustomTypeDialogFragmentMembersInjector implements MembersInjector<CustomTypeDialogFragment> {
  /**
   * Assigns the field directly, so presenter102 must stay non-private.
   */
  public static void injectPresenter(CustomTypeDialogFragment instance, FlowTypePresenter presenter) {
    instance.presenter102 = presenter;
  }
}
