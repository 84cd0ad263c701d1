/*
 * Binds UserDefineActivity's views from a root view: it looks up the top bar, the recycler view
 * and the default-price jump item by id, casting each to its expected type. Clicks on the jump
 * item go to target.onViewClicked through a debouncing listener. unbind reverses this, nulling the
 * activity's fields and detaching the click listener.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class UserDefineActivity_ViewBinding implements Unbinder {
  private UserDefineActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's own field has been
   * cleared.
   */
  private View viewSjiCustomerDefaultPrice;

  @UiThread
  public UserDefineActivity_ViewBinding(final UserDefineActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.rvUserDefine = Utils.findRequiredViewAsType(source, R.id.rv_user_define, "field 'rvUserDefine'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sji_customer_default_price, "field 'sjiCustomerDefaultPrice' and method 'onViewClicked'");
    target.sjiCustomerDefaultPrice = Utils.castView(view, R.id.sji_customer_default_price, "field 'sjiCustomerDefaultPrice'", SettingJumpItem.class);
    viewSjiCustomerDefaultPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDefineActivity target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvUserDefine = null;
    target.sjiCustomerDefaultPrice = null;

    viewSjiCustomerDefaultPrice.setOnClickListener(null);
    viewSjiCustomerDefaultPrice = null;
  }
}
