/*
 * Binds PhoneLoginActivity's six view fields to its layout and sends clicks on the code, bind and
 * agree views to onViewClick. The three clickable views also go into fields of their own, so
 * unbind can remove their listeners after clearing the activity's fields.
 */
package com.cytatix.operator.biz.login.phone;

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

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  private View viewCheckCode;

  private View viewBind;

  private View viewAgree;

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    // This view backs both a field and a click handler. It is found once, cast to TextView for the
    // field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_check_code, "field 'tvCheckCode' and method 'onViewClick'");
    target.tvCheckCode = Utils.castView(view, R.id.tv_get_check_code, "field 'tvCheckCode'", TextView.class);
    viewCheckCode = view;
    // Debouncing drops rapid repeat taps, so a double tap sends a single code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClick'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", TextView.class);
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvTermsOfService = Utils.findRequiredViewAsType(source, R.id.tv_terms_of_service, "field 'tvTermsOfService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onViewClick'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    viewAgree = view;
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
    // The target is copied to a local before the field is nulled, so its views can still be
    // cleared. A repeated unbind throws.
    PhoneLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etCheckCode = null;
    target.tvCheckCode = null;
    target.btnBind = null;
    target.tvTermsOfService = null;
    target.ivAgree = null;

    // Detaching the listeners stops the views from calling into an activity whose view fields are
    // now null.
    viewCheckCode.setOnClickListener(null);
    viewCheckCode = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
  }
}
