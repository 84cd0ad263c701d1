/*
 * RequestOptions subclass whose overrides each call the matching RequestOptions method and cast
 * the result to GlideRequestOptions, so a chain of calls keeps this type. The casts hold while the
 * inherited method returns this instance or a clone of it, and a clone keeps the runtime class
 * because Object.clone does. Once autoClone is on, a method marked CheckResult may hand back a new
 * object instead of changing this one, so callers must keep the returned value. Parameter ranges
 * are given by the annotations only; nothing here checks them.
 */
package com.cytatix.operator.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
  /**
   * Copies every option through the superclass clone; the copy is a GlideRequestOptions because
   * Object.clone preserves the runtime class, so the cast cannot fail.
   */
  @Override
  @CheckResult
  public GlideRequestOptions clone() {
    return (GlideRequestOptions) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions decode(
      @NonNull Class<?> resourceClass) {
    return (GlideRequestOptions) super.decode(resourceClass);
  }

  /**
   * Stops Glide from decoding into hardware bitmaps, so the resulting pixels can still be read or
   * drawn by software code.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions disallowHardwareConfig() {
    return (GlideRequestOptions) super.disallowHardwareConfig();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions diskCacheStrategy(
      @NonNull DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions dontAnimate(
      ) {
    return (GlideRequestOptions) super.dontAnimate();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions downsample(
      @NonNull DownsampleStrategy downsampleStrategy) {
    return (GlideRequestOptions) super.downsample(downsampleStrategy);
  }

  /**
   * Quality must lie in 0 to 100; e.g. 50 asks the encoder for medium-quality compressed output.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions encodeQuality(
      @IntRange(from = 0, to = 100)
      int value) {
    return (GlideRequestOptions) super.encodeQuality(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions error(
      @DrawableRes
      int resourceId) {
    return (GlideRequestOptions) super.error(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions error(
      @Nullable
      Drawable drawable) {
    return (GlideRequestOptions) super.error(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions fitCenter(
      ) {
    return (GlideRequestOptions) super.fitCenter();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions format(
      @NonNull DecodeFormat decodeFormat) {
    return (GlideRequestOptions) super.format(decodeFormat);
  }

  /**
   * Calls lock for its effect and returns this instance directly; after locking, Glide refuses
   * further changes unless autoClone is on, in which case changes go to a clone.
   */
  @Override
  @NonNull
  public GlideRequestOptions lock() {
    super.lock();
    return this;
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions optionalCenterCrop(
      ) {
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions optionalCenterInside(
      ) {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions optionalCircleCrop(
      ) {
    return (GlideRequestOptions) super.optionalCircleCrop();
  }

  /**
   * Fixed pixel size used instead of the target's measured size; e.g. override(100, 100) loads at
   * 100 by 100 whatever the view's size.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions override(
      int overrideWidth,
      int overrideHeight) {
    return (GlideRequestOptions) super.override(overrideWidth, overrideHeight);
  }

  /**
   * The resource-ID and Drawable placeholder overloads each replace a placeholder set earlier in
   * the other form.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions placeholder(
      @DrawableRes
      int drawableRes) {
    return (GlideRequestOptions) super.placeholder(drawableRes);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions placeholder(
      @Nullable
      Drawable drawable) {
    return (GlideRequestOptions) super.placeholder(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions priority(
      @NonNull com.bumptech.glide.Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  /**
   * The value's type Y must match the Option's type parameter, which the compiler enforces.
   */
  @Override
  @CheckResult
  @NonNull
  public <Y> GlideRequestOptions set(
      @NonNull Option<Y> option,
      @NonNull Y value) {
    return (GlideRequestOptions) super.set(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions signature(
      @NonNull com.bumptech.glide.load.Key signature) {
    return (GlideRequestOptions) super.signature(signature);
  }

  /**
   * Accepts 0 to 1 and scales the target size before loading; e.g. 0.5 on a 200 by 100 target
   * loads at 100 by 50.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions sizeMultiplier(
      @FloatRange(from = 0, to = 1)
      float sizeMultiplier) {
    return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions skipMemoryCache(
      boolean skipMemoryCache) {
    return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions transform(
      @NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.transform(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions useAnimationPool(
      boolean isTransformationAllowed) {
    return (GlideRequestOptions) super.useAnimationPool(isTransformationAllowed);
  }

  /**
   * Merges o into these options: settings present on o take effect over the current ones.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions apply(
      @NonNull BaseRequestOptions<?> o) {
    return (GlideRequestOptions) super.apply(o);
  }

  @Override
  @NonNull
  public GlideRequestOptions autoClone() {
    // Like lock, this method carries no CheckResult.
    return (GlideRequestOptions) super.autoClone();
  }
  
  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions circleCrop(
      ) {
    return (GlideRequestOptions) super.circleCrop();
  }
}
