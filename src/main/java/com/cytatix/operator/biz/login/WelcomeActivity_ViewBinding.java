/*
 * ButterKnife binding whose constructor finds the staff logo and welcome text views by id in the
 * source view and assigns them to the activity; unbind nulls both fields and drops the target.
 */
package com.cytatix.operator.biz.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.ivStaffLogo = Utils.findRequiredViewAsType(source, R.id.iv_staff_logo, "field 'ivStaffLogo'",
        RoundedImageView.class);
    target.tvStaffWelcome = Utils.findRequiredViewAsType(source, R.id.tv_staff_welcome, "field 'tvStaffWelcome'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A repeated unbind throws IllegalStateException because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStaffLogo = null;
    target.tvStaffWelcome = null;
  }
}
