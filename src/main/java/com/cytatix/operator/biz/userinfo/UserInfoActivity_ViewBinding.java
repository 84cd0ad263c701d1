/*
 * Binds UserInfoActivity's views by id and routes clicks on the name item and the head layout to
 * onViewCLick through debouncing listeners. The two clickable views are kept in fields so that
 * unbind can remove their listeners. The head layout is looked up only for its click and is not
 * stored on the activity. unbind clears every bound field and throws if called twice.
 */
package com.cytatix.operator.biz.userinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View sjiNameView;

  private View rlHeadView;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", RoundedImageView.class);
    // The name item is both a bound field and a click source, so it is looked up once and then
    // cast to SettingJumpItem.
    view = Utils.findRequiredView(source, R.id.sji_name, "field 'sjiName' and method 'onViewCLick'");
    target.sjiName = Utils.castView(view, R.id.sji_name, "field 'sjiName'", SettingJumpItem.class);
    sjiNameView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap starts onViewCLick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCLick(p0);
      }
    });
    target.tvStaffRole = Utils.findRequiredViewAsType(source, R.id.tv_staff_role, "field 'tvStaffRole'", TextView.class);
    target.tvStaffAccount = Utils.findRequiredViewAsType(source, R.id.tv_staff_account, "field 'tvStaffAccount'", TextView.class);
    target.llPermission = Utils.findRequiredViewAsType(source, R.id.ll_permission, "field 'llPermission'", LinearLayout.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    // rl_head has no field on the activity; only its click listener is wired.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewCLick'");
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCLick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.sjiName = null;
    target.tvStaffRole = null;
    target.tvStaffAccount = null;
    target.llPermission = null;
    target.llAccount = null;

    // Listeners are removed before the views are released, so those views no longer call into the
    // unbound activity.
    sjiNameView.setOnClickListener(null);
    sjiNameView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
  }
}
