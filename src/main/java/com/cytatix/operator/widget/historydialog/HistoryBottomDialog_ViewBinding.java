/*
 * Connects the history dialog's title, hint and list views from its layout. Clicks on the empty
 * area and the cancel button are routed to onViewClicked. unbind clears the fields and both click
 * listeners, and throws if bindings are already cleared.
 */
package com.cytatix.operator.widget.historydialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class HistoryBottomDialog_ViewBinding implements Unbinder {
  private HistoryBottomDialog target;

  private View viewEmpty;

  private View viewCancel;

  @UiThread
  public HistoryBottomDialog_ViewBinding(HistoryBottomDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'mHistoryRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v_empty, "method 'onViewClicked'");
    viewEmpty = view;
    // A debouncing listener drops rapid repeated taps, so a double tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    // Cancel shares the same handler as the empty area; onViewClicked tells the two apart by view
    // id.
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
    HistoryBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.hint = null;
    target.mHistoryRecyclerView = null;

    // Removing the listeners stops the inner classes from calling a dialog whose fields are
    // already nulled.
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
