/*
 * Connects the activity's annotated fields and click handlers to the views in its layout. The
 * constructor finds each required view by id, assigns it to the matching field and attaches
 * debouncing click listeners: onViewClicked for save and exit-search, setOnViewClicked for search.
 * The three clickable views are also kept here so unbind can detach their listeners. unbind nulls
 * the target's view fields and removes the listeners; calling it a second time throws.
 */
package com.cytatix.operator.biz.product.add.specification;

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
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class ChooseSpecificationActivity_ViewBinding implements Unbinder {
  private ChooseSpecificationActivity target;

  private View viewSave;

  private View viewExitSearch;

  private View viewSearch;

  @UiThread
  public ChooseSpecificationActivity_ViewBinding(final ChooseSpecificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is absent or the
    // view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvSpecification = Utils.findRequiredViewAsType(source, R.id.rv_specification, "field 'rvSpecification'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    // The exit-search view is looked up once, then both stored in the field and given a listener;
    // the search icon follows the same pattern.
    view = Utils.findRequiredView(source, R.id.iv_exit_search, "field 'ivExitSearch' and method 'onViewClicked'");
    target.ivExitSearch = Utils.castView(view, R.id.iv_exit_search, "field 'ivExitSearch'", ImageView.class);
    viewExitSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearableEditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'setOnViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnViewClicked(v);
      }
    });
    target.lySaveWrap = Utils.findRequiredViewAsType(source, R.id.ly_save_wrap, "field 'lySaveWrap'", LinearLayout.class);
    // The save button has no field in the activity; it is kept here only so its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewSave = view;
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
    ChooseSpecificationActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvSpecification = null;
    target.topBar = null;
    target.ivExitSearch = null;
    target.cetSearch = null;
    target.llSearch = null;
    target.tvEmpty = null;
    target.ivSearch = null;
    target.lySaveWrap = null;

    // Removing the listeners stops detached views from calling back into the activity.
    viewExitSearch.setOnClickListener(null);
    viewExitSearch = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
