package com.cytatix.operator.biz.product;

import com.cytatix.operator.data.SessionManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of ShareProductImageActivity. The static methods can also be called directly.
 */
public final class ShareProductImageActivity_MembersInjector implements MembersInjector<ShareProductImageActivity> {
  private final Provider<SessionManager> staffManagerProvider;

  public ShareProductImageActivity_MembersInjector(Provider<SessionManager> staffManagerProvider) {
    this.staffManagerProvider = staffManagerProvider;
  }

  @Override
  public void injectMembers(ShareProductImageActivity instance) {
    injectManager(instance, staffManagerProvider.get());
  }

  public static void injectManager(ShareProductImageActivity instance, SessionManager staffManager) {
    instance.staffManager = staffManager;
  }
}
