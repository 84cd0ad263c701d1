/*
 * Connects a popup row holder's text and image views, using the ui library's ids that the holder's
 * annotations name. unbind nulls both and throws if called a second time.
 */
package com.cytatix.operator.widget.itemListPop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jxccp.ui.R;

public class ItemListPopAdapter$Holder_ViewBinding implements Unbinder {
  private ItemListPopAdapter.Holder target;

  @UiThread
  public ItemListPopAdapter$Holder_ViewBinding(ItemListPopAdapter.Holder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemListPopAdapter.Holder target = this.target;
    // Once unbind has run, the target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.image = null;
  }
}
