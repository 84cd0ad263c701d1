package com.cytatix.operator.widget.searchTagView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Lays its children out left to right and starts a new line when the next child does not fit
 * (the flow of the zhy flowlayout library).
 */
public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
