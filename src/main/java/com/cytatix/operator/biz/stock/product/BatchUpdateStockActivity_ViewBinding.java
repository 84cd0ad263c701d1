/*
 * Binds the activity's views by id into its fields and routes the clicks of save, add remark and
 * history to onViewClicked. unbind clears the fields and detaches the three click listeners.
 */
package com.cytatix.operator.biz.stock.product;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.branovo.operator.R;

public class BatchUpdateStockActivity_ViewBinding implements Unbinder {
  private BatchUpdateStockActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners. Only saveView is
   * also stored in a field of the activity.
   */
  private View saveView;

  private View addRemarkView;

  private View historyView;

  @UiThread
  public BatchUpdateStockActivity_ViewBinding(final BatchUpdateStockActivity target, View source) {
    this.target = target;

    View view;
    target.subTitleActionBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'subTitleActionBar'", SubTitleActionBar.class);
    target.hsSpec3 = Utils.findRequiredViewAsType(source, R.id.hs_spec3, "field 'hsSpec3'", HorizontalScrollView.class);
    target.llSpec3 = Utils.findRequiredViewAsType(source, R.id.ll_spec3, "field 'llSpec3'", LinearLayout.class);
    target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
    target.tvTotalStock = Utils.findRequiredViewAsType(source, R.id.tv_total_stock, "field 'tvTotalStock'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.noSpecEtQty = Utils.findRequiredViewAsType(source, R.id.et_empty, "field 'noSpecEtQty'", EditText.class);
    // tv_save is both a field and a click target, so it is found untyped first and then cast with
    // castView into tvSave.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap on save does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The add-remark row has only a method binding, so no field of the activity receives it.
    view = Utils.findRequiredView(source, R.id.ll_add_remark, "method 'onViewClicked'");
    addRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history, "method 'onViewClicked'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchUpdateStockActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTitleActionBar = null;
    target.hsSpec3 = null;
    target.llSpec3 = null;
    target.rlBody = null;
    target.tvTotalStock = null;
    target.tvRemark = null;
    target.noSpecEtQty = null;
    target.tvSave = null;

    // Each listener is detached before its reference is dropped, so the views stop holding on to
    // the activity.
    saveView.setOnClickListener(null);
    saveView = null;
    addRemarkView.setOnClickListener(null);
    addRemarkView = null;
    historyView.setOnClickListener(null);
    historyView = null;
  }
}
