/*
 * Lists the corporation's ports page by page through a PageLoader taken from CorporationManager,
 * and loads service fees for the same screen. On its first call, loadPorts registers a view option
 * with the loader and keeps the returned PageState in portPage; onDestroy removes it again. Page
 * results reach the view only through that option's callback. Between attach and onDestroy the
 * presenter listens on the default EventBus. Settings reset events, and unbind events with port id
 * 0, both trigger a refresh from the first page one second later.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PortManagerPresenter extends BasePresenter<PortManagerActivity> {
    private CorporationManager repository;
    /**
     * Obtained once in the constructor and used for every page request.
     */
    private PageLoader<Port> pageLoader;
    /**
     * Null until the first loadPorts call; once non-null, the view option is registered and
     * onDestroy must remove it.
     */
    private PageState<Port> portPage;

    @Inject
    public PortManagerPresenter(CorporationManager corporationManager) {
        this.repository = corporationManager;
        this.pageLoader = repository.getPortPresenter();
    }

    @Override
    public void attach(PortManagerActivity view) {
        super.attach(view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (portPage != null) {
            pageLoader.removeViewOption(portPage);
        }
    }

    @Subscribe
    public void onServiceOrderUpdate(CorporationManager.SettingResetEvent event) {
        addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(this::reloadPorts, 1000L));
    }

    @Subscribe
    public void onUnBindPort(CorporationManager.PortUnboundEvent event) {
        // Only a zero port id leads to a reload; events for any other id are ignored here.
        if (event.portId == 0L) {
            addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(this::reloadAfterUnbind, 1000L));
        }
    }

    private void reloadAfterUnbind() {
        loadPorts(true);
    }

    private void reloadPorts() {
        loadPorts(true);
    }

    public void loadPorts(boolean refresh) {
        if (portPage == null) {
            PageRequest param = new PageRequest();
            portPage = pageLoader.addViewOption(param, new Callback<PageState<Port>>() {
                @Override
                public void onError(Throwable e) {
                    view.updateEmptyView();
                }

                @Override
                public void onSuccess(PageState<Port> state) {
                    view.showPorts(state.items, state.hasMore());
                }
            });
        }
        // true restarts from the first page, and false asks for the next page.
        addDisposable(refresh ? pageLoader.refreshTop() : pageLoader.loadNextPage());
    }

    public void loadServiceFees() {
        // Errors are ignored, so showServiceFees is not called and the view keeps what it had.
        addDisposable(repository.loadServiceFees(new Callback<List<ServiceFee>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(List<ServiceFee> fees) {
                view.showServiceFees(fees);
            }
        }));
    }
}
