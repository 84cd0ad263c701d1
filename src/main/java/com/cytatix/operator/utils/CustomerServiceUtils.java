/*
 * Opens the customer-service chat screen once storage write permission is granted, and points the
 * user to the app's system settings page when it is refused. The chat session is tagged with the
 * logged-in staff id before JXInitActivity starts.
 */
package com.cytatix.operator.utils;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.jxccp.im.chat.common.entity.JXCustomerConfig;
import com.jxccp.im.chat.manager.JXImManager;
import com.jxccp.ui.R;
import com.jxccp.ui.view.JXInitActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.utils.rxpermission.RxPermissions;

public class CustomerServiceUtils {

    private static void startCustomerService(FragmentActivity activity) {
        JXCustomerConfig customerConfig = new JXCustomerConfig();
        // The config is registered before startActivity, so it is in place when JXInitActivity is
        // created.
        customerConfig.setCid(String.valueOf(KpApp.getAppComponent().getSessionManager().getStaffId()));
        JXImManager.Config.getInstance().setCustomerConfig(customerConfig);
        activity.startActivity(new Intent(activity, JXInitActivity.class));
    }

    public static void checkStoragePermission(FragmentActivity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // A granted result goes straight to the chat. A refusal shows a non-cancelable dialog: its
        // confirm button opens this package's application details settings with request code 1001,
        // which comes back to the activity's onActivityResult, and its cancel button only closes
        // the dialog.
        rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(aBoolean -> {
            if (!aBoolean) {
                new AlertDialog.Builder(activity).setTitle(R.string.warning)
                        .setMessage(com.branovo.operator.R.string.no_permission_hint)
                        .setCancelable(false)
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            Uri packageURI = Uri.fromParts("package", activity.getPackageName(), null);
                            activity.startActivityForResult(
                                    new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageURI),
                                    1001);
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {

                        }).show();
            } else {
                CustomerServiceUtils.startCustomerService(activity);
            }
        });
    }
}
