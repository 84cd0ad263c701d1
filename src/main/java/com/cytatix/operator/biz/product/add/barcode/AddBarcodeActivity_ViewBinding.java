package com.cytatix.operator.biz.product.add.barcode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

/**
 * This binds the activity's three views from the given root view; unbind() clears them again.
 */
public class AddBarcodeActivity_ViewBinding implements Unbinder {
  private AddBarcodeActivity target;

  @UiThread
  public AddBarcodeActivity_ViewBinding(AddBarcodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simple_text_actionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.etBarcode = Utils.findRequiredViewAsType(source, R.id.et_barcode, "field 'etBarcode'", EditText.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBarcodeActivity target = this.target;
    // unbind() may run only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so a repeated call fails before touching the
    // activity.
    this.target = null;

    target.simpleTextActionBar = null;
    target.etBarcode = null;
    target.ivScan = null;
  }
}
