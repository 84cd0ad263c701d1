/*
 * Draws the dividers under each row of a RecyclerView and reserves the space for them. A row
 * followed by a row of its own group gets a one-pixel offset with a thin line inset by the left
 * padding; a row that ends a group gets a 20-pixel filled gap running from the left edge, closed
 * by a line on its last pixel row. getItemOffsets and drawDividers both call isSameGroup for the
 * same adapter position, so the space reserved and the space painted always match.
 */
package com.cytatix.operator.biz.print.template.columnsetting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.branovo.operator.R;

public class ColumnItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable lineDrawable;
    private Drawable gapDrawable;

    public ColumnItemDecoration(Context context) {
        lineDrawable = ContextCompat.getDrawable(context, R.drawable.h_line_d4d4d4);
        // Loaded from a colour resource, which ContextCompat.getDrawable returns as a drawable of
        // that solid colour, used to fill the gap.
        gapDrawable = ContextCompat.getDrawable(context, R.color.color_EBEBEB);
    }

    private void drawDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        // Only the right edge is fixed for all rows; the left edge depends on whether the row
        // continues its group.
        final int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Rows that end a group draw from x = 0 across the padding, while rows inside a group
            // start at the left padding so their line is inset.
            int left = 0;
            boolean isSameGroup = isSameGroup(parent.getChildAdapterPosition(child), parent.getAdapter());
            if (isSameGroup) {
                left = parent.getPaddingLeft();
            }
            // Starts just under the child and its bottom margin, which is where the offset from
            // getItemOffsets begins.
            int top = child.getBottom() + params.bottomMargin;
            if (!isSameGroup) {
                gapDrawable.setBounds(left, top, right, top + 20);
                gapDrawable.draw(c);
                // Covers only the last pixel row of the gap, from top + 19 to top + 20, so a line
                // closes off the filled area.
                lineDrawable.setBounds(left, top + 20 - 1, right, top + 20);
                lineDrawable.draw(c);
            }
            // Every row, group end or not, also gets a line of the drawable's intrinsic height at
            // the top of its offset.
            int bottom = top + lineDrawable.getIntrinsicHeight();
            lineDrawable.setBounds(left, top, right, bottom);
            lineDrawable.draw(c);
        }
    }

    // True when the next item continues the same group (view type 2 is followed by type 3 in one group)
    private boolean isSameGroup(int position, RecyclerView.Adapter adapter) {
        if (position == RecyclerView.NO_POSITION) return false;
        // For example, types 2 then 3 count as one group, but types 3 then 2 do not.
        return adapter.getItemViewType(position) == adapter.getItemViewType(position + 1)
                || (adapter.getItemViewType(position) == 2 && adapter.getItemViewType(position + 1) == 3);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        boolean isSameGroup = isSameGroup(parent.getChildAdapterPosition(view), parent.getAdapter());
        if (isSameGroup) {
            // One pixel separates rows within a group; 20 pixels separate groups, matching the gap
            // height painted in drawDividers.
            outRect.bottom = 1;
        } else {
            outRect.bottom = 20;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawDividers(c, parent);
    }
}
