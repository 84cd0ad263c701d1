/*
 * Loads contract bulletins for ContractListActivity through a PageLoader taken from the data-layer
 * BulletinManager, and marks messages read through the other BulletinManager. The list request is
 * built once with type 4. The first requestList registers a callback with the loader, and each
 * call then starts a refresh or next-page load whose subscription goes to addDisposable. onDestroy
 * unregisters the callback so the loader no longer reaches the view.
 */
package com.cytatix.operator.biz.bulletin.contract;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.bulletin.BulletinManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.model.Bulletin2;
import com.cytatix.operator.pojo.BulletinStaffMsg;
import com.cytatix.operator.remote.model.request.BulletinListReq;

import javax.inject.Inject;

public class ContractListPresenter extends BasePresenter<ContractListActivity> {

    private BulletinManager repository;
    private BulletinListReq listReq;
    private PageLoader<BulletinStaffMsg> loader;
    private PageState<BulletinStaffMsg> request;

    @Inject
    public ContractListPresenter(BulletinManager repository, com.cytatix.operator.data.BulletinManager dataManager) {
        this.repository = repository;
        loader = dataManager.getStaffMsgList();
        listReq = new BulletinListReq();
        listReq.type = 4;
    }

    /**
     * request doubles as a registered-once flag: later calls reuse the same registration and only
     * start a load.
     */
    public void requestList(boolean refresh) {
        if (request == null) {
            request = loader.addViewOption(listReq, new Callback<PageState<BulletinStaffMsg>>() {
                @Override
                public void onError(Throwable e) {
                    view.updateEmptyView();
                }

                @Override
                public void onSuccess(PageState<BulletinStaffMsg> state) {
                    // state.hasMore() decides whether the view keeps load-more enabled.
                    view.showList(state.items, state.hasMore());
                }
            });
        }
        addDisposable(refresh ? loader.refreshTop() : loader.loadNextPage());
    }

    public void markRead(Bulletin2 bulletin2) {
        repository.markRead(bulletin2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Still null if requestList never ran, in which case nothing was registered.
        if (request != null) {
            loader.removeViewOption(request);
        }
    }
}
