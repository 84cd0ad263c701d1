/*
 * A GridView that clears the hosting Activity's current focus when the user starts dragging it, so
 * a focused input inside a cell loses focus on scroll.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import androidx.annotation.Nullable;

/**
 * 自定义GridView
 */
public class CustomGridView extends GridView {

    public CustomGridView(Context context) {
        super(context);
        initScrollListener();
    }

    public CustomGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScrollListener();
    }

    private void initScrollListener() {
        setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (view != null) {
                    // The cast requires the view's context to be an Activity; any other context
                    // throws ClassCastException here.
                    View currentFocus = ((Activity) getContext()).getCurrentFocus();
                    // Only a finger-driven scroll clears focus; flings and the idle state do not.
                    if (OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                        if (currentFocus != null) {
                            currentFocus.clearFocus();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }
}
