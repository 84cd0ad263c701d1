/*
 * Video view whose measured size is either the size passed to setVideoSize or a square as wide as
 * the width the parent offers.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class KpCustomVideoView extends VideoView {

    public KpCustomVideoView(Context context) {
        super(context);
    }

    public KpCustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int videoWidth;
    private int videoHeight;

    public void setVideoSize(int w, int h) {
        videoWidth = w;
        videoHeight = h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first but its result is replaced. A 720x1280 video measures
        // 720x1280 whatever the spec says, and with no size set and a 1080 px width spec the view
        // measures 1080x1080.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        if (videoWidth > 0 && videoHeight > 0) {
            width = videoWidth;
            height = videoHeight;
        } else {
            height = width;
        }
        setMeasuredDimension(width, height);
    }
}
