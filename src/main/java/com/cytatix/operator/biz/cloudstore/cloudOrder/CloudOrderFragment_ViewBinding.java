/*
 * Connects CloudOrderFragment to its inflated layout. It fills nine view fields and routes clicks
 * on the mini-program banner and the exit-search icon to onClickView. The two clickable views are
 * also kept here so unbind can remove their listeners before nulling them. unbind also clears the
 * fragment's fields and throws if called twice.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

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

import com.cytatix.operator.widget.ClearableEditText;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CloudOrderFragment_ViewBinding implements Unbinder {
  private CloudOrderFragment target;

  /**
   * The same view as the fragment's llMinProgram, held so unbind can detach its listener after
   * that field is nulled.
   */
  private View viewMinProgram;

  /**
   * The exit-search icon has no field in the fragment, so this is the only reference to it.
   */
  private View viewExitSearch;

  @UiThread
  public CloudOrderFragment_ViewBinding(final CloudOrderFragment target, View source) {
    this.target = target;

    View view;
    target.rvShopOrder = Utils.findRequiredViewAsType(source, R.id.rv_shop_order, "field 'rvShopOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // The banner is both a field and a click target. It is found once as a plain View, cast with
    // its own description for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_min_program, "field 'llMinProgram' and method 'onClickView'");
    target.llMinProgram = Utils.castView(view, R.id.ll_min_program, "field 'llMinProgram'", LinearLayout.class);
    viewMinProgram = view;
    // Debouncing ignores rapid repeat taps before they reach onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvMinProgram = Utils.findRequiredViewAsType(source, R.id.tv_min_program, "field 'tvMinProgram'", TextView.class);
    target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearableEditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_exit_search, "method 'onClickView'");
    viewExitSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudOrderFragment target = this.target;
    // target is nulled before the fields, so a second unbind fails here instead of reaching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShopOrder = null;
    target.refreshLayout = null;
    target.ivEmpty = null;
    target.llMinProgram = null;
    target.tvMinProgram = null;
    target.cetSearch = null;
    target.llSearch = null;
    target.llEmpty = null;
    target.tvEmpty = null;

    viewMinProgram.setOnClickListener(null);
    viewMinProgram = null;
    viewExitSearch.setOnClickListener(null);
    viewExitSearch = null;
  }
}
