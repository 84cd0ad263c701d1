/*
 * Connects the scan screen's layout to its fields and its click handler. Four views are stored on
 * the activity, and five clickable views all route to its single onClick method. The clickable
 * views are also kept here, so unbind can detach their listeners after clearing the activity's
 * fields.
 */
package com.cytatix.operator.common.scan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.branovo.operator.R;

public class ExpressQRCodeActivity_ViewBinding implements Unbinder {
  private ExpressQRCodeActivity target;

  /**
   * These are the views whose listeners unbind must remove. tvTorchView duplicates the tvTorch
   * field so it is still reachable after that field is nulled.
   */
  private View tvTorchView;
  private View btnBackView;
  private View tvGalleryView;
  private View ivIconView;
  private View tvInputView;

  @UiThread
  public ExpressQRCodeActivity_ViewBinding(ExpressQRCodeActivity target, View source) {
    this.target = target;

    target.barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'barcodeScannerView'", DecoratedBarcodeView.class);
    View view;
    // The torch view is both a field and a click target, so it is found once and then cast, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_torch, "field 'tvTorch' and method 'onClick'");
    target.tvTorch = Utils.castView(view, R.id.tv_torch, "field 'tvTorch'", TextView.class);
    tvTorchView = view;
    // The debouncing listener drops further clicks until its re-enable runs, so a fast double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // Back, gallery, icon and input bind only the click method, so a missing id fails with a
    // message naming onClick.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gallery, "method 'onClick'");
    tvGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon, "method 'onClick'");
    ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input, "method 'onClick'");
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressQRCodeActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeScannerView = null;
    target.tvTorch = null;
    target.rlTop = null;
    target.tvHint = null;

    // Removing the listeners drops the views' references back to the activity through the captured
    // target.
    tvTorchView.setOnClickListener(null);
    tvTorchView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvGalleryView.setOnClickListener(null);
    tvGalleryView = null;
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
  }
}
