/*
 * Wires the confirm and cancel views of ScanConfirmActivity to its onViewClick method, and removes
 * those listeners on unbind. The two views are kept in fields so that unbind can still reach them.
 */
package com.cytatix.operator.biz.login.kp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class ScanConfirmActivity_ViewBinding implements Unbinder {
  private ScanConfirmActivity target;

  private View viewConfirm;

  private View viewCancel;

  @UiThread
  public ScanConfirmActivity_ViewBinding(final ScanConfirmActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
    viewConfirm = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on confirm gives one
    // onViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws. After the first call the listeners are detached, so the views
    // no longer call into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
