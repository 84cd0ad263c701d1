/*
 * Assigns RapidConfigurationActivity's recyclerView and topBar fields from views found under the
 * given root, and nulls both on unbind.
 */
package com.cytatix.operator.biz.cloudstore.rapidConfiguration;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class RapidConfigurationActivity_ViewBinding implements Unbinder {
  private RapidConfigurationActivity target;

  @UiThread
  public RapidConfigurationActivity_ViewBinding(RapidConfigurationActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The action bar id comes from another library's R class, so the layout must use that id for
    // the bar.
    target.topBar = Utils.findRequiredViewAsType(source, com.jxccp.ui.R.id.action_bar, "field 'topBar'", SimpleActionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RapidConfigurationActivity target = this.target;
    // Only the first unbind succeeds; after it the target is null and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.topBar = null;
  }
}
