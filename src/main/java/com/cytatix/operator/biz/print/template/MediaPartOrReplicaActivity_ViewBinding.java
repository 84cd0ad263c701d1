/*
 * Binds the list view and action bar of MediaPartOrReplicaActivity from an inflated view and nulls
 * them on unbind. Calling unbind a second time throws.
 */
package com.cytatix.operator.biz.print.template;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class MediaPartOrReplicaActivity_ViewBinding implements Unbinder {
  private MediaPartOrReplicaActivity target;

  @UiThread
  public MediaPartOrReplicaActivity_ViewBinding(MediaPartOrReplicaActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source,  R.id.listview, "field 'listView'", ListView.class);
    // The action bar id comes from com.jxccp.ui.R, while the list view id comes from the imported
    // R. A missing or wrongly typed view makes the lookup fail.
    target.actionBar = Utils.findRequiredViewAsType(source,  com.jxccp.ui.R.id.action_bar, "field 'actionBar'", SimpleActionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaPartOrReplicaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.actionBar = null;
  }
}
