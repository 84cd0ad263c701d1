package com.cytatix.operator.biz.bulletin.contract;

import dagger.MembersInjector;

public final class ContractListActivity_MembersInjector
    implements MembersInjector<ContractListActivity> {

  /**
   * Assigns the field directly, so presenter cannot be private.
   */
  public static void injectPresenter(ContractListActivity instance,
      ContractListPresenter presenter) {
    instance.presenter = presenter;
  }
}
