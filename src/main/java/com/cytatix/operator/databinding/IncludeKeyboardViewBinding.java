/*
 * Binds an included layout whose FrameLayout root must hold a KPKeyboardView under keyboard_view;
 * only bind is offered, so the caller supplies a view that is already inflated.
 */
package com.cytatix.operator.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.keyboard.KPKeyboardView;
import com.branovo.operator.R;

public final class IncludeKeyboardViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * bind checks that the keyboard view exists, but it is not stored as a field, so only the root
   * is reachable from this binding.
   */
  private IncludeKeyboardViewBinding(@NonNull FrameLayout root, @NonNull KPKeyboardView keyboardView
      ) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeKeyboardViewBinding bind(@NonNull View rootView) {
    // The required view is looked up; if missing, its id goes into the error.
    int id;
    missingId: {
      id = R.id.keyboard_view;
      KPKeyboardView keyboardView = rootView.findViewById(id);
      if (keyboardView == null) {
        break missingId;
      }

      return new IncludeKeyboardViewBinding((FrameLayout) rootView, keyboardView);
    }
    // The message names keyboard_view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
