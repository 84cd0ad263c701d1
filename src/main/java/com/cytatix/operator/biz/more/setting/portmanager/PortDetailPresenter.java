/*
 * Manages one port's detail screen. loadPort fetches and shows the port, and unbindPort detaches
 * it; when that port was the session's current one, the staff member is logged out and sent to
 * switch staff. The presenter registers on the default EventBus in attach and unregisters in
 * onDestroy. While registered, each SettingResetEvent schedules a reload of view.portId one second
 * later on the main thread. onDestroy must run, or the registration remains.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.branovo.operator.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PortDetailPresenter extends BasePresenter<PortDetailActivity> {
    private CorporationManager repository;

    @Inject
    public PortDetailPresenter(CorporationManager corporationManager) {
        this.repository = corporationManager;
    }

    @Override
    public void attach(PortDetailActivity view) {
        super.attach(view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onServiceOrderUpdate(CorporationManager.SettingResetEvent event) {
        // Each event schedules its own reload, so two events in quick succession load the port
        // twice.
        addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(this::reloadPort, 1000L));
    }

    private void reloadPort() {
        // Reads view.portId when the delay fires, not when the event arrived.
        loadPort(view.portId);
    }

    public void loadPort(long portId) {
        view.showError("");
        addDisposable(repository.loadPortDetail(portId, new Callback<Port>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // A failed load closes the screen.
                view.finish();
            }

            @Override
            public void onSuccess(Port port) {
                view.hideProgress();
                view.showPortDetail(port);
            }
        }));
    }

    public void unbindPort(long portId) {
        view.showError("");
        addDisposable(repository.unbindPort(portId, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(VoidResp resp) {
                // Example: with session port 42, unbinding 42 sets the session's port id, status
                // and type to 0 and logs the staff out, while unbinding 7 just reloads port 7.
                // Progress is hidden by whichever follow-up request runs, not here.
                view.showToastRes(R.string.un_bind_success);
                // the unbound port is the one in use: clear it and switch staff
                if (portId == KpApp.getAppComponent().getSessionManager().getSession().getPortId()) {
                    KpApp.getAppComponent().getSessionManager().getSession().setPortId(0L);
                    KpApp.getAppComponent().getSessionManager().getSession().setPortStatus(0);
                    KpApp.getAppComponent().getSessionManager().getSession().realmSet$portType(0);
                    unbindPorts();
                } else {
                    loadPort(portId);
                }
            }
        }));
    }

    public void unbindPorts() {
        // The session port fields are already cleared before this runs, so a failed logout leaves
        // them at 0 and only hides progress.
        addDisposable(KpApp.getAppComponent().getSessionManager().logoutStaff(new Callback<Void>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(Void aVoid) {
                view.hideProgress();
                // The local logout runs only after the server logout succeeds, and the switch
                // staff screen opens after it.
                KpApp.getAppComponent().getSessionManager().logoutStaffLocally();
                view.openSwitchStaff();
            }
        }));
    }
}
