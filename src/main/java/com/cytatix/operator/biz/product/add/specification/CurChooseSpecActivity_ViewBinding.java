/*
 * Links the annotated fields of CurChooseSpecActivity to views in its inflated layout and sends
 * clicks on the save view to onViewClicked. The constructor looks up each required view by id and
 * fails if one is missing or has the wrong type. unbind clears every bound field and the save
 * listener, and it may run only once.
 */
package com.cytatix.operator.biz.product.add.specification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CurChooseSpecActivity_ViewBinding implements Unbinder {
  private CurChooseSpecActivity target;

  private View saveView;

  @UiThread
  public CurChooseSpecActivity_ViewBinding(final CurChooseSpecActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvSpecification = Utils.findRequiredViewAsType(source, R.id.rv_specification, "field 'rvSpecification'", SwipeMenuRecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.scIconSet = Utils.findRequiredViewAsType(source, R.id.switch_icon_set, "field 'scIconSet'", SwitchCompat.class);
    target.lySaveWrap = Utils.findRequiredViewAsType(source, R.id.ly_save_wrap, "field 'lySaveWrap'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not trigger a
    // second save.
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
    CurChooseSpecActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvSpecification = null;
    target.topBar = null;
    target.tvEmpty = null;
    target.scIconSet = null;
    target.lySaveWrap = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
