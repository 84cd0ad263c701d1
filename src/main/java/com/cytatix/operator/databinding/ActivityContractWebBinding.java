/*
 * Binding type whose root view is a WebView, returned from getRoot as ViewBinding requires.
 */
package com.cytatix.operator.databinding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityContractWebBinding implements ViewBinding {
  @NonNull
  private WebView rootView;

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

}
