/*
 * Binds ChooseCategoryActivity's annotated fields to views found under a given root view and
 * routes clicks on confirm, search, ok and cancel to onViewClicked. Each of those four clickable
 * views is kept in a field so unbind can detach its listener. unbind clears every bound field and
 * the stored target, and a second call throws IllegalStateException.
 */
package com.cytatix.operator.biz.product.add.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.branovo.operator.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChooseCategoryActivity_ViewBinding implements Unbinder {
  private ChooseCategoryActivity target;

  private View searchView;

  private View confirmView;

  private View okView;

  private View cancelView;

  @UiThread
  public ChooseCategoryActivity_ViewBinding(final ChooseCategoryActivity target, View source) {
    this.target = target;

    // Reused for each lookup; findRequiredView throws when an id is absent, and the description
    // string names the field or method in that error.
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SubTitleActionBar.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", SwipeMenuRecyclerView.class);
    // tv_confirm is both stored in tvConfirm and wired to onViewClicked, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks shared across bound views, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.llProductBottom = Utils.findRequiredViewAsType(source, R.id.ll_product_bottom, "field 'llProductBottom'", LinearLayout.class);
    target.llCopyProductBottom = Utils.findRequiredViewAsType(source, R.id.ll_copy_product_bottom, "field 'llCopyProductBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_ok and tv_cancel have no field on the activity; only their listener is bound, and the
    // view is kept to clear it later.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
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
    ChooseCategoryActivity target = this.target;
    // A repeated unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvCategory = null;
    target.tvConfirm = null;
    target.tagFlowLayout = null;
    target.llProductBottom = null;
    target.llCopyProductBottom = null;
    target.ivSearch = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
