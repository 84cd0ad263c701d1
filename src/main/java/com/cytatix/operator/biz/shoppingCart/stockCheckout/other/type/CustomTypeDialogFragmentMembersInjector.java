/*
 * Dagger members injector for CustomTypeDialogFragment: injectMembers takes one FlowTypePresenter
 * from the provider on each call and passes it to the static injectPresenter, which writes it into
 * the fragment's field.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type;

import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CustomTypeDialogFragmentMembersInjector implements MembersInjector<CustomTypeDialogFragment> {
  private final Provider<FlowTypePresenter> presenterProvider;

  public CustomTypeDialogFragmentMembersInjector(Provider<FlowTypePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CustomTypeDialogFragment instance) {
    // get() runs on every injection, so whether several fragments share one presenter depends on
    // how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so flowTypePresenter must stay non-private.
   */
  public static void injectPresenter(CustomTypeDialogFragment instance, FlowTypePresenter presenter) {
    instance.flowTypePresenter = presenter;
  }
}
