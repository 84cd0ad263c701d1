/*
 * Drives image zoom transitions: a full-screen view is scaled about a pivot chosen so the image
 * lines up with the on-screen rectangle given by ImageParams, and a background fades through black
 * colour strings. getScaleRatio gives the image-to-screen scale that fits the from and to
 * arguments. Both scale methods choose their branch by comparing the image's width-to-height ratio
 * with the screen ratio, and every animation runs for 300 ms.
 */
package com.cytatix.operator.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.common.imagepicker.ImageParams;

public class ViewAnimUtils {

    /**
     * Clamps alpha to [0, 1], truncates alpha * 255 and pads it to two hex digits, returning black
     * with that alpha: 0.5 gives 127, so the result is "#7f000000".
     */
    public static String AlphaToHex(float alpha) {
        if (alpha >= 1) {
            alpha = 1;
        }

        if (alpha <= 0) {
            alpha = 0;
        }
        int alphaValue = (int) (alpha * 255);
        String alphaHex = Integer.toHexString(alphaValue);
        if (alphaHex.length() == 1) {
            alphaHex = "0" + alphaHex;
        }

        if (alphaHex.length() == 0) {
            alphaHex = "00";
        }

        return "#" + alphaHex + "000000";
    }

    public static void animateBackgroundAlpha(final View view, float startAlpha) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(300);
        valueAnimator.setFloatValues(startAlpha, 1.0f);
        // The colour is rebuilt and parsed on each frame, ending at "#ff000000", which is opaque
        // black.
        valueAnimator.addUpdateListener(animation -> {
            float alpha = (float) animation.getAnimatedValue();
            String colorStr = AlphaToHex(alpha);
            view.setBackgroundColor(Color.parseColor(colorStr));
        });
        valueAnimator.start();
    }

    public static void animateScaleIn(View toView, float from, ImageParams imageParams,
                                      Animator.AnimatorListener scaleInListener) {

        int imageWidth = imageParams.getWidth();
        int imageHeight = imageParams.getHeight();
        int originalLeft = imageParams.getLeft();
        int originalTop = imageParams.getTop();

        float screenRatio = ScreenUtil.getScreenRatio(KpApp.getInstance());

        // Pivot chosen so that scaling starts from the image's original on-screen position
        float pivotX;
        float pivotY;
        // For a scale s about pivot p, a point at 0 lands at p * (1 - s), so p = originalLeft / (1
        // - from) puts the view's left edge on the image's left: from 0.25 and left 30 give pivot
        // 40. In this branch the image is centred vertically, so pivotY also subtracts half the
        // spare scaled height. from must not be 1, or the float division gives infinity or NaN.
        if (divide(imageWidth, imageHeight) >= screenRatio) {
            float scaledWindowHeight = ScreenUtil.getWindowHeight(KpApp.getInstance()) * from;
            pivotX = originalLeft / (1 - from);
            float imageScaledHeight = imageHeight;
            pivotY = (originalTop - (scaledWindowHeight - imageScaledHeight) / 2) / (1 - from);
        } else {
            // Taller images are centred horizontally instead, so the roles of x and y swap.
            float scaledWindowWidth = ScreenUtil.getAppContextWidth(KpApp.getInstance()) * from;
            float imageScaledWidth = imageWidth;
            pivotX = (originalLeft - (scaledWindowWidth - imageScaledWidth) / 2) / (1 - from);
            pivotY = originalTop / (1 - from);
        }

        toView.setPivotX(pivotX);
        toView.setPivotY(pivotY);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(toView, View.SCALE_X, from, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(toView, View.SCALE_Y, from, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(300);
        animatorSet.start();

        animatorSet.addListener(scaleInListener);
    }

    private static float divide(float num1, float num2) {
        // Float division: a zero divisor gives infinity or NaN rather than an exception.
        return num1 * 1.0f / num2;
    }

    public static void animateScaleWithTranslation(View toView, float to, ImageParams imageParams,
                                                   Animator.AnimatorListener scaleInListener) {

        int imageWidth = imageParams.getWidth();
        int imageHeight = imageParams.getHeight();
        int originalLeft = imageParams.getLeft();
        int originalTop = imageParams.getTop();

        float screenRatio = ScreenUtil.getScreenRatio(KpApp.getInstance());

        // Pivot chosen so that scaling ends at the image's original on-screen position
        float pivotX;
        float pivotY;
        // Uses the same pivot rule as animateScaleIn with to in place of from, so the view shrinks
        // onto the image's original rectangle.
        if (divide(imageWidth, imageHeight) >= screenRatio) {
            float scaledWindowHeight = ScreenUtil.getWindowHeight(KpApp.getInstance()) * to;
            pivotX = originalLeft / (1 - to);
            float imageScaledHeight = imageHeight;
            pivotY = (originalTop - (scaledWindowHeight - imageScaledHeight) / 2) / (1 - to);
        } else {
            float scaledWindowWidth = ScreenUtil.getAppContextWidth(KpApp.getInstance()) * to;
            float imageScaledWidth = imageWidth;
            pivotX = (originalLeft - (scaledWindowWidth - imageScaledWidth) / 2) / (1 - to);
            pivotY = originalTop / (1 - to);
        }

        toView.setPivotX(pivotX);
        toView.setPivotY(pivotY);

        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(toView, View.SCALE_X, toView.getScaleX(), to);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(toView, View.SCALE_Y, toView.getScaleY(), to);
        // The start translation cancels the jump caused by moving the pivot. It assumes the old
        // pivot was the screen centre, adds (centre - new pivot) * (1 - current scale), then
        // animates to 0. getPivotX is read after setPivotX, so the new pivot is the one used.
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(toView, View.TRANSLATION_X, toView.getTranslationX() +
                (ScreenUtil.getAppContextWidth(KpApp.getInstance()) / 2 * (1 - toView.getScaleX()) - toView.getPivotX() * (1 - toView
                        .getScaleX())), 0);
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(toView, View.TRANSLATION_Y, toView.getTranslationY() +
                (ScreenUtil.getWindowHeight(KpApp.getInstance()) / 2 * (1 - toView.getScaleY()) - toView.getPivotY() * (1 - toView
                        .getScaleY())), 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnim, scaleYAnim, translationXAnim, translationYAnim);
        animatorSet.setDuration(300);
        animatorSet.start();

        animatorSet.addListener(scaleInListener);
    }

    /**
     * Wide images compare widths and tall ones compare heights: an image 540 px wide on a 1080 px
     * wide screen gives 0.5.
     */
    public static float getScaleRatio(Context context, ImageParams params) {
        int imageWidth = params.getWidth();
        int imageHeight = params.getHeight();

        float screenRatio = ScreenUtil.getScreenRatio(context);
        return divide(imageWidth, imageHeight) >= screenRatio ? imageWidth * 1.0f / ScreenUtil.getAppContextWidth(context) :
                imageHeight * 1.0f / ScreenUtil.getWindowHeight(context);
    }
}
