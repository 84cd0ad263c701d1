/*
 * Connects SearchCategoryActivity's annotated fields to views found under the given source view,
 * and sends taps on the "all" row to onViewClicked. unbind clears those fields and removes the
 * listener, and it can run only once per binding.
 */
package com.cytatix.operator.biz.search.searchcategory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.branovo.operator.R;

public class SearchCategoryActivity_ViewBinding implements Unbinder {
  private SearchCategoryActivity target;

  private View tvAllView;

  @UiThread
  public SearchCategoryActivity_ViewBinding(final SearchCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SubTitleActionBar.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    // Kept so that unbind can detach the listener.
    tvAllView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the first one is handled,
    // so the result is not sent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCategoryActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvAll = null;
    target.rvCategory = null;

    // Detaching the listener stops a late tap from calling into the activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
