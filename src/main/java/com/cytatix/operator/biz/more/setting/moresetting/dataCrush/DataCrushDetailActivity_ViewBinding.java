/*
 * Binds DataCrushDetailActivity. Each required view is looked up, cast and stored in the
 * activity's fields, and the send-code, confirm and date-row views also get debouncing click
 * listeners that forward to onViewClicked. unbind reverses this: it nulls every bound field and
 * detaches the three listeners so the views stop referring to the activity.
 */
package com.cytatix.operator.biz.more.setting.moresetting.dataCrush;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.NumberEditTextView;
import com.branovo.operator.R;

public class DataCrushDetailActivity_ViewBinding implements Unbinder {
  private DataCrushDetailActivity target;

  private View smsCodeView;

  private View sureView;

  private View selectDateView;

  @UiThread
  public DataCrushDetailActivity_ViewBinding(DataCrushDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message, so a layout mismatch fails when the screen is bound rather than at a later use.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Views that are both fields and click targets are found once, cast, and also kept in a
    // separate field so unbind can remove their listener.
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'tvSmsCode' and method 'onViewClicked'");
    target.tvSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
    smsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", NumberEditTextView.class);
    target.lineSelectDate = Utils.findRequiredView(source, R.id.line_select_date, "field 'lineSelectDate'");
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_date, "field 'llSelectDate' and method 'onViewClicked'");
    target.llSelectDate = Utils.castView(view, R.id.ll_select_date, "field 'llSelectDate'", LinearLayout.class);
    selectDateView = view;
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
    // The local copy keeps a handle on the activity for clearing its fields after this.target is
    // nulled, and the nulling makes a repeated unbind throw.
    DataCrushDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.tvTitle = null;
    target.tvSmsCode = null;
    target.tvSure = null;
    target.tvAccount = null;
    target.etCode = null;
    target.lineSelectDate = null;
    target.tvDate = null;
    target.llSelectDate = null;

    // Once the activity fields are cleared, these kept references are the only way left to reach
    // the views and detach their listeners.
    smsCodeView.setOnClickListener(null);
    smsCodeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    selectDateView.setOnClickListener(null);
    selectDateView = null;
  }
}
