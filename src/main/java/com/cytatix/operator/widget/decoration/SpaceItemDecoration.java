/*
 * Spaces grid items evenly. Each item gets bottomSpacing below it and a left/right share of
 * spacing chosen by its column, so each gap between columns totals spacing and the outer edges get
 * none.
 */
package com.cytatix.operator.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;  // 水平间距
    private int bottomSpacing;  // 竖直间距
    private int spanCount;   // 列数

    public SpaceItemDecoration(int spacing, int bottomSpacing, int spanCount) {
        this.spacing = spacing;
        this.bottomSpacing = bottomSpacing;
        this.spanCount = spanCount;
    }

    public SpaceItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.bottomSpacing = spacing;
        this.spanCount = spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column comes from the position alone, so each item must fill exactly one span.
        int column = position % spanCount;

        outRect.bottom = bottomSpacing;
        // Example: spacing 30 and 3 columns give left/right of 0/20, 10/10 and 20/0 for columns 0,
        // 1 and 2.
        outRect.left = spacing * column / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
    }
}
