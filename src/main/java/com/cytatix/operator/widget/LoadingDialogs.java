/*
 * Static factories build undimmed, centred loading dialogs from one of two layouts, one with a
 * message text and one showing progress only. Both go through createDialog, which applies the
 * shared style, window size and cancel rules. The returned dialogs are not shown, so callers call
 * show and dismiss themselves.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branovo.operator.R;

public class LoadingDialogs {

  /**
   * The cancelable flag governs both back-press cancelling and touch-outside cancelling, so a
   * non-cancelable dialog can only be closed by code.
   */
  private static Dialog createDialog(View view, Context context, boolean cancelable) {
    Dialog dialog = new Dialog(context, R.style.LoadingDialog);
    dialog.setCancelable(cancelable);
    dialog.setCanceledOnTouchOutside(cancelable);

    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    dialog.setContentView(view, params);

    Window window = dialog.getWindow();
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    window.setGravity(Gravity.CENTER);
    // A dim amount of 0 leaves the screen behind the dialog fully undimmed.
    window.setDimAmount(0F);
    window.setAttributes(layoutParams);

    return dialog;
  }

  public static Dialog createLoadingDialog(Context context, String message, boolean cancelable) {
    View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog_layout, null);
    TextView msgTextView = view.findViewById(R.id.tipTextView);
    msgTextView.setText(message);

    return LoadingDialogs.createDialog(view, context, cancelable);
  }

  public static Dialog createProgressDialog(Context context, boolean cancelable) {
    View view = LayoutInflater.from(context).inflate(R.layout.loading_progress_dialog_layout, null);

    return LoadingDialogs.createDialog(view, context, cancelable);
  }
}
