/*
 * Connects KPLoginActivity's three view fields to the views of its layout, and later detaches
 * them. The constructor fills the fields and unbind clears them.
 */
package com.cytatix.operator.biz.login.kp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class KPLoginActivity_ViewBinding implements Unbinder {
  private KPLoginActivity target;

  @UiThread
  public KPLoginActivity_ViewBinding(KPLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout that drops
    // one of these views fails at bind time.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.rlScanSuccess = Utils.findRequiredViewAsType(source, R.id.rl_scan_success, "field 'rlScanSuccess'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KPLoginActivity target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.tvInfo = null;
    target.rlScanSuccess = null;
  }
}
