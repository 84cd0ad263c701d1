/*
 * Base for presenters and managers that each run their work on their own background looper.
 * Construction starts a HandlerThread named after the runtime subclass, and both the Handler and
 * the RxJava Scheduler post to that thread. schedulerTransformer moves subscription onto that
 * thread and delivers results on the Android main thread. onDestroy ends the thread. It also
 * offers fastjson parsing, string-resource lookup, access to the corp Realm and event posting,
 * with Lifecycle2 defaults of not ready and no-op load and reset.
 */
package com.cytatix.operator.k.presenter;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.StringRes;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.data.BackgroundThreads;
import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.Lifecycle2;
import com.cytatix.operator.sync.error.OfflineException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.realm.Realm;

import java.util.List;

public class BasePresenter implements Lifecycle2 {
    /**
     * Field initializers run in order, so the thread exists before handler and scheduler take its
     * looper; getClass() here already gives the subclass name.
     */
    protected HandlerThread handlerThread = BackgroundThreads.getInstance().startThread(getClass().getSimpleName());
    protected Handler handler = new Handler(handlerThread.getLooper());
    protected final Scheduler scheduler = AndroidSchedulers.from(handlerThread.getLooper());

    BasePresenter() {
    }

    @Override
    public void onDestroy() {
        handlerThread.quitSafely();
    }

    protected OfflineException newHeaderItem(int code, @StringRes int resid) {
        return new OfflineException(code, getString2(resid));
    }

    protected Realm getRealm() {
        return RealmSessionManager.getInstance().getCorpRealm();
    }

    protected String getString2(@StringRes int resid) {
        return AppConfig.getInstance().getContext().getString(resid);
    }

    public <T> List<T> parseList(String json, Class<T> clazz) {
        return com.alibaba.fastjson.JSON.parseArray(json, clazz);
    }

    public <T> T parseObject(String json, Class<T> clazz) {
        return com.alibaba.fastjson.JSON.parseObject(json, clazz);
    }

    private ObservableSource applySchedulers(Observable upstream) {
        return upstream.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
    }

    protected void postEvent(Object event) {
        EventDispatcher.getInstance().postEvent(event);
    }

    protected <T> ObservableTransformer<T, T> schedulerTransformer() {
        return observable -> applySchedulers(observable);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void load() {

    }

    @Override
    public void reset() {

    }
}
