/*
 * Connects TableFullActivity's fields and click handler to its layout with ButterKnife: the
 * constructor looks up the tab bar, edit text and SmartTable by id, requiring each to exist.
 * Clicks on both the edit and return views go to onViewClicked through debouncing listeners.
 * unbind clears the activity's fields and both listeners; a second call throws
 * IllegalStateException because target is already null.
 */
package com.cytatix.operator.biz.product.add;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.flyco.tablayout.SegmentTabLayout;
import com.branovo.operator.R;

public class TableFullActivity_ViewBinding implements Unbinder {
  private TableFullActivity target;

  /**
   * Held only so unbind can remove its listener; the return view below is kept the same way and
   * has no field on the activity.
   */
  private View tvEditView;

  private View tvReturnView;

  @UiThread
  public TableFullActivity_ViewBinding(final TableFullActivity target, View source) {
    this.target = target;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SegmentTabLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.smartTable = Utils.findRequiredViewAsType(source, R.id.smartTable, "field 'smartTable'", SmartTable.class);
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'onViewClicked'");
    tvReturnView = view;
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
    TableFullActivity bound = this.target;
    if (bound != null) {
      this.target = null;
      bound.tabLayout = null;
      bound.tvEdit = null;
      bound.smartTable = null;
      this.tvEditView.setOnClickListener(null);
      this.tvEditView = null;
      this.tvReturnView.setOnClickListener(null);
      this.tvReturnView = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
