/*
 * Fetches the per-type unread counts through BulletinManager and passes them to
 * MessageActivity.showSummary. The request is registered with addDisposable and takes its result
 * through a callback.
 */
package com.cytatix.operator.biz.bulletin;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.BulletinManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.remote.model.response.BulletinSummaryResp;

import javax.inject.Inject;

/**
 * Loads the unread counts per message type for MessageActivity.
 */
public class MessagePresenter extends BasePresenter<MessageActivity> {

    @Inject
    BulletinManager bulletinManager;

    @Inject
    public MessagePresenter() {
    }

    /**
     * The false argument is passed through to queryBulletinSummary unchanged.
     */
    public void loadSummary() {
        // Errors leave the counts as they are.
        addDisposable(bulletinManager.queryBulletinSummary(false, new Callback<BulletinSummaryResp>() {
            @Override
            public void onSuccess(BulletinSummaryResp summary) {
                // view is the MessageActivity this presenter is attached to.
                view.showSummary(summary);
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }
}
