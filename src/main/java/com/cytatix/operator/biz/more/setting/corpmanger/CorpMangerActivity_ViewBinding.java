/*
 * Connects CorpMangerActivity's fields to views found by id in source and routes taps on six views
 * to onViewClicked, which tells them apart by id. Each tapped view is also kept in a private field
 * so unbind can remove its listener. unbind clears all fields and listeners and may run only once.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class CorpMangerActivity_ViewBinding implements Unbinder {
  private CorpMangerActivity target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View viewSjiWarehouseManger;

  private View viewSjiPort;

  private View viewSjiStoreManger;

  private View viewSjiStoreCodeBind;

  private View viewLlOpen;

  private View viewSjiCorpInfo;

  @UiThread
  public CorpMangerActivity_ViewBinding(final CorpMangerActivity target, View source) {
    this.target = target;

    View view;
    // The top bar gets no listener here; its tap handler is set in refreshViewState.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    // Views that are both fields and click targets are found once and then cast, so the error text
    // names both uses.
    view = Utils.findRequiredView(source, R.id.sji_store_manger, "field 'sjiStoreManger' and method 'onViewClicked'");
    target.sjiStoreManger = Utils.castView(view, R.id.sji_store_manger, "field 'sjiStoreManger'", SettingJumpItem.class);
    viewSjiStoreManger = view;
    // DebouncingOnClickListener drops rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_warehouse_manger, "field 'sjiWarehouseManger' and method 'onViewClicked'");
    target.sjiWarehouseManger = Utils.castView(view, R.id.sji_warehouse_manger, "field 'sjiWarehouseManger'", SettingJumpItem.class);
    viewSjiWarehouseManger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_port, "field 'sjiPort' and method 'onViewClicked'");
    target.sjiPort = Utils.castView(view, R.id.sji_port, "field 'sjiPort'", SettingJumpItem.class);
    viewSjiPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_store_code_bind, "field 'sjiStoreCodeBind' and method 'onViewClicked'");
    target.sjiStoreCodeBind = Utils.castView(view, R.id.sji_store_code_bind, "field 'sjiStoreCodeBind'", SettingJumpItem.class);
    viewSjiStoreCodeBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open, "field 'llOpen' and method 'onViewClicked'");
    target.llOpen = Utils.castView(view, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
    viewLlOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views: found with a type check and given no listener.
    target.ivOpened = Utils.findRequiredViewAsType(source, R.id.iv_opened, "field 'ivOpened'", ImageView.class);
    target.tvOpened = Utils.findRequiredViewAsType(source, R.id.tv_opened, "field 'tvOpened'", TextView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    // Corporation info is a click target with no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.sji_corp_info, "method 'onViewClicked'");
    viewSjiCorpInfo = view;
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
    CorpMangerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views; code that reads them after unbind
    // sees null.
    target.topBar = null;
    target.sjiStoreManger = null;
    target.sjiWarehouseManger = null;
    target.sjiPort = null;
    target.sjiStoreCodeBind = null;
    target.llOpen = null;
    target.ivOpened = null;
    target.tvOpened = null;
    target.ivOpen = null;

    // Each listener is removed so the views no longer hold the activity.
    viewSjiStoreManger.setOnClickListener(null);
    viewSjiStoreManger = null;
    viewSjiWarehouseManger.setOnClickListener(null);
    viewSjiWarehouseManger = null;
    viewSjiPort.setOnClickListener(null);
    viewSjiPort = null;
    viewSjiStoreCodeBind.setOnClickListener(null);
    viewSjiStoreCodeBind = null;
    viewLlOpen.setOnClickListener(null);
    viewLlOpen = null;
    viewSjiCorpInfo.setOnClickListener(null);
    viewSjiCorpInfo = null;
  }
}
