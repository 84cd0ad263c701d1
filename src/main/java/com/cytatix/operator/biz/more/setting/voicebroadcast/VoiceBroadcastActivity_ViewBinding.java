/*
 * Looks up each of the seven views used by the voice broadcast screen in the given source view.
 * findRequiredViewAsType throws when an id is absent or the view has another type, and names the
 * field in its message. The constructor must run before the activity touches any switch, and
 * unbind may be called only once.
 */
package com.cytatix.operator.biz.more.setting.voicebroadcast;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

/**
 * Binds the activity's switch and layout fields by view id and expected type, and clears them
 * again in unbind().
 */
public class VoiceBroadcastActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private VoiceBroadcastActivity target;

  @UiThread
  public VoiceBroadcastActivity_ViewBinding(VoiceBroadcastActivity target, View source) {
    this.target = target;

    target.scCloudOrder = Utils.findRequiredViewAsType(source, R.id.sc_cloud_order, "field 'scCloudOrder'", SwitchCompat.class);
    target.scSendProduct = Utils.findRequiredViewAsType(source, R.id.sc_send_product, "field 'scSendProduct'", SwitchCompat.class);
    target.scTouristVoice = Utils.findRequiredViewAsType(source, R.id.sc_tourist_voice, "field 'scTouristVoice'", SwitchCompat.class);
    target.scCloudPay = Utils.findRequiredViewAsType(source, R.id.sc_cloud_pay, "field 'scCloudPay'", SwitchCompat.class);
    target.scDetailMoney = Utils.findRequiredViewAsType(source, R.id.sc_detail_money, "field 'scDetailMoney'", SwitchCompat.class);
    target.scSweepPaymentCode = Utils.findRequiredViewAsType(source, R.id.sc_sweep_payment_code, "field 'scSweepPaymentCode'", SwitchCompat.class);
    target.llDetailMoney = Utils.findRequiredViewAsType(source, R.id.ll_detail_money, "field 'llDetailMoney'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceBroadcastActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds the views, and any later access to a switch hits
    // null.
    target.scCloudOrder = null;
    target.scSendProduct = null;
    target.scTouristVoice = null;
    target.scCloudPay = null;
    target.scDetailMoney = null;
    target.scSweepPaymentCode = null;
    target.llDetailMoney = null;
  }
}
