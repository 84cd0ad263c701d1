/*
 * Binds EditStoreActivity's views by id and sends clicks on the area and warehouse rows to
 * onViewClicked. The constructor looks up each required view and keeps the two clickable rows so
 * unbind can detach their listeners. A required view missing from the layout makes the lookup
 * fail, so binding needs the layout already set. unbind nulls the fields and removes those
 * listeners.
 */
package com.cytatix.operator.biz.more.setting.storemanger.editstore;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class EditStoreActivity_ViewBinding implements Unbinder {
  private EditStoreActivity target;

  private View rlWarehouseView;

  private View rlAreaView;

  @UiThread
  public EditStoreActivity_ViewBinding(EditStoreActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.seLocation = Utils.findRequiredViewAsType(source, R.id.se_location, "field 'seLocation'", SettingEditItem.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.switchCompatEnable = Utils.findRequiredViewAsType(source, R.id.switch_compat_enable, "field 'switchCompatEnable'", SwitchCompat.class);
    target.etAcronym = Utils.findRequiredViewAsType(source, R.id.et_acronym, "field 'etAcronym'", EditText.class);
    target.llEnable = Utils.findRequiredViewAsType(source, R.id.ll_enable, "field 'llEnable'", LinearLayout.class);
    target.seStoreName = Utils.findRequiredViewAsType(source, R.id.se_store_name, "field 'seStoreName'", SettingEditItem.class);
    target.tvWarehouseTip = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_tip, "field 'tvWarehouseTip'", TextView.class);
    View view;
    // rl_warehouse is both a field and a click target, so it is found once, cast for the field and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.rl_warehouse, "field 'rlWarehouse' and method 'onViewClicked'");
    target.rlWarehouse = Utils.castView(view, R.id.rl_warehouse, "field 'rlWarehouse'", RelativeLayout.class);
    rlWarehouseView = view;
    // Debounced, so rapid repeat taps do not call onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_area has no field, only the click handler; both listeners call the same method, which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.rl_area, "method 'onViewClicked'");
    rlAreaView = view;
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
    EditStoreActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvArea = null;
    target.seLocation = null;
    target.tvWarehouse = null;
    target.switchCompatEnable = null;
    target.etAcronym = null;
    target.llEnable = null;
    target.seStoreName = null;
    target.tvWarehouseTip = null;
    target.rlWarehouse = null;

    // Removing the listeners drops the references to target held by the anonymous click handlers.
    rlWarehouseView.setOnClickListener(null);
    rlWarehouseView = null;
    rlAreaView.setOnClickListener(null);
    rlAreaView = null;
  }
}
