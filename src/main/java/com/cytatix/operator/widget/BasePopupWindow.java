/*
 * Wraps a PopupWindow that is touchable, focusable and closed by outside touches, with either a
 * dim colour or a transparent background, built from a layout resource or from a ready view. In
 * both forms a click on the root view that no child consumes dismisses the window, so the root
 * acts as a tap-to-close backdrop. Callers reach the window and the inflated view through the
 * protected fields or the getters, and show the window themselves.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.branovo.operator.R;

public class BasePopupWindow {
  protected PopupWindow popupWindow;
  protected View contentView;

  public BasePopupWindow(Context context, int resId, boolean backgroundDim) {
    this(context, resId, backgroundDim, true);
  }

  public BasePopupWindow(Context context, int resId, boolean backgroundDim, boolean fullWidth) {
    contentView = View.inflate(context, resId, null);
    // Height is always MATCH_PARENT here; only the width follows fullWidth.
    popupWindow = new PopupWindow(contentView, fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    popupWindow.setTouchable(true);
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, backgroundDim ? R.color.color_000000_25 : R.color.transparent)));
    contentView.setOnClickListener(this::onOutsideClick);
  }

  public BasePopupWindow(Context context, View view, boolean backgroundDim) {
    this(context, view, backgroundDim, true);
  }

  /**
   * Unlike the resource constructor, this one leaves contentView null, so getContentView returns
   * null; fullWidth sets both width and height.
   */
  public BasePopupWindow(Context context, View view, boolean backgroundDim, boolean fullWidth) {
    int size = fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
    popupWindow = new PopupWindow(view, size, size);
    popupWindow.setTouchable(true);
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, backgroundDim ? R.color.color_000000_25 : R.color.transparent)));
    view.setOnClickListener(this::dismissSafely);
  }

  private void dismissSafely(View view) {
    try {
      popupWindow.dismiss();
    } catch (Exception ignored) {
    }
  }

  private void onOutsideClick(View view) {
    popupWindow.dismiss();
  }

  public View getContentView() {
    return contentView;
  }

  public PopupWindow getPopupWindow() {
    return popupWindow;
  }
}
