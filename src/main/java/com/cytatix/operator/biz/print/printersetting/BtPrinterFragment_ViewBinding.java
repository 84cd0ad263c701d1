/*
 * Binds BtPrinterFragment's connected-device text and printer list from the given root view,
 * throwing if either required view is missing. unbind nulls them, and a second unbind throws
 * IllegalStateException.
 */
package com.cytatix.operator.biz.print.printersetting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class BtPrinterFragment_ViewBinding implements Unbinder {
  private BtPrinterFragment target;

  @UiThread
  public BtPrinterFragment_ViewBinding(BtPrinterFragment target, View source) {
    this.target = target;

    target.tvConnectedDevice = Utils.findRequiredViewAsType(source, R.id.tv_connected_device, "field 'tvConnectedDevice'", TextView.class);
    target.lvPrinters = Utils.findRequiredViewAsType(source, R.id.lv_printers, "field 'lvPrinters'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BtPrinterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind fails at the check above.
    this.target = null;

    target.tvConnectedDevice = null;
    target.lvPrinters = null;
  }
}
