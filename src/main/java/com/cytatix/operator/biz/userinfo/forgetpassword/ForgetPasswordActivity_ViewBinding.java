/*
 * Binds ForgetPasswordActivity's layout views to its fields and routes clicks on the commit,
 * send-code and account-selector views to onViewClick. The constructor finds each required view in
 * source, casts it to the field's type and assigns it; the three clickable views are also kept
 * here so unbind can detach their listeners. unbind clears every field and listener and may run
 * only once.
 */
package com.cytatix.operator.biz.userinfo.forgetpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Kept only so unbind can remove the listener set on it; the same holds for the two fields
   * below.
   */
  private View selectAccountView;

  private View getCheckCodeView;

  private View commitView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description when the id is missing or of another
    // type, so layout and fields must agree.
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword1'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // commit reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_check_code, "field 'tvGetCheckCode' and method 'onViewClick'");
    target.tvGetCheckCode = Utils.castView(view, R.id.tv_get_check_code, "field 'tvGetCheckCode'", TextView.class);
    getCheckCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    // viewLine is a plain View field, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.iv_select_account, "field 'ivSelectAccount' and method 'onViewClick'");
    target.ivSelectAccount = Utils.castView(view, R.id.iv_select_account, "field 'ivSelectAccount'", ImageView.class);
    selectAccountView = view;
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
    ForgetPasswordActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword1 = null;
    target.etPassword2 = null;
    target.etCheckCode = null;
    target.tvCommit = null;
    target.tvGetCheckCode = null;
    target.tvAccount = null;
    target.viewLine = null;
    target.ivSelectAccount = null;

    // Removing the listeners stops the views from holding the inner classes that refer to target.
    commitView.setOnClickListener(null);
    commitView = null;
    getCheckCodeView.setOnClickListener(null);
    getCheckCodeView = null;
    selectAccountView.setOnClickListener(null);
    selectAccountView = null;
  }
}
