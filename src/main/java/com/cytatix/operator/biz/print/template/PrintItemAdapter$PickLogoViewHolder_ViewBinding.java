/*
 * Connects the four view fields of a PrintItemAdapter.PickLogoViewHolder and clears them again on
 * unbind. Every lookup here is required, unlike the general holder's binding, so ButterKnife
 * throws if the logo row layout lacks any of these ids. rl_content is kept as a plain View with no
 * type cast.
 */
package com.cytatix.operator.biz.print.template;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class PrintItemAdapter$PickLogoViewHolder_ViewBinding implements Unbinder {
  private PrintItemAdapter.PickLogoViewHolder target;

  @UiThread
  public PrintItemAdapter$PickLogoViewHolder_ViewBinding(PrintItemAdapter.PickLogoViewHolder target, View source) {
    this.target = target;

    target.rl_content = Utils.findRequiredView(source, R.id.rl_content, "field 'rl_content'");
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvRecommendSize = Utils.findRequiredViewAsType(source, R.id.tv_recommend_size, "field 'tvRecommendSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintItemAdapter.PickLogoViewHolder target = this.target;
    // Guards against a second unbind: target is cleared first, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_content = null;
    target.cbCheck = null;
    target.ivLogo = null;
    target.tvRecommendSize = null;
  }
}
