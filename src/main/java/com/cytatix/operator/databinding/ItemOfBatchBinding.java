/*
 * The root is a custom BatchDateView, returned by getRoot from rootView with that type so callers
 * need no cast.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.BatchDateView;

public final class ItemOfBatchBinding implements ViewBinding {
  @NonNull
  private BatchDateView rootView;

  @Override
  @NonNull
  public BatchDateView getRoot() {
    return rootView;
  }
}
