/*
 * Collects duration, delay and an optional anchor for a target view, then builds a
 * TransientController that slides through SlideAnimationHelper.
 */
package com.cytatix.operator.view.animation;

import android.view.View;

public class TransientBuilder {

    private long duration;
    private long delay;
    private View anchorView;

    private View targetView;

    public TransientBuilder(View targetView) {
        this.targetView = targetView;
    }

    /**
     * 设置默认值
     */
    private void applyDefaults() {
        // A zero or negative duration becomes 250 ms; a negative delay becomes 0, which turns off
        // the automatic hide.
        if (duration <= 0)
            duration = 250;
        if (delay < 0)
            delay = 0;
    }

    public TransientBuilder setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    public TransientHandle build() {
        // Defaults are applied at build time, so the setters may be called in any order.
        applyDefaults();
        SlideAnimationHelper delegate = new SlideAnimationHelper();
        return new TransientController(targetView, duration, delay, anchorView, delegate);
    }

    public TransientBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public TransientBuilder setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }
}
