/*
 * Binds QRCodeActivity's four view fields and its click handling from a root view, and undoes both
 * in unbind. The torch, back and gallery views all send clicks to the single onClick, which
 * branches on the view id. The binding keeps those three views so that unbind can detach their
 * listeners.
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

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  private View torchView;

  private View backView;

  private View galleryView;

  @UiThread
  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'barcodeScannerView'", DecoratedBarcodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_torch, "field 'tvTorch' and method 'onClick'");
    target.tvTorch = Utils.castView(view, R.id.tv_torch, "field 'tvTorch'", TextView.class);
    torchView = view;
    // DebouncingOnClickListener drops further clicks, on this or the other bound buttons, until a
    // runnable it posts to the main thread runs. A fast double tap therefore toggles the torch
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gallery, "method 'onClick'");
    galleryView = view;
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
    QRCodeActivity target = this.target;
    // A second unbind throws here instead of failing on views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeScannerView = null;
    target.tvTorch = null;
    target.tvHint = null;
    target.rlTop = null;

    torchView.setOnClickListener(null);
    torchView = null;
    backView.setOnClickListener(null);
    backView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
  }
}
