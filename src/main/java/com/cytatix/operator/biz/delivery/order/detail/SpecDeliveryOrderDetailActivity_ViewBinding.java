/*
 * Binds the views of the SpecDeliveryOrderDetailActivity layout to the activity's fields and later
 * clears them. The constructor looks up each view by id in the given source view and stores it on
 * the target. unbind nulls the same set of fields and may run only once per binding.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class SpecDeliveryOrderDetailActivity_ViewBinding implements Unbinder {
  private SpecDeliveryOrderDetailActivity target;

  @UiThread
  public SpecDeliveryOrderDetailActivity_ViewBinding(SpecDeliveryOrderDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type. The quoted
    // string names the field in that error, so a layout change surfaces at bind time rather than
    // at first use.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.simple_text_actionBar, "field 'actionBar'",
        SimpleActionBar.class);
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvProductHint = Utils.findRequiredViewAsType(source, R.id.tv_product_hint, "field 'tvProductHint'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductAttr = Utils.findRequiredViewAsType(source, R.id.tv_product_attr, "field 'tvProductAttr'", TextView.class);
    target.tvOverhang = Utils.findRequiredViewAsType(source, R.id.tv_overhang, "field 'tvOverhang'", TextView.class);
    // lineRemark and lineBottom are bound as plain View, so only their presence is checked, not
    // their type.
    target.lineRemark = Utils.findRequiredView(source, R.id.line_remark, "field 'lineRemark'");
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecDeliveryOrderDetailActivity target = this.target;
    // Clearing this.target first marks the binding as spent, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity no longer holds the layout once unbind
    // returns.
    target.actionBar = null;
    target.ivProductImage = null;
    target.tvProductHint = null;
    target.tvProductName = null;
    target.tvProductAttr = null;
    target.tvOverhang = null;
    target.lineRemark = null;
    target.tvRemark = null;
    target.lineBottom = null;
    target.llBottom = null;
    target.recyclerView = null;
  }
}
