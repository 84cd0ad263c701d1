/*
 * Butter Knife binding for the help screen. The constructor finds the required ll_im view, which
 * throws if it is missing, and keeps a reference to it. It then attaches a debouncing click
 * listener that forwards to onViewClickListener. unbind detaches that listener and drops both
 * references.
 */
package com.cytatix.operator.biz.more.setting.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class HelpCenterWebViewActivity_ViewBinding implements Unbinder {
  private HelpCenterWebViewActivity target;

  private View llImView;

  @UiThread
  public HelpCenterWebViewActivity_ViewBinding(HelpCenterWebViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_im, "method 'onViewClickListener'");
    llImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llImView.setOnClickListener(null);
    llImView = null;
  }
}
