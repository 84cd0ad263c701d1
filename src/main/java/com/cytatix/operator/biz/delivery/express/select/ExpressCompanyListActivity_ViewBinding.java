/*
 * Binds the company list activity's view fields to views found by id under the source view. It
 * also sends clicks on the commonly used label to onViewClicked through a debouncing listener.
 * Each lookup throws if a required view is missing or has the wrong type, and the error message
 * names the field. unbind nulls the fields and removes the click listener, and it works only once.
 */
package com.cytatix.operator.biz.delivery.express.select;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.ClearableEditText;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpressCompanyListActivity_ViewBinding implements Unbinder {
  private ExpressCompanyListActivity target;

  /**
   * Kept so unbind can detach the click listener from the label.
   */
  private View commonlyUsedExpressView;

  @UiThread
  public ExpressCompanyListActivity_ViewBinding(final ExpressCompanyListActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SmartRefreshLayout.class);
    target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearableEditText.class);
    // Found as a plain View first because the same view is both a bound field and the click
    // target; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_commonly_used_express, "field 'tvCommonlyUsedExpress' and method 'onViewClicked'");
    target.tvCommonlyUsedExpress = Utils.castView(view, R.id.tv_commonly_used_express, "field 'tvCommonlyUsedExpress'", TextView.class);
    commonlyUsedExpressView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another one too
    // closely, so rapid taps do not open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.groupEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'groupEmpty'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressCompanyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind fail with the check above.
    this.target = null;

    target.recyclerView = null;
    target.ptrLayout = null;
    target.cetSearch = null;
    target.tvCommonlyUsedExpress = null;
    target.groupEmpty = null;

    commonlyUsedExpressView.setOnClickListener(null);
    commonlyUsedExpressView = null;
  }
}
