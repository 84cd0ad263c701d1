/*
 * Lazily builds one shared BackgroundThreads instance under a class-level lock, and starts a fresh
 * named HandlerThread each time startThread is called; the caller keeps and must later quit each
 * thread.
 */
package com.cytatix.operator.data;

import android.os.HandlerThread;

public class BackgroundThreads {
    private static BackgroundThreads instance;

    private BackgroundThreads() {
    }

    public static BackgroundThreads getInstance() {
        if (instance == null) {
            synchronized (BackgroundThreads.class) {
                if (instance == null) {
                    instance = new BackgroundThreads();
                }
            }
        }

        return instance;
    }

    /**
     * Each call makes a new thread, even when the name repeats. The thread comes back already
     * started, so its Looper can be requested at once.
     */
    public HandlerThread startThread(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread;
    }
}
