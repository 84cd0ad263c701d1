/*
 * Wires the fragment's views: the constructor looks up each required view by id, casts it into the
 * matching fragment field, and attaches debouncing click listeners on four views that all forward
 * to onViewClicked, keeping those views so the listeners can be detached later. unbind reverses
 * this by nulling the fields, removing the listeners and dropping its own references; calling it a
 * second time throws IllegalStateException.
 */
package com.cytatix.operator.biz.more.setting.moresetting.revertProduct;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RevertProductFragment_ViewBinding implements Unbinder {
  private RevertProductFragment target;

  /**
   * Kept, with the three views below, only so unbind can remove the click listeners they were
   * given.
   */
  private View sureView;

  private View staffFilterView;

  private View dateFilterView;

  private View allSelectView;

  @UiThread
  public RevertProductFragment_ViewBinding(final RevertProductFragment target, View source) {
    this.target = target;

    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tvSingle'", TextView.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    View view;
    // tv_sure is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and that same view receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, which keeps a double tap on confirm from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The remaining three targets are bound only for clicks; the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.rl_filter_staff, "method 'onViewClicked'");
    staffFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter_date, "method 'onViewClicked'");
    dateFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_select, "method 'onViewClicked'");
    allSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    RevertProductFragment target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStaffName = null;
    target.tvSingle = null;
    target.tvDate1 = null;
    target.tvDate2 = null;
    target.llFilter = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.cbAllSelect = null;
    target.tvSelectCount = null;
    target.llBottom = null;
    target.llEmpty = null;
    target.tvSure = null;

    // Listeners hold the fragment, so they are removed to stop the views reaching it after
    // unbinding.
    sureView.setOnClickListener(null);
    sureView = null;
    staffFilterView.setOnClickListener(null);
    staffFilterView = null;
    dateFilterView.setOnClickListener(null);
    dateFilterView = null;
    allSelectView.setOnClickListener(null);
    allSelectView = null;
  }
}
