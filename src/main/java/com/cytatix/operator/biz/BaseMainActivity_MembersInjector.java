package com.cytatix.operator.biz;

import com.cytatix.operator.bulletin.BulletinManager;

import dagger.MembersInjector;

/**
 * Sets one dependency on a BaseMainActivity instance.
 */
public final class BaseMainActivity_MembersInjector implements MembersInjector<BaseMainActivity> {
  /**
   * Stores the BulletinManager in presenter2. The field must not be private.
   */
  public static void injectSession(BaseMainActivity instance, BulletinManager session) {
    instance.presenter2 = session;
  }
}
