/*
 * Stand-in for NewbieGuide (not served): one page of a guide, the views it highlights and whether
 * a tap anywhere closes it.
 */
package com.app.hubert.guide.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    private final List<HighlightView> highLights = new ArrayList<>();
    private boolean everywhereCancelable = true;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, RelativeGuide relativeGuide) {
        return addHighLight(view, shape, 0, 0, relativeGuide);
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding,
            RelativeGuide relativeGuide) {
        HighlightOptions options = new HighlightOptions.Builder().setRelativeGuide(relativeGuide).build();
        return addHighLightWithOptions(view, shape, round, padding, options);
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding,
            HighlightOptions options) {
        highLights.add(new HighlightView(view, shape, round, padding,
                options != null ? options : new HighlightOptions()));
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        this.everywhereCancelable = cancelable;
        return this;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    /** Adds the hint layouts of the highlighted views to the guide's container. */
    public void addRelativeGuides(ViewGroup container) {
        for (HighlightView highLight : highLights) {
            RelativeGuide guide = highLight.options.relativeGuide;
            if (guide != null) {
                View view = guide.getGuideLayout(container);
                container.addView(view);
                guide.onLayoutInflated(view);
            }
        }
    }

    /** Clears the highlighted areas out of the dimmed background. */
    public void drawHighLights(Canvas canvas, View container, Paint clearPaint) {
        for (HighlightView highLight : highLights) {
            RectF rect = highLight.getRectF(container);
            switch (highLight.shape) {
                case CIRCLE:
                    canvas.drawCircle(rect.centerX(), rect.centerY(),
                            Math.max(rect.width(), rect.height()) / 2, clearPaint);
                    break;
                case OVAL:
                    canvas.drawOval(rect, clearPaint);
                    break;
                case ROUND_RECTANGLE:
                    canvas.drawRoundRect(rect, highLight.round, highLight.round, clearPaint);
                    break;
                default:
                    canvas.drawRect(rect, clearPaint);
                    break;
            }
        }
    }

    /** Runs the click listener of the highlighted area under the point; false if there is none. */
    public boolean clickHighLight(View container, float x, float y) {
        for (HighlightView highLight : highLights) {
            if (highLight.options.onClickListener != null && highLight.getRectF(container).contains(x, y)) {
                highLight.options.onClickListener.onClick(highLight.view);
                return true;
            }
        }
        return false;
    }
}
