/*
 * Eagerly created singleton for posting EventBus events and running tasks. It owns one background
 * HandlerThread for work and a main-looper Handler for events and UI tasks. postEvent and
 * postEventDelayed log a caller tag built from the stack, then post to the default EventBus on the
 * main thread. scheduleMainDelayed gives back a Disposable so a pending main-thread task can be
 * cancelled.
 */
package com.cytatix.operator.data.ui;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.cytatix.operator.log.Logger;
import com.tencent.mars.xlog.Log;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

// 作用:1.封装事件
//     2.单独抽出工作线程来进行一些比较耗时的操作

/**
 * 封装事件分发类
 */
public class EventDispatcher {
    private static EventDispatcher instance = new EventDispatcher();
    private HandlerThread workThread;
    private Handler workHandler;
    private Handler mainHandler;
    private Scheduler rxScheduler;

    private EventDispatcher() {
        workThread = new HandlerThread(getClass().getSimpleName());
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
        rxScheduler = AndroidSchedulers.from(Looper.getMainLooper());
    }

    public static EventDispatcher getInstance() {
        return instance;
    }

    // 获取调用方的线程名、类名、行号和方法名
    public static String getCallerTag() {
        // Frame 0 is this method and frame 1 is its direct caller, so frame 2 is the caller's
        // caller. When postEvent is used, frame 1 is postEventDelayed and frame 2 is postEvent
        // itself, not the code that called postEvent.
        final StackTraceElement[] ste = new Throwable().getStackTrace();
        // The last dot-separated segment is kept, so "a.b.Foo" gives "Foo". The full name is used
        // only if the split yields no pieces.
        String[] clzNames = ste[2].getClassName().split("\\.");
        String[] methodNames = ste[2].getMethodName().split("\\.");
        String clzName, methodName;
        if (clzNames.length > 0) {
            clzName = clzNames[clzNames.length - 1];
        } else {
            clzName = ste[2].getClassName();
        }
        if (methodNames.length > 0) {
            methodName = methodNames[methodNames.length - 1];
        } else {
            methodName = ste[2].getMethodName();
        }
        return String.format("%s[(%s.java:%s)#%s]", Thread.currentThread().getName(), clzName, ste[2].getLineNumber(), methodName);
    }

    // 分发事件
    public void postEvent(final Object event) {
        postEventDelayed(event, 0);
    }

    // 延迟分发事件
    public void postEventDelayed(final Object event, long delay) {
        // event.getClass() means a null event throws here, before anything is posted.
        Log.i("EventDispatcher", "postEvent %s %s delay %s", getCallerTag(), event.getClass().getSimpleName(), delay);
        // Even with delay 0 the event is queued rather than posted inline, so delivery happens
        // later on the main thread even when the caller is already on it. Exceptions from post are
        // logged instead of reaching the looper.
        mainHandler.postDelayed(() -> {
            try {
                EventBus.getDefault().post(event);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }, delay);
    }

    // 开启任务
    public void postWork(Runnable runnable) {
        // Work tasks run one at a time, in posting order, on the single worker thread.
        workHandler.post(runnable);
    }

    // 延迟开启任务
    public void postWorkDelayed(Runnable runnable, long delayMillis) {
        workHandler.postDelayed(runnable, delayMillis);
    }

    // 开启rxjava任务
    public Disposable scheduleMainDelayed(Runnable runnable, long delayMillis) {
        // Each call makes a new worker on the main looper; disposing the result before the delay
        // ends cancels the task.
        return rxScheduler.createWorker().schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }

    public void postMain(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
