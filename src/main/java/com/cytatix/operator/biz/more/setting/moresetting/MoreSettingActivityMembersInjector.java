package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.data.SessionManager;

import dagger.MembersInjector;

/**
 * Each method writes one dependency into a package-visible activity field. Parameter names differ
 * from the fields they fill, e.g. injectTaxRepository sets offlineDataManager. Follow the
 * assignment, not the name.
 */
public final class MoreSettingActivityMembersInjector implements
    MembersInjector<MoreSettingActivity> {
  public static void injectSettingRepository(MoreSettingActivity instance,
      CorporationManager settingRepository) {
    instance.corporationManager = settingRepository;
  }

  public static void injectTaxRepository(MoreSettingActivity instance, DataManager taxRepository) {
    instance.offlineDataManager = taxRepository;
  }

  public static void injectCurrencyRepository(MoreSettingActivity instance,
      RealmSessionManager currencyRepository) {
    instance.dataRepository = currencyRepository;
  }

  public static void injectProductRepository(MoreSettingActivity instance,
      LocalManager productRepository) {
    instance.configStore = productRepository;
  }

  public static void injectPresenter(MoreSettingActivity instance, MoreSettingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectWarehouseRepository(MoreSettingActivity instance,
      SessionManager warehouseRepository) {
    instance.sessionManager = warehouseRepository;
  }
}
