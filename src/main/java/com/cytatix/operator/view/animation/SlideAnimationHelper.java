/*
 * Slides a view up from below its own bottom edge and back down by animating translationY, and can
 * shift an anchor view in step with that slide.
 */
package com.cytatix.operator.view.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.animation.AnimationUtils;

public class SlideAnimationHelper implements TransientController.AnimationDelegate {

    /**
     * Last measured distance; applyUpdate uses it, so it belongs to the view measured by the most
     * recent create call.
     */
    private int slideDistance;

    private ValueAnimator createTranslationAnimator(final View view, float start, float end) {
        ValueAnimator animator = ObjectAnimator.ofFloat(view, "translationY", start, end);
        animator.setInterpolator(AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        return animator;
    }

    private int measureSlideDistance(View view) {
        // Height plus bottom margin: a 120 px view with a 16 px margin slides 136 px.
        slideDistance = view.getHeight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            slideDistance += ((ViewGroup.MarginLayoutParams) params).bottomMargin;
        }
        return slideDistance;
    }

    @Override
    public void applyUpdate(View contentView, ValueAnimator animator) {
        float animatedValue = (float) animator.getAnimatedValue();
        // The anchor follows the slide: value 136 puts it at 0 and value 0 at -136, so it rises as
        // the target rises.
        contentView.setTranslationY(animatedValue - slideDistance);
    }

    @Override
    public ValueAnimator createShowAnimator(View contentView) {
        return createTranslationAnimator(contentView, measureSlideDistance(contentView), 0);
    }

    @Override
    public ValueAnimator createHideAnimator(View contentView) {
        return createTranslationAnimator(contentView, 0, measureSlideDistance(contentView));
    }

    @Override
    public boolean isShown(View contentView) {
        // Shown means no offset, which is where the show animator ends.
        return contentView.getTranslationY() == 0;
    }
}
