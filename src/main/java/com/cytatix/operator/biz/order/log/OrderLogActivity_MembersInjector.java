/*
 * Implements Dagger's MembersInjector for the order log activity: injectMembers pulls a
 * ModuleChecker from the provider on each call and writes it into the activity's deliveryChecker
 * field through the static injectService, which can also be called directly with a ready instance.
 */
package com.cytatix.operator.biz.order.log;

import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderLogActivity_MembersInjector
    implements MembersInjector<OrderLogActivity> {
  private final Provider<ModuleChecker> deliveryCheckerProvider;

  public OrderLogActivity_MembersInjector(Provider<ModuleChecker> deliveryCheckerProvider) {
    this.deliveryCheckerProvider = deliveryCheckerProvider;
  }

  @Override
  public void injectMembers(OrderLogActivity instance) {
    injectService(instance, deliveryCheckerProvider.get());
  }

  public static void injectService(OrderLogActivity instance, ModuleChecker deliveryChecker) {
    instance.deliveryChecker = deliveryChecker;
  }
}
