/*
 * Butter Knife binding for the settings hub. The constructor looks up each required view by id,
 * which throws if one is missing. It stores the typed views on the activity's fields and forwards
 * clicks on six rows to onViewClick through debouncing listeners. unbind nulls the activity's
 * fields, detaches every listener and clears the kept views.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;

public class MoreSettingActivity_ViewBinding implements Unbinder {
  private MoreSettingActivity target;

  /**
   * Each kept view reference exists only so unbind can remove its click listener later.
   */
  private View quantityDecimalView;

  private View priceDecimalView;

  private View currencyView;

  private View dataCrushView;

  private View voiceBroadcastView;

  private View recoverProductView;

  @UiThread
  public MoreSettingActivity_ViewBinding(MoreSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are separate calls, so the same view serves as both the typed
    // field and the click source.
    view = Utils.findRequiredView(source, R.id.sji_quantity_decimal, "field 'sjiQuantityDecimal' and method 'onViewClick'");
    target.sjiQuantityDecimal = Utils.castView(view, R.id.sji_quantity_decimal, "field 'sjiQuantityDecimal'", SettingJumpItem.class);
    quantityDecimalView = view;
    // DebouncingOnClickListener passes a click on to onViewClick through doClick; rapid repeat
    // taps are filtered by that class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_price_decimal, "field 'sjiPriceDecimal' and method 'onViewClick'");
    target.sjiPriceDecimal = Utils.castView(view, R.id.sji_price_decimal, "field 'sjiPriceDecimal'", SettingJumpItem.class);
    priceDecimalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_currency, "field 'sjiCurrency' and method 'onViewClick'");
    target.sjiCurrency = Utils.castView(view, R.id.sji_currency, "field 'sjiCurrency'", SettingJumpItem.class);
    currencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_data_crush_and_recover, "field 'sjiDataCrushAndRecover' and method 'onViewClick'");
    target.sjiDataCrushAndRecover = Utils.castView(view, R.id.sji_data_crush_and_recover, "field 'sjiDataCrushAndRecover'", SettingJumpItem.class);
    dataCrushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The switch and the boss section are only assigned to fields; no click handler is attached,
    // and the switch gets its listener in the activity's initListeners.
    target.scOffLine = Utils.findRequiredViewAsType(source, R.id.sc_off_line, "field 'scOffLine'", SwitchCompat.class);
    target.llBoss = Utils.findRequiredViewAsType(source, R.id.ll_boss, "field 'llBoss'", LinearLayout.class);
    // The voice broadcast and revert product rows are click-only: they are kept here for unbind
    // but never assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.sji_voice_broadcast, "method 'onViewClick'");
    voiceBroadcastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_recover_product, "method 'onViewClick'");
    recoverProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSettingActivity target = this.target;
    // A repeated unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the six activity fields first, including the switch and boss section, which have no
    // listener to remove.
    target.sjiQuantityDecimal = null;
    target.sjiPriceDecimal = null;
    target.sjiCurrency = null;
    target.sjiDataCrushAndRecover = null;
    target.scOffLine = null;
    target.llBoss = null;

    // Removes all six click listeners so the views hold no reference back to the activity once
    // unbound.
    quantityDecimalView.setOnClickListener(null);
    quantityDecimalView = null;
    priceDecimalView.setOnClickListener(null);
    priceDecimalView = null;
    currencyView.setOnClickListener(null);
    currencyView = null;
    dataCrushView.setOnClickListener(null);
    dataCrushView = null;
    voiceBroadcastView.setOnClickListener(null);
    voiceBroadcastView = null;
    recoverProductView.setOnClickListener(null);
    recoverProductView = null;
  }
}
