/*
 * Stand-in for NewbieGuide (not served): a view of the screen highlighted on a guide page, with
 * its shape, corner radius and padding (px).
 */
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

class HighlightView implements HighLight {

    final View view;
    final Shape shape;
    final int round;
    final int padding;
    final HighlightOptions options;

    HighlightView(View view, Shape shape, int round, int padding, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.options = options;
        if (options.relativeGuide != null) {
            options.relativeGuide.highLight = this;
        }
    }

    @Override
    public RectF getRectF(View target) {
        int[] viewLocation = new int[2];
        int[] targetLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        target.getLocationInWindow(targetLocation);
        float left = viewLocation[0] - targetLocation[0];
        float top = viewLocation[1] - targetLocation[1];
        return new RectF(left - padding, top - padding,
                left + view.getWidth() + padding, top + view.getHeight() + padding);
    }
}
