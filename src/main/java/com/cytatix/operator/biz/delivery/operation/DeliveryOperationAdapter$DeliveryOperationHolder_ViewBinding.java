/*
 * Wires each view field of DeliveryOperationAdapter.DeliveryOperationHolder to its view in a row
 * layout, and later releases them. The constructor looks up every id in the given source view,
 * casts it to the field's type, and sends clicks on tv_check_completed to the holder's
 * onViewClicked through a debouncing listener. unbind clears the same fields and that listener. It
 * may run only once per binding; a second call throws.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

public class DeliveryOperationAdapter$DeliveryOperationHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private DeliveryOperationAdapter.DeliveryOperationHolder holder;

  /**
   * The only view that gets a click listener here. It is kept so unbind can detach that listener.
   */
  private View clickView;

  /**
   * Each lookup requires its id to exist in source and to match the field's type. A missing or
   * mismatched view raises an exception whose message names the field, so the layout ids and the
   * holder fields must change together.
   */
  @UiThread
  public DeliveryOperationAdapter$DeliveryOperationHolder_ViewBinding(
      DeliveryOperationAdapter.DeliveryOperationHolder holder, View source) {
    this.holder = holder;

    holder.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    holder.tvProductHint = Utils.findRequiredViewAsType(source, R.id.tv_product_hint, "field 'tvProductHint'", TextView.class);
    holder.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    holder.tvProductAttr = Utils.findRequiredViewAsType(source, R.id.tv_product_attr, "field 'tvProductAttr'", TextView.class);
    holder.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    holder.ivSubduction = Utils.findRequiredViewAsType(source, R.id.iv_subduction, "field 'ivSubduction'", ImageView.class);
    holder.pbSub = Utils.findRequiredViewAsType(source, R.id.pb_sub, "field 'pbSub'", ContentLoadingProgressBar.class);
    holder.etQty = Utils.findRequiredViewAsType(source, R.id.et_product_number, "field 'etQty'", NumberEditTextView.class);
    holder.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    holder.pbAdd = Utils.findRequiredViewAsType(source, R.id.pb_add, "field 'pbAdd'", ContentLoadingProgressBar.class);
    holder.llQty = Utils.findRequiredViewAsType(source, R.id.ll_qty, "field 'llQty'", LinearLayout.class);
    holder.tvOverhang = Utils.findRequiredViewAsType(source, R.id.tv_overhang, "field 'tvOverhang'", TextView.class);
    // lineRemark is declared as a plain View, so it is found without a cast.
    holder.lineRemark = Utils.findRequiredView(source, R.id.line_remark, "field 'lineRemark'");
    holder.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // This view is both a field and a click target. It is found once, cast for the field, and
    // reused for the listener, and the description string names both uses so a failure message
    // points at either.
    View view = Utils.findRequiredView(source, R.id.tv_check_completed, "field 'tvCheckCompleted' and method 'onViewClicked'");
    holder.tvCheckCompleted = Utils.castView(view, R.id.tv_check_completed, "field 'tvCheckCompleted'", TextView.class);
    clickView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onViewClicked(v);
      }
    });
    holder.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeMenuLayout.class);
    holder.tvProductSort = Utils.findRequiredViewAsType(source, R.id.tv_product_sort, "field 'tvProductSort'", TextView.class);
    holder.tvCannotShipped = Utils.findRequiredViewAsType(source, R.id.tv_cannot_shipped, "field 'tvCannotShipped'", TextView.class);
    holder.tvExcludeStock = Utils.findRequiredViewAsType(source, R.id.tv_exclude_stock, "field 'tvExcludeStock'", TextView.class);
    holder.tvCombo = Utils.findRequiredViewAsType(source, R.id.tv_combo, "field 'tvCombo'", TextView.class);
    holder.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    holder.tvAuxUnit = Utils.findRequiredViewAsType(source, R.id.tv_aux_unit, "field 'tvAuxUnit'", TextView.class);
    holder.ivAuxSubduction = Utils.findRequiredViewAsType(source, R.id.iv_aux_subduction, "field 'ivAuxSubduction'", ImageView.class);
    holder.pbAuxSub = Utils.findRequiredViewAsType(source, R.id.pb_aux_sub, "field 'pbAuxSub'", ContentLoadingProgressBar.class);
    holder.etAuxQty = Utils.findRequiredViewAsType(source, R.id.et_product_aux_number, "field 'etAuxQty'", NumberEditTextView.class);
    holder.ivAuxAdd = Utils.findRequiredViewAsType(source, R.id.iv_aux_add, "field 'ivAuxAdd'", ImageView.class);
    holder.pbAuxAdd = Utils.findRequiredViewAsType(source, R.id.pb_aux_add, "field 'pbAuxAdd'", ContentLoadingProgressBar.class);
    holder.llAuxQty = Utils.findRequiredViewAsType(source, R.id.ll_aux_qty, "field 'llAuxQty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryOperationAdapter.DeliveryOperationHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulling every field drops the holder's references to the row views after unbinding.
    holder.ivProductImage = null;
    holder.tvProductHint = null;
    holder.tvProductName = null;
    holder.tvProductAttr = null;
    holder.tvStock = null;
    holder.ivSubduction = null;
    holder.pbSub = null;
    holder.etQty = null;
    holder.ivAdd = null;
    holder.pbAdd = null;
    holder.llQty = null;
    holder.tvOverhang = null;
    holder.lineRemark = null;
    holder.tvRemark = null;
    holder.tvCheckCompleted = null;
    holder.swipeLayout = null;
    holder.tvProductSort = null;
    holder.tvCannotShipped = null;
    holder.tvExcludeStock = null;
    holder.tvCombo = null;
    holder.ivVideo = null;
    holder.tvAuxUnit = null;
    holder.ivAuxSubduction = null;
    holder.pbAuxSub = null;
    holder.etAuxQty = null;
    holder.ivAuxAdd = null;
    holder.pbAuxAdd = null;
    holder.llAuxQty = null;

    // Removing the listener breaks the path from the view back to the holder through the anonymous
    // listener.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
