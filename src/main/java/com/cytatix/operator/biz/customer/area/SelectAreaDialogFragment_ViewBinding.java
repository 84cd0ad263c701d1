/*
 * Connects the fragment's tab layout and view pager fields to views in the source by id, failing
 * if either is missing or has the wrong type. Clicks on the exit view are routed to the fragment's
 * onClick through a debouncing listener. unbind clears both fields, removes the click listener and
 * forgets the target, and throws IllegalStateException if called a second time.
 */
package com.cytatix.operator.biz.customer.area;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.branovo.operator.R;

public class SelectAreaDialogFragment_ViewBinding implements Unbinder {
  private SelectAreaDialogFragment target;

  private View exitView;

  @UiThread
  public SelectAreaDialogFragment_ViewBinding(final SelectAreaDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.select_area_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.select_area_view_Pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.select_area_exit, "method 'onClick'");
    // The exit view is kept so that unbind can remove its click listener later.
    exitView = view;
    // DebouncingOnClickListener lets rapid repeated taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAreaDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    exitView.setOnClickListener(null);
    exitView = null;
  }
}
