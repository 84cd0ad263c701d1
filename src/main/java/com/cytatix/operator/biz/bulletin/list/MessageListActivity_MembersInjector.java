package com.cytatix.operator.biz.bulletin.list;

import dagger.MembersInjector;

/**
 * Writes the injected presenter straight into listPresenter, which must stay non-private.
 */
public final class MessageListActivity_MembersInjector implements MembersInjector<MessageListActivity> {
  public static void injectPresenter(MessageListActivity activity, MessageListPresenter presenter) {
    activity.listPresenter = presenter;
  }
}
