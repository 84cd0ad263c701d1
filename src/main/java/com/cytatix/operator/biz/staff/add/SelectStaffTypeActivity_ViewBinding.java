/*
 * Butter Knife binding for SelectStaffTypeActivity. The constructor assigns the action bar, the
 * five check icons and the warehouse row to the activity's fields, and attaches a debouncing click
 * listener to each of the five rows that forwards to onViewClicked. It keeps each row view so that
 * unbind can detach those listeners; unbind nulls the fields, removes the five listeners and drops
 * the row references.
 */
package com.cytatix.operator.biz.staff.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class SelectStaffTypeActivity_ViewBinding implements Unbinder {
  private SelectStaffTypeActivity target;

  /**
   * Row views are kept only so that unbind can remove their click listeners; ll_warehouse is both
   * a bound field and a click target, while the other rows are click targets only.
   */
  private View warehouseView;

  private View bossView;

  private View managerView;

  private View employeeView;

  private View disableView;

  @UiThread
  public SelectStaffTypeActivity_ViewBinding(final SelectStaffTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from source, so the layout must contain every one
    // of these ids.
    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.ivBoss = Utils.findRequiredViewAsType(source, R.id.iv_boss, "field 'ivBoss'", ImageView.class);
    target.ivManger = Utils.findRequiredViewAsType(source, R.id.iv_manger, "field 'ivManger'", ImageView.class);
    target.ivEmployee = Utils.findRequiredViewAsType(source, R.id.iv_employee, "field 'ivEmployee'", ImageView.class);
    target.ivWareHouse = Utils.findRequiredViewAsType(source, R.id.iv_warehouse, "field 'ivWareHouse'", ImageView.class);
    target.ivDisable = Utils.findRequiredViewAsType(source, R.id.iv_disable, "field 'ivDisable'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_warehouse, "field 'llWareHouse' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before it is assigned to llWareHouse.
    target.llWareHouse = Utils.castView(view, R.id.ll_warehouse, "field 'llWareHouse'", LinearLayout.class);
    warehouseView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_boss, "method 'onViewClicked'");
    bossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manger, "method 'onViewClicked'");
    managerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_employee, "method 'onViewClicked'");
    employeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_disable, "method 'onViewClicked'");
    disableView = view;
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
    SelectStaffTypeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTextActionBar = null;
    target.ivBoss = null;
    target.ivManger = null;
    target.ivEmployee = null;
    target.ivWareHouse = null;
    target.ivDisable = null;
    target.llWareHouse = null;

    // Listeners are removed so the row views stop holding the activity through the anonymous
    // listeners that captured target.
    warehouseView.setOnClickListener(null);
    warehouseView = null;
    bossView.setOnClickListener(null);
    bossView = null;
    managerView.setOnClickListener(null);
    managerView = null;
    employeeView.setOnClickListener(null);
    employeeView = null;
    disableView.setOnClickListener(null);
    disableView = null;
  }
}
