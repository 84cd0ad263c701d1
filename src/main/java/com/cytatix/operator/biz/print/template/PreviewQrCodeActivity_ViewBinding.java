/*
 * Looks up the QR image view and the button by id for PreviewQrCodeActivity and nulls them on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.cytatix.operator.biz.print.template;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class PreviewQrCodeActivity_ViewBinding implements Unbinder {
  private PreviewQrCodeActivity target;

  @UiThread
  public PreviewQrCodeActivity_ViewBinding(PreviewQrCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not the
    // requested type, so the layout must keep both ids.
    target.ivQrcode = Utils.findRequiredViewAsType(source,  R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.btnChangeQrcode = Utils.findRequiredViewAsType(source,  R.id.btn_change_qrcode, "field 'btnChangeQrcode'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrcode = null;
    target.btnChangeQrcode = null;
  }
}
