/*
 * Fills InvalidBindWeChatActivity's manager and presenter fields, using the application component
 * and the presenter factory.
 */
package com.cytatix.operator.biz.customer.detail;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

/**
 * provide() builds the presenter with its no-arg constructor only. Its dataManager is then filled
 * here by InvalidBindWeChatPresenterMembersInjector.
 */
public final class InvalidBindWeChatActivityMembersInjector
        implements MembersInjector<InvalidBindWeChatActivity> {
  @Override
  public void injectMembers(InvalidBindWeChatActivity instance) {
    injectManager(instance, KpApp.getAppComponent().getCorporationManager());
    injectPresenter(instance, InvalidBindWeChatPresenterFactory.provide());
    // This must come after injectPresenter, because it reads instance.presenter. Without it, the
    // presenter's dataManager stays null when requests are made.
    new InvalidBindWeChatPresenterMembersInjector().injectMembers(instance.presenter);
  }

  public static void injectManager(InvalidBindWeChatActivity instance, CorporationManager manager) {
    instance.dataManager = manager;
  }

  public static void injectPresenter(
          InvalidBindWeChatActivity instance, InvalidBindWeChatPresenter presenter) {
    instance.presenter = presenter;
  }
}
