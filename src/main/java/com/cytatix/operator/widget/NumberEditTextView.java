/*
 * Edit field that switches to a bundled DIN typeface when inflated from XML. It uses the medium
 * face if the first NumberTextView styleable attribute is true, and the regular face otherwise.
 * Instances created in code keep the inherited typeface.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.cytatix.operator.StyleableAttrs;

public class NumberEditTextView extends SuperEditText {
    public NumberEditTextView(Context context) {
        super(context);
        applyAttributes(context, null, 0);
    }

    public NumberEditTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs, 0);
    }

    private void applyAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.NumberTextView, defStyleAttr, 0);
        // 利用attrs判断是否是在layout文件中创建的控件
        if (attrs != null) {
            // Index 0 is the first attribute of the NumberTextView styleable array; it defaults to
            // false, which selects the regular face.
            boolean isDINMedium = typedArray.getBoolean(0, false);
            if (isDINMedium) {
                setTypeface(Typeface.createFromAsset(context.getAssets(), "din_medium.ttf"));
            } else {
                setTypeface(Typeface.createFromAsset(context.getAssets(), "din_regular.otf"));
            }
        }
        // Recycled on both paths, including when attrs is null.
        typedArray.recycle();
    }
}
