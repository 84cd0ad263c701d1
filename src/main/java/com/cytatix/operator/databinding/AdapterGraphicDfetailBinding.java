/*
 * Exposes a RelativeLayout root view through the ViewBinding contract via getRoot.
 */
package com.cytatix.operator.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Declares no inflate or bind factory and no child view fields; getRoot is its only member.
 */
public final class AdapterGraphicDfetailBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
