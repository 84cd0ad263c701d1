/*
 * Application class that configures global state and startup for every process. attachBaseContext
 * stores the context and applies the locale. onCreate then fills AppConfig and the static
 * instance, builds the Dagger component, injects this object, and sets up logging, notifications
 * and Realm. Only the main process installs the crash handler, activity lifecycle tracking, sound,
 * the scanner receiver and screenshot watching. Any other process sets its WebView data directory
 * suffix and creates a stub WebView a second later. The class also offers static access to the
 * instance and component, and a double-press exit helper.
 */
package com.cytatix.operator.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.common.screenShot.ScreenShotManager;
import com.cytatix.operator.data.NetworkManager;
import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.injection.AppComponent;
import com.cytatix.operator.injection.AppComponentImpl;
import com.cytatix.operator.injection2.AppModule;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.print.PrintService;
import com.cytatix.operator.scan.BarCodeScanManager;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.ActivityUtil;
import com.cytatix.operator.utils.DeviceInfo;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NotificationUtils;
import com.cytatix.operator.utils.SoundPlayer;
import com.cytatix.operator.utils.ToastUtils;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.tencent.mars.xlog.Log;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

/**
 * 配置全局环境
 */
public class KpApp extends Application implements HasAndroidInjector {

    @Inject
    RealmSessionManager xlogInjector;
    @Inject
    GlobalErrorHandler appPresenter;
    @Inject
    ScreenShotManager screenShotInjector;
    @Inject
    NetworkManager eventBusInjector;
    @Inject
    DispatchingAndroidInjector<Object> activityInjector;

    private static KpApp instance;
    private long lastBackPressTime;
    private boolean exitPending;
    private DeviceInfo.ScannerResultReceiver scannerReceiver;
    public static boolean forceUpdateShown = true;

    private AppComponent appComponent;

    /**
     * Kept in a field so the stub WebView created in non-main processes stays referenced.
     */
    private WebView stubWebView;

    //设置统一上拉加载底部
    static {
        // Registered in a static block so it is in place before any SmartRefreshLayout builds its
        // footer; each footer animates in the lepiRed colour.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            BallPulseFooter footer = new BallPulseFooter(context);
            footer.setAnimatingColor(context.getResources().getColor(R.color.lepiRed));
            return footer;
        });
    }

    /**
     * Returns null until onCreate runs initBaseConfig; getApp returns the same instance.
     */
    public static KpApp getInstance() {
        return instance;
    }

    public static KpApp getApp() {
        return instance;
    }

    public static Resources getAppResources() {
        return getInstance().getResources();
    }

    public static AppComponent getAppComponent() {
        // Builds the component on first use and returns the cached one on every later call.
        return getInstance().buildAppComponent();
    }

    /**
     * 初始化基础配置信息
     */
    private void initBaseConfig() {
        // The static accessors depend on this assignment, which is why onCreate runs this method
        // before building the component.
        instance = this;
        AppConfig appConfig = AppConfig.getInstance();
        //初始化全局上下文
        appConfig.setContext(this);
        //是否为测试环境
        appConfig.setTestMode(false);
        //编译类型
        appConfig.setBuildType("release");
        //包名
        appConfig.setPackageName(getPackageName());
        appConfig.setMainActivity(PrintService.class);
        //APP名字
        appConfig.setAppName("lePiOperator");
        //APP code
        appConfig.setAppCode(95);
        appConfig.setServerUrl("1.0.1.1");
        appConfig.setDeviceId("7.5.1.1");
    }

    private void initAppComponents() {
        // On any uncaught exception the crash is logged and the log is flushed before
        // System.exit(0), so buffered entries are written before the process ends.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            Logger.logInfo("KpApp", "App crash!");
            Logger.logThrowable(e);
            Logger.flushLog();
            System.exit(0);
        });

        BarCodeScanManager.stopScanner(this);

        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance().getLifecycleCallbacks());

        SoundPlayer.getInstance().init(this);

        registerScannerReceiver();

        screenShotInjector.start(this);
    }

    private void initProcess(String processName) {
        // The locale is applied first so that later resource lookups in this process use it.
        LocaleUtils.applyLocaleToResources(this);

        NotificationUtils.createDefaultChannel(this);
        // Logging is initialised before the first log call below it.
        Logger.initLog(this);
        Logger.logInfoFormat("KpApp", "init KpApp %s in process %s", AppConfig.getInstance().getServerUrl(),
                processName);
        // This uses an injected field, so it must follow injectApp in onCreate.
        xlogInjector.initCommRealm(this);
    }

    private void initStubWebView() {
        // enableSlowWholeDocumentDraw only affects WebViews created after it, so it is called
        // before the stub is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        stubWebView = new WebView(this);

        stubWebView.loadUrl("file:///android_asset/stub.html");
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return activityInjector;
    }

    /**
     * Registers the receiver for the response action before sending the request, so a reply cannot
     * arrive while nothing is listening.
     */
    private void registerScannerReceiver() {
        scannerReceiver = new DeviceInfo.ScannerResultReceiver();
        IntentFilter filter = new IntentFilter("extra.mdm.respone");
        registerReceiver(scannerReceiver, filter);
        DeviceInfo.sendMdmRequest(this, 1);
    }

    public void setForceUpdate(boolean showForceUpdate) {
        appPresenter.setForceUpdate(showForceUpdate);
        Logger.logInfoFormat("KpApp", "showForceUpdate %s", showForceUpdate);
    }

    /**
     * Two presses within two seconds finish every activity; otherwise a press shows the
     * double-click hint and becomes the new reference time. Example: lastBackPressTime starts at
     * 0, so the first press shows the hint and records t. A press at t+1500 ms gives a duration of
     * 1500, not above 2000, and finishes all activities, while a press at t+3000 ms shows the hint
     * again.
     */
    public void exitApp() {
        long now = System.currentTimeMillis();
        long duration = now - lastBackPressTime;
        if (duration > 20000L) {
            exitPending = false; //过了20秒 直接走退出判定
        }
        if (exitPending) {
            return;
        }
        if (duration > 2000) {
            ToastUtils.showShortToastRes(R.string.msg_double_click_exit);
            lastBackPressTime = now;
        } else {
            exitPending = false;
            ActivityStackManager.getInstance().finishAllActivities();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // This runs before onCreate: the config receives the base context, and super wraps a copy
        // of the context with the locale applied.
        AppConfig.getInstance().setContext(base);
        LocaleUtils.updateSystemLocale();
        super.attachBaseContext(LocaleUtils.applyLocale(base));
    }

    public void closeDrawerOnBack(Activity activity, DrawerLayout drawer) {
        // exitApp is reached only while the start drawer is open; otherwise the call does nothing.
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            exitApp();
        }
    }

    public AppComponent buildAppComponent() {
        if (appComponent == null) {
            appComponent = AppComponentImpl.builder().appModule(new AppModule(this)).build();
        }
        return appComponent;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleUtils.initLocale(getApplicationContext());
    }


    @Override
    public void onCreate() {
        super.onCreate();

        String processName = ActivityUtil.getProcessName(this);
        boolean isMainProcess = processName.equals(getPackageName());
        long startTime = System.currentTimeMillis();

        // This must run first so that instance and AppConfig are set before injection and logging.
        initBaseConfig();
        //1.生成appComponent并注入
        buildAppComponent().injectApp(this);
        //2.初始化app
        initProcess(processName);
        // Told whether this is the main process before the main-only setup runs.
        appPresenter.setPendingStaffRefresh(isMainProcess);
        if (isMainProcess) {
            initAppComponents();
            Logger.logInfoFormat("KpApp", "app init cost %s", (System.currentTimeMillis() - startTime));
        } else {
            // On Android P and later, each non-main process must set its WebView data directory
            // suffix before creating any WebView there, which is why the stub WebView is created
            // later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WebView.setDataDirectorySuffix(processName);
            }

            Handler handler = new Handler(Looper.getMainLooper());
            // The stub WebView is created one second after startup, on the main thread.
            handler.postDelayed(this::initStubWebView, 1000L);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Logger.logInfo("KpApp", "onTerminate");
        // Flushes the xlog appender synchronously before the activities are finished.
        Log.appenderFlush(true);
        ActivityStackManager.getInstance().finishAllActivities();
        unregisterActivityLifecycleCallbacks(ActivityStackManager.getInstance().getLifecycleCallbacks());
    }
}
