/*
 * Binds WifiPrinterFragment's label and list fields to views in the inflated layout and clears
 * them on unbind. Each lookup is required, so a missing id or a view of the wrong type throws
 * during construction.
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

public class WifiPrinterFragment_ViewBinding implements Unbinder {
  private WifiPrinterFragment target;

  @UiThread
  public WifiPrinterFragment_ViewBinding(WifiPrinterFragment target, View source) {
    this.target = target;

    target.tvConnectedDevice = Utils.findRequiredViewAsType(source, R.id.tv_connected_device, "field 'tvConnectedDevice'", TextView.class);
    target.lvPrinters = Utils.findRequiredViewAsType(source, R.id.lv_printers, "field 'lvPrinters'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiPrinterFragment target = this.target;
    // Only one unbind is allowed; the first clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConnectedDevice = null;
    target.lvPrinters = null;
  }
}
