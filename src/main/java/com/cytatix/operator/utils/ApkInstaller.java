/*
 * Gets an update package onto the device and hands it to the system installer. downloadApk either
 * reuses a file already at filePath, deletes it and starts over, or downloads it through
 * UpdateProgressDialog, whose error callback starts the whole flow again; downloadRetryCount,
 * shared across calls, caps how many times that happens. A reused file goes through
 * installApkWithPermission, which on Android 8 and later first obtains the unknown-sources
 * permission, and then launchApkInstall fires the install intent.
 */
package com.cytatix.operator.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.widget.UpdateProgressDialog;
import com.branovo.operator.R;

import java.io.File;

public class ApkInstaller {

    /**
     * Counts downloadApk calls since the last reset; it goes back to 0 when an install begins or
     * when the limit is hit.
     */
    public static int downloadRetryCount = 0;

    private static void installApkWithPermission(FragmentActivity activity, String filePath) {
        // Clearing here gives a later update a fresh retry budget.
        downloadRetryCount = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (activity.getPackageManager().canRequestPackageInstalls()) {
                launchApkInstall(activity, filePath);
            } else {
                new PermissionDialogHelper() {
                    @Override
                    public void onDenied() {
                        ToastUtils.showShortToastRes(R.string.cancel_permission);
                    }

                    @Override
                    public void onGranted() {
                        launchApkInstall(activity, filePath);
                    }
                }.requestUnknownSourcesPermission(activity, R.string.msg_permission, Manifest.permission.REQUEST_INSTALL_PACKAGES);
            }
        } else {
            launchApkInstall(activity, filePath);
        }
    }

    public static void downloadAndInstall(FragmentActivity activity, String url, String filePath, String name) {
        downloadApk(activity, url, filePath, name, true);
    }

    /**
     * checkSize is passed on to UpdateProgressDialog; a restart through downloadAndInstall always
     * passes true.
     */
    public static void downloadApk(FragmentActivity activity, String url, String filePath, String name, boolean checkSize) {
        //最多重试3次
        if (downloadRetryCount > 3) {
            ToastUtils.showShortToastRes(R.string.download_faild);
            downloadRetryCount = 0;
            return;
        } else {
            downloadRetryCount++;
        }

        File apkFile = new File(filePath);
        // An empty path, or one without ".apk", always goes to the download branch even if a file
        // exists there.
        if (!TextUtils.isEmpty(filePath) && filePath.contains(".apk") && apkFile.exists()) {
            // 37L * 1024 * 1024 is 38,797,312 bytes; an existing file below that is deleted and
            // fetched again, one at or above it goes straight to installation.
            if (apkFile.length() < 37L * 1024 * 1024) { // 37M阈值
                boolean deleteResult = new File(filePath).delete();
                if (deleteResult) {
                    // This re-entry counts against downloadRetryCount like any other call.
                    downloadAndInstall(activity, url, filePath, name);
                } else {
                    String content = String.format("%s%s%s", "当前残留旧的安装包无法删除导致无法更新，请手动删除", AppConfig.getInstance().getAppName(), "/download下的文件再试");
                    ToastUtils.showShortToastText(content);
                }
                return;
            }
            //直接跳转安装
            installApkWithPermission(activity, filePath);
        } else {
            //下载
            UpdateProgressDialog progressDialog = new UpdateProgressDialog(activity, checkSize);
            progressDialog.setListener(new UpdateProgressDialog.OnUpdateListener() {
                @Override
                public void onError(String err) {
                    // Any download error restarts the flow and so uses up one retry.
                    downloadAndInstall(activity, url, filePath, name);
                }

                @Override
                public void onFinished(boolean showUpdate) {
                    if (activity != null) {
                        ToastUtils.showShortToastRes(showUpdate ? R.string.check_failure : R.string.download_faild);
                    }
                }
            });
            progressDialog.start(url, filePath, name);
        }
    }

    private static void launchApkInstall(Activity activity, String filePath) {
        //启动安装包
        Intent installAPK = new Intent(Intent.ACTION_VIEW);
        installAPK.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        File file = new File(filePath);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri fileUri = FileProvider.getUriForFile(activity, "com.branovo.operator.downloadFileProvider", file);
            installAPK.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installAPK.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            installAPK.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installAPK.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        activity.startActivity(installAPK);
    }
}
