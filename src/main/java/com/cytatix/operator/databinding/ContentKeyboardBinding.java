/*
 * Binds a layout whose root is itself a KPKeyboardView. bind checks the argument, casts it and
 * wraps it, so getRoot returns the keyboard view.
 */
package com.cytatix.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.keyboard.KPKeyboardView;

public final class ContentKeyboardBinding implements ViewBinding {
  @NonNull
  private final KPKeyboardView rootView;

  private ContentKeyboardBinding(@NonNull KPKeyboardView rootView,
      @NonNull KPKeyboardView keyboardView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KPKeyboardView getRoot() {
    return rootView;
  }

  /**
   * A null argument throws NullPointerException with the message rootView. Any other view type
   * fails at the cast with ClassCastException.
   */
  @NonNull
  public static ContentKeyboardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    KPKeyboardView keyboardView = (KPKeyboardView) rootView;

    return new ContentKeyboardBinding((KPKeyboardView) rootView, keyboardView);
  }
}
