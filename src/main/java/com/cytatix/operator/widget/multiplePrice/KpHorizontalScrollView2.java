/*
 * Horizontal scroller for the price body that reports each scroll change to one optional listener.
 * Relative scrolls (scrollBy) and scroller-driven motion (computeScroll) pass through only where
 * DeviceChecker.isPosDevice() is true; elsewhere they are dropped, while scrollTo still works, so
 * the header can keep this view in step.
 */
package com.cytatix.operator.widget.multiplePrice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.cytatix.operator.utils.DeviceModelUtils;

/**
 * 内容滚动
 */
public class KpHorizontalScrollView2 extends HorizontalScrollView {
    private ScrollChangeListener scrollListener = null;

    public KpHorizontalScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollBy(int x, int y) {
        // Off those devices relative scrolls are ignored; scrollTo is not overridden, so mirroring
        // from the header still moves this view.
        if (DeviceModelUtils.DeviceChecker.isPosDevice()) {
            super.scrollBy(x, y);
        }
    }

    @Override
    public void computeScroll() {
        // computeScroll advances motion such as flings and smooth scrolls; skipping it leaves that
        // motion without progress.
        if (DeviceModelUtils.DeviceChecker.isPosDevice()) {
            super.computeScroll();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (scrollListener != null) {
            scrollListener.onScrollChanged3(l, t, oldl, oldt);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setScrollViewListener(ScrollChangeListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    public interface ScrollChangeListener {

        void onScrollChanged3(int l, int t, int oldl, int oldt);
    }
}
