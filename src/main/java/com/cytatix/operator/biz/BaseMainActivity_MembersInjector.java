/*
 * Supplies a BaseMainActivity with its BulletinManager: injectMembers takes one value from the
 * stored Provider and hands it to injectSession, which writes it straight into the activity's
 * field.
 */
package com.cytatix.operator.biz;

import com.cytatix.operator.bulletin.BulletinManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMainActivity_MembersInjector implements MembersInjector<BaseMainActivity> {
  private final Provider<BulletinManager> sessionProvider;

  public BaseMainActivity_MembersInjector(Provider<BulletinManager> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(BaseMainActivity instance) {
    // get() runs at each injection, not when the injector is built.
    injectSession(instance, sessionProvider.get());
  }

  /**
   * Stores the BulletinManager in bulletinManager. The field must not be private.
   */
  public static void injectSession(BaseMainActivity instance, BulletinManager session) {
    instance.bulletinManager = session;
  }
}
