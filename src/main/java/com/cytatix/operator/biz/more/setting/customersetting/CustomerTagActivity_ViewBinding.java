/*
 * Butter Knife binding for CustomerTagActivity. The constructor looks up the four annotated views
 * in source by id, casting each to its field type and failing if one is missing. unbind clears
 * them again.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class CustomerTagActivity_ViewBinding implements Unbinder {
  private CustomerTagActivity target;

  @UiThread
  public CustomerTagActivity_ViewBinding(CustomerTagActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.scCustomerTag = Utils.findRequiredViewAsType(source, R.id.sc_customer_tag, "field 'scCustomerTag'", SwitchCompat.class);
    target.rvCustomerTag = Utils.findRequiredViewAsType(source, R.id.rv_customer_tag, "field 'rvCustomerTag'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target on the first call makes a second unbind throw instead of clearing the fields
    // twice.
    CustomerTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.scCustomerTag = null;
    target.rvCustomerTag = null;
    target.tvNoData = null;
  }
}
