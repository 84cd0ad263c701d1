/*
 * Draws a horizontal divider drawable in the gaps between a RecyclerView's visible children.
 * getItemOffsets reserves the drawable's intrinsic height below each item, and onDrawOver paints
 * the drawable into that space across the list's width inside its padding.
 */
package com.cytatix.operator.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.base.KpApp;
import com.branovo.operator.R;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private int leftPadding, rightPadding;

    /**
     * 为true时第一项下方也绘制分割线，为false时从第二项开始绘制
     */
    private final boolean includeFirst;

    public ListDividerDecoration(int dividerRes, boolean includeFirst) {
        this.includeFirst = includeFirst;
        // A resource id of 0 falls back to the default gray line drawable. The drawable is loaded
        // through the KpApp instance, so that instance must exist before construction.
        if (dividerRes == 0) {
            dividerRes = R.drawable.h_line_d4d4d4;
        }
        divider = ContextCompat.getDrawable(KpApp.getInstance(), dividerRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int top = 0;
        // Every item gets the gap, the last one included; only the drawing skips some items.
        int bottom = divider.getIntrinsicHeight();
        outRect.set(0, top, 0, bottom);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + leftPadding;
        int right = parent.getWidth() - parent.getPaddingRight() - rightPadding;

        int childCount = parent.getChildCount();
        // The last visible child gets no line. With 5 children and includeFirst false, lines go
        // under children 1, 2 and 3; with includeFirst true, under 0 to 3.
        for (int i = includeFirst ? 0 : 1; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin, at the top of the gap reserved in
            // getItemOffsets.
            int top = child.getBottom() + lp.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
