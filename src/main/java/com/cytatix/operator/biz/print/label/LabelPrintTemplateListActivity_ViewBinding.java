/*
 * Binds the action bar and recycler view of LabelPrintTemplateListActivity into its fields and
 * clears them on unbind. findRequiredViewAsType throws if either id is missing or the view has
 * another type. A second unbind throws IllegalStateException, because the first call sets target
 * to null.
 */
package com.cytatix.operator.biz.print.label;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.branovo.operator.R;

public class LabelPrintTemplateListActivity_ViewBinding implements Unbinder {
  private LabelPrintTemplateListActivity target;

  @UiThread
  public LabelPrintTemplateListActivity_ViewBinding(LabelPrintTemplateListActivity target,
      View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'actionBar'", SubTitleActionBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelPrintTemplateListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.recyclerView = null;
  }
}
