/*
 * Binds CloudCustomActivity's logo ImageView: the constructor finds iv_corp_logo in source and
 * assigns it, failing if it is missing or of another type; unbind clears the field.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class CloudCustomActivity_ViewBinding implements Unbinder {
  private CloudCustomActivity target;

  @UiThread
  public CloudCustomActivity_ViewBinding(CloudCustomActivity target, View source) {
    this.target = target;

    target.ivCorpLogo = Utils.findRequiredViewAsType(source, R.id.iv_corp_logo, "field 'ivCorpLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudCustomActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.ivCorpLogo = null;
  }
}
