/*
 * Fills ElementOrderActivity's action bar and list fields from a root view, and clears those
 * fields again on unbind.
 */
package com.cytatix.operator.biz.print.template;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jxccp.ui.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class ElementOrderActivity_ViewBinding implements Unbinder {
  private ElementOrderActivity target;

  @UiThread
  public ElementOrderActivity_ViewBinding(ElementOrderActivity target, View source) {
    this.target = target;

    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    // The action bar id comes from com.jxccp.ui.R and the list id from the app's own R class; each
    // lookup throws if the view is missing or has the wrong type.
    target.lvFontSize = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.listview, "field 'lvFontSize'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElementOrderActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTextActionBar = null;
    target.lvFontSize = null;
  }
}
