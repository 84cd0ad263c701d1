/*
 * Shows a centred, full-width dialog as soon as it is constructed, with a checkbox that, when
 * ticked on OK, records the given version string in the default shared preferences under the key
 * IgnoreNewVersion. Tapping outside closes it without saving anything.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.cytatix.operator.utils.SharedPrefsUtil;
import com.branovo.operator.R;

public class IgnoreNewVersionDialog extends Dialog {

  public IgnoreNewVersionDialog(Context context, String version) {
    super(context, R.style.LoadingDialog);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.ignore_new_version_dialog_layout);

    Window dialogWindow = getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    dialogWindow.setGravity(Gravity.CENTER);
    dialogWindow.setAttributes(lp);
    setCanceledOnTouchOutside(true);

    CheckBox checkBox = findViewById(R.id.cb_ignore_new_version);
    findViewById(R.id.dialog_ok_button).setOnClickListener(v -> onOkClicked(checkBox, version, v));

    // Because show runs here, creating an instance is enough to put the dialog on screen.
    show();
  }

  /**
   * Only a ticked box saves the version, and apply writes it asynchronously; the dialog is
   * dismissed either way.
   */
  private void onOkClicked(CheckBox checkBox, String version, View v) {
    if (checkBox.isChecked()) {
      SharedPreferences sharedPrefs = SharedPrefsUtil.getDefaultPreferences();
      SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
      prefsEditor.putString("IgnoreNewVersion", version);
      prefsEditor.apply();
    }
    dismiss();
  }
}
