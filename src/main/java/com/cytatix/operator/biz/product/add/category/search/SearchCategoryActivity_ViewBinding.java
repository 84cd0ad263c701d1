/*
 * Wires SearchCategoryActivity to its layout. The constructor finds five views by id, stores them
 * in the activity's fields and makes the exit icon call onViewClicked. unbind clears those fields
 * and the click listener. If a view is missing or has the wrong type, construction throws, so the
 * layout must provide every id.
 */
package com.cytatix.operator.biz.product.add.category.search;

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

public class SearchCategoryActivity_ViewBinding implements Unbinder {
  private SearchCategoryActivity target;

  private View exitSearchView;

  @UiThread
  public SearchCategoryActivity_ViewBinding(SearchCategoryActivity target, View source) {
    this.target = target;

    View view;
    // The exit view is kept in its own field because unbind must still reach it to remove the
    // listener after the activity's fields are cleared.
    view = Utils.findRequiredView(source, R.id.iv_exit_search, "field 'ivExitSearch' and method 'onViewClicked'");
    target.ivExitSearch = Utils.castView(view, R.id.iv_exit_search, "field 'ivExitSearch'", ImageView.class);
    exitSearchView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearableEditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCategoryActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExitSearch = null;
    target.cetSearch = null;
    target.llSearch = null;
    target.listView = null;
    target.tvEmpty = null;

    exitSearchView.setOnClickListener(null);
    exitSearchView = null;
  }
}
