/*
 * Drives an AppUpdater download while showing a horizontal progress dialog scaled 0 to 100, which
 * never closes on outside touches. start shows the dialog, begins the download and then registers
 * a listener that feeds progress values into the bar and closes the dialog when the download ends.
 * The outcome is forwarded to the OnUpdateListener set through setListener, which may be null.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.cytatix.operator.utils.AppUpdater;
import com.branovo.operator.R;

public class UpdateProgressDialog {
  private ProgressDialog progressDialog;
  private AppUpdater updater;
  private OnUpdateListener listener;

  public UpdateProgressDialog(Context context, boolean cancelable) {
    progressDialog = new ProgressDialog(context);
    progressDialog.setMax(100);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    progressDialog.setTitle(R.string.updating);
    progressDialog.setCancelable(cancelable);
    progressDialog.setCanceledOnTouchOutside(false);

    updater = new AppUpdater();
  }

  public void start(String url, String fileName, String appName) {
    // An empty or null url leaves the dialog hidden and starts nothing.
    if (TextUtils.isEmpty(url)) {
      return;
    }

    progressDialog.show();
    updater.startDownload(url, fileName, appName);
    updater.setListener(new AppUpdater.DownloadListener() {
      @Override
      public void onProgress(int progress) {
        if (progressDialog != null) {
          progressDialog.setProgress(progress);
        }
      }

      @Override
      public void onFinished(boolean success) {
        if (progressDialog != null) {
          progressDialog.dismiss();
        }
        if (listener != null) {
          listener.onFinished(success);
        }
      }

      @Override
      public void onDownloaded(String filePath) {
        // The dialog's context is a theme wrapper, so its base context is the one that may be an
        // Activity; a base context that is not an Activity is dismissed without further checks.
        if (progressDialog != null && progressDialog.isShowing()) {
          // Only dismiss while the owning activity is still alive
          Context context = ((ContextWrapper) progressDialog.getContext()).getBaseContext();
          if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
              progressDialog.dismiss();
            }
          } else {
            progressDialog.dismiss();
          }
        }
        // The downloaded file path is passed to the listener through onError.
        if (listener != null) {
          listener.onError(filePath);
        }
      }
    });
  }

  public void setListener(OnUpdateListener listener) {
    this.listener = listener;
  }

  public interface OnUpdateListener {
    void onFinished(boolean success);

    void onError(String message);
  }
}
