/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout, made of a fixed layout with a progress
 * spinner plus an optional extra layout named by a styled attribute. The refresh layout drives it
 * through its callbacks: onStateChanged shows the spinner while refreshing and hides it when idle
 * or while being pulled, onStartAnimator starts the spinner drawable, and onFinish stops it. The
 * drag, release and color callbacks do nothing. Callers reach the extra layout through
 * getRefreshView.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cytatix.operator.StyleableAttrs;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

/**
 * 自定义刷新头部，支持添加自定义的刷新头部环境控件
 */

public class RefreshLayoutHeader extends LinearLayout implements RefreshHeader {
  private View refreshView;
  private ImageView progressView;
  private ProgressDrawable progressDrawable;

  public RefreshLayoutHeader(Context context) {
    this(context, null);
  }

  public RefreshLayoutHeader(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RefreshLayoutHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs, defStyleAttr);
  }

  private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
    setOrientation(LinearLayout.VERTICAL);
    // Inflating with this as the root attaches the layout to this header and returns the header
    // itself, so rootView is the same LinearLayout.
    LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_of_refresh_header, this);
    progressView = rootView.findViewById(R.id.iv_progress);
    progressDrawable = new ProgressDrawable();
    progressDrawable.setColor(0xff666666);
    progressView.setImageDrawable(progressDrawable);

    // attrs is null when the header is built in code. In that case no extra layout is added and
    // getRefreshView returns null.
    if (attrs != null) {
      TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.RefreshLayoutHeader);
      // Index 0 of the styled array holds the extra layout reference. When the attribute is not
      // set, -1 comes back and the inflation is skipped.
      int layoutId = ta.getResourceId(0, -1);
      if (layoutId != -1) {
        refreshView = LayoutInflater.from(context).inflate(layoutId, null);
        // The extra layout is placed below the fixed header content, at full width and at its own
        // height.
        rootView.addView(refreshView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      }
    }
  }

  @Override
  public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    // States not listed here, such as ReleaseToRefresh, leave the spinner's visibility unchanged.
    switch (newState) {
      case None:
      case PullDownToRefresh:
        progressView.setVisibility(View.GONE);
        break;
      case Refreshing:
        progressView.setVisibility(View.VISIBLE);
        break;
    }
  }

  @Override
  public void onHorizontalDrag(float percent, int offset, int height) {

  }

  @Override
  public boolean isSupportHorizontalDrag() {
    return false;
  }

  @Override
  public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

  }

  @Override
  public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

  }

  @NonNull
  @Override
  public View getView() {
    return this;
  }

  @NonNull
  @Override
  public SpinnerStyle getSpinnerStyle() {
    // Translate makes the header move together with the content as it is pulled down.
    return SpinnerStyle.Translate;
  }

  /**
   * Stops the progress animation started in onStartAnimator() and returns 500.
   */
  @Override
  public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
    progressDrawable.stop();
    // The refresh layout waits this many milliseconds before collapsing the header.
    return 500;
  }

  @Override
  public void setPrimaryColors(int... colors) {
  }

  /**
   * Starts the progress animation; onFinish() stops it.
   */
  @Override
  public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    progressDrawable.start();
  }

  @Override
  public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {}

  public View getRefreshView() {
    return refreshView;
  }
}
