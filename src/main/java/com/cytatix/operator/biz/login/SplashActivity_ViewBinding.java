/*
 * ButterKnife binding for the splash activity. The constructor looks up four views by id in the
 * source view and stores them in the activity's fields, and unbind clears them again.
 * findRequiredViewAsType fails when a view is missing or has another type, and its message names
 * the field.
 */
package com.cytatix.operator.biz.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.tvDelayPrompt = Utils.findRequiredViewAsType(source, R.id.tv_delay_prompt, "field 'tvDelayPrompt'", TextView.class);
    target.ivAdvertise = Utils.findRequiredViewAsType(source, R.id.iv_advertise, "field 'ivAdvertise'", ImageView.class);
    target.rlAdvertise = Utils.findRequiredViewAsType(source, R.id.rl_advertise, "field 'rlAdvertise'",
        RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // unbind works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionName = null;
    target.tvDelayPrompt = null;
    target.ivAdvertise = null;
    target.rlAdvertise = null;
  }
}
