/*
 * Connects a SelectOrderPriceTypeBottomDialog to its inflated layout. The constructor looks up
 * three required child views and stores them in the dialog's fields. It also attaches a debouncing
 * click listener to the cancel and confirm views, and both listeners call the dialog's
 * onViewClicked with the clicked view. unbind reverses the constructor and may run only once.
 */
package com.cytatix.operator.widget;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.selectUnitView.SelectUnitView;
import com.branovo.operator.R;

public class SelectOrderPriceTypeBottomDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private SelectOrderPriceTypeBottomDialog target;

  /**
   * Kept only so that unbind can detach the click listener later.
   */
  private View viewCancel;

  private View viewSure;

  @UiThread
  public SelectOrderPriceTypeBottomDialog_ViewBinding(final SelectOrderPriceTypeBottomDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of the wrong class fails here rather than
    // leaving a null field.
    target.selectUnitView = Utils.findRequiredViewAsType(source, R.id.select_unit_view, "field 'selectUnitView'", SelectUnitView.class);
    target.rlSelectUnit = Utils.findRequiredViewAsType(source, R.id.rl_select_unit, "field 'rlSelectUnit'", RelativeLayout.class);
    target.rvPriceRecycler = Utils.findRequiredViewAsType(source, R.id.rv_price_recycler, "field 'rvPriceRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewSure = view;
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
    SelectOrderPriceTypeBottomDialog target = this.target;
    // A second unbind call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectUnitView = null;
    target.rlSelectUnit = null;
    target.rvPriceRecycler = null;

    // Detaching the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer keep it reachable.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
