/*
 * Draws a filled, anti-aliased triangle spanning the whole view, pointing up, down, left or right
 * by an integer mode. The color and mode come from two styled attributes at construction and can
 * be changed through the setters. onDraw rebuilds the path from the current size on each pass.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.cytatix.operator.StyleableAttrs;

public class TriangleView extends View {

    //三角形画笔
    private Paint paint;

    //画笔的绘制路径
    private Path path;

    /**
     * 0 points up, 1 down, 2 left and 3 right. Any other value leaves the path empty, so nothing
     * is drawn.
     */
    private int mode;

    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(context, attrs);
    }

    /** 初始化画笔 */
    private void initPaint(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.TriangleView);
        // Attribute index 0 is the color, defaulting to black. Index 1 is the mode, defaulting to
        // 0, which points up.
        int color = typedArray.getColor(0, Color.BLACK);
        mode = typedArray.getInt(1, 0);
        typedArray.recycle();


        //实例化路径
        paint = new Paint();
        path = new Path();

        //设置三角形内部颜色
        paint.setColor(color);
        //设置画笔风格，为填充和画笔
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        //抗锯齿
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Reset on each pass, so the triangle follows size changes instead of being appended to
        // the old outline.
        path.reset();
        switch (mode) {
            case 0:
                //绘制三角形，尖角朝上
                path.moveTo(0, getHeight());
                path.lineTo(getWidth() / 2f, 0);
                path.lineTo(getWidth(), getHeight());
                break;
            case 1:
                //尖角朝下
                path.moveTo(0, 0);
                path.lineTo(getWidth() / 2f, getHeight());
                path.lineTo(getWidth(), 0);
                break;
            case 2:
                //尖角朝左
                path.moveTo(getWidth(), 0);
                path.lineTo(0, getHeight() / 2f);
                path.lineTo(getWidth(), getHeight());
                break;
            case 3:
                //尖角朝右
                path.moveTo(0, 0);
                path.lineTo(getWidth(), getHeight() / 2f);
                path.lineTo(0, getHeight());
                break;

            default:
                break;
        }

        // Closing joins the last corner back to the first, so the stroke also runs along the third
        // edge.
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * The new color is read on the next onDraw.
     */
    public void setColor(@ColorInt int color) {
        paint.setColor(color);
    }

    /**
     * The new mode is read on the next onDraw.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
