/*
 * Connects NewEditStockActivity's annotated fields and save click to the inflated views, under
 * ButterKnife's Unbinder contract. The constructor looks up each required id in source and assigns
 * the view to the target, throwing if a view is missing or of another type. Clicks on tv_save go
 * through a DebouncingOnClickListener to onViewClicked. unbind may run only once: it clears the
 * target reference, nulls the view fields and removes the click listener.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.NewEditStockView;
import com.branovo.operator.R;

public class NewEditStockActivity_ViewBinding implements Unbinder {
  private NewEditStockActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View saveView;

  @UiThread
  public NewEditStockActivity_ViewBinding(final NewEditStockActivity target, View source) {
    this.target = target;

    View view;
    target.editStockView = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'editStockView'", NewEditStockView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvRealityStock = Utils.findRequiredViewAsType(source, R.id.tv_reality_stock, "field 'tvRealityStock'", TextView.class);
    target.tvAvailableStock = Utils.findRequiredViewAsType(source, R.id.tv_available_stock, "field 'tvAvailableStock'", TextView.class);
    target.llStock = Utils.findRequiredViewAsType(source, R.id.ll_stock, "field 'llStock'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    // Repeat taps that arrive before the debounce resets are ignored.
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
    NewEditStockActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editStockView = null;
    target.etRemark = null;
    target.tvRealityStock = null;
    target.tvAvailableStock = null;
    target.llStock = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
