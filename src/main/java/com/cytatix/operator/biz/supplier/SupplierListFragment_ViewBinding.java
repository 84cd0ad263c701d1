/*
 * Connects SupplierListFragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's matching field. For five clickable views it also
 * installs a debouncing listener that forwards to onViewClick. It keeps those clickable views in
 * its own fields so unbind can detach their listeners and clear every view reference in the
 * fragment. unbind may run once; a second call throws IllegalStateException.
 */
package com.cytatix.operator.biz.supplier;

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

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.ClearableEditText;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplierListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SupplierListFragment target;

  /**
   * The clickable views are held here only so unbind can remove their listeners.
   */
  private View viewCancelChoose;

  private View viewSort;

  private View viewBack;

  private View viewAdd;

  private View viewSearch;

  @UiThread
  public SupplierListFragment_ViewBinding(final SupplierListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, and the message names the field.
    target.rvSupplier = Utils.findRequiredViewAsType(source, R.id.rv_supplier, "field 'rvSupplier'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearableEditText.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.llCurrentSupplier = Utils.findRequiredViewAsType(source, R.id.ll_current_supplier, "field 'llCurrentSupplier'", LinearLayout.class);
    target.tvCurrentSupplier = Utils.findRequiredViewAsType(source, R.id.tv_current_supplier, "field 'tvCurrentSupplier'", TextView.class);
    // tv_cancel_choose is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel_choose, "field 'tvCancelChoose' and method 'onViewClick'");
    target.tvCancelChoose = Utils.castView(view, R.id.tv_cancel_choose, "field 'tvCancelChoose'", TextView.class);
    viewCancelChoose = view;
    // DebouncingOnClickListener ignores further clicks until the next frame after one is handled,
    // so a quick double tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // iv_back, ll_sort, iv_add and iv_search have no fields; only their listeners and the
    // references unbind needs are kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onViewClick'");
    viewSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the fragment drop the old view tree; fragment code that reads
    // these fields after unbind gets null.
    target.rvSupplier = null;
    target.refreshLayout = null;
    target.cetSearch = null;
    target.appBarLayout = null;
    target.llCurrentSupplier = null;
    target.tvCurrentSupplier = null;
    target.tvCancelChoose = null;
    target.llEmpty = null;
    target.ivEmpty = null;
    target.tvSort = null;
    target.ivSort = null;
    target.tvTotal = null;

    // Listeners are removed from the views themselves, so a view that outlives the binding no
    // longer calls back into the fragment.
    viewCancelChoose.setOnClickListener(null);
    viewCancelChoose = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSort.setOnClickListener(null);
    viewSort = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
