/*
 * Butter Knife binding for the language screen. It fills rvNumberDecimal and topBar by view id,
 * and a missing view makes the lookup throw. unbind nulls both fields and clears its own target,
 * so a second call throws.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class LanguageSettingActivity_ViewBinding implements Unbinder {
  private LanguageSettingActivity target;

  @UiThread
  public LanguageSettingActivity_ViewBinding(LanguageSettingActivity target, View source) {
    this.target = target;

    target.rvNumberDecimal = Utils.findRequiredViewAsType(source, R.id.rv_number_decimal, "field 'rvNumberDecimal'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy of target so the binding's own reference is cleared before the activity's
    // fields are nulled.
    LanguageSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNumberDecimal = null;
    target.topBar = null;
  }
}
