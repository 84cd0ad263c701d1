/*
 * Butter Knife binding for the order lookup screen. The constructor finds each required view in
 * source, casts it and stores it in the activity's fields. It sends clicks on iv_back, iv_scan and
 * tv_save to the single onViewClicked method, which switches on the view id. unbind reverses all
 * of this and may run only once per binding.
 */
package com.cytatix.operator.biz.stockorder.findOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.ClearableEditText;
import com.branovo.operator.R;

public class StockFindOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to refuse a second call.
   */
  private StockFindOrderActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still remove the listener after those
   * fields are cleared.
   */
  private View ivBackView;

  private View ivScanView;

  private View tvSaveView;

  @UiThread
  public StockFindOrderActivity_ViewBinding(final StockFindOrderActivity target, View source) {
    this.target = target;
    // findRequiredView throws when the id is missing from the layout; the description text names
    // the field and method for that error message.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    this.ivBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start two lookups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound as fields only, with no click listener.
    target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    this.ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    this.tvSaveView = view;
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
    StockFindOrderActivity target = this.target;
    // A second unbind call throws here instead of failing on the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivBack = null;
    target.cetSearch = null;
    target.ivScan = null;
    target.llSearch = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.tvSave = null;
    // Clearing the listener releases the anonymous listener, which holds a reference to the
    // activity.
    this.ivBackView.setOnClickListener(null);
    this.ivBackView = null;
    this.ivScanView.setOnClickListener(null);
    this.ivScanView = null;
    this.tvSaveView.setOnClickListener(null);
    this.tvSaveView = null;
  }
}
