/*
 * Connects ProductRecordFragment's bound fields to views found in the inflated layout and wires
 * its one click handler. Each required lookup throws with the field name if the id is missing or
 * the view has the wrong type.
 */
package com.cytatix.operator.biz.customer.productrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment's view fields by id and routes clicks on the date row to onViewClicked.
 * unbind() undoes all of this.
 */
public class ProductRecordFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target means the bindings have already been released.
   */
  private ProductRecordFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View chooseDateView;

  @UiThread
  public ProductRecordFragment_ViewBinding(final ProductRecordFragment target, View source) {
    this.target = target;

    View view;
    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyContent = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'emptyContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Fetched as a plain View first because the same view fills the llChooseDate field and also
    // carries the click handler.
    view = Utils.findRequiredView(source, R.id.ll_choose_date, "field 'llChooseDate' and method 'onViewClicked'");
    target.llChooseDate = Utils.castView(view, R.id.ll_choose_date, "field 'llChooseDate'", LinearLayout.class);
    chooseDateView = view;
    // DebouncingOnClickListener drops clicks that follow too closely after another, so one tap
    // opens the date picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivDrop = Utils.findRequiredViewAsType(source, R.id.iv_drop, "field 'ivDrop'", ImageView.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    target.tvProductTypeValue = Utils.findRequiredViewAsType(source, R.id.product_type_value, "field 'tvProductTypeValue'", TextView.class);
    target.tvTotalMoneyValue = Utils.findRequiredViewAsType(source, R.id.total_money_value, "field 'tvTotalMoneyValue'", TextView.class);
    target.tvTotalQtyValue = Utils.findRequiredViewAsType(source, R.id.total_qty_value, "field 'tvTotalQtyValue'", TextView.class);
    target.totalAssembleQtyValue = Utils.findRequiredViewAsType(source, R.id.total_assemble_qty_value, "field 'totalAssembleQtyValue'", TextView.class);
    target.totalBulkQtyValue = Utils.findRequiredViewAsType(source, R.id.total_bulk_qty_value, "field 'totalBulkQtyValue'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws. The fields and the listener are set to null so the
    // fragment's views can be released.
    ProductRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTextActionBar = null;
    target.recyclerView = null;
    target.emptyContent = null;
    target.tvDate = null;
    target.llChooseDate = null;
    target.refreshLayout = null;
    target.ivDrop = null;
    target.tvProductCount = null;
    target.tvProductTypeValue = null;
    target.tvTotalMoneyValue = null;
    target.tvTotalQtyValue = null;
    target.totalAssembleQtyValue = null;
    target.totalBulkQtyValue = null;
    target.llBottom = null;

    chooseDateView.setOnClickListener(null);
    chooseDateView = null;
  }
}
