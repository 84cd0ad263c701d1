/*
 * Connects CheckAccountActivity's view fields to an inflated layout and sends clicks on the code,
 * commit and other-account views to its onViewCLick. The constructor finds each required view by
 * id, casts it and assigns it to the activity. It keeps the three clickable views so that unbind
 * can detach their listeners after clearing the activity's fields.
 */
package com.cytatix.operator.biz.userinfo.safe;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class CheckAccountActivity_ViewBinding implements Unbinder {
  private CheckAccountActivity target;

  /**
   * This field and the next two exist only so that unbind can remove the listeners.
   */
  private View viewGetCheckCode;

  private View viewCommit;

  private View viewOtherAccount;

  @UiThread
  public CheckAccountActivity_ViewBinding(final CheckAccountActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    target.tvCurrentAccount = Utils.findRequiredViewAsType(source, R.id.tv_current_account, "field 'tvCurrentAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_check_code, "field 'tvGetCheckCode' and method 'onViewCLick'");
    target.tvGetCheckCode = Utils.castView(view, R.id.tv_get_check_code, "field 'tvGetCheckCode'", TextView.class);
    viewGetCheckCode = view;
    // The debouncing listener ignores a tap that follows too closely on an earlier one, so a
    // request is not sent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewCLick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    // The other-account view uses the same handler, which opens BindAccountActivity in change
    // mode.
    view = Utils.findRequiredView(source, R.id.tv_other_account, "field 'tvOtherAccount' and method 'onViewCLick'");
    target.tvOtherAccount = Utils.castView(view, R.id.tv_other_account, "field 'tvOtherAccount'", TextView.class);
    viewOtherAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckAccountActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etCheckCode = null;
    target.tvCurrentAccount = null;
    target.tvGetCheckCode = null;
    target.tvCommit = null;
    target.tvOtherAccount = null;

    // Removing the listeners stops the views from keeping the activity reachable.
    viewGetCheckCode.setOnClickListener(null);
    viewGetCheckCode = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewOtherAccount.setOnClickListener(null);
    viewOtherAccount = null;
  }
}
