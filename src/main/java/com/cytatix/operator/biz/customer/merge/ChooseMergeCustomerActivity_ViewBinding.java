/*
 * Finds the four views ChooseMergeCustomerActivity needs under source and assigns them to its
 * fields; unbind sets the same four fields back to null. Each lookup checks both id and type, so a
 * missing or differently typed view fails at bind time.
 */
package com.cytatix.operator.biz.customer.merge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class ChooseMergeCustomerActivity_ViewBinding implements Unbinder {
  private ChooseMergeCustomerActivity target;

  @UiThread
  public ChooseMergeCustomerActivity_ViewBinding(ChooseMergeCustomerActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearableEditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMergeCustomerActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.llSearch = null;
    target.cetSearch = null;
    target.ivBack = null;
  }
}
