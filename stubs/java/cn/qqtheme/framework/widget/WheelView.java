/*
 * Stand-in for AndroidPicker (not served): a wheel of text items. The selected item sits in the
 * middle between two divider lines, offset items show above and below it, a drag turns the wheel
 * and it stops on the nearest item.
 */
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    /** The divider lines around the selected item. */
    public static class DividerConfig {
        int color = 0xff83cde6;
        boolean visible = true;
    }

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private String label = "";
    private int selectedIndex;
    private float textSizePx;
    private int textColorNormal = 0xff999999;
    private int textColorFocus = 0xff0288ce;
    private float lineSpaceMultiplier = 2f;
    private int offset = 3;
    private boolean cycleDisable = true;
    private DividerConfig dividerConfig = new DividerConfig();
    private OnItemSelectListener onItemSelectListener;
    private float downY;
    private float dragOffset;
    /** The item height in px (the app's date picker reads it by this name, by reflection). */
    private float q;

    public WheelView(Context context) {
        super(context);
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        itemHeight();
    }

    public void setItems(List<String> items, int index) {
        this.items = items == null ? new ArrayList<String>() : items;
        selectedIndex = Math.max(0, Math.min(index, this.items.size() - 1));
        requestLayout();
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    /** In sp. */
    public void setTextSize(float sp) {
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        itemHeight();
        requestLayout();
    }

    public void setTextColor(int normal, int focus) {
        textColorNormal = normal;
        textColorFocus = focus;
        invalidate();
    }

    public void setLineSpaceMultiplier(float multiplier) {
        lineSpaceMultiplier = Math.max(1f, multiplier);
        itemHeight();
        requestLayout();
    }

    /** How many items show above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = Math.max(1, offset);
        requestLayout();
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** null hides the divider lines. */
    public void setDividerConfig(DividerConfig config) {
        if (config == null) {
            dividerConfig = new DividerConfig();
            dividerConfig.visible = false;
        } else {
            dividerConfig = config;
        }
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    private float itemHeight() {
        paint.setTextSize(textSizePx);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        q = (metrics.descent - metrics.ascent) * lineSpaceMultiplier;
        return q;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * (offset * 2 + 1));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int shift = Math.round(dragOffset / itemHeight);
        float rest = dragOffset - shift * itemHeight;
        for (int i = -offset - 1; i <= offset + 1; i++) {
            int index = indexAt(selectedIndex - shift + i);
            if (index < 0) {
                continue;
            }
            float y = centerY + i * itemHeight + rest;
            boolean focus = i == 0;
            paint.setColor(focus ? textColorFocus : textColorNormal);
            String text = focus ? items.get(index) + label : items.get(index);
            canvas.drawText(text, getWidth() / 2f, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
        if (dividerConfig.visible) {
            paint.setColor(dividerConfig.color);
            canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
            canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        }
    }

    /** The item index at a position of the wheel, wrapping round unless cycling is off; -1 for none. */
    private int indexAt(int position) {
        int size = items.size();
        if (!cycleDisable) {
            return ((position % size) + size) % size;
        }
        return position >= 0 && position < size ? position : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            // On release this stub snaps to the nearest item using only the drag distance and
            // keeps no speed, unlike AndroidPicker, whose wheel goes on turning after a fling
            // before it settles.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int shift = Math.round(dragOffset / itemHeight());
                dragOffset = 0;
                int target = cycleDisable
                        ? Math.max(0, Math.min(selectedIndex - shift, items.size() - 1))
                        : indexAt(selectedIndex - shift);
                if (target >= 0 && target != selectedIndex) {
                    selectedIndex = target;
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onSelected(selectedIndex);
                    }
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
