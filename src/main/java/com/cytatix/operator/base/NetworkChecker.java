/*
 * Process-wide singleton that runs a connectivity check on demand. It pings a host and, if that
 * succeeds, asks SessionManager to check the server, posting a NetworkManager.NetworkCallback
 * event when either step fails. A static checking flag makes any call that arrives while a check
 * is running return immediately.
 */
package com.cytatix.operator.base;

import com.cytatix.operator.data.NetworkManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.remote.base.BaseApiManager;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.NetworkUtils;

import java.net.URI;

/**
 * <p>
 * 单例的类，在任何时候，都可以直接请求网络检查
 * </p>
 *
 */

public class NetworkChecker {

    /**
     * volatile lets the double-checked locking in getInstance see a fully constructed instance
     * without taking the lock on every call.
     */
    private static volatile NetworkChecker instance;
    //检测网络状态标志是否完成
    private static volatile boolean checking = false;

    private NetworkChecker() {

    }

    public static NetworkChecker getInstance() {
        if (instance == null) {
            synchronized (NetworkChecker.class) {
                if (instance == null) {
                    instance = new NetworkChecker();
                }
            }
        }
        return instance;
    }

    public void checkNetwork() {
        //已经在检测了，不需要重复检测
        if (checking) {
            return;
        }
        checking = true;
        // Only the host part of the URI built from BaseApiManager.localUrl is pinged; its scheme
        // and path play no part in the check.
        final boolean ping = NetworkUtils.ping(10, 1, URI.create(BaseApiManager.localUrl("", "http://223.5.5.5/")).getHost());
        if (ping) {
            SessionManager.getInstance().checkServerError(new Callback<VoidResp>() {
                @Override
                public void onError(Throwable throwable) {
                    //触发网络监听事件
                    EventDispatcher.getInstance().postEvent(new NetworkManager.NetworkCallback());
                    checking = false;
                }

                @Override
                public void onSuccess(VoidResp resp) {
                    checking = false;
                }
            });
        } else {
            //触发网络监听事件
            EventDispatcher.getInstance().postEvent(new NetworkManager.NetworkCallback());
            checking = false;
        }
    }


}
