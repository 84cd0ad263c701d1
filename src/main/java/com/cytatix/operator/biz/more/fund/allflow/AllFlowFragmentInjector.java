/*
 * Dagger member injector for AllFlowFragment that sets the presenter, store repository and
 * pay-type provider fields. injectMembers resolves the presenter and repository providers at once
 * but passes the PayType Provider through unresolved. The fragment therefore obtains a PayType
 * only when it calls get() itself. The static setters let a component assign one field at a time.
 */
package com.cytatix.operator.biz.more.fund.allflow;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.pojo.PayType;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class AllFlowFragmentInjector implements MembersInjector<AllFlowFragment> {
  private final Provider<AllFlowPresenter2> presenterProvider;
  private final Provider<CorporationManager> repositoryProvider;
  private final Provider<PayType> payTypeProvider;

  public AllFlowFragmentInjector(Provider<AllFlowPresenter2> presenterProvider, Provider<CorporationManager> repositoryProvider, Provider<PayType> payTypeProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
    this.payTypeProvider = payTypeProvider;
  }

  @Override
  public void injectMembers(AllFlowFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRepository(instance, repositoryProvider.get());
    // The Provider itself is stored, not a resolved value, so every get() the fragment makes goes
    // back to the binding.
    injectPayTypeProvider(instance, payTypeProvider);
  }

  public static void injectPresenter(AllFlowFragment instance, AllFlowPresenter2 presenter) {
    instance.allFlowPresenter = presenter;
  }

  public static void injectRepository(AllFlowFragment instance, CorporationManager repository) {
    instance.storeRepository = repository;
  }

  @Named("le_pay")
  public static void injectPayTypeProvider(AllFlowFragment instance,
      Provider<PayType> payTypeProvider) {
    instance.payTypeProvider = payTypeProvider;
  }
}
