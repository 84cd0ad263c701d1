/*
 * Full-width dialog at the bottom of the screen offering a save row, an optional share row and
 * cancel, and reporting the choice to a SaveImageListener. The share resource id picks the mode.
 * Zero keeps the default save text and a working share row. A non-zero id relabels the save row
 * with that string and hides the share row and its divider. Each action calls the listener, if
 * set, and then dismisses; showDialog and dismissDialog are guarded so repeat calls do nothing.
 */
package com.cytatix.operator.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.branovo.operator.R;

public class SaveImageDialog {
    private Dialog dialog;

    public interface SaveImageListener{

        void onSave();

        void onShare();
    }

    private SaveImageListener listener;

    public SaveImageDialog(final Activity activity, @StringRes int share) {
        dialog = new Dialog(activity, R.style.dialog_bottom_full);
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_save_image, null);
        Window window = dialog.getWindow();
        // Window placement, size and animation are applied only when getWindow returns a window.
        // The content view is set below in either case.
        if (window != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            window.setGravity(Gravity.BOTTOM);
            window.setContentView(contentView);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.dialog_bottom_style);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        dialog.setContentView(contentView);

        TextView saveImage = contentView.findViewById(R.id.tv_save_image);
        // With a non-zero id the first row shows that text but still calls onSave, since the share
        // row is hidden.
        if (share != 0) {
            saveImage.setText(share);
        }
        saveImage.setOnClickListener(this::onSaveClick);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        TextView shareImage = contentView.findViewById(R.id.tv_save_share_image);
        if (share == 0) {
            shareImage.setOnClickListener(this::onShareClick);
        } else {
            shareImage.setVisibility(View.GONE);
            contentView.findViewById(R.id.share_line).setVisibility(View.GONE);
        }

    }

    private void onSaveClick(View view) {
        // The listener may be unset; the dialog is still dismissed.
        if (listener != null) {
            listener.onSave();
        }
        dismissDialog();
    }

    private void onCancelClick(View view) {
        dismissDialog();
    }

    private void onShareClick(View view) {
        if (listener != null) {
            listener.onShare();
        }
        dismissDialog();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setListener(SaveImageListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
