/*
 * Binds the activity's views and click handlers, and releases them again. The constructor looks up
 * every required view in source, assigns it to the activity's fields, and wires the question and
 * exit-search icons to onViewClicked. unbind can run only once after construction; it clears the
 * fields and detaches the two click listeners.
 */
package com.cytatix.operator.biz.shareBenefit;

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

import com.jxccp.ui.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareBenefitManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private ShareBenefitManagerActivity target;

  /**
   * Kept so unbind can remove the listener attached to the question icon; viewExitSearch plays the
   * same role for the exit-search icon.
   */
  private View viewQuestion;

  private View viewExitSearch;

  @UiThread
  public ShareBenefitManagerActivity_ViewBinding(final ShareBenefitManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the view is missing or has another
    // type, so a layout lacking any of these ids fails at bind time.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", SimpleActionBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvWaitShareBenefit = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.tv_wait_share_benefit, "field 'tvWaitShareBenefit'", TextView.class);
    target.cetSearch = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.cet_search, "field 'cetSearch'", ClearableEditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.ptr_layout, "field 'ptrLayout'", SmartRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.iv_question, "method 'onViewClicked'");
    viewQuestion = view;
    // The debouncing listener ignores repeat clicks in quick succession. It passes the clicked
    // view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.iv_exit_search, "method 'onViewClicked'");
    viewExitSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBenefitManagerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the activity's references to the views of the unbound layout.
    target.actionBar = null;
    target.recyclerView = null;
    target.tvWaitShareBenefit = null;
    target.cetSearch = null;
    target.llSearch = null;
    target.ptrLayout = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.llEmpty = null;

    // Detaching the listeners drops the references they hold to the activity.
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
    viewExitSearch.setOnClickListener(null);
    viewExitSearch = null;
  }
}
