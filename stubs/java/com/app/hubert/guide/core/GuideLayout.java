/*
 * Stand-in for NewbieGuide (not served): the layer of one guide page, a dimmed background with the
 * highlighted areas left clear and the hint layouts beside them. A tap on a highlighted area runs
 * its listener; a tap elsewhere closes the page when the page allows it.
 */
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class GuideLayout extends FrameLayout {

    private static final int BACKGROUND_COLOR = 0xb2000000;

    private final GuidePage page;
    private final Runnable onDismiss;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;

    GuideLayout(Context context, GuidePage page, Runnable onDismiss) {
        super(context);
        this.page = page;
        this.onDismiss = onDismiss;
        setWillNotDraw(false);
        setClickable(true);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setOnClickListener(v -> {
            if (page.clickHighLight(this, downX, downY)) {
                return;
            }
            if (page.isEverywhereCancelable()) {
                onDismiss.run();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The hint layouts are placed once this layer and the highlighted views have their sizes.
        post(() -> page.addRelativeGuides(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(BACKGROUND_COLOR);
        page.drawHighLights(canvas, this, clearPaint);
    }
}
