/*
 * Plays slide-in and slide-out animations on a target view through an AnimationDelegate, with all
 * calls posted to a main-thread Handler. show posts the show step and, when delay is non-zero, an
 * automatic hide after delay plus duration; dismiss posts the hide step; cancel removes the
 * pending hide and stops both animators. Each step makes the view VISIBLE, waits for its first
 * layout if needed, then plays a cached animator. The visible flag keeps a show or hide from
 * replaying when the view is already in that state, and an optional anchor is moved by the
 * delegate on each frame.
 */
package com.cytatix.operator.view.animation;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

class TransientController implements TransientHandle {

    private View.OnLayoutChangeListener layoutListener;
    private View anchorView;
    private ValueAnimator.AnimatorUpdateListener mUpdateListener;
    private ValueAnimator showAnimator, hideAnimator;
    private AnimationDelegate delegate;
    /**
     * View 可见性
     */
    private boolean visible;
    protected long duration;
    private long delay;
    private View targetView;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable hideRunnable = () -> runHide();
    /**
     * Set once the visible flag has been taken from the delegate on the first real animation.
     */
    private boolean initialized;

    /**
     * 动画可以跟View宽高有关联，当View拥有准确宽高时才运行动画
     */
    private void animate(final boolean isShow) {
        // A view that is not visible cannot be laid out and animated, so it is made visible first.
        if (targetView.getVisibility() != View.VISIBLE) {
            targetView.setVisibility(View.VISIBLE);
        }

        // 是否以及被布局
        if (targetView.isLaidOut()) {
            startAnimation(isShow);
        } else {
            // 通过监听View第一次的布局，初始化View的宽高，然后再播放动画
            if (layoutListener != null) {
                // Only the latest pending request waits for layout; the earlier listener is
                // removed so it cannot start a second animation.
                targetView.removeOnLayoutChangeListener(layoutListener);
            }
            layoutListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onLayoutChanged(isShow, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
            targetView.addOnLayoutChangeListener(layoutListener);
        }
    }

    private void startAnimation(boolean isShow) {
        if (!initialized) {
            // Replaces the constructor's guess from getVisibility with the delegate's answer; with
            // the slide helper, shown means translationY is 0.
            visible = delegate.isShown(targetView);
            initialized = true;
        }

        if (isShow) {
            playShow();
        } else {
            playHide();
        }
    }

    private void playHide() {
        // A hide while already hidden is skipped, so repeated dismiss calls play only once.
        if (!visible) return;

        if (null == hideAnimator) {
            // Created on first use and reused afterwards, so it keeps the slide distance measured
            // at that time.
            hideAnimator = delegate.createHideAnimator(targetView)
                    .setDuration(duration);
            if (anchorView != null)
                hideAnimator.addUpdateListener(mUpdateListener);
        }

        hideAnimator.start();
        visible = false;
    }

    private void runShow() {
        animate(true);
    }

    private void runHide() {
        animate(false);
    }

    private void onLayoutChanged(boolean isShow, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removes itself so the animation starts on the first layout pass only.
        targetView.removeOnLayoutChangeListener(layoutListener);
        startAnimation(isShow);
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        // Frames are applied to the anchor, not to the target.
        delegate.applyUpdate(anchorView, animation);
    }

    private void bindAnchor(View anchor) {
        anchorView = anchor;
        // The listener always exists but is attached to the animators only when an anchor was
        // given.
        mUpdateListener = animation -> onAnimationUpdate(animation);
    }

    private void playShow() {
        if (showAnimator == null) {
            showAnimator = delegate.createShowAnimator(targetView)
                    .setDuration(duration);
            if (anchorView != null)
                showAnimator.addUpdateListener(mUpdateListener);
        }

        showAnimator.start();
        visible = true;
    }

    TransientController(View targetView, long duration, long delay, View anchorView, AnimationDelegate delegate) {
        this.duration = duration;
        this.targetView = targetView;
        this.delay = delay;
        // Initial guess; startAnimation replaces it on first use.
        if (targetView.getVisibility() == View.VISIBLE) {
            this.visible = true;
        }
        this.delegate = delegate;
        bindAnchor(anchorView);
    }

    @Override
    public final void cancel() {
        // Removes only the pending automatic hide; update listeners are removed so a later restart
        // of these animators no longer moves the anchor.
        handler.removeCallbacks(hideRunnable);
        if (showAnimator != null) {
            showAnimator.removeAllUpdateListeners();
            showAnimator.cancel();
        }
        if (hideAnimator != null) {
            hideAnimator.removeAllUpdateListeners();
            hideAnimator.cancel();
        }
    }

    @Override
    public final void dismiss() {
        // Posted without delay, so it runs after any show already queued on the handler.
        handler.post(hideRunnable);
    }

    private Runnable showRunnable = () -> runShow();

    @Override
    public final void show() {
        // Delay 3000 with duration 250 posts the hide at 3250 ms; removing the old callback first
        // restarts that countdown on each show, and a delay of 0 keeps the view until dismiss.
        if (delay != 0) {
            handler.removeCallbacks(hideRunnable);
            handler.postDelayed(hideRunnable, delay + duration);
        }
        handler.post(showRunnable);
    }

    public interface AnimationDelegate {

        /**
         * 应用动画
         */
        void applyUpdate(View contentView, ValueAnimator animator);

        /**
         * 创建显示动画
         */
        ValueAnimator createShowAnimator(View contentView);

        /**
         * 创建隐藏动画
         */
        ValueAnimator createHideAnimator(View contentView);

        /**
         * 是否显示，用以初始化状态
         */
        boolean isShown(View contentView);

    }
}
