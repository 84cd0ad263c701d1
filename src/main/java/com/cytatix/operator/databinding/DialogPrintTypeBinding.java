package com.cytatix.operator.databinding;

import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.NumberEditTextView;

/**
 * Returns a ConstraintLayout root from getRoot for ViewBinding. It also exposes public fields for
 * four print check boxes and an etCount editor.
 */
public final class DialogPrintTypeBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout root;

  @NonNull
  public CheckBox cbCloudPrint;

  @NonNull
  public CheckBox cbDeliverPrint;

  @NonNull
  public CheckBox cbLocalPrint;

  @NonNull
  public CheckBox cbRemotePrint;

  /**
   * Typed as the program's own NumberEditTextView widget from com.cytatix.operator.widget.
   */
  @NonNull
  public NumberEditTextView etCount;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
