/*
 * Binds the subsampling image view of PreviewTemplateNewActivity by id and nulls it on unbind. A
 * second unbind throws IllegalStateException, and a missing or wrongly typed view makes
 * construction fail.
 */
package com.cytatix.operator.biz.print.template;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.branovo.operator.R;

public class PreviewTemplateNewActivity_ViewBinding implements Unbinder {
  private PreviewTemplateNewActivity target;

  @UiThread
  public PreviewTemplateNewActivity_ViewBinding(PreviewTemplateNewActivity target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source,  R.id.iv_img, "field 'ivImg'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewTemplateNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
  }
}
