/*
 * Holds app-wide settings in one lazily created instance whose chained setters return the same
 * object. The debug flag and mode live in separate static volatile fields, not in the instance.
 * Callers must set the context and package name before calling getResources, isLepiApp or
 * getTargetSdk, which read them without checks. isOnlineBuild combines the instance's test flag
 * with a stored preference to classify the build.
 */
package com.cytatix.operator;

import android.content.Context;
import android.content.res.Resources;

import com.cytatix.operator.utils.SharedPrefsUtil;

import java.util.Locale;

public class AppConfig {

    private Context context;
    private String appName;
    private String buildType;
    /**
     * Defaults to simplified Chinese until setLocale replaces it.
     */
    private Locale locale = Locale.SIMPLIFIED_CHINESE;
    private String deviceId;
    private boolean testMode;
    private String packageName;
    private Class mainActivity;
    private int appCode;
    private String serverUrl;

    /**
     * Static and volatile, so a value written on one thread is seen by readers on other threads;
     * it is independent of the instance.
     */
    private volatile static boolean sDebug;
    private volatile static int sMode;
    private static AppConfig sInstance;

    /**
     * The second null check inside the lock means two threads that both pass the first check still
     * create only one instance.
     */
    public static AppConfig getInstance() {
        if (sInstance == null) {
            synchronized (AppConfig.class) {
                if (sInstance == null) {
                    sInstance = new AppConfig();
                }
            }
        }

        return sInstance;
    }

    public static int getMode() {
        return sMode;
    }

    /**
     * Returns the primitive flag boxed, so the result is never null.
     */
    public static Boolean isDebug() {
        return sDebug;
    }

    /**
     * Outside test mode the answer is always true. In test mode the stored "build_type"
     * preference, falling back to the configured build type, must equal "_yun" or "release". For
     * example, test mode with nothing stored and build type "debug" gives false.
     */
    public static boolean isOnlineBuild() {
        if (AppConfig.getInstance().isTestMode()) {
            if (SharedPrefsUtil.getDefaultPreferences().getString("build_type", AppConfig.getInstance().getBuildType()).equals("_yun") ||
                    SharedPrefsUtil.getDefaultPreferences().getString("build_type", AppConfig.getInstance().getBuildType()).equals("release")) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }

    }

    public static void setMode(int mode) {
        AppConfig.sMode = mode;
    }

    public static void setDebug(boolean sDebug) {
        AppConfig.sDebug = sDebug;
    }


    public AppConfig setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public AppConfig setMainActivity(Class mainActivity) {
        this.mainActivity = mainActivity;
        return this;
    }

    public AppConfig setAppCode(int versionCode) {
        appCode = versionCode;
        return this;
    }

    public AppConfig setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
        return this;
    }


    public Context getContext() {
        return context;
    }

    /**
     * Requires setContext to have been called first.
     */
    public Resources getResources() {
        return context.getResources();
    }

    public String getAppName() {
        return appName;
    }

    public String getBuildType() {
        return buildType;
    }

    public long getBuildTime() {
        return 1631797555493L;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPackageName() {
        return packageName;
    }

    public Class getMainActivity() {
        return mainActivity;
    }

    /**
     * Depends only on the package name through isLepiApp, so setPackageName must run first.
     */
    public int getTargetSdk() {
        if (isLepiApp()) {
            return 23;
        } else {
            return 1;
        }
    }

    public int getAppCode() {
        return appCode;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public AppConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public boolean isTestMode() {
        return testMode;
    }

    /**
     * Makes an exact, case-sensitive comparison against one package name.
     */
    public boolean isLepiApp() {
        return getPackageName().equals("com.branovo.operator");
    }

    public AppConfig setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public AppConfig setBuildType(String buildType) {
        this.buildType = buildType;
        return this;
    }

    /**
     * Unlike the other setters it returns nothing, so it cannot be part of a setter chain.
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public AppConfig setTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }

    public AppConfig setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}
