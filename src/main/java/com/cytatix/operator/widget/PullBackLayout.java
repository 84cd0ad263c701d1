/*
 * Lets a child be dragged straight down and reports the drag to a PullListener, which decides what
 * closing means. ViewDragHelper does the touch work: onInterceptTouchEvent and onTouchEvent feed
 * it events, and DragCallback limits movement to downward. On release the callback either calls
 * onClose or animates the child back, and computeScroll drives that animation frame by frame.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.cytatix.operator.log.Logger;

public class PullBackLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private final int minFlingVelocity;
    @Nullable
    private PullBackLayout.PullListener callback;

    public PullBackLayout(Context context) {
        this(context, null);
    }

    public PullBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A sensitivity of 0.125 makes the helper's touch slop eight times the default, so a drag
        // begins only after a deliberate move.
        dragHelper = ViewDragHelper.create(this, .125f, new PullBackLayout.DragCallback());
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    @Override
    public void computeScroll() {
        // Keeps posting frames while the settle animation started by settleCapturedViewAt runs;
        // without this the child would stop midway.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Exceptions from the helper are logged and the event is not intercepted, leaving it
            // to the children.
            return dragHelper.shouldInterceptTouchEvent(ev);
        } catch (Exception e) {
            Logger.logThrowable(e);
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        try {
            dragHelper.processTouchEvent(event);
        } catch (Exception e) {
            Logger.logThrowable(e);
            return false;
        }
        // Returning true consumes the gesture, so later events of the same stream keep reaching
        // the helper.
        return true;
    }

    public void setCallback(@Nullable PullListener callback) {
        this.callback = callback;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int i) {
            // Any child may be captured.
            return true;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return 0;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // top cannot go below 0, so the child never moves above its resting spot and only
            // downward pulls move it.
            return Math.max(0, top);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return 0;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A nonzero vertical range lets the helper treat vertical moves as drags, while
            // horizontal range and position stay 0.
            return getHeight();
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            if (callback != null) {
                callback.onCapture();
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if (callback != null) {
                // The fraction is relative to the layout height: top 300 in a 1200-pixel layout
                // reports 0.25.
                callback.onDrag((float) top / getHeight());
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // A downward fling faster than the platform minimum lowers the close distance from a
            // third to a sixth of the height; in a 1200-pixel layout that is 200 instead of 400
            // pixels.
            final int threshold = yvel > minFlingVelocity ? getHeight() / 6 : getHeight() / 3;
            // On close the child stays where it was released and the listener handles the exit;
            // otherwise onRestore runs and the child animates back to 0,0.
            if (releasedChild.getTop() > threshold) {
                if (callback != null) {
                    callback.onClose();
                }
            } else {
                if (callback != null) {
                    callback.onRestore();
                }
                dragHelper.settleCapturedViewAt(0, 0);
                invalidate();
            }
        }
    }

    public interface PullListener {
        void onDrag(float dragFraction);

        void onRestore();

        void onClose();

        void onCapture();
    }
}
