/*
 * Binds PrintModeActivity's two tick images and wires the image and text mode rows to
 * onViewClicked. The row views are kept so unbind can detach their listeners.
 */
package com.cytatix.operator.biz.print;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class PrintModeActivity_ViewBinding implements Unbinder {
  private PrintModeActivity target;

  /**
   * Kept only so unbind can remove the click listener that was attached in the constructor.
   */
  private View viewTextMode;

  private View viewImageMode;

  @UiThread
  public PrintModeActivity_ViewBinding(PrintModeActivity target, View source) {
    this.target = target;

    View view;
    target.ivImageSelected = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'ivImageSelected'", ImageView.class);
    target.ivTextSelected = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'ivTextSelected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_text_mode, "method 'onViewClicked'");
    viewTextMode = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // double tap cannot save and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image_mode, "method 'onViewClicked'");
    viewImageMode = view;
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
    PrintModeActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImageSelected = null;
    target.ivTextSelected = null;

    // Listeners are removed so the rows no longer hold a reference to the activity.
    viewTextMode.setOnClickListener(null);
    viewTextMode = null;
    viewImageMode.setOnClickListener(null);
    viewImageMode = null;
  }
}
