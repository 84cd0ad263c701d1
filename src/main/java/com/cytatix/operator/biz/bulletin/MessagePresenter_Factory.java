package com.cytatix.operator.biz.bulletin;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Provider<MessagePresenter> {
    @Override
    public MessagePresenter get() {
        return newInstance();
    }

    /**
     * Returns a new presenter on every call; its bulletin manager is set by
     * MessagePresenter_MembersInjector.
     */
    public static MessagePresenter newInstance() {
        return new MessagePresenter();
    }
}
