/*
 * Binds SupplyShelvesActivity's drawerLayout field to the drawer_layout view in a source view and
 * clears it on unbind; the required lookup fails if the layout has no such id.
 */
package com.cytatix.operator.biz.supply;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class SupplyShelvesActivity_ViewBinding implements Unbinder {
  private SupplyShelvesActivity target;

  @UiThread
  public SupplyShelvesActivity_ViewBinding(SupplyShelvesActivity target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplyShelvesActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
  }
}
