/*
 * Connects an EditCustomerCompanyActivity to the views in a layout root. The constructor looks up
 * each view by id, casts it into the matching activity field, and routes clicks on five views to
 * the activity's onViewClick. unbind reverses that by nulling the activity fields and removing the
 * click listeners, and it may run only once per binding. Views that take clicks are also held in
 * fields of this class so unbind can still reach them after the activity fields are cleared.
 */
package com.cytatix.operator.biz.customer.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class EditCustomerCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private EditCustomerCompanyActivity target;

  /**
   * Each of these view fields holds a view that got a click listener, and is kept only so unbind
   * can remove that listener.
   */
  private View viewTvDelete;

  private View viewIvDelete;

  private View viewSjiDefaultPrice;

  private View viewSjiCloudOrderAddress;

  private View viewRlArea;

  @UiThread
  public EditCustomerCompanyActivity_ViewBinding(final EditCustomerCompanyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails if the id is missing from source or the view has
    // another type, so the layout must contain every id listed here with the expected class.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.seiName = Utils.findRequiredViewAsType(source, R.id.set_name, "field 'seiName'", SettingEditItem.class);
    target.seiAdmin = Utils.findRequiredViewAsType(source, R.id.set_admin, "field 'seiAdmin'", SettingEditItem.class);
    target.seiPhone = Utils.findRequiredViewAsType(source, R.id.sei_phone, "field 'seiPhone'", SettingEditItem.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.seiAddress = Utils.findRequiredViewAsType(source, R.id.sei_address, "field 'seiAddress'", SettingEditItem.class);
    // For views that also take clicks, the lookup and the cast are split so the raw View can be
    // kept and given a listener; the description string names both the field and the method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap calls onViewClick once; each of the five listeners passes the clicked view so
    // onViewClick can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_default_price, "field 'sjiDefaultPrice' and method 'onViewClick'");
    target.sjiDefaultPrice = Utils.castView(view, R.id.sji_default_price, "field 'sjiDefaultPrice'", SettingJumpItem.class);
    viewSjiDefaultPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.scCloudOpen = Utils.findRequiredViewAsType(source, R.id.sc_cloud_open, "field 'scCloudOpen'", SwitchCompat.class);
    target.rlMustPay = Utils.findRequiredViewAsType(source, R.id.rl_must_pay, "field 'rlMustPay'", RelativeLayout.class);
    target.scMustPay = Utils.findRequiredViewAsType(source, R.id.sc_must_pay, "field 'scMustPay'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.sji_cloud_order_address, "field 'sjiCloudOrderAddress' and method 'onViewClick'");
    target.sjiCloudOrderAddress = Utils.castView(view, R.id.sji_cloud_order_address, "field 'sjiCloudOrderAddress'", SettingJumpItem.class);
    viewSjiCloudOrderAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // rl_area is looked up only for its click; it has no activity field, so nothing is assigned to
    // target.
    view = Utils.findRequiredView(source, R.id.rl_area, "method 'onViewClick'");
    viewRlArea = view;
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
    EditCustomerCompanyActivity target = this.target;
    // A second call throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeat call is rejected even if a later step
    // throws.
    this.target = null;

    target.topBar = null;
    target.seiName = null;
    target.seiAdmin = null;
    target.seiPhone = null;
    target.tvArea = null;
    target.seiAddress = null;
    target.tvDelete = null;
    target.sjiDefaultPrice = null;
    target.scCloudOpen = null;
    target.rlMustPay = null;
    target.scMustPay = null;
    target.sjiCloudOrderAddress = null;
    target.ivDelete = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // it; the view references are then dropped.
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewSjiDefaultPrice.setOnClickListener(null);
    viewSjiDefaultPrice = null;
    viewSjiCloudOrderAddress.setOnClickListener(null);
    viewSjiCloudOrderAddress = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewRlArea.setOnClickListener(null);
    viewRlArea = null;
  }
}
