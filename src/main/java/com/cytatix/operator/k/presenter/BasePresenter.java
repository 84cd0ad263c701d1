package com.cytatix.operator.k.presenter;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.StringRes;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.data.BackgroundThreads;
import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.Lifecycle2;

import d.a.e_2;
import d.a.f_2;
import d.a.g_2;
import d.a.i_2;
import d.a.l.c.a;

import io.realm.y;

import java.util.List;

/**
 * Each presenter owns a background thread named after its concrete class, and handler and
 * scheduler both run on that thread's looper.
 */
public class BasePresenter implements Lifecycle2 {
    protected HandlerThread handlerThread = BackgroundThreads.getInstance().startThread(getClass().getSimpleName());
    /**
     * This must stay below handlerThread, because field initializers run in order and getLooper
     * needs the started thread.
     */
    protected Handler handler = new Handler(handlerThread.getLooper());
    protected final i_2 scheduler = a.a(handlerThread.getLooper());

    BasePresenter() {
    }

    @Override
    public void onDestroy() {
        // quitSafely lets messages that are already due finish, then stops the looper, so anything
        // posted to handler after this never runs.
        handlerThread.quitSafely();
    }

    protected OfflineErrors.OfflineException newHeaderItem(int code, @StringRes int resid) {
        return new OfflineErrors.OfflineException(code, getString2(resid));
    }

    protected y getRealm() {
        return RealmSessionManager.getInstance().getRealm();
    }

    protected String getString2(@StringRes int resid) {
        return AppConfig.getInstance().getContext().getString(resid);
    }

    public <T> List<T> parseList(String json, Class<T> clazz) {
        return c.a.a.a.g(json, clazz);
    }

    public <T> T parseObject(String json, Class<T> clazz) {
        return c.a.a.a.h(json, clazz);
    }

    private f_2 applySchedulers(e_2 upstream) {
        return upstream.f0(scheduler).P(a.c());
    }

    protected void postEvent(Object event) {
        EventDispatcher.getInstance().postEvent(event);
    }

    protected <T> g_2<T, T> schedulerTransformer() {
        return observable -> applySchedulers(observable);
    }

    @Override
    public boolean isReady() {
        // Presenters without data of their own report not ready, and subclasses override this.
        return false;
    }

    @Override
    public void load() {

    }

    @Override
    public void reset() {

    }
}
