/*
 * Binds OutStockActivity's view fields from its inflated layout and wires the cancel button to
 * onViewClicked; unbind undoes both. Each lookup is required and type-checked, so a missing or
 * wrongly typed view fails at bind time instead of leaving a null field.
 */
package com.cytatix.operator.biz.stockWarning;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OutStockActivity_ViewBinding implements Unbinder {
  private OutStockActivity target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View cancelView;

  @UiThread
  public OutStockActivity_ViewBinding(final OutStockActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.simpleBar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'simpleBar'", CommonTabActionBar.class);
    target.topTextView = Utils.findRequiredViewAsType(source, R.id.tv_top_text, "field 'topTextView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'searchEdit'", ClearableEditText.class);
    // The cancel view is both a field and a click source, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener filters rapid repeat clicks before they reach onViewClicked.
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
    OutStockActivity target = this.target;
    // A null target marks bindings that are already cleared, so calling unbind a second time
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.simpleBar = null;
    target.topTextView = null;
    target.refreshLayout = null;
    target.searchEdit = null;
    target.tvCancel = null;

    // Detaching the listener drops the reference it holds to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
