/*
 * Presenter for the detail screen with no behaviour of its own; its @Inject constructor lets
 * Dagger supply it.
 */
package com.cytatix.operator.biz.bulletin.detail;

import com.cytatix.operator.base.BasePresenter;

import javax.inject.Inject;

public class MessageDetailPresenter extends BasePresenter<MessageDetailActivity> {
    @Inject
    public MessageDetailPresenter() {
    }
}
