package com.cytatix.operator.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * Clickable span for links inside a text. It draws no underline and keeps the text colour, which
 * the callers set with a ForegroundColorSpan over the same range.
 */
public abstract class LinkClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
