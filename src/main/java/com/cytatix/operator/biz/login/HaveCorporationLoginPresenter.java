/*
 * Decides where an existing corporation login goes next and reacts to auto-login failures.
 * checkLoginState sends login type 3 straight to staff switching. Otherwise it reads the local
 * offline flag: in offline mode it opens corporation binding when the offline sync flag is set, or
 * else leaves offline mode and falls back to auto-login. loadLoginData runs the session manager's
 * loginAuto and sends failures through handleLoginError, which maps server error codes to dialogs.
 */
package com.cytatix.operator.biz.login;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.remote.ApiException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class HaveCorporationLoginPresenter extends BasePresenter<HaveCorporationLoginActivity> {
    @Inject
    HaveCorporationLoginPresenter() {
    }

    /**
     * Codes 110016, 150025, 150027, 170013 and 330002 pass silently. Only 110022, 110030 and
     * 100046 get their own dialogs. Any other code, for example 500, shows the network error
     * dialog with that code.
     */
    public void handleLoginError(Throwable throwable) {
        ApiException exception = ApiException.wrap(throwable);
        switch (exception.getCode()) {
            // 这些错误码无需提示
            case 110016:
                break;
            case 110022:
                view.showConfirmLoginDialog(exception.getMsg());
                break;
            case 110030:
                view.showOneButtonOfflineDialog(exception.getMsg());
                break;
            case 150025:
            case 150027:
                break;
            case 170013:
                break;
            case 330002:
                break;
            case 100046:
                view.showServiceOfflineDialog();
                break;
            default:
                view.showNetworkErrorDialog(exception.getCode());
                break;
        }

    }

    public void checkLoginState() {
        if (KpApp.getAppComponent().getSessionManager().getLoginType() == 3) {
            view.onSwitchStaff();
        } else if (Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefault("local.offline.model", "false"))) {
            //处于离线状态
            if (!Boolean.parseBoolean(LocalManager.getInstance().getString("local.offline.sync.success2"))) {
                //未同步数据，退出离线模式
                LocalManager.getInstance().saveObject("local.offline.model", Boolean.FALSE);
                // Leaving offline mode takes three steps before auto-login runs with sync type 0:
                // the flag is saved as false, the sticky holder event is removed, and debug is
                // turned off.
                EventBus.getDefault().removeStickyEvent(OfflineCorpManager.FlagHolder.class);
                AppConfig.setDebug(false);
                loadLoginData(0);
            } else {
                view.openBindCorporation();
            }
        } else loadLoginData(0);
    }

    public void loadLoginData(int corpSyncType) {
        addDisposable(KpApp.getAppComponent().getSessionManager().loginAuto(corpSyncType, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                view.onReturnToChooseLogin();
            }

            @Override
            public void onError(Throwable throwable) {
                //处理网络请求错误
                handleLoginError(throwable);
            }
        }));
    }
}
