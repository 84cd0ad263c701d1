package com.cytatix.operator.biz.order.log;

import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

public final class OrderLogActivity_MembersInjector
    implements MembersInjector<OrderLogActivity> {


  /**
   * Assigns the checker straight to the activity field, with no null check.
   */
  public static void injectService(OrderLogActivity instance, ModuleChecker deliveryChecker) {
    instance.deliveryChecker = deliveryChecker;
  }
}
