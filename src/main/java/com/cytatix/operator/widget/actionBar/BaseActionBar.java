/*
 * Builds a RelativeLayout top bar from four parts that a subclass supplies: a left view, a center
 * view, a right view and a bottom divider. Each constructor calls init, which reads attributes
 * first so the factory methods can use the parsed values. It then adds each non-null part in that
 * order. A subclass returns null from a factory when it has already attached its own views or
 * wants no part there.
 */
package com.cytatix.operator.widget.actionBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public abstract class BaseActionBar extends RelativeLayout {
    /**
     * The constructor's Context, stored before any hook runs so that subclass helpers can build
     * views and resolve resources after construction.
     */
    Context actionBarContext;

    public BaseActionBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BaseActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * This runs inside the superclass constructor, so every overridden hook below runs before any
     * subclass constructor body does.
     */
    private void init(Context context, @Nullable AttributeSet attrs, int defStyle) {
        actionBarContext = context;
        readAttributes(context, attrs, defStyle);
        View leftView = createLeftView(context);
        if (leftView != null){
            // The left and right parts get fixed content descriptions, which accessibility
            // services and view lookups can use to find them.
            leftView.setContentDescription("left_menu");
            this.addView(leftView);
        }
        View contentView = createCenterView(context);
        if (contentView != null){
            this.addView(contentView);
        }
        View rightView = createRightView(context);
        if (rightView != null){
            rightView.setContentDescription("right_menu");
            this.addView(rightView);
        }
        // The divider is added last, so it is drawn above the earlier children where they overlap.
        View divider = createDivider(context);
        if (divider != null){
            this.addView(divider);
        }
    }

    public abstract void readAttributes(Context context, @Nullable AttributeSet attrs, int defStyle);

    public abstract RelativeLayout createLeftView(Context context);

    public abstract RelativeLayout createRightView(Context context);

    public abstract View createCenterView(Context context);

    public abstract View createDivider(Context context);
}
