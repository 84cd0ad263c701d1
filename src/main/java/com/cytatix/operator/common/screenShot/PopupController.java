/*
 * Owns one service popup window, built once at construction from the application context, and
 * shows it over whichever FragmentActivity is passed to show. Each show binds the controller to
 * that activity, anchors the popup to the activity's decor view at the end edge, and schedules an
 * automatic dismissal after 7 seconds. A tap on the popup runs the storage-permission check for
 * the bound activity and dismisses it. While bound, the activity's lifecycle carries a
 * ServiceLifecycleObserver that calls release on destroy. All dismissal timing goes through a
 * main-looper handler.
 */
package com.cytatix.operator.common.screenShot;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.utils.CustomerServiceUtils;

import dagger.Lazy;

import javax.inject.Inject;

class PopupController {

    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable instance, so removeCallbacks can cancel the exact auto-dismiss task that
     * show posted.
     */
    private Runnable dismissTask = this::dismissPopup;

    private PopupWindow popupWindow;
    private FragmentActivity activity;

    @Inject
    Lazy<ServiceLifecycleObserver> lifecycleObserver;

    @Inject
    PopupController() {
        createPopup();
    }

    private void dismissPopup() {
        handler.removeCallbacks(dismissTask);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void createPopup() {
        popupWindow = PopupWindowFactory.createPopupWindow(
                KpApp.getInstance(),
                this::onPopupClicked
        );
    }

    private void onPopupClicked(View v) {
        CustomerServiceUtils.checkStoragePermission(activity);
        dismissPopup();
    }

    private void bindActivity(FragmentActivity activity) {
        // Same activity again: only the pending dismissal is cancelled, and show then posts a new
        // one. For example, screenshots 5 s apart keep the popup up until 7 s after the second.
        if (this.activity != null && activity == this.activity) { // 连续监听图片，每次监听到图片都触发
            handler.removeCallbacks(dismissTask);
        } else {
            // New activity: stop observing the old one's lifecycle, hide any popup still showing
            // there, then observe the new activity.
            if (this.activity != null) {
                this.activity.getLifecycle().removeObserver(lifecycleObserver.get());
            }
            dismissPopup();
            this.activity = activity;
            this.activity.getLifecycle().addObserver(lifecycleObserver.get());
        }
    }

    void show(FragmentActivity activity) {
        bindActivity(activity);

        View targetView = activity.getWindow().getDecorView();
        popupWindow.showAtLocation(
                targetView,
                Gravity.END,
                0,
                0
        );
        // 7 * 1000 ms is a 7-second display window.
        handler.postDelayed(dismissTask, 7 * 1000);
    }

    /**
     * Clearing the activity makes the next show treat any activity as new and attach the lifecycle
     * observer again.
     */
    void release() {
        dismissPopup();
        this.activity = null;
    }
}
