/*
 * Draws sticky group headers as a filled rectangle with text. getItemOffsets reserves headerHeight
 * above the first item of each run of equal header text. onDrawOver paints one header per visible
 * group, pinned at the top until the group's last item pushes it up.
 */
package com.cytatix.operator.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 吸顶悬浮效果
 */

public class StickyDecoration extends RecyclerView.ItemDecoration {
    private Paint backgroundPaint;
    private TextPaint textPaint;
    private HeaderProvider headerProvider;

    private int headerHeight;
    private int textOffset;

    private String getHeaderText(int pos) {
        return headerProvider != null ? headerProvider.getHeaderText(pos) : null;
    }

    private boolean isHeaderStart(int pos) {
        if (pos == 0) return true;
        return !TextUtils.equals(getHeaderText(pos - 1), getHeaderText(pos));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        if (getHeaderText(pos) == null) return;

        if (pos == 0 || isHeaderStart(pos)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        int lPadding = parent.getLeft() + parent.getPaddingLeft();
        int rPadding = parent.getRight() - parent.getPaddingRight();

        String lastHeaderText = null;
        for (int i = 0; i < childCount; i++) {
            View v = parent.getChildAt(i);
            final int pos = parent.getChildAdapterPosition(v);
            final String headerText = getHeaderText(pos);
            if (headerText == null || TextUtils.equals(headerText, lastHeaderText)) {
                lastHeaderText = headerText;
                continue;
            }
            // vHeaderTop is the header's bottom edge: at least headerHeight, so the rectangle
            // never starts above 0, or lower when the child's top is lower.
            float vHeaderTop = Math.max(headerHeight, v.getTop());

            // Example: with headerHeight 60 and the group's last child bottom at 40, the edge
            // moves to 40 and the rectangle spans -20 to 40, sliding out as the next group
            // arrives.
            if ((pos + 1) < itemCount && !headerText.equals(getHeaderText(pos + 1))) {
                final float vBottom = v.getBottom();
                if (vBottom < vHeaderTop) vHeaderTop = vBottom;
            }
            c.drawRect(lPadding, vHeaderTop - headerHeight, rPadding, vHeaderTop, backgroundPaint);

            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // 文字在Header区域内垂直居中的基线
            float baseLin = vHeaderTop - (headerHeight - (fm.bottom - fm.top)) / 2 - fm.bottom;
            // textOffset shifts the text right from the left padding edge.
            c.drawText(headerText, textOffset + lPadding, baseLin, textPaint);

            lastHeaderText = headerText;
        }
    }
}
