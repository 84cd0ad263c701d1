/*
 * Scrolls one line of text from right to left by drawing it itself in onDraw instead of through
 * TextView's own drawing. prepareText, run from ADTextView once the view is laid out, measures the
 * text and sets the scroll geometry. start and stop toggle the scrolling flag, and while it is set
 * each frame moves the text 2 px. The offset and the flag survive save and restore through
 * SavedState.
 */
package com.cytatix.operator.widget.ad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.utils.ScreenUtil;
import com.branovo.operator.R;

public class HorizonScrollTextView extends ADTextView {

    private float textWidth = 0; // 文本的长度
    private float viewWidth = 0; // 视图宽度
    private float scrollX = 0;   // 向左滚动的X坐标
    private float textBaseline = 0;
    private float resetX = 0; // 画笔起始X坐标
    private float loopX = 0;  // 超过此滚动值后重新开始滚动

    public boolean scrolling = false; // 是否滚动中
    private Paint paint = null;
    private String text = "";  // 文本内容

    public HorizonScrollTextView(Context context) {
        super(context);
    }

    @Override
    public void clear() {
        stop();
    }

    @Override
    public void prepareText() {
        // Stops scrolling first; ADTextView calls start again after preparing.
        stop();

        paint = getPaint();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_73300C));
        text = getText().toString();
        textWidth = paint.measureText(text);
        // Before layout the width is 0, so the width reported by ScreenUtil.getAppContextWidth is
        // used instead.
        viewWidth = getWidth();
        if (viewWidth == 0) {
            viewWidth = ScreenUtil.getAppContextWidth(getContext());
        }
        // The text is drawn at x = resetX - scrollX, so these values start it at x = 0. Example: a
        // 300 px view and 100 px text give resetX 400 and loopX 500. Once scrollX passes 500, the
        // text lies left of -100 and is fully off the left edge. onDraw then resets scrollX to
        // 100, so the text comes back in from x = 300, the right edge.
        scrollX = viewWidth + textWidth;
        resetX = viewWidth + textWidth;
        loopX = viewWidth + textWidth * 2;
        // Approximates the baseline as one text size below the top padding.
        textBaseline = getTextSize() + getPaddingTop();
    }

    public void startScroll() {
        scrolling = true;
        invalidate();
    }

    public void stopScroll() {
        scrolling = false;
        invalidate();
    }

    /**
     * Draws the text at the current offset; while scrolling, each frame adds 2 px and calls
     * invalidate, so redrawing continues until stopScroll clears the flag.
     */
    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawText(text, resetX - scrollX, textBaseline, paint);
        if (!scrolling) {
            return;
        }

        scrollX += 2;
        if (scrollX > loopX) {
            scrollX = textWidth;
        }
        invalidate();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        scrollX = ss.offsetX;
        scrolling = ss.scrolling;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);
        savedState.offsetX = this.scrollX;
        savedState.scrolling = this.scrolling;
        return savedState;
    }

    public static class SavedState extends BaseSavedState {
        public boolean scrolling = false;
        public float offsetX = 0f;

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // The flag is written as a one-element array, and the Parcel constructor must read the
            // fields back in this same order.
            out.writeBooleanArray(new boolean[]{scrolling});
            out.writeFloat(offsetX);
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            boolean[] values = new boolean[1];
            in.readBooleanArray(values);
            scrolling = values[0];
            offsetX = in.readFloat();
        }
    }

    @Override
    public void start() {
        startScroll();
    }

    @Override
    public void stop() {
        stopScroll();
    }

    @Override
    public int getType() {
        return 1;
    }
}
