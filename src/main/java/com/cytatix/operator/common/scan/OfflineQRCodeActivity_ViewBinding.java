/*
 * Wires OfflineQRCodeActivity's views and clicks: the constructor fills the three view fields from
 * the inflated layout and routes back, gallery and torch taps to the activity's onClick. unbind
 * reverses this. The clickable views are kept in fields so unbind can detach their listeners.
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

public class OfflineQRCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which makes a second unbind throw.
   */
  private OfflineQRCodeActivity target;

  private View btnBackView;

  private View tvGalleryView;

  private View tvTorchView;

  @UiThread
  public OfflineQRCodeActivity_ViewBinding(final OfflineQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw instead of leaving the field
    // null.
    target.barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'barcodeScannerView'", DecoratedBarcodeView.class);
    // The torch text view is found once and serves as both the tvTorch field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_torch, "field 'tvTorch' and method 'onClick'");
    target.tvTorch = Utils.castView(view, R.id.tv_torch, "field 'tvTorch'", TextView.class);
    tvTorchView = view;
    // DebouncingOnClickListener filters repeated clicks in quick succession before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gallery, "method 'onClick'");
    tvGalleryView = view;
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
    OfflineQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeScannerView = null;
    target.tvTorch = null;
    target.rlTop = null;

    // Listeners are removed so the views no longer reference the activity.
    tvTorchView.setOnClickListener(null);
    tvTorchView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvGalleryView.setOnClickListener(null);
    tvGalleryView = null;
  }
}
