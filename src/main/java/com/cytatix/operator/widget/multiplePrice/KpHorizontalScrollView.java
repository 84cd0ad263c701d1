/*
 * Reports each horizontal scroll change of the header strip to one optional listener, then lets
 * the normal scroll handling run; MultiplePriceView uses it to move the price body along with the
 * column titles.
 */
package com.cytatix.operator.widget.multiplePrice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 标题滚动
 */
public class KpHorizontalScrollView extends HorizontalScrollView {
    /**
     * Null until setScrollViewListener is called; while null, scroll changes just go to the base
     * class.
     */
    private ScrollChangeListener scrollListener = null;

    public KpHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (scrollListener != null) {
            scrollListener.onScrollChanged2(l, t, oldl, oldt);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setScrollViewListener(ScrollChangeListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    public interface ScrollChangeListener {

        void onScrollChanged2(int l, int t, int oldl, int oldt);
    }
}
