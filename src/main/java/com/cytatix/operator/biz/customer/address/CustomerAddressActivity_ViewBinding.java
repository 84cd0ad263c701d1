/*
 * Connects the rvAddress and topBar fields of CustomerAddressActivity to views found by id in a
 * source view, and clears them again. The constructor fails through findRequiredViewAsType when
 * either view is missing or of another type. unbind nulls both fields and the target.
 */
package com.cytatix.operator.biz.customer.address;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class CustomerAddressActivity_ViewBinding implements Unbinder {
  private CustomerAddressActivity target;

  @UiThread
  public CustomerAddressActivity_ViewBinding(CustomerAddressActivity target, View source) {
    this.target = target;

    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAddressActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddress = null;
    target.topBar = null;
  }
}
