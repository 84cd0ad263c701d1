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

/**
 * Narrows the return type of each option method so chained calls stay GlideRequestOptions. Each
 * cast throws ClassCastException if the superclass returns a different type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
  /**
   * CheckResult flags calls whose returned options are ignored.
   */
  @Override
  @CheckResult
  public GlideRequestOptions clone() {
    return (GlideRequestOptions) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions g(
      @NonNull Class<?> resourceClass) {
    return (GlideRequestOptions) super.g(resourceClass);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions h() {
    return (GlideRequestOptions) super.h();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions i(
      @NonNull DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.i(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions j(
      ) {
    return (GlideRequestOptions) super.j();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions k(
      @NonNull DownsampleStrategy downsampleStrategy) {
    return (GlideRequestOptions) super.k(downsampleStrategy);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions l(
      @IntRange(from = 0, to = 100)
      int value) {
    return (GlideRequestOptions) super.l(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions m(
      @DrawableRes
      int resourceId) {
    return (GlideRequestOptions) super.m(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions n(
      @Nullable
      Drawable drawable) {
    return (GlideRequestOptions) super.n(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions o(
      ) {
    return (GlideRequestOptions) super.o();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions p(
      @NonNull DecodeFormat decodeFormat) {
    return (GlideRequestOptions) super.p(decodeFormat);
  }

  @Override
  @NonNull
  public GlideRequestOptions U() {
    // Unlike the other methods, this returns this after the superclass call instead of casting its
    // result, and it carries no CheckResult.
    super.U();
    return this;
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions V(
      ) {
    return (GlideRequestOptions) super.V();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions W(
      ) {
    return (GlideRequestOptions) super.W();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions X(
      ) {
    return (GlideRequestOptions) super.X();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions a0(
      int overrideWidth,
      int overrideHeight) {
    return (GlideRequestOptions) super.a0(overrideWidth, overrideHeight);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions b0(
      @DrawableRes
      int drawableRes) {
    return (GlideRequestOptions) super.b0(drawableRes);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions c0(
      @Nullable
      Drawable drawable) {
    return (GlideRequestOptions) super.c0(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions d0(
      @NonNull com.bumptech.glide.Priority priority) {
    return (GlideRequestOptions) super.d0(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideRequestOptions i0(
      @NonNull Option<Y> option,
      @NonNull Y value) {
    return (GlideRequestOptions) super.i0(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions j0(
      @NonNull com.bumptech.glide.load.Key signature) {
    return (GlideRequestOptions) super.j0(signature);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions k0(
      @FloatRange(from = 0, to = 1)
      float sizeMultiplier) {
    return (GlideRequestOptions) super.k0(sizeMultiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions l0(
      boolean skipMemoryCache) {
    return (GlideRequestOptions) super.l0(skipMemoryCache);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions m0(
      @NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.m0(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions r0(
      boolean isTransformationAllowed) {
    return (GlideRequestOptions) super.r0(isTransformationAllowed);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions b(
      @NonNull BaseRequestOptions<?> o) {
    return (GlideRequestOptions) super.b(o);
  }

  @Override
  @NonNull
  public GlideRequestOptions d() {
    // Like U, this method carries no CheckResult.
    return (GlideRequestOptions) super.d();
  }
  
  @Override
  @CheckResult
  @NonNull
  public GlideRequestOptions e(
      ) {
    return (GlideRequestOptions) super.e();
  }
}
