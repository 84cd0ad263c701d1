/*
 * Text view that, when built from XML attributes, replaces its font with one of two bundled asset
 * fonts, chosen by the first boolean of the NumberTextView styleable. All three constructors
 * funnel into the three-argument one, so the superclass applies its normal styling before the
 * typeface is replaced.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.cytatix.operator.StyleableAttrs;

public class NumberTextView extends AppCompatTextView {

    public NumberTextView(Context context) {
        this(context, null);
    }

    public NumberTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(context, attrs, defStyleAttr);
    }

    private void applyTypeface(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The array is obtained even when attrs is null, so the recycle below runs on every path.
        // A view created in code with no attributes keeps the theme's default typeface.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs,
                StyleableAttrs.NumberTextView, defStyleAttr, 0);
        if (attrs != null) {
            boolean bold = ta.getBoolean(0, false);
            if (bold) {
                setTypeface(Typeface.createFromAsset(context.getAssets(), "din_medium.ttf"));
            } else {
                setTypeface(Typeface.createFromAsset(context.getAssets(), "din_regular.otf"));
            }
        }
        ta.recycle();
    }
}
