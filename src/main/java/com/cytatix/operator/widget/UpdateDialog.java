/*
 * Dialog announcing a new app release with update and later buttons, created and shown through
 * showUpdateDialog. A static isShowing flag, set in onStart and cleared in onStop, stops a second
 * dialog from opening while one is visible. A forceUpgradeFlag of 3 makes the update mandatory:
 * the later button and cancelling are removed, and the dialog stays open after update is tapped.
 * The listener built in showUpdateDialog downloads and installs the APK on update; on later it may
 * open IgnoreNewVersionDialog.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.pojo.AppRelease;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.ApkInstaller;
import com.cytatix.operator.utils.AppUpdater;
import com.branovo.operator.R;

public class UpdateDialog extends Dialog {

    private UpdateListener listener;
    private AppRelease release;
    private Button cancelButton;
    /**
     * Static, so the flag is shared by every instance; only onStart and onStop change it.
     */
    private static boolean isShowing = false;

    private UpdateDialog(Context context, AppRelease release) {
        super(context, R.style.LoadingDialog);
        this.release = release;
        // With a null release no layout is set and initViews is skipped, so cancelButton stays
        // null.
        if (release == null) {
            return;
        }
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.new_version_dialog_layout);
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.CENTER);
        win.setAttributes(lp);

        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {

        cancelButton = findViewById(R.id.dialog_cancel_button);
        Button updateButton = findViewById(R.id.dialog_ok_button);
        View split = findViewById(R.id.dialog_vertical_split);
        TextView newVersion = findViewById(R.id.tv_new_version);
        TextView latestVersionTips = findViewById(R.id.tv_new_version_tips);
        updateButton.setOnClickListener(this::onUpdateClick);
        cancelButton.setOnClickListener(this::onLaterClick);
        setOnDismissListener(this::onDialogDismissed);
        // Value 3 switches to the forced layout: back and outside taps no longer cancel, the
        // cancel button and its split are gone, and the update button takes a single-button
        // background.
        if (release.forceUpgradeFlag == 3) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            split.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            updateButton.setBackgroundResource(R.drawable.selector_white_black_nocancel);
        }
        // For example, a releaseCode of "2.4.0" is shown as "Android V2.4.0".
        newVersion.setText(String.format("Android V%s", release.appReleaseEntity.releaseCode));

        // The release description is rendered as HTML and set only when the result is non-null.
        Spanned content = Html.fromHtml(release.appReleaseEntity.releaseDesc);
        if (content != null) {
            latestVersionTips.setText(content);
        }
    }

    private void onUpdateClick(View view) {
        // In forced mode the dialog stays open while the listener runs; otherwise it is dismissed
        // first.
        if (release.forceUpgradeFlag != 3) {
            dismiss();
        }
        if (listener != null) {
            // Passes the download URL and an APK path that AppUpdater derives from the release.
            listener.onUpdate(release.appReleaseEntity.releaseUrl, AppUpdater.getApkPath(release));
        }
    }

    private void onLaterClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onLater(AppUpdater.getApkPath(release));
        }
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        if (listener != null)
            listener.onDismiss();
    }

    public static void showUpdateDialog(Activity activity, AppRelease release, boolean ignoreEnable) {
        // Returns at once while another UpdateDialog is between onStart and onStop.
        if (isShowing)
            return;
        UpdateDialog updateDialog = new UpdateDialog(activity, release);
        // When ignoring is not allowed, the cancel button is relabelled update_later, and tapping
        // it leads to IgnoreNewVersionDialog in onLater.
        if (!ignoreEnable) {
            updateDialog.setCancelText(R.string.update_later);
        }
        updateDialog.setUpdateListener(new UpdateListener() {
            @Override
            public void onUpdate(String url, String apkPath) {
                // The cast requires the given activity to be a FragmentActivity. releaseMd5 is
                // handed to the installer along with the URL and path.
                ApkInstaller.downloadAndInstall((FragmentActivity) activity, url, apkPath, release.appReleaseEntity.releaseMd5);
            }

            @Override
            public void onLater(String apkPath) {
                if (ignoreEnable) {
                    return;
                }
                // Opens on the top activity from ActivityStackManager, not on the activity passed
                // to showUpdateDialog.
                new IgnoreNewVersionDialog(ActivityStackManager.getInstance().getLastActivity(), apkPath);
            }

            @Override
            public void onDismiss() {
            }
        });
        updateDialog.show();
    }

    public void setCancelText(int cancelText) {
        // cancelButton is null when the dialog was built with a null release, so the text is left
        // unset.
        if (cancelButton != null) {
            cancelButton.setText(cancelText);
        }
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.listener = updateListener;
    }

    public interface UpdateListener {
        void onUpdate(String url, String apkPath);

        void onLater(String apkPath);

        void onDismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // isShowing is true only while the dialog is started; onStop clears it so a later call can
        // show a new dialog.
        isShowing = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isShowing = false;
    }
}
