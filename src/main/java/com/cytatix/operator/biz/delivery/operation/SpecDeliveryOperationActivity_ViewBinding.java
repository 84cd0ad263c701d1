/*
 * Binds SpecDeliveryOperationActivity's views with ButterKnife. The constructor looks up each view
 * by id in source, stores it in the activity's field, and sets click listeners on four views; all
 * four forward to onViewClicked. Those four views are also kept in fields of this class so that
 * unbind can detach their listeners. unbind clears the activity's view fields and removes the
 * listeners, and calling it a second time throws.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class SpecDeliveryOperationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SpecDeliveryOperationActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view; viewAllSelect, viewCancel
   * and viewSave are kept for the same reason.
   */
  private View viewProductImage;

  private View viewAllSelect;

  private View viewCancel;

  private View viewSave;

  @UiThread
  public SpecDeliveryOperationActivity_ViewBinding(final SpecDeliveryOperationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_product_image, "field 'ivProductImage' and method 'onViewClicked'");
    // castView checks the view against ImageView and fails with the same description when the type
    // does not match.
    target.ivProductImage = Utils.castView(view, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    viewProductImage = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here on are stored as fields only, with no click handler;
    // findRequiredViewAsType does the lookup and the type check in one step.
    target.tvProductHint = Utils.findRequiredViewAsType(source, R.id.tv_product_hint, "field 'tvProductHint'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductAttr = Utils.findRequiredViewAsType(source, R.id.tv_product_attr, "field 'tvProductAttr'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvOverhang = Utils.findRequiredViewAsType(source, R.id.tv_overhang, "field 'tvOverhang'", TextView.class);
    // lineRemark is stored as a plain View, so no cast is done.
    target.lineRemark = Utils.findRequiredView(source, R.id.line_remark, "field 'lineRemark'");
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    target.tvSurplusQty = Utils.findRequiredViewAsType(source, R.id.tv_surplus_qty, "field 'tvSurplusQty'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    // ll_all_select, tv_cancel and tv_save are not stored on the activity; only their clicks go to
    // onViewClicked, which receives v and can tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.ll_all_select, "method 'onViewClicked'");
    viewAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecDeliveryOperationActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductImage = null;
    target.tvProductHint = null;
    target.tvProductName = null;
    target.tvProductAttr = null;
    target.tvStock = null;
    target.tvOverhang = null;
    target.lineRemark = null;
    target.tvRemark = null;
    target.recyclerView = null;
    target.cbAllSelect = null;
    target.tvSurplusQty = null;
    target.ivVideo = null;

    // The listeners are removed from the stored views so that they no longer reference the
    // activity once it is unbound.
    viewProductImage.setOnClickListener(null);
    viewProductImage = null;
    viewAllSelect.setOnClickListener(null);
    viewAllSelect = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
