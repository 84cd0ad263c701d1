/*
 * Dagger member injector for MessageDetailActivity. It keeps one Provider per injected field, and
 * injectMembers takes a value from each provider and assigns it through the matching static
 * method, in the order presenter, reporter, api manager, shop config. The static methods write the
 * activity's package-private fields directly, so they sit in the same package.
 */
package com.cytatix.operator.biz.bulletin.detail;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.bulletin.BulletinManager;
import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailActivity_MembersInjector implements MembersInjector<MessageDetailActivity> {
  private final Provider<MessageDetailPresenter> presenterProvider;
  private final Provider<BulletinManager> reporterProvider;
  private final Provider<KpOperatorApiManager> apiManagerProvider;
  private final Provider<CorporationManager> shopConfigProvider;

  public MessageDetailActivity_MembersInjector(Provider<MessageDetailPresenter> presenterProvider, Provider<BulletinManager> reporterProvider, Provider<KpOperatorApiManager> apiManagerProvider, Provider<CorporationManager> shopConfigProvider) {
    this.presenterProvider = presenterProvider;
    this.reporterProvider = reporterProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.shopConfigProvider = shopConfigProvider;
  }

  @Override
  public void injectMembers(MessageDetailActivity instance) {
    // Every call asks each provider anew, so whether an instance is shared depends on that
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
    injectReporter(instance, reporterProvider.get());
    injectApiManager(instance, apiManagerProvider.get());
    injectShopConfig(instance, shopConfigProvider.get());
  }

  public static void injectPresenter(MessageDetailActivity activity,
      MessageDetailPresenter presenter) {
    activity.detailPresenter = presenter;
  }

  public static void injectReporter(MessageDetailActivity activity, BulletinManager reporter) {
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
