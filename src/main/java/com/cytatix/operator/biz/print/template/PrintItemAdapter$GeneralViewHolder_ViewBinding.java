/*
 * Connects each view field of a PrintItemAdapter.GeneralViewHolder to its view in the row, and
 * clears those fields again on unbind. The constructor finds every id with ButterKnife's optional
 * lookup. If a row layout lacks an id, that field is left null instead of failing, so the holder's
 * bind method has to allow for null views. unbind drops the held target and nulls the same eight
 * fields.
 */
package com.cytatix.operator.biz.print.template;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SuperEditText;
import com.branovo.operator.R;

public class PrintItemAdapter$GeneralViewHolder_ViewBinding implements Unbinder {
  private PrintItemAdapter.GeneralViewHolder target;

  @UiThread
  public PrintItemAdapter$GeneralViewHolder_ViewBinding(PrintItemAdapter.GeneralViewHolder target, View source) {
    this.target = target;

    target.cbCheck = Utils.findOptionalViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.edtContent = Utils.findOptionalViewAsType(source, R.id.edt_content, "field 'edtContent'", SuperEditText.class);
    target.tvHint = Utils.findOptionalViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvPickValue = Utils.findOptionalViewAsType(source, R.id.tv_pick_value, "field 'tvPickValue'", TextView.class);
    target.ivRightArrow = Utils.findOptionalViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.ivQrCode = Utils.findOptionalViewAsType(source, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
    target.ivHint = Utils.findOptionalViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
    target.llRight = Utils.findOptionalViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintItemAdapter.GeneralViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any repeated call trips the guard above.
    this.target = null;

    target.cbCheck = null;
    target.edtContent = null;
    target.tvHint = null;
    target.tvPickValue = null;
    target.ivRightArrow = null;
    target.ivQrCode = null;
    target.ivHint = null;
    target.llRight = null;
  }
}
