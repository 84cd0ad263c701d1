/*
 * Connects media-store change notifications to in-app screenshot handling. The constructor creates
 * observers for the external and internal image collections, both delivering on the main thread.
 * start must then be called with the Application to create the ScreenShotHandler, set its listener
 * and register both observers. Each change is queried only while the app is in the foreground with
 * login type 4. A detected screenshot goes to the top activity if that activity implements the
 * listener; otherwise a FragmentActivity gets the service popup.
 */
package com.cytatix.operator.common.screenShot;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.utils.ActivityStackManager;

import dagger.Lazy;

import javax.inject.Inject;

public class ScreenShotManager {

    /**
     * Main-looper handler, so change callbacks and any popup they show run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ScreenShotHandler screenShotHandler;

    private ImageObserver externalObserver;
    private ImageObserver internalObserver;

    private Application application;
    @Inject
    Lazy<PopupController> popupLazy;

    @Inject
    ScreenShotManager() {
        externalObserver = new ImageObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                handler,
                this::onImageChanged
        );
        internalObserver = new ImageObserver(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                handler,
                this::onImageChanged
        );
    }


    private boolean canHandleScreenshot() {
        // APP在前台且模式为4
        return ActivityStackManager.getInstance().isForeground()
                && KpApp.getAppComponent().getSessionManager().getLoginType() == 4;
    }

    /**
     * Observers are registered only in start, after screenShotHandler exists, so this is never
     * reached with a null handler.
     */
    private void onImageChanged(boolean selfChange, Uri contentUri) {
        if (canHandleScreenshot()) {
            screenShotHandler.queryLatestImage(contentUri);
        }
    }

    private void onScreenshotDetected(String path) {
        // Debug builds detect screenshots but take no action.
        if (AppConfig.isDebug()) return;

        Activity activity = ActivityStackManager.getInstance().getLastActivity();
        // Nothing is shown over DataLoadingActivity or when no activity is tracked.
        if (activity != null && !(activity instanceof DataLoadingActivity)) {
            // An activity's own screenshot handling takes precedence over the shared popup.
            if (activity instanceof ScreenShotHandler.OnScreenShotListener) {
                ScreenShotHandler.OnScreenShotListener listener = (ScreenShotHandler.OnScreenShotListener) activity;
                listener.onScreenShot(path);
            } else if (activity instanceof FragmentActivity) {
                // The popup controller is created on the first screenshot that needs it.
                popupLazy.get().show((FragmentActivity) activity);
            }
        }
    }

    private void registerObservers(ImageObserver... observers) {
        for (ImageObserver observer : observers) {
            observer.register(application);
        }
    }

    public void start(Application application) {
        this.application = application;
        // The handler and its listener are set up before the observers are registered, so the
        // first change already finds them ready.
        this.screenShotHandler = new ScreenShotHandler(application);
        this.screenShotHandler.setListener(this::onScreenshotDetected);

        registerObservers(externalObserver, internalObserver);
    }
}
