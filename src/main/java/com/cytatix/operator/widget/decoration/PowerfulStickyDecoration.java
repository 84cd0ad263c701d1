/*
 * Draws sticky group headers over a RecyclerView from views supplied by a HeaderProvider and is
 * created through Builder. A group is a run of positions with equal header text. getItemOffsets
 * reserves headerHeight pixels above each group's first item. onDrawOver renders each visible
 * group's header view to a bitmap, pinned at the top until the group's last item pushes it up.
 */
package com.cytatix.operator.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 吸顶效果
 */

public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {
    private HeaderProvider headerProvider;

    /**
     * Serves as both the reserved gap and the exact measured header height;
     * Builder.setHeaderHeight overrides the 80 px default.
     */
    private int headerHeight = 80;  // 默认高度
    private boolean alignLeft = true;  // 默认左对齐


    public static class Builder {
        PowerfulStickyDecoration decoration;

        private Builder(HeaderProvider headerProvider) {
            decoration = new PowerfulStickyDecoration(headerProvider);
        }

        /**
         * The Builder writes straight into one decoration instance, so build returns that same
         * object each time it is called.
         */
        public static Builder of(HeaderProvider headerProvider) {
            return new Builder(headerProvider);
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }

        public Builder setHeaderHeight(int headerHeight) {
            decoration.headerHeight = headerHeight;
            return this;
        }

    }


    private PowerfulStickyDecoration(HeaderProvider headerProvider) {
        this.headerProvider = headerProvider;
    }

    // 获取Header文字
    private String getHeaderText(int pos) {
        // Negative positions, such as RecyclerView.NO_POSITION for a view being removed, yield
        // null and therefore no header.
        return (headerProvider != null && pos >= 0) ? headerProvider.getHeaderText(pos) : null;
    }

    // 获取HeaderView
    private View getHeaderView(int pos) {
        return (headerProvider == null || pos < 0) ? null : headerProvider.getHeaderView(pos);
    }

    // 当前view是否是一组的起始位置
    private boolean isHeaderStart(int pos) {
        if (pos == 0) return true;
        // TextUtils.equals treats two nulls as equal, so a null-text item that follows another
        // null-text item is not a group start.
        return !TextUtils.equals(getHeaderText(pos - 1), getHeaderText(pos));
    }

    // 预留header view的位置
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        if (getHeaderText(pos) == null) return;

        if (pos == 0 || isHeaderStart(pos)) {
            outRect.top = headerHeight;
        }
    }

    /**
     * 绘制HeaderView
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = state.getItemCount();    // 个数
        int childCount = parent.getChildCount(); // 实际显示个数
        int lPadding = parent.getPaddingLeft();
        int rPadding = parent.getWidth() - parent.getPaddingRight();

        String lastHeaderText = null;
        // 逐个view绘制分组Header
        for (int i = 0; i < childCount; i++) {
            View v = parent.getChildAt(i);
            final int pos = parent.getChildAdapterPosition(v);
            final String headerText = getHeaderText(pos);
            // Only the first visible child of each group draws a header; later children only
            // update lastHeaderText.
            if (headerText == null || TextUtils.equals(headerText, lastHeaderText)) {
                lastHeaderText = headerText;
                continue;
            }
            // 1、Header默认吸附在顶部
            int cHeaderTop = Math.max(headerHeight, v.getTop());

            // 2、下一个header将要到达给老Header造成向上推的效果
            if (pos + 1 < itemCount) {
                // When this child is the group's last item and its bottom rises above the pinned
                // edge, the header follows that bottom, so the next group appears to push it off.
                if (!headerText.equals(getHeaderText(pos + 1)) && v.getBottom() < cHeaderTop) {
                    //说明下一组的header已经进入了现Header的区域
                    cHeaderTop = v.getBottom();
                }
            }

            // 3、绘制view
            View headerView = getHeaderView(pos);
            // With no view, the method returns and no further headers are drawn in this pass.
            if(headerView == null)return;
            // The header is measured and laid out at the recycler's width minus right padding and
            // exactly headerHeight, then captured as a bitmap through the drawing cache.
            headerView.setDrawingCacheEnabled(true);
            headerView.measure(
                    View.MeasureSpec.makeMeasureSpec(rPadding, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY));
            headerView.layout(0, 0, rPadding, headerHeight);
            headerView.buildDrawingCache();

            int offsetLeft = lPadding + (alignLeft ? 0 : (rPadding - headerView.getMeasuredWidth()));
            c.drawBitmap(headerView.getDrawingCache(), offsetLeft, cHeaderTop - headerHeight, null);

            lastHeaderText = headerText;
        }
    }
}
