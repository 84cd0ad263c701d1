/*
 * Connects ShowSaleActivity to its inflated layout. It looks up the action bar and three image
 * views into the activity's fields, and routes clicks on three row containers to onViewClicked.
 * The containers are kept in fields so unbind can detach their listeners. unbind then nulls every
 * reference and can run only once.
 */
package com.cytatix.operator.biz.cloudstore;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class ShowSaleActivity_ViewBinding implements Unbinder {
  private ShowSaleActivity target;

  /**
   * Held only so unbind can remove the click listener that was installed on it.
   */
  private View viewDisplaySales;

  private View viewBlank;

  private View viewDisplayTimes;

  @UiThread
  public ShowSaleActivity_ViewBinding(final ShowSaleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or has another type, so
    // the layout and these fields must stay in step.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.ivBlank = Utils.findRequiredViewAsType(source, R.id.iv_blank, "field 'ivBlank'", ImageView.class);
    target.ivDisplaySales = Utils.findRequiredViewAsType(source, R.id.iv_display_sales, "field 'ivDisplaySales'", ImageView.class);
    target.ivDisplayTimes = Utils.findRequiredViewAsType(source, R.id.iv_display_times, "field 'ivDisplayTimes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_blank, "method 'onViewClicked'");
    viewBlank = view;
    // The debouncing listener ignores repeat clicks that arrive before the current one is handled.
    // It passes the clicked view on, so one handler can serve all three rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_display_sales, "method 'onViewClicked'");
    viewDisplaySales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_display_times, "method 'onViewClicked'");
    viewDisplayTimes = view;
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
    ShowSaleActivity target = this.target;
    // A second unbind throws here, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.ivBlank = null;
    target.ivDisplaySales = null;
    target.ivDisplayTimes = null;

    viewBlank.setOnClickListener(null);
    viewBlank = null;
    viewDisplaySales.setOnClickListener(null);
    viewDisplaySales = null;
    viewDisplayTimes.setOnClickListener(null);
    viewDisplayTimes = null;
  }
}
