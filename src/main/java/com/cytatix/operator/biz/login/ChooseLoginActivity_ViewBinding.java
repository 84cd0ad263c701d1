/*
 * Binds ChooseLoginActivity's two fields and sends clicks on the WeChat and phone/email login
 * views to onViewCLick through debouncing listeners. The clickable views are also kept in fields,
 * so that unbind can detach their listeners as well as null the activity's fields.
 */
package com.cytatix.operator.biz.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class ChooseLoginActivity_ViewBinding implements Unbinder {
  private ChooseLoginActivity target;

  private View weChatView;

  private View phoneLoginView;

  @UiThread
  public ChooseLoginActivity_ViewBinding(ChooseLoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.tvSwitchServer = Utils.findRequiredView(source, R.id.tv_switch_server, "field 'tvSwitchServer'");
    view = Utils.findRequiredView(source, R.id.tv_we_chat, "method 'onViewCLick'");
    weChatView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before it re-enables, so a quick
    // double tap requests permissions only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewCLick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_or_email_login, "method 'onViewCLick'");
    phoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewCLick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLoginActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionName = null;
    target.tvSwitchServer = null;

    // Removing the listeners drops the views' references to the activity that the anonymous
    // listeners held.
    weChatView.setOnClickListener(null);
    weChatView = null;
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
  }
}
