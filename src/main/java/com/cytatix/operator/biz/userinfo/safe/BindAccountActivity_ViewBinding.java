/*
 * Connects BindAccountActivity's view fields to the views of an inflated layout and sends clicks
 * on the code and commit buttons to its onViewCLick. The constructor looks up each required view
 * by id, casts it, assigns it to the activity, and keeps the two clickable views. unbind later
 * uses those two views to detach their listeners, and it nulls every field it set.
 */
package com.cytatix.operator.biz.userinfo.safe;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  /**
   * Kept only so that unbind can remove the click listener after the activity's own field has been
   * cleared.
   */
  private View viewGetCheckCode;

  private View viewCommit;

  @UiThread
  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so each one is copied into its own field right after lookup.
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.llChangeBind = Utils.findRequiredViewAsType(source, R.id.ll_change_bind, "field 'llChangeBind'", LinearLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_check_code, "field 'tvGetCheckCode' and method 'onViewCLick'");
    target.tvGetCheckCode = Utils.castView(view, R.id.tv_get_check_code, "field 'tvGetCheckCode'", TextView.class);
    viewGetCheckCode = view;
    // The debouncing listener drops a tap that follows too closely on an earlier one, so a quick
    // double tap does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    target.tvCurrentAccount = Utils.findRequiredViewAsType(source, R.id.tv_current_account, "field 'tvCurrentAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewCLick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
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
    BindAccountActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.llChangeBind = null;
    target.etAccount = null;
    target.etCheckCode = null;
    target.tvGetCheckCode = null;
    target.tvCurrentAccount = null;
    target.tvCommit = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    viewGetCheckCode.setOnClickListener(null);
    viewGetCheckCode = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
