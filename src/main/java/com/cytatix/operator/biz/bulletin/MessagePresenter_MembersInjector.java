/*
 * Sets MessagePresenter's bulletinManager from its provider, one get per injectMembers call.
 */
package com.cytatix.operator.biz.bulletin;

import com.cytatix.operator.data.BulletinManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter's BulletinManager field, which loadSummary reads.
 */
public final class MessagePresenter_MembersInjector implements MembersInjector<MessagePresenter> {
  private final Provider<BulletinManager> bulletinManagerProvider;

  public MessagePresenter_MembersInjector(Provider<BulletinManager> bulletinManagerProvider) {
    this.bulletinManagerProvider = bulletinManagerProvider;
  }

  @Override
  public void injectMembers(MessagePresenter instance) {
    // This must run before loadSummary; otherwise bulletinManager is still null there.
    injectBulletinManager(instance, bulletinManagerProvider.get());
  }

  public static void injectBulletinManager(MessagePresenter instance, BulletinManager bulletinManager) {
    instance.bulletinManager = bulletinManager;
  }
}
