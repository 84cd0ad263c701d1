/*
 * Connects VisitorRecordFragment's four view fields to views looked up by id under the given root
 * view, and unbind sets them back to null. findRequiredViewAsType throws when an id is missing or
 * has the wrong type, so the fragment layout must contain all four views.
 */
package com.cytatix.operator.biz.cloudstore.visitor;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VisitorRecordFragment_ViewBinding implements Unbinder {
  private VisitorRecordFragment target;

  @UiThread
  public VisitorRecordFragment_ViewBinding(VisitorRecordFragment target, View source) {
    this.target = target;

    target.rvVisitor = Utils.findRequiredViewAsType(source, R.id.rv_visitor, "field 'rvVisitor'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorRecordFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVisitor = null;
    target.refreshLayout = null;
    target.ivEmpty = null;
    target.commonTabLayout = null;
  }
}
