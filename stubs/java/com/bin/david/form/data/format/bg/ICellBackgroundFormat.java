/*
 * Stand-in for SmartTable (not served): paints a cell's background and chooses its text colour, from what the cell holds.
 */
package com.bin.david.form.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface ICellBackgroundFormat<T> {

    void drawBackground(Canvas canvas, Rect rect, T t, Paint paint);

    /** The text colour of the cell, or TableConfig.INVALID_COLOR to keep the font style's. */
    int getTextColor(T t);
}
