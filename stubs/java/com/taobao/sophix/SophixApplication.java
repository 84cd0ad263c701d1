/*
 * Stand-in for Alibaba Sophix hot fix (not served; a hosted service): the application that the
 * manifest names. It starts the real application, the one that @SophixEntry names on one of its
 * nested classes: the real one gets the same base context, is put in the place of this one in
 * the framework where it can be, and its onCreate and the later callbacks are passed on.
 */
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SophixApplication extends Application {

    private Application realApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        realApplication = createRealApplication(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (realApplication != null) {
            realApplication.onCreate();
        }
    }

    @Override
    public Context getApplicationContext() {
        return realApplication != null ? realApplication : super.getApplicationContext();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (realApplication != null) {
            realApplication.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (realApplication != null) {
            realApplication.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (realApplication != null) {
            realApplication.onTrimMemory(level);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (realApplication != null) {
            realApplication.onTerminate();
        }
    }

    private Application createRealApplication(Context base) {
        Class<? extends Application> entry = null;
        for (Class<?> c = getClass(); c != null && entry == null; c = c.getSuperclass()) {
            for (Class<?> nested : c.getDeclaredClasses()) {
                SophixEntry annotation = nested.getAnnotation(SophixEntry.class);
                if (annotation != null) {
                    entry = annotation.value();
                    break;
                }
            }
        }
        if (entry == null) {
            return null;
        }
        try {
            Constructor<? extends Application> constructor = entry.getDeclaredConstructor();
            constructor.setAccessible(true);
            Application app = constructor.newInstance();
            attach(app, base);
            replaceInFramework(base, app);
            return app;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot start " + entry.getName(), e);
        }
    }

    /** Application.attach where the framework has it, else the plain base context. */
    private static void attach(Application app, Context base) throws ReflectiveOperationException {
        try {
            Method attach = Application.class.getDeclaredMethod("attach", Context.class);
            attach.setAccessible(true);
            attach.invoke(app, base);
        } catch (NoSuchMethodException e) {
            Method attachBaseContext = android.content.ContextWrapper.class
                    .getDeclaredMethod("attachBaseContext", Context.class);
            attachBaseContext.setAccessible(true);
            attachBaseContext.invoke(app, base);
        }
    }

    /**
     * Where the package's loaded-apk record and the activity thread keep this application, the
     * real one is put instead, so that activities and services get it as their application.
     */
    private void replaceInFramework(Context base, Application app) {
        try {
            Field packageInfo = base.getClass().getDeclaredField("mPackageInfo");
            packageInfo.setAccessible(true);
            Object loadedApk = packageInfo.get(base);
            if (loadedApk != null) {
                Field application = loadedApk.getClass().getDeclaredField("mApplication");
                application.setAccessible(true);
                if (application.get(loadedApk) == null || application.get(loadedApk) == this) {
                    application.set(loadedApk, app);
                }
            }
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object thread = activityThread.getDeclaredMethod("currentActivityThread").invoke(null);
            if (thread != null) {
                Field initial = activityThread.getDeclaredField("mInitialApplication");
                initial.setAccessible(true);
                if (initial.get(thread) == null || initial.get(thread) == this) {
                    initial.set(thread, app);
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // A framework without these records keeps this application as the one it hands out.
        }
    }
}
