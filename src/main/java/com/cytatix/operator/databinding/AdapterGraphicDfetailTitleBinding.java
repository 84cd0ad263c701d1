/*
 * Exposes a LinearLayout root view through the ViewBinding contract via getRoot.
 */
package com.cytatix.operator.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Declares no inflate or bind factory and no child view fields beyond the root.
 */
public final class AdapterGraphicDfetailTitleBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
