/*
 * Stand-in for NewbieGuide (not served): the hint layout shown beside a highlighted area, on the
 * side that gravity names, padding px away. Subclasses move it in offsetMargin and wire its views
 * in onLayoutInflated.
 */
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class RelativeGuide {

    /** Where the hint layout goes in its container. */
    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;
    }

    public HighLight highLight;
    public final int layout;
    public final int gravity;
    public final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    /** Inflates the hint layout and places it in the container. */
    final View getGuideLayout(ViewGroup container) {
        View view = LayoutInflater.from(container.getContext()).inflate(layout, container, false);
        MarginInfo marginInfo = new MarginInfo();
        RectF rect = highLight.getRectF(container);
        switch (gravity) {
            case Gravity.LEFT:
                marginInfo.gravity = Gravity.RIGHT;
                marginInfo.rightMargin = (int) (container.getWidth() - rect.left + padding);
                marginInfo.topMargin = (int) rect.top;
                break;
            case Gravity.TOP:
                marginInfo.gravity = Gravity.BOTTOM;
                marginInfo.bottomMargin = (int) (container.getHeight() - rect.top + padding);
                marginInfo.leftMargin = (int) rect.left;
                break;
            case Gravity.RIGHT:
                marginInfo.leftMargin = (int) (rect.right + padding);
                marginInfo.topMargin = (int) rect.top;
                break;
            case Gravity.BOTTOM:
            default:
                marginInfo.topMargin = (int) (rect.bottom + padding);
                marginInfo.leftMargin = (int) rect.left;
                break;
        }
        offsetMargin(marginInfo, container, view);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = marginInfo.gravity;
        params.leftMargin = marginInfo.leftMargin;
        params.topMargin = marginInfo.topMargin;
        params.rightMargin = marginInfo.rightMargin;
        params.bottomMargin = marginInfo.bottomMargin;
        view.setLayoutParams(params);
        return view;
    }

    protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
    }

    /** Called once the hint layout has been added to the guide's container. */
    protected void onLayoutInflated(View view) {
    }
}
