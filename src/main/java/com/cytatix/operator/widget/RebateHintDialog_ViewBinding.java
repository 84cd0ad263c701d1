/*
 * Connects a RebateHintDialog to its inflated view. The constructor finds the cancel view by id,
 * failing if it is missing, and sends its debounced clicks to the dialog's onViewClicked; unbind
 * removes that wiring.
 */
package com.cytatix.operator.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class RebateHintDialog_ViewBinding implements Unbinder {
  private RebateHintDialog target;

  private View viewIvCancel;

  @UiThread
  public RebateHintDialog_ViewBinding(final RebateHintDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    viewIvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws, because the first call clears target. The listener is
    // detached so the view no longer calls into the dialog.
    RebateHintDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
  }
}
