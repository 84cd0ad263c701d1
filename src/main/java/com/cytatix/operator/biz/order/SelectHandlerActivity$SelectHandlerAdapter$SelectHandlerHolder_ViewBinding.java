/*
 * Binds one staff row to its holder. The avatar and name views go into the holder's fields, and
 * only tv_select is wired to onViewClicked, through a debouncing listener. unbind nulls both
 * fields, detaches that listener and clears target, so a second call throws IllegalStateException.
 */
package com.cytatix.operator.biz.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SelectHandlerActivity$SelectHandlerAdapter$SelectHandlerHolder_ViewBinding implements Unbinder {
  private SelectHandlerActivity.SelectHandlerAdapter.SelectHandlerHolder target;

  private View selectView;

  @UiThread
  public SelectHandlerActivity$SelectHandlerAdapter$SelectHandlerHolder_ViewBinding(final SelectHandlerActivity.SelectHandlerAdapter.SelectHandlerHolder target,
      View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'view'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tv_select is the view whose taps reach onViewClicked and from there the adapter's item
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onViewClicked'");
    selectView = view;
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
    SelectHandlerActivity.SelectHandlerAdapter.SelectHandlerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.tvName = null;

    selectView.setOnClickListener(null);
    selectView = null;
  }
}
