/*
 * Binds the minimum amount screen's action bar and text field to the views in the root view, and
 * clears both on unbind, which may run only once.
 */
package com.cytatix.operator.biz.cloudstore;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

/**
 * desc: EditItemActivity_ViewBinding
 * 配送起送价
 */
public class EditItemActivity_ViewBinding implements Unbinder {
  private EditItemActivity target;

  @UiThread
  public EditItemActivity_ViewBinding(EditItemActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with a message naming the field.
    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditItemActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTextActionBar = null;
    target.etText = null;
  }
}
