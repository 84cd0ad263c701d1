/*
 * Base class for presenters. Each instance gets its own worker thread from BackgroundThreads,
 * named after the concrete subclass, plus a Handler and an Rx Scheduler bound to that thread's
 * Looper. transformer() subscribes an Observable on that worker thread and delivers its results on
 * the Android main thread. The providers resolve the session, API, current staff and request
 * parameters from the singletons each time get() is called. onDestroy ends the worker thread, and
 * reload runs clear then load.
 */
package com.cytatix.operator.data.ui;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.CallSuper;

import com.cytatix.operator.data.BackgroundThreads;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.f.Product2;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

//Lifecycle的实现类
public abstract class BasePresenter implements Lifecycle {

    // 提供会话、接口、员工和请求参数
    protected Provider<Product2> corpProvider = () -> SessionManager.getInstance().getSession();
    protected Provider<KpOperatorApi> apiProvider = () -> KpOperatorApiManager.getInstance().getKpApi();
    protected Provider<Staff> staffProvider = () -> SessionManager.getInstance().getCurrentStaff();
    /**
     * Each get() builds a new HashMap holding only "staffId", so a caller can add its own keys
     * without affecting other requests.
     */
    protected Provider<Map<String, Object>> paramsProvider = () -> {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", SessionManager.getInstance().getStaffId());
        return params;
    };

    // 开辟新的工作线程
    protected HandlerThread workThread;
    protected final Scheduler scheduler;
    protected Handler handler;


    public BasePresenter() {
        // getLooper() is used right after this call, so the thread handed back must already be
        // started for the Handler and Scheduler below to bind to it.
        workThread = BackgroundThreads.getInstance().startThread(this.getClass().getSimpleName());
        handler = new Handler(workThread.getLooper());
        scheduler = AndroidSchedulers.from(workThread.getLooper());
    }

    protected <T> void notifyCallback(Callback<T> callback, T result) {
        // A null callback is skipped silently, and only onSuccess is ever called here, never
        // onError.
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    protected void postEvent(Object event) {
        EventDispatcher.getInstance().postEvent(event);
    }

    protected <T> ObservableTransformer<T, T> transformer() {
        return o -> applySchedulers(o);
    }

    private ObservableSource applySchedulers(Observable observable) {
        return observable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Subclasses must call super, because this is the only place the worker thread is stopped;
     * quitSafely lets messages already due run and drops delayed ones posted for later.
     */
    @CallSuper
    @Override
    public void onDestroy() {
        workThread.quitSafely();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void load() {

    }

    @Override
    public void clear() {

    }

    // 清除后重新加载
    @Override
    public void reload() {
        // clear runs first so that load starts from an emptied state instead of adding to old
        // data.
        clear();
        load();
    }

    @Override
    public void pause() {

    }

}
