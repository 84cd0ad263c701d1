/*
 * Binds PaperSizeActivity's list and action bar from its layout, and clears them again on unbind.
 */
package com.cytatix.operator.biz.print;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class PaperSizeActivity_ViewBinding implements Unbinder {
  private PaperSizeActivity target;

  @UiThread
  public PaperSizeActivity_ViewBinding(PaperSizeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, so layout
    // mismatches fail at bind time.
    target.lvPaperSize = Utils.findRequiredViewAsType(source, R.id.listview, "field 'lvPaperSize'", ListView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, com.jxccp.ui.R.id.action_bar, "field 'actionBar'", SimpleActionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperSizeActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPaperSize = null;
    target.actionBar = null;
  }
}
