package com.cytatix.operator.biz.bulletin.detail;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.core.bulletin.BulletinMsgManager;
import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public final class MessageDetailActivity_MembersInjector implements MembersInjector<MessageDetailActivity> {
  public static void injectPresenter(MessageDetailActivity activity,
      MessageDetailPresenter presenter) {
    activity.detailPresenter = presenter;
  }

  public static void injectReporter(MessageDetailActivity activity, BulletinMsgManager reporter) {
    activity.reporter = reporter;
  }

  public static void injectApiManager(MessageDetailActivity activity,
      KpOperatorApiManager apiManager) {
    activity.apiManager = apiManager;
  }

  public static void injectShopConfig(MessageDetailActivity activity,
      CorporationManager shopConfig) {
    activity.shopConfig = shopConfig;
  }
}
