/*
 * Keyboard view whose onDraw first lets KeyboardView paint as usual, then passes the current
 * keyboard's keys to drawKeys on the same canvas. The extra step is skipped while no keyboard has
 * been set.
 */
package com.cytatix.operator.widget.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import java.util.List;

public class KPKeyboardView extends KeyboardView {
    public KPKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas oCanvas) {
        super.onDraw(oCanvas);
        if (getKeyboard() == null) {
            return;
        }
        drawKeys(getKeyboard().getKeys(), oCanvas);
    }


    private void drawKeys(List<Keyboard.Key> keys, Canvas oCanvas) {
    }
}
