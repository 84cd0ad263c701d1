/*
 * Connects the activity's action bar field to its view: the constructor finds the required view by
 * id and casts it to SimpleActionBar, and unbind drops that reference again. A binding can be
 * released only once; a second unbind throws IllegalStateException.
 */
package com.cytatix.operator.biz.more.setting.moresetting.revertProduct;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class RevertProductActivity_ViewBinding implements Unbinder {
  private RevertProductActivity target;

  @UiThread
  public RevertProductActivity_ViewBinding(RevertProductActivity target, View source) {
    this.target = target;

    target.simpleActionbar = Utils.findRequiredViewAsType(source, R.id.simple_actionbar, "field 'simpleActionbar'", SimpleActionBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RevertProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleActionbar = null;
  }
}
