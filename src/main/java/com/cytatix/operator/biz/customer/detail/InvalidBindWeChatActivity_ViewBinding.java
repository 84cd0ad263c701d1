/*
 * Looks up the six views of the invalid-bind screen in the given root and writes them straight
 * into the activity's fields. unbind sets the same fields to null and may run only once.
 */
package com.cytatix.operator.biz.customer.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class InvalidBindWeChatActivity_ViewBinding implements Unbinder {
  private InvalidBindWeChatActivity target;

  @UiThread
  public InvalidBindWeChatActivity_ViewBinding(InvalidBindWeChatActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing or the
    // view is not of the given class.
    target.tvCorpName = Utils.findRequiredViewAsType(source, R.id.tv_format1, "field 'tvCorpName'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etPhone'", EditText.class);
    target.ivInValid = Utils.findRequiredViewAsType(source, R.id.iv_invalid, "field 'ivInValid'", ImageView.class);
    target.tvMiniName = Utils.findRequiredViewAsType(source, R.id.tv_mini_name, "field 'tvMiniName'", TextView.class);
    target.ivMiniLogo = Utils.findRequiredViewAsType(source, R.id.iv_mini_logo, "field 'ivMiniLogo'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null.
    InvalidBindWeChatActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCorpName = null;
    target.tvShare = null;
    target.etPhone = null;
    target.ivInValid = null;
    target.tvMiniName = null;
    target.ivMiniLogo = null;
  }
}
