/*
 * Stand-in for NewbieGuide (not served): a highlighted area of a guide page, cut out of the dimmed background.
 */
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public interface HighLight {

    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    /** The area, in the coordinates of the given view (the guide's container). */
    RectF getRectF(View target);
}
