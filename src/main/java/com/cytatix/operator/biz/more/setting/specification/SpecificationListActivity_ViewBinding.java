/*
 * Wires SpecificationListActivity's layout into its fields and hooks the two search icons to its
 * onViewClicked. Every lookup is required, so the constructor throws if the layout lacks any of
 * these ids. unbind reverses the work by nulling each field and detaching both click listeners,
 * and it may run only once per binding.
 */
package com.cytatix.operator.biz.more.setting.specification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class SpecificationListActivity_ViewBinding implements Unbinder {
  private SpecificationListActivity target;

  private View ivSearchView;

  private View ivExitSearchView;

  @UiThread
  public SpecificationListActivity_ViewBinding(final SpecificationListActivity target,
      View source) {
    this.target = target;

    View view;
    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.switchSpecification = Utils.findRequiredViewAsType(source, R.id.switch_specification, "field 'switchSpecification'", SwitchCompat.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycleView'", RecyclerView.class);
    // iv_search serves as both a field and a click source, so it is looked up once, cast to its
    // field type, and kept in ivSearchView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exit_search, "field 'ivExitSearch' and method 'onViewClicked'");
    target.ivExitSearch = Utils.castView(view, R.id.iv_exit_search, "field 'ivExitSearch'", ImageView.class);
    ivExitSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearableEditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationListActivity target = this.target;
    // Guards against a double unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTextActionBar = null;
    target.switchSpecification = null;
    target.mRecycleView = null;
    target.ivSearch = null;
    target.ivExitSearch = null;
    target.cetSearch = null;
    target.llSearch = null;
    target.tvEmpty = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivExitSearchView.setOnClickListener(null);
    ivExitSearchView = null;
  }
}
