/*
 * Supplies MessageListActivity with pages of staff messages and the mark-all-read action. Paging
 * goes through a PageLoader from the data-package BulletinManager. The first loadBulletins call
 * registers the shared request with a callback that forwards results to showList or finishRefresh,
 * and each call then refreshes from the top or fetches the next page. The bulletin-package
 * BulletinManager handles marking, and onDestroy unregisters the callback.
 */
package com.cytatix.operator.biz.bulletin.list;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.BulletinManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.BulletinStaffMsg;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.BulletinListReq;
import com.branovo.operator.R;

import javax.inject.Inject;

public class MessageListPresenter extends BasePresenter<MessageListActivity> {
    /**
     * The bulletin-package BulletinManager, distinct from the data-package one passed to the
     * constructor.
     */
    private com.cytatix.operator.bulletin.BulletinManager repository;
    private PageLoader<BulletinStaffMsg> loader;
    private PageState<BulletinStaffMsg> pagedRequest;
    /**
     * One request for the presenter's whole lifetime; setType writes its type.
     */
    private BulletinListReq request;

    @Inject
    public MessageListPresenter(com.cytatix.operator.bulletin.BulletinManager repository,
                                BulletinManager bulletinManager) {
        this.repository = repository;
        this.loader = bulletinManager.getStaffMsgList();
        request = new BulletinListReq();
    }

    public void loadBulletins(boolean shouldRefresh) {
        // Registered lazily on the first load; later calls reuse the same registration.
        if (pagedRequest == null) {
            pagedRequest = loader.addViewOption(request, new Callback<PageState<BulletinStaffMsg>>() {
                @Override
                public void onError(final Throwable e) {
                    view.finishRefresh();
                }

                @Override
                public void onSuccess(PageState<BulletinStaffMsg> data) {
                    view.showList(data.items, data.hasMore());
                }
            });
        }
        // true restarts from the first page, false fetches the next one.
        if (shouldRefresh) {
            addDisposable(loader.refreshTop());
        } else {
            addDisposable(loader.loadNextPage());
        }
    }

    public void markAsRead(int msgType) {
        // On success the screen shows a save message and reloads from the first page.
        addDisposable(repository.loadBulletins(msgType, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp data) {
                view.showToastRes(R.string.save_succeed);
                view.onMarkReadSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // Errors are ignored here
            }
        }));
    }

    public void setType(final int type) {
        request.type = type;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no load ever ran, so there is nothing to unregister.
        if (pagedRequest != null) {
           loader.removeViewOption(pagedRequest);
        }
    }
}
