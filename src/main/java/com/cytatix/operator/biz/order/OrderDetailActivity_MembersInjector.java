package com.cytatix.operator.biz.order;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

/**
 * Each static method assigns one field of OrderDetailActivity. The method names do not match the
 * field names, so go by the assignment: for example, injectOrderHelper sets presenter.
 */
public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  public static void injectDataService(OrderDetailActivity instance, CorporationManager settingRepository) {
    instance.settingRepository = settingRepository;
  }

  public static void injectOrderHelper(OrderDetailActivity instance, OrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPrintService(OrderDetailActivity instance, PrintManager orderSource) {
    instance.orderSource = orderSource;
  }

  public static void injectResourceHelper(OrderDetailActivity instance, ModuleChecker appConfig) {
    instance.appConfig = appConfig;
  }
}
