/*
 * Binds PayQRCodeActivity's scanner view, top bar and tip container from the inflated layout, and
 * routes back button taps through a debouncing listener to the activity's onClick. unbind clears
 * those fields and removes the listener.
 */
package com.cytatix.operator.common.scan;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.branovo.operator.R;

public class PayQRCodeActivity_ViewBinding implements Unbinder {
  private PayQRCodeActivity target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View btnBackView;

  @UiThread
  public PayQRCodeActivity_ViewBinding(final PayQRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'barcodeScannerView'", DecoratedBarcodeView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // Each lookup throws if the layout lacks the id or holds another view type, so cl_tip must
    // exist even when the tip is later hidden.
    target.clTip = Utils.findRequiredViewAsType(source, R.id.cl_tip, "field 'clTip'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayQRCodeActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeScannerView = null;
    target.rlTop = null;
    target.clTip = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
