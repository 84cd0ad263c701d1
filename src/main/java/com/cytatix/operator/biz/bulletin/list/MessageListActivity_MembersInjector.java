/*
 * Dagger member injector that gets a MessageListPresenter from its provider on each injection and
 * stores it in the activity's listPresenter field, which createPresenter then returns.
 */
package com.cytatix.operator.biz.bulletin.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListActivity_MembersInjector implements MembersInjector<MessageListActivity> {
  private final Provider<MessageListPresenter> presenterProvider;

  public MessageListActivity_MembersInjector(Provider<MessageListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MessageListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MessageListActivity activity, MessageListPresenter presenter) {
    activity.listPresenter = presenter;
  }
}
