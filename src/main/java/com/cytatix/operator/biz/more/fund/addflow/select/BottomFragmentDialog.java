/*
 * Dialog with the BottomDialog style whose window is pinned to the bottom of the screen and which
 * hides the soft keyboard before dismissing.
 */
package com.cytatix.operator.biz.more.fund.addflow.select;

import android.content.Context;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.cytatix.operator.widget.BaseDialog;
import com.branovo.operator.R;

public class BottomFragmentDialog extends BaseDialog {

  public BottomFragmentDialog(@NonNull Context context) {
    super(context, R.style.BottomDialog);
    this.getWindow().setGravity(Gravity.BOTTOM);
  }


  @Override
  public void dismiss() {
    //在dialog dismiss 之前 先隐藏输入法
    InputMethodManager imm =
        (InputMethodManager) getContext().getApplicationContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
    // The keyboard can only be hidden through a focused view's window token, so with nothing
    // focused dismissal goes straight to the parent.
    if (getWindow().getCurrentFocus() != null) {
      imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
    }
    super.dismiss();
  }
}
