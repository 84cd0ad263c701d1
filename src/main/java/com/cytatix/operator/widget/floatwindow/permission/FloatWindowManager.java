package com.cytatix.operator.widget.floatwindow.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.cytatix.operator.utils.activityresult.ActivityLauncher;

/**
 * Checks the permission to draw over other apps, which the floating print status needs, and asks
 * the user for it in the system settings when it is missing.
 */
public class FloatWindowManager {

    private static final FloatWindowManager INSTANCE = new FloatWindowManager();

    public interface OnPermissionResultListener {
        void onResult(boolean granted);
    }

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    /**
     * True when the permission is held. Otherwise opens the settings screen for it and returns
     * false; the listener then hears whether the user granted it.
     */
    public boolean checkAndRequestOverlay(Activity activity, OnPermissionResultListener listener) {
        if (Settings.canDrawOverlays(activity)) {
            return true;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        ActivityLauncher.withActivity(activity).startForResult(intent,
                (resultCode, data) -> listener.onResult(Settings.canDrawOverlays(activity)));
        return false;
    }
}
