/*
 * Connects the notice activity's two annotated fields to the views with matching ids in the given
 * root view. On unbind it clears them again, so the activity no longer holds those views.
 */
package com.cytatix.operator.biz.cloudstore;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

/**
 * desc: EditCloudStoreNoticeActivity_ViewBinding
 * 公告
 */
public class EditCloudStoreNoticeActivity_ViewBinding implements Unbinder {
  private EditCloudStoreNoticeActivity target;

  @UiThread
  public EditCloudStoreNoticeActivity_ViewBinding(EditCloudStoreNoticeActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is absent from the
    // layout or the view has another type.
    target.simpleActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleActionBar'", SimpleActionBar.class);
    target.etNotice = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'etNotice'", MultiLineEditTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCloudStoreNoticeActivity target = this.target;
    // A second unbind call throws, because target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleActionBar = null;
    target.etNotice = null;
  }
}
