/*
 * Writes MessageActivity's four injected fields, taking each from its Provider. injectMembers
 * calls the static helpers in a fixed order, fetching one value from each provider per call. The
 * presenter helper is the one the screen depends on, because createPresenter returns that field.
 */
package com.cytatix.operator.biz.bulletin;

import android.app.Application;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MessageActivity's injected fields; each static helper writes one field.
 */
public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  /**
   * Every provider is read once per injectMembers call, so a provider that is not scoped gives
   * each activity its own instance.
   */
  private final Provider<CorporationManager> corporationManagerProvider;
  private final Provider<MessagePresenter> presenterProvider;
  private final Provider<SessionManager> sessionProvider;
  private final Provider<Application> applicationProvider;

  public MessageActivity_MembersInjector(Provider<CorporationManager> corporationManagerProvider,
      Provider<MessagePresenter> presenterProvider, Provider<SessionManager> sessionProvider,
      Provider<Application> applicationProvider) {
    this.corporationManagerProvider = corporationManagerProvider;
    this.presenterProvider = presenterProvider;
    this.sessionProvider = sessionProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    // The order is corporation manager, presenter, session, application; none of the helpers reads
    // another field, so the order does not change the result.
    injectCorporationManager(instance, corporationManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSession(instance, sessionProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * The helpers write package-visible fields directly, which is why this class lives in the
   * activity's package.
   */
  public static void injectCorporationManager(MessageActivity instance,
      CorporationManager corporationManager) {
    instance.corporationManager = corporationManager;
  }

  /**
   * createPresenter returns this field, so it must be set before the activity's initPage.
   */
  public static void injectPresenter(MessageActivity instance, MessagePresenter presenter) {
    instance.messagePresenter = presenter;
  }

  public static void injectSession(MessageActivity instance, SessionManager session) {
    instance.session = session;
  }

  public static void injectApplication(MessageActivity instance, Application application) {
    instance.application = application;
  }
}
