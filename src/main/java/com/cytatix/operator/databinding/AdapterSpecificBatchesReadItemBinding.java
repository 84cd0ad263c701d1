/*
 * Implements ViewBinding whose root is a BatchDateView, kept in a single field and returned
 * unchanged by getRoot.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.BatchDateView;

public final class AdapterSpecificBatchesReadItemBinding implements ViewBinding {
  @NonNull
  private BatchDateView rootView;

  @Override
  @NonNull
  public BatchDateView getRoot() {
    return rootView;
  }

}
