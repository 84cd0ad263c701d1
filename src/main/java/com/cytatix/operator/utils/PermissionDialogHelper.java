/*
 * Requests runtime permissions through RxPermissions and reacts to each Boolean result. A grant
 * calls the subclass's onGranted; a denial shows a warning dialog that can open a system settings
 * screen. The dialog's cancel button calls onDenied. Its confirm button starts the settings
 * activity for result and calls neither callback, leaving the outcome to the activity's
 * onActivityResult. The caller holds the returned Disposable and can dispose it to stop handling
 * results.
 */
package com.cytatix.operator.utils;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.utils.rxpermission.RxPermissions;

import io.reactivex.disposables.Disposable;

import com.branovo.operator.R;

/**
 * 权限申请对话框辅助类
 */
public abstract class PermissionDialogHelper {

    //跳转去安装未知来源应用
    private void showUnknownSourcesDialog(FragmentActivity activity, int message, Boolean granted) throws Exception {
        if (!granted) {
            // The dialog cannot be cancelled, so the user must press a button, and only the
            // negative one reports onDenied.
            new AlertDialog.Builder(activity).setTitle(R.string.warning)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                        Uri packageURI = Uri.fromParts("package", activity.getPackageName(), null);
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        // Request code 0x3EA tells this result apart from the app settings
                        // request, 0x3E9, in the activity's onActivityResult.
                        activity.startActivityForResult(intent, 0x3EA);
                    })
                    .setNegativeButton(R.string.cancel, this::onUnknownSourcesCancel)
                    .show();
        } else {
            onGranted();
        }
    }

    //跳转到系统应用详情页面（可设置权限）
    private void showAppSettingsDialog(FragmentActivity activity, int message, Boolean granted) throws Exception {
        if (!granted) {
            new AlertDialog.Builder(activity).setTitle(R.string.warning)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                        Uri packageURI = Uri.fromParts("package", activity.getPackageName(), null);
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        activity.startActivityForResult(intent, 0x3E9);
                    })
                    .setNegativeButton(R.string.cancel, this::onAppSettingsCancel)
                    .show();
        } else {
            onGranted();
        }
    }

    /**
     * Adapts the dialog click signature to onDenied so it can be passed as a method reference.
     */
    private void onAppSettingsCancel(DialogInterface dialog, int which) {
        onDenied();
    }

    private void onUnknownSourcesCancel(DialogInterface dialog, int which) {
        onDenied();
    }

    /**
     * 跳转到安装应用权限页
     */
    public Disposable requestUnknownSourcesPermission(FragmentActivity activity, int message, String... rxPermissions) {
        // A new RxPermissions bound to the activity is created on each call, and each Boolean it
        // emits is passed to showUnknownSourcesDialog.
        return new RxPermissions(activity)
                .request(rxPermissions)
                .subscribe(granted -> showUnknownSourcesDialog(activity, message, granted));
    }

    /**
     * 跳转到应用设置权限页
     */
    public Disposable requestAppSettingsPermission(FragmentActivity activity, int message, String... rxPermissions) {
        return new RxPermissions(activity)
                .request(rxPermissions)
                .subscribe(granted -> showAppSettingsDialog(activity, message, granted));
    }

    /**
     * 授予权限时调用
     */
    public abstract void onGranted();

    /**
     * 拒绝授予权限时调用
     */
    public abstract void onDenied();
}
